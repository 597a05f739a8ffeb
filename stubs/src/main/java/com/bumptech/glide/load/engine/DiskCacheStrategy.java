/* Stand-in for Glide 4's DiskCacheStrategy: which data a request keeps on disk (this stand-in keeps none). */
package com.bumptech.glide.load.engine;

public abstract class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new Strategy();
    public static final DiskCacheStrategy NONE = new Strategy();
    public static final DiskCacheStrategy DATA = new Strategy();
    public static final DiskCacheStrategy RESOURCE = new Strategy();
    public static final DiskCacheStrategy AUTOMATIC = new Strategy();

    private static final class Strategy extends DiskCacheStrategy {
    }
}
