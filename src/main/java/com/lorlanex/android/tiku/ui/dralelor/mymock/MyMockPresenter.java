/*
 * Loads pages of the user's mock exam list for one mock id and feeds them into the list logic of
 * AbstractListPresenter. getData requests the page at the inherited from and rowsCount with the
 * current authorization, shows the loading view on subscribe, and on the main thread hides it and
 * then either passes the data on with the refresh flag or reports the error. The subscription is
 * held in the presenter's composite subscription.
 */
package com.lorlanex.android.tiku.ui.dralelor.mymock;

import com.lorlanex.android.platform.mvp.AbstractListPresenter;
import com.lorlanex.android.platform.mvp.ListMvpView;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean;
import com.lorlanex.android.tiku.data.dralelor.response.MyMockListRes;
import com.lorlanex.android.tiku.utils.UserHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

public class MyMockPresenter extends AbstractListPresenter<MockSubjectListDataBean, ListMvpView<MockSubjectListDataBean>> {
    /**
     * Sent with every page request and fixed for the presenter's lifetime.
     */
    private final int mockId;

    public MyMockPresenter(int mockId) {
        this.mockId = mockId;
    }

    @Override
    protected void getData(final boolean loadMore, final boolean refresh) {
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi()
                .getMyMockList(mockId, UserHelper.getAuthorization(), from, rowsCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The later subscribeOn(mainThread) in the chain makes this callback run
                        // on the main thread, while the earlier subscribeOn(io) keeps the request
                        // itself on an io thread.
                        if (isActive()) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MyMockListRes>() {
                    @Override
                    public void onNext(MyMockListRes res) {
                        // Each callback checks isActive before touching the view.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // refresh is passed on unchanged; loadMore is not read in this method.
                            handleCallBackWithDataList(res.getData(), refresh);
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
