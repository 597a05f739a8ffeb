/*
 * Builds Retrofit services on a per-call copy of the app's shared OkHttp client. The copy gets
 * 30-second connect and read timeouts, an interceptor that stamps each request with app,
 * organization and user values from AppConfig, and optionally a download progress interceptor.
 * createApi is a shorthand for DownloadApi, and both methods are open so they can be overridden.
 * No client or Retrofit instance is cached, so each call builds new ones.
 */
package com.lorlanex.android.tiku.print.pdf.download

import android.text.TextUtils
import com.velrono.data.AppConfig
import com.velrono.data.TraceParentGenerator
import com.zaltenex.android.hqdns.OkHttpClientProvider
import com.lorlanex.android.tiku.net.download.HttpProgressInterceptor
import com.lorlanex.android.tiku.net.download.ProgressListener
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

open class RetrofitClientFactory {
    open fun createApi(baseUrl: String, progressListener: ProgressListener?): DownloadApi {
        return createService(baseUrl, DownloadApi::class.java, progressListener)
    }

    open fun <T> createService(
        baseUrl: String,
        tClass: Class<T>,
        progressListener: ProgressListener?
    ): T {
        // newBuilder starts from the shared client's settings, and the changes made here stay with
        // the new client only.
        val okhttpClientBuilder = OkHttpClientProvider.getClient().newBuilder()
        okhttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)

        // headers
        okhttpClientBuilder.addInterceptor(Interceptor { chain ->
            val request = chain.request()
            // Values are read from AppConfig on every request. _t makes each URL distinct by
            // adding the current time in milliseconds.
            val url: HttpUrl = request.url.newBuilder()
                .addQueryParameter("_os", "1")
                .addQueryParameter("_appid", AppConfig.getInstance().getAppId())
                .addQueryParameter("org_id", AppConfig.getInstance().getOrgId().toString() + "")
                .addQueryParameter("pschId", AppConfig.getInstance().getPschId().toString() + "")
                .addQueryParameter("schId", AppConfig.getInstance().getOrgId().toString() + "")
                .addQueryParameter("_t", System.currentTimeMillis().toString() + "")
                .addQueryParameter("_v", AppConfig.getInstance().getAppVersion()).build()
            val requestBuilder: Request.Builder = request.newBuilder()
            // user-agent
            if (!TextUtils.isEmpty(AppConfig.getInstance().getUserAgent())) {
                // header() replaces any existing User-Agent, while the addHeader calls below
                // append, so a request that already carries one of those names ends up with two
                // values.
                requestBuilder.header("User-Agent", AppConfig.getInstance().getUserAgent())
            }

            // orgId
            requestBuilder.addHeader("orgId", AppConfig.getInstance().getOrgId().toString())
            if (!TextUtils.isEmpty(AppConfig.getInstance().getAppId())) {
                requestBuilder.addHeader("appId", AppConfig.getInstance().getAppId())
            }
            if (!TextUtils.isEmpty(AppConfig.getInstance().getUserToken())) {
                requestBuilder.addHeader("zaltenex-token", AppConfig.getInstance().getUserToken())
            }

            //重新生成traceId
            val traceId = TraceParentGenerator.generate(AppConfig.getInstance().getAppId())
            if (!TextUtils.isEmpty(traceId)) {
                requestBuilder.header("traceparent", traceId)
            }

            requestBuilder.url(url)
            val response: Response = chain.proceed(requestBuilder.build())
            response
        })
        // This is added after the header interceptor, so it sees the rewritten request, because
        // OkHttp runs application interceptors in the order they were added.
        if (progressListener != null) okhttpClientBuilder.addInterceptor(
            HttpProgressInterceptor(
                progressListener
            )
        )
        val okHttpClient: OkHttpClient = okhttpClientBuilder.build()
        val retrofit: Retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(tClass)
    }
}
