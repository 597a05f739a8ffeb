package com.zaltenex.newclass.utils;

import com.google.gson.Gson;

/**
 * Gson conversions shared by the study-centre module.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
