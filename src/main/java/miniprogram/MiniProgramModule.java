/*
 * Holds one process-wide Options in a static field. It starts as a default build, disabled with a
 * null app id, and init replaces it whole. getOptions and isEnabled read whatever init last set.
 */
package miniprogram;

/**
 * Mini-program module: whether mini programs may be opened, and with which WeChat app id. TikuApp
 * turns it off for the MBA variant.
 */
public class MiniProgramModule {

    /**
     * Before init runs, mini programs count as disabled.
     */
    private static Options sOptions = new Options.Builder().build();

    public static void init(Options options) {
        sOptions = options;
    }

    public static Options getOptions() {
        return sOptions;
    }

    public static boolean isEnabled() {
        return sOptions.enabled;
    }

    public static class Options {
        /**
         * The fields are final, so changing a setting means building new Options and calling init
         * again.
         */
        public final String wechatAppId;
        public final boolean enabled;

        private Options(Builder b) {
            wechatAppId = b.wechatAppId;
            enabled = b.enabled;
        }

        /**
         * A setter that is never called leaves its field at false or null.
         */
        public static class Builder {
            private String wechatAppId;
            private boolean enabled;

            public Builder setWechatAppId(String wechatAppId) {
                this.wechatAppId = wechatAppId;
                return this;
            }

            public Builder setEnabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }

            public Options build() {
                return new Options(this);
            }
        }
    }
}
