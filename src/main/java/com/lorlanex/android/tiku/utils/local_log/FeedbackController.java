/*
 * Posts feedback forms through one shared instance. init must run first: it stores the app and
 * device identity and builds the OkHttp client, whose interceptor passes each request's URL
 * through ServerConfig.redirect before it is sent. post reads the client under the same lock,
 * sends the identity fields together with the feedback as one form to the stored url, and turns
 * any non-2xx answer into an IOException.
 */
package com.lorlanex.android.tiku.utils.local_log;

import com.velrono.data.ServerConfig;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends user feedback to the feedback server, together with the app's and device's identity given
 * once in {@link #init}. Like the API clients, it goes to the local server when the tiku.server setting names one.
 */
public class FeedbackController {

    /**
     * Built eagerly when the class loads, so getInstance never returns null.
     */
    private static final FeedbackController INSTANCE = new FeedbackController();

    private String appId;
    private String url;
    private String channel;
    private String platform;
    private String versionCode;
    private String versionName;
    private String deviceId;
    private OkHttpClient client;

    public static FeedbackController getInstance() {
        return INSTANCE;
    }

    /**
     * Calling init again replaces every stored value and builds a fresh client; a post already
     * holding the old client finishes with it.
     */
    public synchronized void init(String appId, String url, String channel, String platform, String versionCode,
                                  String versionName, String deviceId, ExecutorService executor, Dns dns) {
        this.appId = appId;
        this.url = url;
        this.channel = channel;
        this.platform = platform;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.deviceId = deviceId;
        // The dispatcher's executor serves only asynchronous calls; post uses execute, which runs
        // on the caller's thread.
        this.client = new OkHttpClient.Builder()
                .dispatcher(new okhttp3.Dispatcher(executor))
                .dns(dns)
                .connectTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(ServerConfig.redirect(chain.request().url())).build()))
                .build();
    }

    /** Posts the feedback and waits for the answer; throws when it was not accepted. */
    public void post(String content, int feedbackType, int proType) throws IOException {
        // The client is read under the lock so a post sees a client that init has finished
        // building.
        OkHttpClient httpClient;
        synchronized (this) {
            httpClient = client;
        }
        if (httpClient == null) {
            throw new IOException("feedback not initialised");
        }
        // text turns missing values into empty fields, so a null never reaches FormBody.add.
        FormBody body = new FormBody.Builder()
                .add("appid", text(appId))
                .add("channel", text(channel))
                .add("platform", text(platform))
                .add("version_code", text(versionCode))
                .add("version_name", text(versionName))
                .add("device_id", text(deviceId))
                .add("type", String.valueOf(feedbackType))
                .add("pro_type", String.valueOf(proType))
                .add("content", text(content))
                .build();
        // execute blocks until the answer arrives, so on Android post belongs off the main thread;
        // the try closes the response.
        try (Response response = httpClient.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            if (!response.isSuccessful()) {
                // For example, a 500 answer throws "feedback answer 500".
                throw new IOException("feedback answer " + response.code());
            }
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
