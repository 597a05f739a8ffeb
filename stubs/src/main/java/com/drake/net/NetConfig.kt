/* Stand-in for drake Net's NetConfig: the host, OkHttp client, converter, interceptor, error handler and
   dialog factory that every request and scope uses. */
package com.drake.net

import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetDialogFactory
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

object NetConfig {
    /** Put before every relative request path. */
    var host: String = ""

    lateinit var app: Context

    var okHttpClient: OkHttpClient = OkHttpClient()

    var debug: Boolean = false

    var requestInterceptor: RequestInterceptor? = null

    var converter: NetConverter = NetConverter.DEFAULT

    var errorHandler: NetErrorHandler = NetErrorHandler.DEFAULT

    var dialogFactory: NetDialogFactory = NetDialogFactory.DEFAULT

    /** Sets the host and builds the client from [config]. */
    @JvmOverloads
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context.applicationContext ?: context
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
