package com.lorlanex.android.repository.sse

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Reads server-sent events: each "data:" line of the response is one item, in the order the
 * server sends them; the stream completes when the server closes it.
 */
class SseClient private constructor() {
    private val client = OkHttpClient.Builder()
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    /** Sends the request on subscription (on the io scheduler) and emits each event's data. */
    fun observe(request: Request): Observable<String> {
        return Observable.create<String> { emitter ->
            val call = client.newCall(request)
            emitter.setCancellable { call.cancel() }
            try {
            call.execute().use { response ->
                if (!response.isSuccessful) {
                    throw IllegalStateException("stream failed: HTTP ${response.code}")
                }
                val source = response.body?.source() ?: throw IllegalStateException("stream has no body")
                while (!emitter.isDisposed) {
                    val line = source.readUtf8Line() ?: break
                    if (line.startsWith("data:")) {
                        emitter.onNext(line.substring(5).trim())
                    }
                }
            }
            emitter.onComplete()
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.subscribeOn(Schedulers.io())
    }

    companion object {
        private val INSTANCE = SseClient()

        @JvmStatic
        fun getInstance(): SseClient = INSTANCE
    }
}
