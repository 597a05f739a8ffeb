/*
 * Joins integer ids into one comma-separated string, with a null array giving the same empty
 * result as an empty one.
 */
package com.lorlanex.android.tiku.utils;

public final class MiscUtils {

    private MiscUtils() {
    }

    /** The ids joined with commas, e.g. {1, 2, 3} gives "1,2,3"; "" for none. */
    public static String idsToString(int[] ids) {
        StringBuilder sb = new StringBuilder();
        if (ids != null) {
            for (int id : ids) {
                // A comma goes before every id but the first, so there is no trailing separator.
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(id);
            }
        }
        return sb.toString();
    }
}
