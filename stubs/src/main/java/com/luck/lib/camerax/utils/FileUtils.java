/* Stand-in for PictureSelector camerax's FileUtils: files for captures and copying between paths and uris. */
package com.luck.lib.camerax.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileUtils {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private FileUtils() {
    }

    /** A new file in the app's cache folder for a capture (an image, else a video). */
    public static File createTempFile(Context context, boolean isVideo) {
        File folder = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "camerax");
        folder.mkdirs();
        String name = "CAMERA_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
        return new File(folder, name + (isVideo ? ".mp4" : ".jpeg"));
    }

    /** The file for a capture: in [outCameraDirectory] when given, else the app's pictures or movies folder. */
    public static File createCameraFile(Context context, int chooseMode, String fileName, String format,
            String outCameraDirectory) {
        boolean video = chooseMode == TYPE_VIDEO;
        File folder;
        if (!TextUtils.isEmpty(outCameraDirectory)) {
            folder = new File(outCameraDirectory);
        } else {
            File root = context.getExternalFilesDir(video ? "Movies" : "Pictures");
            folder = root != null ? root : new File(context.getFilesDir(), video ? "Movies" : "Pictures");
        }
        folder.mkdirs();
        String suffix = TextUtils.isEmpty(format) ? (video ? ".mp4" : ".jpeg") : format;
        String name = TextUtils.isEmpty(fileName)
                ? "CAMERA_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + suffix
                : fileName;
        return new File(folder, name);
    }

    public static boolean isContent(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("content://");
    }

    /** Copies [filePath] (a path or content uri) to [outPutPath]. */
    public static boolean copyPath(Context context, String filePath, String outPutPath) {
        try (InputStream in = isContent(filePath)
                ? context.getContentResolver().openInputStream(Uri.parse(filePath))
                : new FileInputStream(filePath);
                OutputStream out = new FileOutputStream(outPutPath)) {
            return writeFileFromIS(in, out);
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public static boolean writeFileFromIS(InputStream is, OutputStream os) {
        if (is == null || os == null) return false;
        byte[] buffer = new byte[8192];
        try {
            int read;
            while ((read = is.read(buffer)) != -1) os.write(buffer, 0, read);
            os.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void deleteFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) return;
        if (isContent(path)) {
            context.getContentResolver().delete(Uri.parse(path), null, null);
        } else {
            new File(path).delete();
        }
    }
}
