/* Stand-in for drake Net's LogRecordInterceptor: logs each request and response (to Logcat) when enabled. */
package com.drake.net.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

open class LogRecordInterceptor @JvmOverloads constructor(
    val enabled: Boolean,
    val responseByteCount: Long = 1024 * 1024 * 4
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (enabled) {
            val body = try {
                response.peekBody(responseByteCount).string()
            } catch (e: Exception) {
                "(${e.message})"
            }
            // Only the response body is logged here; the library's interceptor records the request
            // body too.
            Log.d("NET_LOG", "${request.method} ${request.url} -> ${response.code}\n$body")
        }
        return response
    }
}
