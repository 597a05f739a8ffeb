package com.lorlanex.android.tiku.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FileUtil {

    /** The asset holding the daily sayings, one a line. */
    private static final String SAYINGS_ASSET = "sayings.txt";

    private FileUtil() {
    }

    /** count sayings picked at random from the sayings asset; empty when the app ships none. */
    public static List<String> getRandomSayings(Context context, int count) {
        List<String> sayings = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(SAYINGS_ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    sayings.add(line.trim());
                }
            }
        } catch (IOException ignored) {
            return sayings;
        }
        Collections.shuffle(sayings);
        return new ArrayList<>(sayings.subList(0, Math.min(count, sayings.size())));
    }
}
