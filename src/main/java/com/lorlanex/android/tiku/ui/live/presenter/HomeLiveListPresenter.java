/*
 * Pages through the live-course list for a category and an optional second category on behalf of a
 * list view. getData calls the home live list API with the account token, the two ids and the
 * inherited paging values from and rowsCount, runs the request on the io scheduler and delivers
 * results on the main thread. The loading view is shown on subscribe and hidden on either result,
 * and every view call is guarded by isActive. Rows go to handleCallBackWithDataList with the
 * refresh flag; failures go to the view's onError with the same flag.
 */
package com.lorlanex.android.tiku.ui.live.presenter;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.lorlanex.android.platform.mvp.BaseListPresenter;
import com.lorlanex.android.platform.mvp.ListMvpView;
import com.lorlanex.android.platform.mvp.ListPresenter;
import com.lorlanex.android.tiku.data.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import account.AccountManager;

public class HomeLiveListPresenter<V extends ListMvpView<GoodsLiveDetailBean>> extends BaseListPresenter<GoodsLiveDetailBean, V> implements ListPresenter<V> {

    private int categoryId = 0;
    private int secondCategoryId = 0;

    public HomeLiveListPresenter(int categoryId, int secondCategoryId) {
        this.categoryId = categoryId;
        this.secondCategoryId = secondCategoryId;
    }

    @Override
    protected void getData(final boolean fromCache, final boolean refresh) {
        // A second category id of 0 or less is sent as null: 0 gives null and 7 gives 7. The later
        // subscribeOn(mainThread) puts doOnSubscribe on the main thread, while the first keeps the
        // request on io.
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi().getHomeLiveList(AccountManager.getInstance().getToken(),
                        categoryId, secondCategoryId > 0 ? secondCategoryId : null, from, rowsCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isActive()) {
                            getMvpView().showLoadingView();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CategoryLiveListItemRes>() {
                    @Override
                    public void onNext(CategoryLiveListItemRes categoryLiveListItemRes) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            handleCallBackWithDataList(categoryLiveListItemRes.data != null ? categoryLiveListItemRes.data.list : null, refresh);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().onError(refresh, e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
