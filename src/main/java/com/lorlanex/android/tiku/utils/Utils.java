package com.lorlanex.android.tiku.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class Utils {

    private Utils() {
    }

    /** PNG bytes of the bitmap, recycling it afterwards when needRecycle is set. */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /** How many characters the number takes when printed, e.g. 105 gives 3. */
    public static int getCountOfNumber(int number) {
        return String.valueOf(number).length();
    }

    public static boolean isToday(long millis) {
        return DateUtils.isToday(millis);
    }
}
