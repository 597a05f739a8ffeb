package com.lorlanex.android.platform.utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Reads the text behind a url (a page fragment or script the app shows), blocking: call it off the main thread. */
public final class ContentLoader {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private ContentLoader() {
    }

    /** The body of a successful GET of url; throws on a failed request or status. */
    public static String load(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("load " + url + ": " + response.code());
            }
            return body.string();
        }
    }
}
