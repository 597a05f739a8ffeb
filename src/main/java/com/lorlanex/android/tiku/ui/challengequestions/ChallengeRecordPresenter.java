/*
 * Loads pages of one user's challenge history for a fixed pkId and feeds them to the base list
 * presenter. getData turns the base class's from offset and rowsCount page size into a page
 * number, sends getUserPkHistory with the authorization header, and shows the loading view when
 * the request is subscribed. The response is delivered on the main thread. On success the record
 * list goes to handleCallBackWithDataList, while a failure status or a thrown error reaches the
 * view's onError with the quiet flag. The subscription is added to the presenter's composite
 * subscription.
 */
package com.lorlanex.android.tiku.ui.challengequestions;

import exception.ApiException;

import com.lorlanex.android.platform.mvp.BaseListPresenter;
import com.lorlanex.android.platform.mvp.ListMvpView;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.brush.ChallengeRecordListRes;
import com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordBean;
import com.lorlanex.android.tiku.data.brush.entity.ChallengeRecordInfo;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

class ChallengeRecordPresenter extends BaseListPresenter<ChallengeRecordBean, ListMvpView<ChallengeRecordBean>> {

    /**
     * Sent with every page request and fixed for the presenter's lifetime.
     */
    private final int pkId;

    public ChallengeRecordPresenter(int pkId) {
        this.pkId = pkId;
    }

    @Override
    protected void getData(final boolean isPullToRefresh, final boolean quiet) {
        // Pages start at 1. A from of 0, or any from below rowsCount, gives page 1; with rowsCount
        // 20, from 40 gives 1 + 40 / 20 = 3.
        int pageNo = 1;
        if (from >= rowsCount) {
            pageNo += from / rowsCount;
        }
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi()
                .getUserPkHistory(UserHelper.getAuthorization(), pkId, pageNo, rowsCount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscribeOn(mainThread) after this step makes it run on the main
                        // thread, while the earlier subscribeOn(io) moves the request itself to an
                        // IO thread.
                        if (isActive()) {
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<ChallengeRecordListRes>() {
                    // Nothing to do here, because onNext already hides the loading view.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().onError(quiet, e);
                        }
                    }



                    @Override
                    public void onNext(ChallengeRecordListRes challengeRecordListRes) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();

                            boolean isSucceed = challengeRecordListRes.isSuccessful();
                            // The status code is checked on every load, quiet or not.
                            if (quiet) {
                                isSucceed = challengeRecordListRes.isSuccessful();
                            }

                            if (isSucceed) {
                                ChallengeRecordInfo challengeRecordInfo = challengeRecordListRes.getData();
                                List<ChallengeRecordBean> challengeRecordList = null;
                                // A null data object and a null record list both reach the base
                                // handler as null.
                                if (challengeRecordInfo != null && challengeRecordInfo.getRecords() != null) {
                                    challengeRecordList = challengeRecordInfo.getRecords();
                                }
                                handleCallBackWithDataList(challengeRecordList, quiet);
                            } else {
                                getMvpView().onError(quiet, new ApiException(challengeRecordListRes.getStatusCode(),
                                        challengeRecordListRes.getMessage()));
                            }
                        }
                    }
                }));
    }
}
