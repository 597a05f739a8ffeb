/*
 * A network interceptor that passes each response on with its body wrapped in a
 * ProgressResponseBody bound to one listener.
 */
package com.lorlanex.android.tiku.net.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps response bodies so the listener hears how much has been read.
 */
public class HttpProgressInterceptor implements Interceptor {

    private final ProgressListener listener;

    public HttpProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Only the body is swapped; newBuilder copies the status and headers.
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }
}
