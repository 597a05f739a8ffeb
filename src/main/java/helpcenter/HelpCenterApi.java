package helpcenter;

/**
 * Calls of the help center served from the japi host (ApiFactory.getHelpCenterApi).
 */
public interface HelpCenterApi {
}
