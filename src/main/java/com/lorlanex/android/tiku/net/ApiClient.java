/*
 * Sends HTTP requests through one lazily created OkHttpClient, either blocking or queued with a
 * callback, and builds the URLs and POST requests they need. ApiRequest overloads ask the request
 * for an okhttp Request, passing the environment tag when it is a BaseRequest, then follow the
 * same client path as raw Requests. The static client is shared by every caller and by the
 * progress clients derived from it.
 */
package com.lorlanex.android.tiku.net;

import android.content.Context;

import com.zaltenex.android.hqdns.HqHttpClient;
import com.lorlanex.android.tiku.net.download.HttpProgressInterceptor;
import com.lorlanex.android.tiku.net.download.ProgressListener;
import com.lorlanex.android.tiku.net.request.base.ApiRequest;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.message.BasicNameValuePair;

/**
 * Sends ApiRequests over the app's shared OkHttpClient.
 */
public class ApiClient {

    private static Context sContext;
    private static OkHttpClient sClient;

    /**
     * Keeps the application context rather than the one passed in, so the static field does not
     * hold on to an Activity.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
        sClient = HqHttpClient.getClient();
    }

    /**
     * Creates the client on first use when init has not run.
     */
    public static OkHttpClient getClient() {
        if (sClient == null) {
            sClient = HqHttpClient.getClient();
        }
        return sClient;
    }

    /** A client that reports the download progress of response bodies to the listener. */
    public static OkHttpClient getOkHttpClient(ProgressListener listener) {
        // newBuilder shares the base client's dispatcher and connection pool, so only the network
        // interceptor differs; each call builds a new client.
        return getClient().newBuilder().addNetworkInterceptor(new HttpProgressInterceptor(listener)).build();
    }

    /** The URL with the parameters appended to its query; null values are left out. */
    public static String buildUrl(String url, List<BasicNameValuePair> params) {
        // A string HttpUrl cannot parse comes back unchanged, without the parameters. A URL ending
        // in ?a=1, given pairs b=2 and c=null, comes back ending in ?a=1&b=2.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return url;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (BasicNameValuePair pair : params) {
                if (pair.getValue() != null) {
                    builder.addQueryParameter(pair.getName(), pair.getValue());
                }
            }
        }
        return builder.build().toString();
    }

    public static Request createRequest(String url, Headers headers, RequestBody body, String tag) {
        // The given headers replace all others. The tag set here is the value cancelByTag compares
        // with equals.
        return new Request.Builder().url(url).headers(headers).tag(tag).post(body).build();
    }

    /** Sends synchronously. */
    public static Response execute(Request request) throws IOException {
        return executeSync(request);
    }

    /** Sends the request synchronously under its environment tag. */
    public static Response execute(ApiRequest request) throws IOException {
        String tag = request instanceof BaseRequest ? ((BaseRequest) request).getEnvironmentTag() : null;
        return executeSync(request.buildRequest(tag));
    }

    public static Response executeSync(Request request) throws IOException {
        return getClient().newCall(request).execute();
    }

    public static Response executeSync(ApiRequest request) throws IOException {
        // Goes through execute(ApiRequest), which ends in executeSync(Request), so both names
        // share one path.
        return execute(request);
    }

    public static Call execute(ApiRequest request, Callback callback) {
        String tag = request instanceof BaseRequest ? ((BaseRequest) request).getEnvironmentTag() : null;
        return enqueue(request.buildRequest(tag), callback);
    }

    public static Call send(ApiRequest request, Callback callback) {
        return execute(request, callback);
    }

    public static Call enqueue(Request request, Callback callback) {
        // The Call is returned so the caller can cancel it; OkHttp runs the callback on one of its
        // dispatcher threads.
        Call call = getClient().newCall(request);
        call.enqueue(callback);
        return call;
    }

    /** Cancels the queued and running calls of the client that carry the tag. */
    public static void cancelByTag(OkHttpClient client, String tag) {
        if (tag == null) {
            return;
        }
        // Cancels queued calls first, then running ones; a null tag has already returned without
        // cancelling anything.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** The JSON text of a response body; the server sends it as is. */
    public static String parseResponseBody(String body) {
        // Null becomes an empty string; otherwise only the surrounding whitespace is removed.
        return body == null ? "" : body.trim();
    }

    public static String decodeResponse(String body) {
        return parseResponseBody(body);
    }
}
