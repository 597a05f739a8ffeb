/*
 * Backs the CSPro play page. Requests for the study path, a day's plan and resource details are
 * turned into CSProPlayModel, CSProPlayListItem or CSProPlaybackResource values and passed to the
 * view. Each kind of call has its own success and failure callback. Study progress goes out
 * through saveStudyLog, which takes the plan date, path source and path id from the params set by
 * setPlayBackParams. The ids given to the constructor fill in where a method has no such argument.
 * Callbacks of the requests observed on the main thread check isActive() before reaching the view.
 */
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
import com.velrono.data.server.cspro.entity.CSProResourceDetailBean;
import com.velrono.data.server.studycenter.StudyCenterApi;
import com.zaltenex.newclass.video.CSProPlayListItem;
import java.util.ArrayList;
import com.velrono.data.server.entity.EvaluateBean;
import java.util.List;
import node.CSProPlaybackResource;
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

    /**
     * Both clients are fetched from DataManager once, when the presenter is built.
     */
    private final CSProService service = DataManager.getInstance().getCSProService();
    private final StudyCenterApi studyCenterApi = DataManager.getInstance().getStudyCenterApi();
    /**
     * Constructor values, used by the methods whose arguments lack them; e.g. getPlayInfo takes
     * its category and product from here.
     */
    private final long productId;
    private final int goodsId;
    private final int categoryId;
    private final CSProHomeConfig config;
    /**
     * Null until setPlayBackParams is called. Each reader falls back to 0 or null, so progress can
     * be saved before params are set.
     */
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
        // videoId is sent as the path id to look up, together with the teacher from config.
        getCompositeSubscription().add(service.getPathDetailByIdAndTeacher(AccountUtils.getPassport(), goodsId, categoryId,
                        productId, videoId, config.getTeacherId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!isActive()) {
                        return;
                    }
                    // An empty list counts as a failure; this also keeps toPlayModel's fallback to
                    // the first node from reading an empty list.
                    if (!res.isSuccessful() || res.data == null || res.data.isEmpty()) {
                        onPathResourceFailure(res.getHqException(), resourceTaskId);
                        return;
                    }
                    CSProPlayModel model = toPlayModel(res, videoId);
                    // A positive resourceTaskId means a switch of resource within the page and is
                    // reported through the change callbacks; 0 or less means a first load.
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
        // Uses the same split as the success path, so the failure reaches the callback that
        // matches the request.
        if (resourceTaskId > 0) {
            getMvpView().onChangePathResourceFailure(e);
        } else {
            getMvpView().onGetPathResourceFailure(e);
        }
    }

    /** The path's nodes in order; the one to play is node videoId, else the first. */
    private static CSProPlayModel toPlayModel(CSProSingleStudyResourceResV2 res, long videoId) {
        CSProPlayModel model = new CSProPlayModel();
        // Nodes keep the server's order. Each node whose path id equals videoId becomes current,
        // so with duplicates the last one wins. E.g. path ids 5, 7 and 9 with videoId 7 pick the
        // second node, and videoId 8 falls back to the first.
        for (CSProStudyPlanDetailRes.StudyPlanDetail detail : res.data) {
            CSProBaseNodeTask node = CSProPlayModel.createNode(detail);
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
        // previousNodeId is passed through as the resource whose last log is read.
        request(service.getLastUserResourceLog(AccountUtils.getPassport(), goodsId, productId, previousNodeId),
                res -> getMvpView().onGetLastUserResourceLog(res.data),
                e -> getMvpView().onGetLastUserResourceLogFailure(e));
    }

    /** Reads the study status of the category; the page shows nothing of it, so it is only logged. */
    @Override
    public void getCategoryInfo(int categoryId) {
        // There is no observeOn, so the callbacks run on the io thread; they only log. The product
        // is the presenter's and the category is the argument's.
        getCompositeSubscription().add(service.getCategoryStatus(AccountUtils.getPassport(), categoryId, productId)
                .subscribeOn(Schedulers.io())
                .subscribe(res -> Logger.info(this, "keepon getCategoryInfo categoryId=" + categoryId + " code=" + res.getStatusCode()),
                        e -> Logger.e(this, "keepon getCategoryInfo failed", e)));
    }

    /** The play position (ms) reached in video videoId. */
    @Override
    public void saveProgress(int goodsId, int categoryId, long productId, long videoId, long recordTime) {
        // Saved as not complete (0), with recordTime as the position.
        saveStudyLog(categoryId, productId, goodsId, videoId, 0, recordTime, RESOURCE_TYPE_VIDEO);
    }

    /** Video videoId was studied to its end, for the course goods courseGoodsId when there is one. */
    @Override
    public void submitStudyProgress(int goodsId, int categoryId, long productId, long videoId, long courseGoodsId) {
        // Saved as complete (1) with position 0. E.g. courseGoodsId 0 logs goodsId, while
        // courseGoodsId 88 logs 88.
        saveStudyLog(categoryId, productId, courseGoodsId > 0 ? courseGoodsId : goodsId, videoId, 1, 0, RESOURCE_TYPE_VIDEO);
    }

    /** The share (0-100) of the page's video studied, as a study log of the given type. */
    @Override
    public void reportProgress(int progress, int type, int goodsId) {
        // Without params the video id is 0.
        long videoId = params == null ? 0 : params.getVideoId();
        // A share of 100 or more marks the log complete, so 100 gives 1 and 99 gives 0. The share
        // itself is sent as the position. The category and product are the presenter's.
        saveStudyLog(categoryId, productId, goodsId, videoId, progress >= 100 ? 1 : 0, progress, type);
    }

    private void saveStudyLog(int categoryId, long productId, long goodsId, long resourceId, int isComplete, long position, int type) {
        // The plan context comes from params. Without params the path source is 0, and the plan
        // date and path id are null.
        int pathSource = params == null ? 0 : params.getPathSource();
        String planDate = params == null ? null : params.getPlanDate();
        Long pathId = params == null ? null : params.getPathId();
        // Subscribed on io only. Failures are just logged and the view is not told. The first type
        // argument is always the video type; type is passed separately.
        getCompositeSubscription().add(service.saveStudyLog(AccountUtils.getPassport(), categoryId, resourceId, RESOURCE_TYPE_VIDEO,
                        System.currentTimeMillis(), isComplete, 0, position, type, null, null, productId, pathSource, planDate, goodsId, pathId)
                .subscribeOn(Schedulers.io())
                .subscribe(res -> Logger.info(this, "keepon saveStudyLog resourceId=" + resourceId + " code=" + res.getStatusCode()),
                        e -> Logger.e(this, "keepon saveStudyLog failed", e)));
    }

    @Override
    public void getPlanPathVideoList(String planDate, int categoryId, long productId, long playTime, long videoId, int goodsId) {
        // Loads the given plan date with the caller's goods id and reports through the plan-path
        // callbacks.
        loadDayPlan(planDate, categoryId, productId, videoId, goodsId, false);
    }

    @Override
    public void getAutoMyPathVideoList(int secondCategoryId, int categoryId, long productId, long startDate, long endDate,
                                       long stageId, long playTime, long videoId, boolean refresh) {
        // Loads with an empty plan date and the presenter's own goods id, and reports through the
        // auto-path callbacks.
        loadDayPlan("", categoryId, productId, videoId, goodsId, true);
    }

    /** The day's plan as the page's play model; node videoId is played, else the lesson opened, else the first not complete. */
    private void loadDayPlan(String planDate, int categoryId, long productId, long videoId, int goodsId, boolean auto) {
        getCompositeSubscription().add(service.getStudyPlanDetail(AccountUtils.getPassport(), categoryId, planDate, productId, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!isActive()) {
                        return;
                    }
                    // A missing detail list counts as a failure, just like an unsuccessful
                    // response.
                    if (!res.isSuccessful() || res.data == null || res.data.detailList == null) {
                        onDayPlanFailure(res.getHqException(), auto);
                        return;
                    }
                    CSProPlayModel model = CSProPlayModel.fromDetails(res.data.detailList, videoId,
                            params == null ? 0 : params.resourceId);
                    if (auto) {
                        getMvpView().onGetAutoMyPathVideoListSuccess(model);
                    } else {
                        getMvpView().onGetPlanPathVideoListSuccess(model);
                    }
                }, e -> {
                    if (isActive()) {
                        onDayPlanFailure(e, auto);
                    }
                }));
    }

    private void onDayPlanFailure(Throwable e, boolean auto) {
        // auto chooses the failure callback that matches the load that was started.
        if (auto) {
            getMvpView().onGetAutoMyPathVideoListFailure(e);
        } else {
            getMvpView().onGetPlanPathVideoListFailure(e);
        }
    }

    @Override
    public void getLastUserResourceLog(int goodsId, long productId, long resourceId) {
        // Sends the same request as getNodeProgress, with resourceId as the node, and reports to
        // the same callbacks.
        getNodeProgress(goodsId, productId, resourceId);
    }

    @Override
    public void getPlayInfo(int resourceId, long pathId) {
        // Looks up one video resource in the presenter's category and product.
        getCompositeSubscription().add(service.getResourceDetailById(AccountUtils.getPassport(), categoryId, resourceId, RESOURCE_TYPE_VIDEO, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!isActive()) {
                        return;
                    }
                    if (!res.isSuccessful() || res.data == null) {
                        getMvpView().onGetPlayInfoFailure(res.getHqException());
                        return;
                    }
                    CSProPlayListItem item = CSProPlayListItem.fromResource(res.data);
                    // The detail request does not take a path, so the item is tagged with the
                    // caller's pathId here.
                    item.setPathId(pathId);
                    getMvpView().onGetPlayInfoSuccess(item);
                }, e -> {
                    if (isActive()) {
                        getMvpView().onGetPlayInfoFailure(e);
                    }
                }));
    }

    @Override
    public void getPlaybackResources(long pathId, String resourceIds, boolean autoPlay) {
        // resourceIds go as a single string, with the video type as the type string.
        getCompositeSubscription().add(service.getResourceDetailBatch(AccountUtils.getPassport(), categoryId, resourceIds,
                        String.valueOf(RESOURCE_TYPE_VIDEO), productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!isActive()) {
                        return;
                    }
                    if (!res.isSuccessful() || res.data == null) {
                        getMvpView().onGetResourceDetailBatchFailure(res.getHqException());
                        return;
                    }
                    // Items keep the response's order, and each one gets the same pathId.
                    List<CSProPlayListItem> items = new ArrayList<>();
                    for (CSProResourceDetailBean bean : res.data) {
                        CSProPlayListItem item = CSProPlayListItem.fromResource(bean);
                        item.setPathId(pathId);
                        items.add(item);
                    }
                    // autoPlay is passed through; the third argument is always false here.
                    getMvpView().onGetPlaybackResourceDetailBatchSuccess(new CSProPlaybackResource(items), autoPlay, false);
                }, e -> {
                    if (isActive()) {
                        getMvpView().onGetResourceDetailBatchFailure(e);
                    }
                }));
    }

    @Override
    public void refreshHomework(int goodsId, int categoryId, long productId, long pathId, long nodeId) {
        getCompositeSubscription().add(service.getPathDetailByIdAndTeacher(AccountUtils.getPassport(), goodsId, categoryId,
                        productId, pathId, config.getTeacherId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!isActive()) {
                        return;
                    }
                    if (res.isSuccessful() && res.data != null) {
                        for (CSProStudyPlanDetailRes.StudyPlanDetail detail : res.data) {
                            // The first detail whose path id matches is reported, and the search
                            // ends there.
                            if (detail.getPathId() == pathId) {
                                getMvpView().onRefreshHomeworkSuccess(detail);
                                return;
                            }
                        }
                    }
                    // Reached when the response failed, had no data, or had no detail for pathId;
                    // in all three cases the exception is taken from the response.
                    getMvpView().onRefreshHomeworkFailed(res.getHqException());
                }, e -> {
                    if (isActive()) {
                        getMvpView().onRefreshHomeworkFailed(e);
                    }
                }));
    }

    @Override
    public void checkBulletChat(int categoryId) {
        // Boolean.TRUE.equals turns a null flag into false.
        request(studyCenterApi.getIsSupportBulletChat(AccountUtils.getToken(), categoryId),
                res -> getMvpView().setBarrageShown(Boolean.TRUE.equals(res.data)),
                e -> Logger.e(this, "keepon checkBulletChat failed", e));
    }

    @Override
    public void sendBullet(String content, int playPoint, int goodsId, int type, int categoryId, int resourceId, int productId, int pathId) {
        // Each null argument is sent as null. The loading indicator is hidden on both outcomes.
        request(studyCenterApi.saveBulletChat(AccountUtils.getToken(), content, goodsId, type, playPoint,
                        categoryId, null, productId, null, null, resourceId, null, null, null, pathId, null),
                res -> {
                    getMvpView().hideLoading();
                    getMvpView().onSendBulletSuccess(res.data);
                }, e -> {
                    getMvpView().hideLoading();
                    getMvpView().onSendBulletFailure(e);
                });
    }

    @Override
    public void checkNpsPop(long curDate, int goodsId, int productId, int categoryId, boolean isPlaying) {
        // Unsuccessful responses and errors leave the view unchanged, and errors are only logged.
        // A null flag counts as false.
        getCompositeSubscription().add(studyCenterApi.judgeUserNpsPopup(AccountUtils.getToken(), curDate, goodsId, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (isActive() && res.isSuccessful()) {
                        getMvpView().onCheckNpsPop(Boolean.TRUE.equals(res.data), true);
                    }
                }, e -> Logger.e(this, "keepon checkNpsPop failed", e)));
    }

    @Override
    public void submitNpsScore(int goodsId, int productId, int categoryId, int lessonId, int score, int resourceId, int npsType) {
        getCompositeSubscription().add(studyCenterApi.saveUserNpsEvaluate(AccountUtils.getToken(), goodsId, productId, lessonId, score, npsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (isActive()) {
                        // Success needs both a successful response and data equal to true; an
                        // error reports false.
                        getMvpView().onSubmitNpsScoreResult(res.isSuccessful() && Boolean.TRUE.equals(res.data));
                    }
                }, e -> {
                    if (isActive()) {
                        getMvpView().onSubmitNpsScoreResult(false);
                    }
                }));
    }

    @Override
    public void getCourseQrCode(int secondCategoryId) {
        getCompositeSubscription().add(studyCenterApi.getCourseQrcode(AccountUtils.getToken(), secondCategoryId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!isActive()) {
                        return;
                    }
                    // A successful response without a QR code URL is handled as a failure.
                    if (res.isSuccessful() && res.getQrCodeUrl() != null) {
                        getMvpView().onGetCourseQrCodeSuccess(res.getQrCodeUrl());
                    } else {
                        getMvpView().onGetCourseQrCodeFailure(res.getHqException());
                    }
                }, e -> {
                    if (isActive()) {
                        getMvpView().onGetCourseQrCodeFailure(e);
                    }
                }));
    }

    /** The lessons of the goods the user has commented on: evaluated once, a lesson is not offered again. */
    @Override
    public void getEvaluatePermission(int goodsId, long productId) {
        // The numeric arguments are passed as they are. The user's own comment is then found in
        // the list by the user's uid.
        getCompositeSubscription().add(studyCenterApi.getGoodsCommentList(0, 3, 1, goodsId, 0, 100, AccountUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!isActive()) {
                        return;
                    }
                    if (res.isSuccessful()) {
                        EvaluateBean own = res.getOwnEvaluate(AccountUtils.getUid());
                        // The last argument is 1 when the user's own evaluation was found and 0
                        // when it was not.
                        getMvpView().onGetEvaluatePermissionSuccess(own, 1, own == null ? 0 : 1);
                    } else {
                        getMvpView().onGetEvaluatePermissionFailure(res.getHqException());
                    }
                }, e -> {
                    if (isActive()) {
                        getMvpView().onGetEvaluatePermissionFailure(e);
                    }
                }));
    }
}
