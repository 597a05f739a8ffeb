/*
 * Static checks on permission state: whether both calendar permissions are held, and whether the
 * results of a request are all grants.
 */
package com.lorlanex.android.platform.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * True only when read and write calendar are both granted; either one missing gives false.
     */
    public static boolean hasCalendarPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether every result of a permission request is a grant (false for none). */
    public static boolean isGranted(int[] grantResults) {
        // A null or empty array, as from an interrupted request, does not count as a grant.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
