/*
 * Loads one page of the user's newest comments and hands it to the list handling inherited from
 * BaseListPresenter. getData builds a single RxJava request from the inherited paging fields from
 * and rowsCount, runs the network call on the IO scheduler and delivers every callback on the main
 * thread. Loading and error states go to the attached ListMvpView only while the presenter is
 * active. The resulting Disposable joins the presenter's composite subscription, so it is tracked
 * with the presenter's other requests.
 */
package com.lorlanex.android.tiku.ui.collection.presenter;

import com.lorlanex.android.platform.mvp.BaseListPresenter;
import com.lorlanex.android.platform.mvp.ListMvpView;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.favorite.MyNewestCommentRes;
import com.lorlanex.android.tiku.data.favorite.NewestCommentBean;
import com.lorlanex.android.tiku.utils.UserHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

/**
 * 最新点评Presenter
 */
public class NewestCommentPresenter extends BaseListPresenter<NewestCommentBean, ListMvpView<NewestCommentBean>> {

    @Override
    protected void getData(final boolean showLoading, final boolean isReload) {
        // The authorization value is read each time getData runs, not once when the presenter is
        // created.
        Disposable subscription = ApiFactory.getInstance()
                .getJApi()
                .getNewestFavorite(UserHelper.getAuthorization(), from, rowsCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading view appears only when the caller asked for it and a view is
                        // still attached.
                        if (isActive() && showLoading) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MyNewestCommentRes>() {
                    @Override
                    public void onNext(MyNewestCommentRes response) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();

                            // A response without data is forwarded as a null list, and isReload is
                            // passed through unchanged, so empty and reload handling are left to
                            // handleCallBackWithDataList.
                            handleCallBackWithDataList(
                                    response.getData() != null
                                            ? response.getData().getUserCollectItems()
                                            : null, isReload);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The isActive check covers a view detached while the request was in
                        // flight; the loading view is hidden before the error is reported.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().onError(isReload, e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Adding the subscription to the composite ties its lifetime to the presenter's other
        // requests.
        getCompositeSubscription().add(subscription);
    }
}
