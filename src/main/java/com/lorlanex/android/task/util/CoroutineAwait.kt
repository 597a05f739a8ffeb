package com.lorlanex.android.task.util

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 将 Rx 的 Observable 转换为协程
 */
suspend fun <T : Any> Observable<T>.awaitObservable(): T {
    // Resumes with the first emitted item or with the error, whichever comes first. An Observable that completes without
    // emitting never resumes this call.
    return suspendCancellableCoroutine { cont ->
        subscribe(object : Observer<T> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                if (cont.isActive) cont.resumeWithException(e)
            }

            override fun onNext(t: T) {
                if (cont.isActive) cont.resume(t)
            }
        })
    }
}

/**
 * 将 Retrofit 的 Call 转换为协程
 */
suspend fun <T : Any> Call<T>.awaitCall(): T {
    // Transport failures resume with the thrown error. A response with no body, including any
    // non-2xx response, fails with a RuntimeException instead of returning null.
    return suspendCancellableCoroutine { cont ->
        enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) {
                cont.resumeWithException(t)
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.body() == null) {
                    cont.resumeWithException(RuntimeException("response body is null"))
                } else {
                    cont.resume(response.body()!!)
                }
            }
        })
    }
}
