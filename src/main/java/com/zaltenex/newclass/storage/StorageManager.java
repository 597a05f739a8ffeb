package com.zaltenex.newclass.storage;

import android.content.Context;

/**
 * Storage of the study-centre module. TikuApp calls init once; getInstance is valid after that.
 */
public class StorageManager {

    private static volatile StorageManager sInstance;

    private final Context context;

    private StorageManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (StorageManager.class) {
                if (sInstance == null) {
                    sInstance = new StorageManager(context);
                }
            }
        }
    }

    /**
     * Throws when init has not run, since no storage exists before that.
     */
    public static StorageManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("StorageManager.init has not been called");
        }
        return sInstance;
    }

    public Context getContext() {
        return context;
    }
}
