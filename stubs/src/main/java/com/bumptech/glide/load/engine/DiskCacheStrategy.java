/* Stand-in for Glide 4's DiskCacheStrategy: which data a request keeps on disk (this stand-in keeps none). */
package com.bumptech.glide.load.engine;

public abstract class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new Strategy(true, true);
    public static final DiskCacheStrategy NONE = new Strategy(false, false);
    public static final DiskCacheStrategy DATA = new Strategy(true, false);
    public static final DiskCacheStrategy RESOURCE = new Strategy(false, true);
    public static final DiskCacheStrategy AUTOMATIC = new Strategy(true, true);

    public abstract boolean isDataCacheable();

    public abstract boolean isResourceCacheable();

    private static final class Strategy extends DiskCacheStrategy {
        private final boolean data;
        private final boolean resource;

        Strategy(boolean data, boolean resource) {
            this.data = data;
            this.resource = resource;
        }

        @Override
        public boolean isDataCacheable() {
            return data;
        }

        @Override
        public boolean isResourceCacheable() {
            return resource;
        }
    }
}
