/* Stand-in for drake Net's BaseRequest: builds an OkHttp request (NetConfig's host before a relative path,
   headers, params, tags) and runs it on NetConfig's client, converting the response with its converter. */
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.ProgressListener
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

abstract class BaseRequest {

    open var httpUrl: HttpUrl.Builder = HttpUrl.Builder()

    open var method: Method = Method.GET

    open var okHttpRequest: Request.Builder = Request.Builder()

    open var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    /** Run on this request just before it is built, after NetConfig's interceptor. */
    open var requestInterceptor: RequestInterceptor? = null

    internal val uploadListeners = mutableListOf<ProgressListener>()

    /** Sets the address; a path without a scheme goes after NetConfig.host. */
    open fun setPath(path: String?) {
        val text = path ?: ""
        val full = if (text.startsWith("http://") || text.startsWith("https://")) text else NetConfig.host + text
        httpUrl = try {
            full.toHttpUrl().newBuilder()
        } catch (e: IllegalArgumentException) {
            // An address that cannot be parsed throws a NetException here; the library throws its
            // URLParseException instead.
            throw NetException(Request.Builder().url("http://invalid/").build(), "invalid url: $full", e)
        }
    }

    open fun setUrl(url: String) = setPath(url)

    open fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    open fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    abstract fun param(name: String, value: String?)

    open fun param(name: String, value: Number?) = param(name, value?.toString())

    open fun param(name: String, value: Boolean?) = param(name, value?.toString())

    /** Requests of one group can be cancelled together. */
    open fun setGroup(group: Any?) {
        okHttpRequest.tag(Group::class.java, Group(group))
    }

    open fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    /** The converter, set as a property (`converter = ...`); the same as setConverter. */
    var converter: NetConverter = NetConfig.converter
        @JvmName("assignConverter") set(value) {
            field = value
            setConverter(value)
        }

    open fun setConverter(converter: NetConverter) {
        okHttpRequest.setConverter(converter)
    }

    open fun setClient(block: OkHttpClient.Builder.() -> Unit) {
        okHttpClient = okHttpClient.newBuilder().apply(block).build()
    }

    open fun setInterceptor(interceptor: RequestInterceptor?) {
        requestInterceptor = interceptor
    }

    open fun addUploadListener(progressListener: ProgressListener) {
        uploadListeners.add(progressListener)
    }

    protected abstract fun body(): RequestBody?

    open fun buildRequest(): Request {
        var body = body()
        if (body != null && uploadListeners.isNotEmpty()) body = ProgressRequestBody(body, uploadListeners)
        return okHttpRequest.method(method.name, body).url(httpUrl.build()).build()
    }

    /** Runs the request on this thread and converts the response to [M]. */
    inline fun <reified M> execute(): M {
        NetConfig.requestInterceptor?.interceptor(this)
        requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<M>())
        val request = buildRequest()
        // A failed call throws OkHttp's IOException unwrapped; the library's client turns such
        // failures into NetException kinds such as timeout or unknown host.
        val response = okHttpClient.newCall(request).execute()
        return try {
            @Suppress("UNCHECKED_CAST")
            request.converter().onConvert<M>(typeOf<M>().javaTypeOf(), response) as M
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }

    /** A request group marker. */
    class Group(val group: Any?)

    private class ProgressRequestBody(
        private val body: RequestBody,
        private val listeners: List<ProgressListener>
    ) : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun writeTo(sink: BufferedSink) {
            val progress = Progress().apply { totalByteCount = contentLength() }
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    progress.currentByteCount += byteCount
                    val now = System.currentTimeMillis()
                    for (listener in listeners) {
                        listener.intervalByteCount += byteCount
                        val done = progress.currentByteCount == progress.totalByteCount
                        if (done || now - listener.elapsedTime >= listener.interval) {
                            progress.finish = done
                            progress.intervalByteCount = listener.intervalByteCount
                            progress.intervalTime = now - listener.elapsedTime
                            listener.onProgress(progress)
                            listener.elapsedTime = now
                            listener.intervalByteCount = 0
                        }
                    }
                }
            }
            val buffered = counting.buffer()
            body.writeTo(buffered)
            buffered.flush()
        }
    }
}

/** The Java type of a KType (generic arguments kept). */
@OptIn(ExperimentalStdlibApi::class)
fun kotlin.reflect.KType.javaTypeOf(): java.lang.reflect.Type = javaType
