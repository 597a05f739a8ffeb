/* Stand-in for the edu24lib utility library's ListUtils: list helpers the question screens call. */
package com.edu24lib.utils;

import java.util.Arrays;
import java.util.List;

public class ListUtils {

    /** An array of count empty strings, one per blank. */
    public static String[] createBlankList(int count) {
        String[] blanks = new String[Math.max(count, 0)];
        Arrays.fill(blanks, "");
        return blanks;
    }

    public static String[] createList(int count) {
        return createBlankList(count);
    }

    /** The item at index, or null when the list is null or the index is out of range. */
    public static <T> T safeGet(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
