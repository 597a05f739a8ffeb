/*
 * Top-level functions that take the observable as their first argument and forward it to bindView
 * in RxUtils.kt. Most take a composite, a view and callbacks, and turn showLoading (default true)
 * into withLoading. subscribeWithCallbacks makes the view and composite optional and shows loading
 * only when a view is given. subscribeSafely passes neither, so its callbacks run whatever the
 * screen's state. None of them passes onComplete, so completion only triggers the hideLoading in
 * bindView.
 */
package com.lorlanex.android.platform.kt

import com.lorlanex.android.platform.mvp.MvpView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/*
 * The same subscriptions as in RxUtils.kt, taking the observable as the first argument.
 */

fun <T> subscribeWithView(
    observable: Observable<T>,
    compositeSubscription: CompositeDisposable,
    mvpView: MvpView,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit = {},
    showLoading: Boolean = true
): Disposable = observable.bindView(compositeSubscription, mvpView, onNext, onError, withLoading = showLoading)

/**
 * The returned Disposable is the one added to compositeSubscription. Disposing it stops delivery
 * early, and the presenter's composite disposes it on detach anyway.
 */
fun <T> subscribe(
    observable: Observable<T>, compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, showLoading: Boolean = true
): Disposable = observable.bindView(compositeSubscription, mvpView, onNext, onError, withLoading = showLoading)

/**
 * onError defaults to a no-op, but bindView still logs every failure before its active check.
 */
fun <T> subscribeToView(
    observable: Observable<T>, compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, showLoading: Boolean = true
): Disposable = observable.bindView(compositeSubscription, mvpView, onNext, onError, withLoading = showLoading)

/**
 * With showLoading = false, bindView skips both showLoading and hideLoading, and the view's
 * loading state stays as it was.
 */
fun <T> subscribeForView(
    observable: Observable<T>, compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, showLoading: Boolean = true
): Disposable = observable.bindView(compositeSubscription, mvpView, onNext, onError, withLoading = showLoading)

/**
 * isActive is read again at each callback, so an item that arrives after the view goes inactive is
 * dropped.
 */
fun <T> bindToView(
    observable: Observable<T>, compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, showLoading: Boolean = true
): Disposable = observable.bindView(compositeSubscription, mvpView, onNext, onError, withLoading = showLoading)

/**
 * No success check is made on the emitted value, unlike BasePresenter.request, so every item
 * reaches onNext as it is.
 */
fun <T> subscribeRes(
    observable: Observable<T>, compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, showLoading: Boolean = true
): Disposable = observable.bindView(compositeSubscription, mvpView, onNext, onError, withLoading = showLoading)

/**
 * The work runs on the io scheduler and the callbacks on the main thread, whichever thread calls
 * this.
 */
fun <T> subscribeBooleanRes(
    observable: Observable<T>, compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, showLoading: Boolean = true
): Disposable = observable.bindView(compositeSubscription, mvpView, onNext, onError, withLoading = showLoading)

/**
 * The parameter order matches every neighbour here, so calls can switch between them without
 * reordering arguments.
 */
fun <T> subscribeModel(
    observable: Observable<T>, compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, showLoading: Boolean = true
): Disposable = observable.bindView(compositeSubscription, mvpView, onNext, onError, withLoading = showLoading)

/**
 * A stream that completes without items calls neither callback. Only hideLoading runs, and only
 * when loading was shown.
 */
fun <T> subscribeList(
    observable: Observable<T>, compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, showLoading: Boolean = true
): Disposable = observable.bindView(compositeSubscription, mvpView, onNext, onError, withLoading = showLoading)

/**
 * An error thrown inside onNext is routed to onError by the subscriber, and is logged there like a
 * request failure.
 */
fun <T> subscribeQuestionListWithView(
    observable: Observable<T>, compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, showLoading: Boolean = true
): Disposable = observable.bindView(compositeSubscription, mvpView, onNext, onError, withLoading = showLoading)

/**
 * A view that is inactive at subscription gets no showLoading, even if it becomes active before
 * the result arrives.
 */
fun <T> subscribeAnswerBriefWithView(
    observable: Observable<T>, compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, showLoading: Boolean = true
): Disposable = observable.bindView(compositeSubscription, mvpView, onNext, onError, withLoading = showLoading)

/**
 * The same forwarding as the other functions. Nothing here tracks state beyond what bindView does
 * with the view.
 */
fun <T> subscribeWithState(
    observable: Observable<T>, compositeSubscription: CompositeDisposable, mvpView: MvpView,
    onNext: (T) -> Unit, onError: (Throwable) -> Unit = {}, showLoading: Boolean = true
): Disposable = observable.bindView(compositeSubscription, mvpView, onNext, onError, withLoading = showLoading)

/** Without a view or composite, results always reach the callbacks. */
fun <T> subscribeWithCallbacks(
    observable: Observable<T>,
    onSuccess: (T) -> Unit,
    subscription: CompositeDisposable? = null,
    mvpView: MvpView? = null,
    onError: (Throwable) -> Unit = {}
): Disposable = observable.bindView(subscription, mvpView, onSuccess, onError, withLoading = mvpView != null)

/**
 * A null composite leaves the returned Disposable as the only way to stop this stream. With no
 * view, active() is always true and no loading state is shown.
 */
fun <T> subscribeSafely(
    observable: Observable<T>,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit = {}
): Disposable = observable.bindView(null, null, onNext, onError)
