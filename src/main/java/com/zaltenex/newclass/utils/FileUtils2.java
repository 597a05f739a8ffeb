package com.zaltenex.newclass.utils;

import java.io.File;
import java.io.IOException;

/** File checks and creation by path. */
public class FileUtils2 {

    public static final int MODE_KEEP = 0;
    /** createFile replaces an existing file with an empty one. */
    public static final int MODE_REPLACE = 1;

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * Creates the file and its missing folders. With mode 1 an existing file is deleted first;
     * otherwise it is kept. Returns whether the file exists afterwards.
     */
    public static boolean createFile(String path, int mode) {
        File file = new File(path);
        if (file.exists() && mode == MODE_REPLACE) {
            file.delete();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            return false;
        }
        return file.exists();
    }
}
