package com.lorlanex.android.platform.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks distinct random indexes below a bound (e.g. which sample avatars to show).
 */
public final class RandomIndexUtils {

    private RandomIndexUtils() {
    }

    /** count distinct numbers from 0 to bound - 1 (fewer when bound is smaller), in random order. */
    public static int[] getRandomIndexArray(int bound, int count) {
        List<Integer> all = new ArrayList<>();
        for (int i = 0; i < bound; i++) {
            all.add(i);
        }
        Collections.shuffle(all);
        int n = Math.max(0, Math.min(count, bound));
        int[] result = new int[n];
        for (int i = 0; i < n; i++) {
            result[i] = all.get(i);
        }
        return result;
    }

    public static int[] getRandomIndexes(int bound, int count) {
        return getRandomIndexArray(bound, count);
    }

    public static int[] randomIndexes(int bound, int count) {
        return getRandomIndexArray(bound, count);
    }
}
