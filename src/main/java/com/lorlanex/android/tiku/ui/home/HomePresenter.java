/*
 * Fetches home-screen data for a view bound through BasePresenter: the free live course list and
 * the first live session for a category. Each request runs on a new thread, is observed on the
 * Android main thread, and its observer is added to the presenter's composite subscription.
 * Results and errors reach the view only while isActive() is true, so late responses after the
 * view detaches are dropped.
 */
package com.lorlanex.android.tiku.ui.home;

import com.velrono.data.server.impl.EduServerApi;
import com.velrono.data.server.msgcenter.MsgCenterApi;
import com.lorlanex.android.platform.mvp.BasePresenter;
import com.lorlanex.android.tiku.data.IServerApi;
import com.lorlanex.android.tiku.data.JApi;
import com.lorlanex.android.tiku.data.home.reponse.LiveQuestionRes;
import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;
import com.yy.android.educommon.log.Logger;

import exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter<V extends HomeContract.View2> extends BasePresenter<V> implements HomeContract.Presenter<V> {

    private final IServerApi serverApi;
    private final EduServerApi liveApi;
    private final MsgCenterApi msgCenterApi;
    private final JApi jApi;

    public HomePresenter(IServerApi serverApi,
                         EduServerApi liveApi,
                         MsgCenterApi msgCenterApi,
                         JApi jApi) {
        this.serverApi = serverApi;
        this.liveApi = liveApi;
        this.msgCenterApi = msgCenterApi;
        this.jApi = jApi;
    }

    @Override
    public void getFreeLiveClassRes(String courseCategoryFirstClassId, String sudentRedPkgRecordIDs) {
        // The free course stream comes from serverApi; both ids are passed as given.
        Observable<FreeOnLiveCourseResponse> observable = serverApi.getFreeLiveClassRes(courseCategoryFirstClassId, sudentRedPkgRecordIDs);
        // subscribeWith returns the observer itself, which is what gets added to the composite so
        // it can be disposed with the presenter's other requests.
        getCompositeSubscription().add(observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<FreeOnLiveCourseResponse>() {
                    @Override
                    public void onNext(FreeOnLiveCourseResponse freeOnLiveCourseResponse) {
                        // A null response produces no view call at all, so the free course list
                        // simply stays unshown.
                        if (isActive() && freeOnLiveCourseResponse != null) {
                            getMvpView().showFreeLiveCourses(freeOnLiveCourseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of this request are only logged; the view gets no error
                        // callback, unlike getLiveQuestion.
                        Logger.log("", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void getLiveQuestion(int secondCategoryId) {
        getCompositeSubscription().add(jApi.getLiveQuestion(secondCategoryId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LiveQuestionRes>() {
                    @Override
                    public void onNext(LiveQuestionRes liveRes) {
                        if (isActive()) {
                            // Only the first entry of a non-empty list is shown; for example,
                            // three sessions returned means the view gets index 0. An unsuccessful
                            // response, or a null or empty list, becomes an ApiException carrying
                            // the status message.
                            if (liveRes.isSuccessful()
                                    && (liveRes.getData() != null && liveRes.getData().size() > 0)) {
                                getMvpView().showLiveDetail(liveRes.getData().get(0));
                            } else {
                                getMvpView().showError(new ApiException(liveRes.mStatus.msg));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure goes to the same showError callback as a rejected
                        // response.
                        if (isActive()) {
                            getMvpView().showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void onLiveEvent(String groupId, long msgId) {

    }

}
