package helpcenter;

/**
 * Calls of the help center served from the japi host. No caller uses one yet.
 */
public interface HelpCenterApi {
}
