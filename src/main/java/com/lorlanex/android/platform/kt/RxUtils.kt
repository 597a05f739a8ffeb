/*
 * Extensions that bind an Observable's results to an MvpView. Nearly every public extension
 * forwards to bindView with a composite, a view and callbacks, and they differ only in name,
 * parameter names or order, and the withLoading default. subscribeWithLoading forces loading on,
 * and subscribeStream passes onComplete with loading off. subscribeBy skips bindView altogether
 * and switches no schedulers. The file also adds a showLoading extension to LoadingDataStatusView
 * that calls its progress-bar method.
 */
package com.lorlanex.android.platform.kt

import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.platform.widgets.LoadingDataStatusView
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Runs the observable on the io scheduler and delivers on the main thread. With a view, results
 * reach the callbacks only while the view is active, and withLoading shows the view's loading
 * state from subscription until the stream ends. The subscription is added to the composite, so
 * the presenter disposes it when its view detaches.
 */
internal fun <T> Observable<T>.bindView(
    compositeDisposable: CompositeDisposable?,
    mvpView: MvpView?,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit = {},
    withLoading: Boolean = false
): Disposable {
    // This is evaluated at each callback, not at subscribe time, so the view's state when a result
    // arrives decides delivery. With no view it is always true.
    fun active() = mvpView == null || mvpView.isActive
    // subscribeOn signals onSubscribe before it switches threads, so showLoading runs on the
    // subscribing thread. doFinally runs hideLoading after the onError or onComplete callback on
    // the main thread, or on whichever thread disposes.
    val disposable = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { if (withLoading && mvpView != null && mvpView.isActive) mvpView.showLoading() }
        .doFinally { if (withLoading && mvpView != null && mvpView.isActive) mvpView.hideLoading() }
        .subscribe({ if (active()) onNext(it) }, {
            // Logging comes before the active check, so a failure is logged even when the view is
            // gone and onError is skipped. An exception thrown by onNext also lands here.
            Logger.e("RxUtils", "request failed", it)
            // If onError itself throws, RxJava has no further consumer and hands the error to its
            // global handler.
            if (active()) onError(it)
        }, { if (active()) onComplete() })
    // If the composite is already disposed, as after BasePresenter.onDetach, add disposes this
    // subscription at once. The request has already started by then, and it is cancelled.
    compositeDisposable?.add(disposable)
    // This is the same object the composite holds. Disposing it early runs doFinally, and that
    // hides the loading state if the view is still active.
    return disposable
}

/**
 * A call that passes onError but not withLoading picks the four-parameter overload below, because
 * Kotlin prefers a candidate that needs no defaults. Both show loading, so the result is the same.
 */
fun <T> Observable<T>.subscribeWithView(
    compositeSubscription: CompositeDisposable,
    mvpView: MvpView,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit = {},
    withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/** The same, with the error handler last, for callers that pass it as a trailing lambda. */
fun <T> Observable<T>.subscribeWithView(
    compositeSubscription: CompositeDisposable,
    mvpView: MvpView,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = true)

/**
 * Same forwarding as subscribeWithView. withLoading = false leaves the view's loading state alone.
 */
fun <T> Observable<T>.subscribeToView(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * An inactive view at the end gets no hideLoading, so loading shown earlier stays up if the view
 * becomes active again.
 */
fun <T> Observable<T>.subscribeForView(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * Same forwarding. The result goes to onNext only while mvpView.isActive is true.
 */
fun <T> Observable<T>.subscribeOnView(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * Same forwarding and the same defaults as subscribeWithView.
 */
fun <T> Observable<T>.subscribeOnMvpView(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * Same forwarding. onError's default no-op still leaves each failure logged.
 */
fun <T> Observable<T>.subscribeView(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * This name takes a composite and a view, so it is not RxJava's own subscribeWith(observer), which
 * takes one observer.
 */
fun <T> Observable<T>.subscribeWith(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * Same forwarding. The returned Disposable is already in the composite, so callers need not add it
 * again.
 */
fun <T> Observable<T>.subscribeAndBind(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * No success check is made on the emitted value. A failed response object still reaches onNext.
 */
fun <T> Observable<T>.subscribeResult(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * Same forwarding as subscribeResult.
 */
fun <T> Observable<T>.subscribeResultOnView(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * withLoading sits before onError here, so a trailing lambda binds to onError, and a third
 * positional argument must be the Boolean.
 */
fun <T> Observable<T>.subscribeResponse(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, withLoading: Boolean = true, onError: (Throwable) -> Unit = {}
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * Only the first emitted list matters for a single request. Any further items each reach onNext
 * too.
 */
fun <T> Observable<T>.subscribeListWithView(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * Loading defaults on, so the view shows it from subscription until the stream ends or is
 * disposed.
 */
fun <T> Observable<T>.subscribeSubmitWithView(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * Same forwarding as subscribeWithView.
 */
fun <T> Observable<T>.subscribeWithHandlers(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * Same forwarding as subscribeWithView.
 */
fun <T> Observable<T>.subscribeWithViewOptions(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * Unlike the RxSubscribe.kt function of the same name, this one requires a composite and a view,
 * and it shows loading by default.
 */
fun <T> Observable<T>.subscribeSafely(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/** Always shows the view's loading state while the request runs. */
fun <T> Observable<T>.subscribeWithLoading(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = true)

/**
 * Same forwarding as subscribeWithView. How loading looks is up to the view's showLoading.
 */
fun <T> Observable<T>.subscribeViewWithLoading(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * Same forwarding. Nothing here chooses a dialog, because the view's showLoading decides the
 * display.
 */
fun <T> Observable<T>.subscribeViewWithLoadingDialog(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, withLoading = withLoading)

/**
 * The error handler is named doOnError. Callers using named arguments must use that name, although
 * it is passed on as onError.
 */
fun <T> Observable<T>.observeOnView(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, doOnError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onNext, doOnError, withLoading = withLoading)

/**
 * The success callback is named onSuccess. T is not limited to strings.
 */
fun <T> Observable<T>.subscribeStringResult(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = {}, withLoading: Boolean = true
): Disposable = bindView(compositeSubscription, mvpView, onSuccess, onError, withLoading = withLoading)

/** For streams of several items: each item, then completion, reach the view; no loading state. */
fun <T> Observable<T>.subscribeStream(
    compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, onComplete: () -> Unit = {}
): Disposable = bindView(compositeSubscription, mvpView, onNext, onError, onComplete, false)

/** Subscribes on the calling thread, with no view. */
fun <T> Observable<T>.subscribeBy(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = {}
): Disposable = subscribe({ onSuccess(it) }, { onError(it) })

/** Shows the status view's loading state. */
fun LoadingDataStatusView.showLoading() {
    // Calls the status view by the same name as MvpView.showLoading. A member named showLoading on
    // LoadingDataStatusView would shadow this extension.
    showLoadingProgressBarView()
}
