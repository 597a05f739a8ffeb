/*
 * Builds and caches the Retrofit client of the course-schedule service for one user token. init
 * replaces the singleton, so a new token takes effect only through a fresh instance whose API is
 * built anew. getInstance falls back to an instance without a token. On its first call, getApi
 * creates a client whose interceptor reads CourseScheduleConfig at request time and adds OS, app
 * id and version query parameters, the token, the user agent and a traceparent header.
 */
package com.velrono.data.courseschedule;

import android.text.TextUtils;

import com.velrono.data.ServerConfig;
import com.velrono.data.TraceParentUtils;
import com.zaltenex.android.hqdns.HqHttpClient;

import okhttp3.HttpUrl;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The course-schedule service for the signed-in user: every call carries the token given to init
 * and the module's app id and version.
 */
public class CourseScheduleManager {

    private static volatile CourseScheduleManager sInstance;

    private final String mToken;
    private CourseScheduleApi mApi;

    private CourseScheduleManager(String token) {
        mToken = token;
    }

    /** Starts over for the user whose token is given. */
    public static synchronized void init(String token) {
        // Discards the old instance and its cached API, so requests made through getInstance
        // afterwards carry the new token; references kept to the old API still send the old one.
        sInstance = new CourseScheduleManager(token);
    }

    public static synchronized CourseScheduleManager getInstance() {
        if (sInstance == null) {
            // With no init yet, an instance with a null token is made, and its requests omit
            // zaltenex_token.
            init(null);
        }
        return sInstance;
    }

    public synchronized CourseScheduleApi getApi() {
        if (mApi == null) {
            mApi = new Retrofit.Builder()
                    .client(HqHttpClient.getClient().newBuilder().addInterceptor(chain -> {
                        Request request = chain.request();
                        HttpUrl.Builder url = request.url().newBuilder()
                                .addQueryParameter("_os", "1")
                                .addQueryParameter("_appid", CourseScheduleConfig.getAppId())
                                .addQueryParameter("_v", CourseScheduleConfig.getVersion());
                        if (!TextUtils.isEmpty(mToken)) {
                            url.addQueryParameter("zaltenex_token", mToken);
                        }
                        Request.Builder builder = request.newBuilder().url(url.build());
                        if (!TextUtils.isEmpty(CourseScheduleConfig.getUserAgent())) {
                            builder.header("User-Agent", CourseScheduleConfig.getUserAgent());
                        }
                        String traceParent = TraceParentUtils.createTraceParent(CourseScheduleConfig.getAppId());
                        if (!TextUtils.isEmpty(traceParent)) {
                            builder.header("traceparent", traceParent);
                        }
                        return chain.proceed(builder.build());
                    }).build())
                    .baseUrl(ServerConfig.sBaseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(CourseScheduleApi.class);
        }
        return mApi;
    }

    public CourseScheduleApi getScheduleApi() {
        return getApi();
    }
}
