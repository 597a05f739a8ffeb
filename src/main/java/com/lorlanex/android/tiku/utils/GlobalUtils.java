/*
 * Small UI helpers: forwarding a named event to HiidoUtil, hiding the soft keyboard for a view's
 * window, reading the screen size, and rounding a bitmap's corners.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class GlobalUtils {

    private GlobalUtils() {
    }

    /** Counts a named user event (only logged: analytics is not connected). */
    public static void onEventProxy(Context context, String eventId) {
        HiidoUtil.onEvent(context, eventId);
    }

    public static void hideKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // The view only supplies its window token. A view that is not attached to a window has
            // no token, and then nothing is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The screen size in pixels. */
    public static Point getScreenSize() {
        // System resources need no context, and their width and height follow the current
        // orientation.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /** A copy of the bitmap with its corners rounded to the radius in pixels. */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        // ARGB_8888 keeps an alpha channel so the cut-off corners can be transparent. The source
        // bitmap is only read and stays unchanged.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The rounded rectangle is drawn first, in the paint's default opaque colour, as a mask.
        canvas.drawRoundRect(rect, radius, radius, paint);
        // SRC_IN keeps bitmap pixels only where the mask was drawn, so the areas outside the
        // corner arcs stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }
}
