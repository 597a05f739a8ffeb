/*
 * Converts dp, sp and px through DisplayMetrics, and reads the screen and status bar sizes. Every
 * conversion goes through metrics(), which uses the context's resources, or the system resources
 * when the context is null; all the dp overloads end in dp2px. adapt copies the system density
 * values into an activity's metrics.
 */
package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * dp/sp to pixel conversion and screen sizes. The overloads without a Context use the system
 * display metrics.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        // A null context gets the system metrics, which describe the device display rather than
        // the app's resources.
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static float dpToPxFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 and truncating rounds positive values to the nearest pixel: at density 2.75,
        // 10 dp is 27.5, which gives 28. Negative values truncate toward zero.
        return (int) (dpToPxFloat(context, dp) + 0.5f);
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dp2pxInt(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(null, dp);
    }

    public static int dpToPxDefault(float dp) {
        return dp2px(null, dp);
    }

    public static int dp(float dp) {
        return dp2px(null, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // sp uses scaledDensity, which includes the user's font scale.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)) + 0.5f);
    }

    /** Pixels back to dp. */
    public static int convertSize(Context context, int px) {
        // The reverse of dp2px: 84 px at density 2.75 is about 30.5 dp, which rounds to 31.
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // widthPixels can leave out system bars, unlike getRealSize in getScreenSize.
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    /** Fills outSize with the real size of the default display. */
    public static void getScreenSize(Context context, Point outSize) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // getRealSize includes system decorations such as the navigation bar.
            wm.getDefaultDisplay().getRealSize(outSize);
        } else {
            outSize.set(getScreenWidth(context), getScreenHeight(context));
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the framework's status_bar_height dimension; getIdentifier returns 0 when it is
        // missing, and 24 dp is used then.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : dp2px(context, 24f);
    }

    public static boolean isPad(Context context) {
        // The screen-size constants are ordered, so both LARGE and XLARGE count as a tablet.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Whether the status bar cannot show dark text (before API 23) and needs a black background. */
    public static boolean needsBlackStatusBar(Context context) {
        // Status bar icons could not be made dark before API 23, so the answer depends only on the
        // SDK level.
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M;
    }

    public static boolean needOpaqueStatusBar(Context context) {
        return needsBlackStatusBar(context);
    }

    /** Keeps the activity's density at the system value, so layouts stay at their designed dp size. */
    public static void adapt(Activity activity) {
        // After the copy, this activity's density fields hold the system values.
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dm.density = system.density;
        dm.scaledDensity = system.scaledDensity;
        dm.densityDpi = system.densityDpi;
    }
}
