package com.zaltenex.android.hqdns;

import android.content.Context;

import com.velrono.data.ServerConfig;
import com.zaltenex.android.hqdns.internal.dns.HqDnsResolver;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holder of the app's shared OkHttpClient; other clients derive from it with newBuilder().
 */
public class HqHttpClient {

    private static volatile OkHttpClient sClient;

    /**
     * @param useDns       resolve through the HqDns cache
     * @param networkDebug log HTTP traffic
     * @param retry        retry on connection failure
     */
    public static synchronized void init(Context context, boolean debug, boolean useDns, boolean networkDebug,
                                         boolean retry, HttpLoggingInterceptor.Level level) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(retry);
        if (useDns) {
            builder.dns(new HqDnsResolver());
        }
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = ServerConfig.redirect(request.url());
            return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
        });
        if (debug || networkDebug) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(HqDnsLog::log);
            logging.setLevel(level);
            builder.addInterceptor(logging);
        }
        sClient = builder.build();
    }

    static OkHttpClient peekClient() {
        return sClient;
    }

    /** The shared client; built with defaults when init has not run yet. */
    public static OkHttpClient getClient() {
        if (sClient == null) {
            init(null, false, false, false, true, HttpLoggingInterceptor.Level.NONE);
        }
        return sClient;
    }
}
