/*
 * Null-safe emptiness check: a null collection counts as empty.
 */
package com.lorlanex.android.platform.utils;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
