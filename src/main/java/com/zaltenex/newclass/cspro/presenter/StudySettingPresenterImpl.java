/*
 * Each method sends one CSPro service request and maps the answer to one success or one failure
 * callback on the view. Most requests use the account's passport, but saveStudySetting uses the
 * passport its caller passes in. getTeacherPlanDetail subscribes itself, on an IO thread with
 * results on the main thread, and checks isActive. The other methods hand their observable to
 * request, together with a success handler and a failure handler.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.google.gson.Gson;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.mvp.BasePresenter;
import com.velrono.data.DataManager;
import com.velrono.data.server.cspro.entity.DailyStudySettingV3UploadBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads the plans and recommendation of a course and saves the user's study setting for it. */
public class StudySettingPresenterImpl<V extends StudySettingContract.View2> extends BasePresenter<V>
        implements StudySettingContract.Presenter<V> {

    @Override
    public void getTeacherPlanDetail(int goodsId, long categoryId, long productId, int secondCategoryId,
                                     boolean firstSetting, int resetType) {
        getCompositeSubscription().add(DataManager.getInstance().getCSProService()
                .getTeacherPlanInfo(AccountUtils.getPassport(), categoryId, productId, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // An inactive presenter ignores the answer. An unsuccessful answer while
                    // active gets a synthetic exception, so the view handles it through the same
                    // failure callback as a thrown error.
                    if (isActive() && res.isSuccessful()) {
                        getMvpView().onSelectedPlanChanged(res.data);
                    } else if (isActive()) {
                        getMvpView().onPlanInfoFail(new Exception("Teacher plan request was not successful"));
                    }
                }, throwable -> {
                    if (isActive()) {
                        getMvpView().onPlanInfoFail(throwable);
                    }
                }));
    }

    @Override
    public void getPlanInfoListByGoodsId(int goodsId) {
        // The plan list goes to the view as the response carries it, with no success check in this
        // method.
        request(DataManager.getInstance().getCSProService()
                .getPlanInfoListByGoodsId(AccountUtils.getPassport(), goodsId),
                res -> getMvpView().onPlanListLoaded(res.data),
                e -> getMvpView().onPlanInfoFail(e));
    }

    /** The recommendation for the course as a whole (no subject narrows it). */
    @Override
    public void getRecommendSetting(int categoryId, long productId, int goodsId) {
        request(DataManager.getInstance().getCSProService()
                .getRecommendPlanSetting(AccountUtils.getPassport(), goodsId, categoryId, productId, 0),
                res -> getMvpView().onCommonDataLoaded(res.data),
                e -> getMvpView().onRecommendPlanFail(e));
    }

    @Override
    public void saveStudySetting(DailyStudySettingV3UploadBean setting, int goodsId, int categoryId, long productId,
                                 String passport, int actionType) {
        // Loading is shown before the request starts; nothing in this presenter hides it again.
        getMvpView().showLoading();
        // The setting is serialized to JSON with a new Gson instance. A null task id in the answer
        // is reported to the view as 0.
        request(DataManager.getInstance().getCSProService()
                .saveStudySettingV5(passport, goodsId, categoryId, productId, new Gson().toJson(setting), actionType),
                res -> getMvpView().onSaved(res.data == null ? 0 : res.data),
                e -> getMvpView().onSaveStudySettingFailure(e));
    }
}
