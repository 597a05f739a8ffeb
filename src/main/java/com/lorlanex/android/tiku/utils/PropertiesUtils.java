package com.lorlanex.android.tiku.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads .properties files shipped in the app's assets; a missing file reads as empty.
 */
public final class PropertiesUtils {

    private static final PropertiesUtils INSTANCE = new PropertiesUtils();

    private PropertiesUtils() {
    }

    public static PropertiesUtils getInstance() {
        return INSTANCE;
    }

    public Properties getProperties(Context context, String assetName) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(assetName)) {
            properties.load(in);
        } catch (IOException ignored) {
            // no such asset: no properties
        }
        return properties;
    }
}
