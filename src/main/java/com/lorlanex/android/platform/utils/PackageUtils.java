package com.lorlanex.android.platform.utils;

/**
 * Which build of the app a package name belongs to.
 */
public final class PackageUtils {

    /** The question-bank app's own package. */
    private static final String MAIN_PACKAGE = "com.android.tiku.fireman";
    /** The study-centre app's package. */
    private static final String STUDY_CENTER_PACKAGE = "com.zaltenex.newclass";

    private PackageUtils() {
    }

    public static boolean isMainPackage(String packageName) {
        return MAIN_PACKAGE.equals(packageName);
    }

    public static boolean isHqwxPackage(String packageName) {
        return STUDY_CENTER_PACKAGE.equals(packageName);
    }

    /** One of the app's known builds. */
    public static boolean isTargetPackage(String packageName) {
        return isMainPackage(packageName) || isHqwxPackage(packageName);
    }
}
