/*
 * Fetches the home configuration for one class id from the server API and passes each non-null
 * result to a registered callback. The request runs on a new thread and delivers on the Android
 * main thread. Its subscription goes into the caller's CompositeDisposable, so disposing that
 * container stops delivery. The callback field is read only when a result arrives, so setCallback
 * may be called before or after loadHomeConfiguration, as long as it comes before the response.
 */
package com.lorlanex.android.tiku.presenter;

import android.content.Context;

import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.response.HomeConfigurationRes;
import com.yy.android.educommon.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 不要使用这个类
 */
@Deprecated
public class HomeConfigurationPresenter {

    public void loadHomeConfiguration(Context context, CompositeDisposable disposable, long classId) {
        disposable.add(ApiFactory.getInstance()
                .getServerApi()
                .getHomeConfiguration(classId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<HomeConfigurationRes>() {
                    @Override
                    public void onNext(HomeConfigurationRes data) {
                        // A null response, or no callback, drops the result silently.
                        if (data != null && callback != null) {
                            callback.onHomeConfigurationLoaded(data);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures are only logged; the callback never hears of them.
                        Logger.error("", throwable);
                    }

                    @Override
                    public void onComplete() {
                        // do nothing
                    }
                }));
    }

    public void setCallback(HomeConfigurationCallback callback) {
        this.callback = callback;
    }

    private HomeConfigurationCallback callback;

    public interface HomeConfigurationCallback {
        void onHomeConfigurationLoaded(HomeConfigurationRes homeConfigurationRes);
    }
}
