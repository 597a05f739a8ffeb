/*
 * Subclasses the platform disk cache to give the question bank its own process-wide instance.
 * getInstance and open return one lazily created shared object, built with double-checked locking
 * on a volatile field. newInstance and the public constructor make a separate object on every
 * call.
 */
package com.lorlanex.android.tiku.utils.cache;

import android.content.Context;

/**
 * The question bank's disk cache: the same store as the platform's SimpleDiskLruCache.
 */
public class SimpleDiskLruCache extends com.lorlanex.android.platform.cache.SimpleDiskLruCache {

    private static volatile SimpleDiskLruCache sInstance;

    public SimpleDiskLruCache(Context context) {
        super(context);
    }

    public static SimpleDiskLruCache open(Context context) {
        return getInstance(context);
    }

    public static SimpleDiskLruCache newInstance(Context context) {
        return new SimpleDiskLruCache(context);
    }

    public static SimpleDiskLruCache getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SimpleDiskLruCache.class) {
                // Checked again inside the lock, so two threads that both pass the first check
                // still build only one instance.
                if (sInstance == null) {
                    sInstance = new SimpleDiskLruCache(context);
                }
            }
        }
        return sInstance;
    }
}
