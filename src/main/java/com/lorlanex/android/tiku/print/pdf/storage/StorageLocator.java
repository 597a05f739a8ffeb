package com.lorlanex.android.tiku.print.pdf.storage;

import android.content.Context;

import java.io.File;

/**
 * Where an app keeps its files: the app's folder on external storage, or its private files
 * folder when there is no external storage.
 */
public class StorageLocator {

    private static StorageLocator instance;

    private final String packageName;

    private StorageLocator(String packageName) {
        this.packageName = packageName;
    }

    public static synchronized StorageLocator getInstance(Context context, String packageName) {
        if (instance == null || !instance.packageName.equals(packageName)) {
            instance = new StorageLocator(packageName);
        }
        return instance;
    }

    public File getRootDir(Context context) {
        File external = context.getExternalFilesDir(null);
        return external != null ? external : context.getFilesDir();
    }
}
