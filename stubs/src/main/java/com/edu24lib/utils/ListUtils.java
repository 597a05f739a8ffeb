/* Stand-in for the edu24lib utility library's ListUtils: list helpers the question screens call. */
package com.edu24lib.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /** A list of count empty strings, one per blank. */
    public static List<String> createBlankList(int count) {
        List<String> list = new ArrayList<>(Math.max(count, 0));
        for (int i = 0; i < count; i++) {
            list.add("");
        }
        return list;
    }

    public static List<String> createList(int count) {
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
