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
                    if (isActive() && res.isSuccessful()) {
                        getMvpView().onSelectedPlanChanged(res.data);
                    }
                }, throwable -> {
                    if (isActive()) {
                        getMvpView().onPlanInfoFail(throwable);
                    }
                }));
    }

    @Override
    public void getPlanInfoListByGoodsId(int goodsId) {
        getCompositeSubscription().add(DataManager.getInstance().getCSProService()
                .getPlanInfoListByGoodsId(AccountUtils.getPassport(), goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!isActive()) {
                        return;
                    }
                    if (res.isSuccessful()) {
                        getMvpView().onPlanListLoaded(res.data);
                    } else {
                        getMvpView().onPlanInfoFail(res.getHqException());
                    }
                }, throwable -> {
                    if (isActive()) {
                        getMvpView().onPlanInfoFail(throwable);
                    }
                }));
    }

    /** The recommendation for the course as a whole (no subject narrows it). */
    @Override
    public void getRecommendSetting(int categoryId, long productId, int goodsId) {
        getCompositeSubscription().add(DataManager.getInstance().getCSProService()
                .getRecommendPlanSetting(AccountUtils.getPassport(), goodsId, categoryId, productId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!isActive()) {
                        return;
                    }
                    if (res.isSuccessful()) {
                        getMvpView().onCommonDataLoaded(res.data);
                    } else {
                        getMvpView().onRecommendPlanFail(res.getHqException());
                    }
                }, throwable -> {
                    if (isActive()) {
                        getMvpView().onRecommendPlanFail(throwable);
                    }
                }));
    }

    @Override
    public void saveStudySetting(DailyStudySettingV3UploadBean setting, int goodsId, int categoryId, long productId,
                                 String passport, int actionType) {
        getMvpView().showLoading();
        getCompositeSubscription().add(DataManager.getInstance().getCSProService()
                .saveStudySettingV5(passport, goodsId, categoryId, productId, new Gson().toJson(setting), actionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!isActive()) {
                        return;
                    }
                    if (res.isSuccessful()) {
                        getMvpView().onSaved(res.data == null ? 0 : res.data);
                    } else {
                        getMvpView().onSaveStudySettingFailure(res.getHqException());
                    }
                }, throwable -> {
                    if (isActive()) {
                        getMvpView().onSaveStudySettingFailure(throwable);
                    }
                }));
    }
}
