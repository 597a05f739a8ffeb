package analytics;

import statistics.StatSdk;

/**
 * Ties analytics to the signed-in user once the home screen is up.
 */
public class AnalyticsManager {

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    /** A user id of 0 means nobody is signed in; only the org id is set then. */
    public void init(Long userId, String nickname, int orgId) {
        if (userId != null && userId > 0) {
            StatSdk.getInstance().setUser(userId.intValue(), nickname, orgId);
        } else {
            StatSdk.getInstance().setOrgId(orgId);
        }
    }
}
