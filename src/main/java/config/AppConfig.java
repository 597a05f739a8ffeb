package config;

/**
 * The app's share configuration: the mobile site, the web id sent with shared links and the
 * WeChat mini programs that open shared questions.
 */
public final class AppConfig {

    /** The mobile site that a shared card opens in WeChat versions without mini programs. */
    public static final String MZHAN_REALM_NAME = "YOUR_MOBILE_SITE_URL";

    /** The web id that shared pages carry. */
    public static final String webId = "";

    /** The app id through which the mini-program codes are requested. */
    public static final String miniProgramId = "YOUR_MINI_PROGRAM_ID";

    private AppConfig() {
    }

    /** The mini program that shared question cards open. */
    public static final class ShareConfig {
        public static final String userName = "YOUR_MINI_PROGRAM_USERNAME";

        private ShareConfig() {
        }
    }

    /** The mini program whose code is drawn on a shared question picture. */
    public static final class WxCodeConfig {
        public static final String userName = "YOUR_MINI_PROGRAM_USERNAME";

        private WxCodeConfig() {
        }
    }
}
