package com.lorlanex.android.platform.kt.ext

import io.reactivex.Observable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Suspends until the observable emits its first item (null if it completes empty), or fails. */
suspend fun <T> Observable<T>.await(): T? = suspendCancellableCoroutine { continuation ->
    val disposable = firstElement().subscribe(
        { continuation.resume(it) },
        { continuation.resumeWithException(it) },
        { continuation.resume(null) })
    continuation.invokeOnCancellation { disposable.dispose() }
}
