/*
 * Runs an Observable's upstream work on the io scheduler and delivers results on the Android main
 * thread, optionally showing a loading indicator on an MvpView during the request. The view-aware
 * variants show the indicator at subscription time and hide it when an item or error arrives. They
 * forward the callback only while the view is non-null and active; otherwise the result is
 * dropped. Their Disposable goes into the caller's CompositeDisposable, so clearing that container
 * cancels pending requests.
 */
package com.lorlanex.android.tiku.utils

import com.lorlanex.android.platform.mvp.MvpView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 自动展示loadingView
 */
@Deprecated(message = "废弃")
fun <T> Observable<T>.toSubscribe(compositeSubscription: CompositeDisposable,
                                             view: MvpView?,
                                             next : (T) -> Unit,
                                             error : (Throwable) -> Unit) {
    // The first subscribeOn decides where the source runs, and the later mainThread subscribeOn
    // decides where doOnSubscribe runs, so showLoading touches the view on the UI thread.
    val observable = this
            .subscribeOn(Schedulers.io()) // Schedulers.io() 代表io操作的线程,suscribeOn就是指定subscribe()所发生的线程
            .doOnSubscribe { //doOnSubscribe操作符 在订阅之前调用
                if (view != null && view.isActive()) {
                    view.showLoading()
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread()) //subscribeOn操作符 指定Subscribe所发生的线程
            .observeOn(AndroidSchedulers.mainThread())
    // Loading is hidden once per emitted item, so a multi-item Observable calls hideLoading
    // repeatedly; an inactive view gets neither the hide call nor the callback.
    compositeSubscription.add(observable.subscribe( {
        if (view != null && view.isActive()) {
            view.hideLoading()
            next(it)
        }
    }, {
        if (view != null && view.isActive()) {
            view.hideLoading()
            error(it)
        }
    }))
}

/**
 *  自动展示loadingView
 *  带有大的进度条
 */
@Deprecated(message = "废弃")
fun <T> Observable<T>.toSubscribeWithLoadingView(compositeSubscription: CompositeDisposable,
                                          view: MvpView?,
                                          next : (T) -> Unit,
                                          error : (Throwable) -> Unit) {
    // Uses the same threading as toSubscribe but drives the showLoadingView/hideLoadingView
    // indicator instead.
    val observable = this
            .subscribeOn(Schedulers.io()) // Schedulers.io() 代表io操作的线程,suscribeOn就是指定subscribe()所发生的线程
            .doOnSubscribe { //doOnSubscribe操作符 在订阅之前调用
                if (view != null && view.isActive()) {
                    view.showLoadingView()
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread()) //subscribeOn操作符 指定Subscribe所发生的线程
            .observeOn(AndroidSchedulers.mainThread())
    compositeSubscription.add(observable.subscribe({
        if (view != null && view.isActive()) {
            view.hideLoadingView()
            next(it)
        }
    }, {
        if (view != null && view.isActive()) {
            view.hideLoadingView()
            error(it)
        }
    }))
}

/**
 * 不展示最小的进度条
 */
@Deprecated(message = "废弃")
private fun <T> toSubscribeWithoutLoading(observable: Observable<T>,
                                 compositeSubscription: CompositeDisposable,
                                 view: MvpView?,
                                 next : (T) -> Unit,
                                 error : (Throwable) -> Unit) {
    // There is no doOnSubscribe here, so no indicator is shown; only the view-active check guards
    // the callbacks.
    val obs = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    compositeSubscription.add(obs.subscribe({
        if (view != null && view.isActive()) {
            next(it)
        }
    }, {
        if (view != null && view.isActive()) {
            error(it)
        }
    }))
}

/**
 * 不展示进度条
 */
@Deprecated(message = "废弃")
fun <T> Observable<T>.toSubscribe(next : (T) -> Unit,
                                 error : (Throwable) -> Unit) {
    // The returned Disposable is discarded and no view check is made, so the callbacks still run
    // after the screen is gone and the request cannot be cancelled through a CompositeDisposable.
    this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ next(it) }, {error(it)})
}
