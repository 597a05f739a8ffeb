package com.lorlanex.android.tiku.net.callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads answer text into org.json values.
 */
public class ResponseParser {

    /** The JSONObject or JSONArray the text holds; null for empty text. */
    public static Object toJsonObject(String text) throws JSONException {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        Object value = new JSONTokener(text.trim()).nextValue();
        return value instanceof JSONObject || value instanceof JSONArray ? value : null;
    }
}
