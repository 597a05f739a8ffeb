/*
 * Runs the model's page load and the floating-window request on the io scheduler and delivers
 * their results to the attached view on the main thread. Each subscription joins the presenter's
 * composite subscription. Every callback checks isActive() first, so a detached view gets nothing.
 * A load that may use the cache can emit a cached page and then the network page, so
 * onGetPairsSuccess may be called twice for one request.
 */
package com.lorlanex.android.examchannel;

import com.velrono.data.server.impl.EduServerApi;
import com.lorlanex.android.examchannel.model.FloatModel;
import com.lorlanex.android.platform.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads the exam channel page from its model and hands the results to the attached view. */
public class DayExerciseTask<V extends WechatSaleBindTask.View> extends BasePresenter<V> {

    private final ExamChannelBaseModel model;
    private final EduServerApi api;

    public DayExerciseTask(ExamChannelBaseModel model, EduServerApi api) {
        this.model = model;
        this.api = api;
    }

    /** networkOnly (a pull to refresh) skips the cached page. */
    public void getDiscoverModel(String passport, int categoryId, boolean networkOnly, int startPage, String statType) {
        getCompositeSubscription().add(model.loadHomeModel(passport, categoryId, networkOnly, startPage, statType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeModel -> {
                    if (isActive()) {
                        getMvpView().onGetPairsSuccess(homeModel);
                    }
                }, e -> {
                    if (isActive()) {
                        getMvpView().onGetDiscoverModelFailure(e);
                    }
                }));
    }

    public void getFloatModel(int categoryId) {
        getCompositeSubscription().add(api.getFloatWindow(categoryId, 1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (isActive()) {
                        // An unsuccessful response and a failed request both give null, so the
                        // view has one no-entry case to handle.
                        getMvpView().onFloatModelLoaded(res.isSuccessful() ? new FloatModel(res) : null);
                    }
                }, e -> {
                    if (isActive()) {
                        getMvpView().onFloatModelLoaded(null);
                    }
                }));
    }

    /** Keeps a live's booking in the cached page, so the next cached load shows it booked. */
    public void updateLiveSubscribeState(int liveId, int isSubscribe, int categoryId) {
        // Runs synchronously on the caller's thread; the int liveId widens to the model's long.
        model.updateLiveSubscribeStatus(liveId, isSubscribe, categoryId);
    }
}
