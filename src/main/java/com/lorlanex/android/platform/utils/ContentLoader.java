package com.lorlanex.android.platform.utils;

import com.zaltenex.android.hqdns.HqHttpClient;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads the text behind a url (scripts and page pieces) on the calling thread.
 */
public final class ContentLoader {

    private ContentLoader() {
    }

    /** The body of the url as text; throws when the request fails or answers an error. */
    public static String load(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = HqHttpClient.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("load failed: " + response.code() + " " + url);
            }
            return body.string();
        }
    }
}
