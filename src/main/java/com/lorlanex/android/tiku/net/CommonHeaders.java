package com.lorlanex.android.tiku.net;

import okhttp3.Headers;

/**
 * Headers every ApiRequest carries.
 */
public class CommonHeaders {

    /** Set at start; sent as User-Agent when not empty. */
    public static String sUserAgent = "";

    public static final Headers DEFAULT_HEADERS = new Headers.Builder()
            .add("Accept-Charset", "UTF-8")
            .build();

    /** The default headers plus the User-Agent of this moment. */
    public static Headers build() {
        Headers.Builder builder = DEFAULT_HEADERS.newBuilder();
        if (sUserAgent != null && !sUserAgent.isEmpty()) {
            builder.set("User-Agent", sUserAgent);
        }
        return builder.build();
    }
}
