package com.lorlanex.android.tiku.net.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lorlanex.android.tiku.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;

import callback.DataCallback;
import callback.DataError;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Turns an answer {"status": {"code", "msg"}, "data": ...} into a DataCallback result on the main
 * thread. Subclasses say what the data is (getType) and may take over any step: the whole answer
 * (onResponse), the raw data (isRawResponse + onParseResponse) or the parsed data (onPreProcess).
 */
public abstract class PaperAnswerCallback implements Callback {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String CACHE = "tiku_answer_cache";

    protected final Context context;
    protected final DataCallback dataCallback;
    protected final Gson mGson;

    public PaperAnswerCallback(Context context, DataCallback dataCallback) {
        this.context = context == null ? null : context.getApplicationContext();
        this.dataCallback = dataCallback;
        this.mGson = provideGson();
    }

    /** The type the data is parsed into; null when a subclass names it in getResponseType. */
    protected Type getType() {
        return null;
    }

    protected Type getResponseType() {
        return getType();
    }

    protected Gson provideGson() {
        return new Gson();
    }

    protected String getStatusKey() {
        return "status";
    }

    protected String getDataKey() {
        return "data";
    }

    protected int getSuccessCode() {
        return 0;
    }

    /** False when the subclass reads the whole answer in onResponse itself. */
    protected boolean shouldParseData() {
        return true;
    }

    /** Whether a success without data still counts as a result (null is delivered). */
    protected boolean isEmptyAllowed() {
        return false;
    }

    /** True: the data goes unparsed (JSONObject / JSONArray) to onParseResponse. */
    protected boolean isRawResponse() {
        return false;
    }

    /** True: the last good answer of the URL is kept and used when the network fails. */
    protected boolean isCacheEnabled() {
        return false;
    }

    /** True when the subclass has dealt with the answer text and nothing more is done. */
    protected boolean interceptResponse(String response) {
        return false;
    }

    protected boolean isResponseValid(String response) {
        return response != null && !response.trim().isEmpty();
    }

    /** A hook on the parsed data just before it is delivered. */
    protected void onPreProcess(Object localData) {
    }

    /** Raw data of a successful answer (isRawResponse); by default parsed with getType and delivered. */
    protected void onParseResponse(Object localData) {
        deliver(mGson.fromJson(localData.toString(), getResponseType()));
    }

    /** The whole answer as JSON; by default checks the status and hands on the data. */
    protected void onResponse(Object response) {
        if (!(response instanceof JSONObject)) {
            fail(DataError.DATA_FAIL);
            return;
        }
        JSONObject json = (JSONObject) response;
        JSONObject status = json.optJSONObject(getStatusKey());
        int code = status == null ? getSuccessCode() : status.optInt("code", -1);
        if (code != getSuccessCode()) {
            DataError error = DataError.DATA_FAIL;
            error.setMsg(status.optString("msg"));
            error.setErrorCode(code);
            fail(error);
            return;
        }
        Object data = json.opt(getDataKey());
        if (data == null || data == JSONObject.NULL) {
            if (isEmptyAllowed()) {
                deliver(null);
            } else {
                fail(DataError.DATA_EMPTY);
            }
            return;
        }
        if (isRawResponse()) {
            onParseResponse(data);
            return;
        }
        if (!shouldParseData() || getResponseType() == null) {
            deliver(data);
            return;
        }
        try {
            deliver(mGson.fromJson(data.toString(), getResponseType()));
        } catch (RuntimeException e) {
            fail(DataError.DATA_FAIL);
        }
    }

    private void deliver(Object result) {
        onPreProcess(result);
        if (dataCallback != null) {
            dataCallback.onDataBack(result);
        }
    }

    private void fail(DataError error) {
        if (dataCallback != null) {
            dataCallback.onDataFail(error);
        }
        // The constant is shared: the server's message must not stay on it for later failures.
        error.setMsg(null);
        error.setErrorCode(0);
    }

    private void handle(String text) {
        if (interceptResponse(text)) {
            return;
        }
        if (!isResponseValid(text)) {
            fail(DataError.DATA_EMPTY);
            return;
        }
        try {
            Object json = ResponseParser.toJsonObject(ApiClient.parseResponseBody(text));
            if (json instanceof JSONArray) {
                // An answer without envelope: the list itself is the data.
                if (isRawResponse()) {
                    onParseResponse(json);
                } else {
                    deliver(mGson.fromJson(json.toString(), getResponseType()));
                }
            } else {
                onResponse(json);
            }
        } catch (Exception e) {
            fail(DataError.DATA_FAIL);
        }
    }

    private boolean isSuccessAnswer(String text) {
        try {
            Object json = ResponseParser.toJsonObject(ApiClient.parseResponseBody(text));
            if (!(json instanceof JSONObject)) {
                return json instanceof JSONArray;
            }
            JSONObject status = ((JSONObject) json).optJSONObject(getStatusKey());
            return status == null || status.optInt("code", -1) == getSuccessCode();
        } catch (Exception e) {
            return false;
        }
    }

    private SharedPreferences cache() {
        return context == null ? null : context.getSharedPreferences(CACHE, Context.MODE_PRIVATE);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        SharedPreferences cache = isCacheEnabled() ? cache() : null;
        final String cached = cache == null ? null : cache.getString(call.request().url().toString(), null);
        MAIN.post(() -> {
            if (cached != null) {
                handle(cached);
            } else {
                fail(DataError.DATA_NO_NET);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final String text = response.body() == null ? null : response.body().string();
        if (!response.isSuccessful()) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        SharedPreferences cache = isCacheEnabled() ? cache() : null;
        if (cache != null && text != null && isSuccessAnswer(text)) {
            cache.edit().putString(call.request().url().toString(), text).apply();
        }
        MAIN.post(() -> handle(text));
    }
}
