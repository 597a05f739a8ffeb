package com.zaltenex.newclass.cspro.presenter;

import android.content.Context;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.mvp.BasePresenter;
import com.velrono.data.DataManager;
import com.velrono.data.server.cspro.response.CSProSingleStudyResourceResV2;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;
import com.zaltenex.newclass.cspro.v2.home.CSProHomeConfig;
import com.zaltenex.newclass.video.model.CSProPlayModel;

import api.CSProService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import node.CSProBaseNodeTask;

/**
 * The study path of the CSPro play page: loads the path's lessons and where the user left off,
 * and saves how far each lesson was studied.
 */
public class CSProPresenter extends BasePresenter<CSProPresenterContract.View> implements CSProPresenterContract.Presenter {

    /** saveStudyLog's resource type of a video. */
    private static final int RESOURCE_TYPE_VIDEO = 1;

    private final CSProService service = DataManager.getInstance().getCSProService();
    private final long productId;
    private final int goodsId;
    private final int categoryId;
    private final CSProHomeConfig config;
    private CSProPlayBackVideoParams params;

    public CSProPresenter(Context context, long productId, int goodsId, int categoryId, CSProHomeConfig config) {
        this.productId = productId;
        this.goodsId = goodsId;
        this.categoryId = categoryId;
        this.config = config;
    }

    @Override
    public void setPlayBackParams(CSProPlayBackVideoParams params) {
        this.params = params;
    }

    @Override
    public void getSingleTaskData(CSProPlayBackVideoParams params, long videoId, long resourceTaskId) {
        getCompositeSubscription().add(service.getPathDetailByIdAndTeacher(AccountUtils.getPassport(), goodsId, categoryId,
                        productId, videoId, config.getTeacherId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!isActive()) {
                        return;
                    }
                    if (!res.isSuccessful() || res.data == null || res.data.isEmpty()) {
                        onPathResourceFailure(res.getHqException(), resourceTaskId);
                        return;
                    }
                    CSProPlayModel model = toPlayModel(res, videoId);
                    if (resourceTaskId > 0) {
                        getMvpView().onChangePathResourceSuccess(model, resourceTaskId, videoId);
                    } else {
                        getMvpView().onGetPathResourceSuccess(model, videoId);
                    }
                }, e -> {
                    if (isActive()) {
                        onPathResourceFailure(e, resourceTaskId);
                    }
                }));
    }

    private void onPathResourceFailure(Throwable e, long resourceTaskId) {
        if (resourceTaskId > 0) {
            getMvpView().onChangePathResourceFailure(e);
        } else {
            getMvpView().onGetPathResourceFailure(e);
        }
    }

    /** The path's nodes in order; the one to play is node videoId, else the first. */
    private static CSProPlayModel toPlayModel(CSProSingleStudyResourceResV2 res, long videoId) {
        CSProPlayModel model = new CSProPlayModel();
        for (CSProStudyPlanDetailRes.StudyPlanDetail detail : res.data) {
            CSProBaseNodeTask node = new CSProBaseNodeTask(detail);
            model.videoList.add(node);
            if (node.getPathId() == videoId) {
                model.curNodePlayTask = node;
            }
        }
        if (model.curNodePlayTask == null) {
            model.curNodePlayTask = model.videoList.get(0);
        }
        return model;
    }

    @Override
    public void getNodeProgress(int goodsId, long productId, long previousNodeId) {
        getCompositeSubscription().add(service.getLastUserResourceLog(AccountUtils.getPassport(), goodsId, productId, previousNodeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!isActive()) {
                        return;
                    }
                    if (res.isSuccessful()) {
                        getMvpView().onGetLastUserResourceLog(res.data);
                    } else {
                        getMvpView().onGetLastUserResourceLogFailure(res.getHqException());
                    }
                }, e -> {
                    if (isActive()) {
                        getMvpView().onGetLastUserResourceLogFailure(e);
                    }
                }));
    }

    /** Reads the study status of the category; the page shows nothing of it, so it is only logged. */
    @Override
    public void getCategoryInfo(int categoryId) {
        getCompositeSubscription().add(service.getCategoryStatus(AccountUtils.getPassport(), categoryId, productId)
                .subscribeOn(Schedulers.io())
                .subscribe(res -> Logger.info(this, "keepon getCategoryInfo categoryId=" + categoryId + " code=" + res.getStatusCode()),
                        e -> Logger.e(this, "keepon getCategoryInfo failed", e)));
    }

    /** The play position (ms) reached in video videoId. */
    @Override
    public void saveProgress(int goodsId, int categoryId, long productId, long videoId, long recordTime) {
        saveStudyLog(categoryId, productId, goodsId, videoId, 0, recordTime, RESOURCE_TYPE_VIDEO);
    }

    /** Video videoId was studied to its end, for the course goods courseGoodsId when there is one. */
    @Override
    public void submitStudyProgress(int goodsId, int categoryId, long productId, long videoId, long courseGoodsId) {
        saveStudyLog(categoryId, productId, courseGoodsId > 0 ? courseGoodsId : goodsId, videoId, 1, 0, RESOURCE_TYPE_VIDEO);
    }

    /** The share (0-100) of the page's video studied, as a study log of the given type. */
    @Override
    public void reportProgress(int progress, int type, int goodsId) {
        long videoId = params == null ? 0 : params.getVideoId();
        saveStudyLog(categoryId, productId, goodsId, videoId, progress >= 100 ? 1 : 0, progress, type);
    }

    private void saveStudyLog(int categoryId, long productId, long goodsId, long resourceId, int isComplete, long position, int type) {
        int pathSource = params == null ? 0 : params.getPathSource();
        String planDate = params == null ? null : params.getPlanDate();
        Long pathId = params == null ? null : params.getPathId();
        getCompositeSubscription().add(service.saveStudyLog(AccountUtils.getPassport(), categoryId, resourceId, RESOURCE_TYPE_VIDEO,
                        System.currentTimeMillis(), isComplete, 0, position, type, null, null, productId, pathSource, planDate, goodsId, pathId)
                .subscribeOn(Schedulers.io())
                .subscribe(res -> Logger.info(this, "keepon saveStudyLog resourceId=" + resourceId + " code=" + res.getStatusCode()),
                        e -> Logger.e(this, "keepon saveStudyLog failed", e)));
    }
}
