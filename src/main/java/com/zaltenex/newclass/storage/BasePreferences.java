package com.zaltenex.newclass.storage;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import parse.DataParseException;

/**
 * The two preference files of the module: one for the signed-in user, one common to all. Objects are
 * kept in the common file as JSON text.
 */
public abstract class BasePreferences {

    protected abstract SharedPreferences userPrefs();

    public abstract SharedPreferences commonPrefs();

    /**
     * @return the object stored as JSON under key, or null when nothing is stored there
     */
    protected <T> T getObject(String key, Class<T> type) throws DataParseException {
        String json = commonPrefs().getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            throw new DataParseException("can't read " + key, e);
        }
    }
}
