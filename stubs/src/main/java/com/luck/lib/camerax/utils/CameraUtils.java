/* Stand-in for PictureSelector camerax's CameraUtils: MediaStore values for saving a capture to the gallery. */
package com.luck.lib.camerax.utils;

import android.content.ContentValues;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

public final class CameraUtils {
    private CameraUtils() {
    }

    public static ContentValues buildImageContentValues(String cameraFileName, String mimeType) {
        ContentValues values = new ContentValues(4);
        String time = String.valueOf(System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, TextUtils.isEmpty(cameraFileName) ? "IMG_" + time : cameraFileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, TextUtils.isEmpty(mimeType) ? "image/jpeg" : mimeType);
        values.put(MediaStore.Images.Media.DATE_TAKEN, time);
        // DATE_TAKEN and RELATIVE_PATH are put on every Android version; the library adds them
        // only from Android 10, where RELATIVE_PATH exists.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        return values;
    }

    public static ContentValues buildVideoContentValues(String cameraFileName, String mimeType) {
        ContentValues values = new ContentValues(4);
        String time = String.valueOf(System.currentTimeMillis());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, TextUtils.isEmpty(cameraFileName) ? "VID_" + time : cameraFileName);
        values.put(MediaStore.Video.Media.MIME_TYPE, TextUtils.isEmpty(mimeType) ? "video/mp4" : mimeType);
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        return values;
    }
}
