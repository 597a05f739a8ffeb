/* Stand-in for AndroidX work-runtime's Constraints: what a work request needs before it runs (network,
   charging, battery). */
package androidx.work;

public final class Constraints {
    public static final Constraints NONE = new Constraints.Builder().build();

    private final NetworkType mRequiredNetworkType;
    private final boolean mRequiresCharging;
    /**
     * No setter exists for this, so it is always false; the library's Builder has
     * setRequiresBatteryNotLow.
     */
    private final boolean mRequiresBatteryNotLow;

    private Constraints(Builder builder) {
        mRequiredNetworkType = builder.mRequiredNetworkType;
        mRequiresCharging = builder.mRequiresCharging;
        mRequiresBatteryNotLow = builder.mRequiresBatteryNotLow;
    }

    public NetworkType getRequiredNetworkType() {
        return mRequiredNetworkType;
    }

    public boolean requiresCharging() {
        return mRequiresCharging;
    }

    public static final class Builder {
        NetworkType mRequiredNetworkType = NetworkType.NOT_REQUIRED;
        boolean mRequiresCharging;
        boolean mRequiresBatteryNotLow;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            mRequiredNetworkType = networkType;
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            mRequiresCharging = requiresCharging;
            return this;
        }

        public Constraints build() {
            return new Constraints(this);
        }
    }
}
