/*
 * Each section has one private field with a plain getter and setter, and nothing is copied or
 * checked. A setter keeps the caller's list itself, a getter hands that same list back, and a
 * field stays null until its setter runs. The model sections and the estimate-score response are
 * single objects, and the other sections are lists of their beans.
 */
package com.lorlanex.android.tiku.ui.home.index.model;

import com.lorlanex.android.tiku.data.response.RecommendV2DataBean;
import com.lorlanex.android.tiku.estimatescore.data.response.LatestAdEstimateScoreRes;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.entity.NewBanner;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.mall.response.RecommendListRes;

import java.io.Serializable;
import java.util.List;

/**
 * The sections of the home page as stored in the disk cache (JSON) and read back when the page is
 * opened; a section left unset was not on the cached page.
 */
public class HomeCacheModel implements Serializable {
    /**
     * The day-exercise section has the type HomeClockInModel, while the field and its accessors
     * are named for the day exercise.
     */
    private HomeClockInModel homeDayExerciseModel;
    private HomeEntranceExamModel homeEntranceExamModel;
    /**
     * The chapter card's model has its own day-exercise field, apart from homeDayExerciseModel
     * above, and it also carries the local-record flag.
     */
    private HomeChapterRecordModel homeChapterRecordModel;
    private HomeClassifyExamModel homeClassifyExamModel;
    /**
     * Each tile stores its data's class name when its data is set. When a tile read back from this
     * cache holds its data as a Map, getData converts it to that class on the first call. If that
     * class cannot be found, the Map is returned as it is.
     */
    private List<HomeFeatureModel> homeFeatureModelList;
    private List<NewBanner> bannerList;
    /**
     * Items of the nested ActivityListRes.DataBean.ListBean type, which are the entries of an
     * activity response rather than the response itself.
     */
    private List<ActivityListRes.DataBean.ListBean> activityList;
    private List<GoodsGroupListBean> trialGoodsList;
    private List<PaperInfo> paperList;
    private List<GoodsLiveDetailBean> liveDetailList;
    /**
     * The one server response here that is stored whole rather than as a list.
     */
    private LatestAdEstimateScoreRes latestAdEstimateScoreRes;
    /**
     * Two recommendation sections with different element types, RecommendListRes.DataBean and
     * RecommendV2DataBean. Each has its own field, so setting one leaves the other as it was.
     */
    private List<RecommendListRes.DataBean> recommendGoodsList;
    private List<RecommendV2DataBean> recommendV2List;

    public HomeClockInModel getHomeDayExerciseModel() {
        return homeDayExerciseModel;
    }

    public void setHomeDayExerciseModel(HomeClockInModel homeDayExerciseModel) {
        this.homeDayExerciseModel = homeDayExerciseModel;
    }

    public HomeEntranceExamModel getHomeEntranceExamModel() {
        return homeEntranceExamModel;
    }

    public void setHomeEntranceExamModel(HomeEntranceExamModel homeEntranceExamModel) {
        this.homeEntranceExamModel = homeEntranceExamModel;
    }

    public HomeChapterRecordModel getHomeChapterRecordModel() {
        return homeChapterRecordModel;
    }

    public void setHomeChapterRecordModel(HomeChapterRecordModel homeChapterRecordModel) {
        this.homeChapterRecordModel = homeChapterRecordModel;
    }

    public HomeClassifyExamModel getHomeClassifyExamModel() {
        return homeClassifyExamModel;
    }

    public void setHomeClassifyExamModel(HomeClassifyExamModel homeClassifyExamModel) {
        this.homeClassifyExamModel = homeClassifyExamModel;
    }

    public List<HomeFeatureModel> getHomeFeatureModelList() {
        return homeFeatureModelList;
    }

    public void setHomeFeatureModelList(List<HomeFeatureModel> homeFeatureModelList) {
        this.homeFeatureModelList = homeFeatureModelList;
    }

    public List<NewBanner> getBannerList() {
        return bannerList;
    }

    /**
     * Replaces the stored reference, and passing null clears the section just as never setting it
     * would.
     */
    public void setBannerList(List<NewBanner> bannerList) {
        this.bannerList = bannerList;
    }

    public List<ActivityListRes.DataBean.ListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListRes.DataBean.ListBean> activityList) {
        this.activityList = activityList;
    }

    public List<GoodsGroupListBean> getTrialGoodsList() {
        return trialGoodsList;
    }

    public void setTrialGoodsList(List<GoodsGroupListBean> trialGoodsList) {
        this.trialGoodsList = trialGoodsList;
    }

    public List<PaperInfo> getPaperList() {
        return paperList;
    }

    public void setPaperList(List<PaperInfo> paperList) {
        this.paperList = paperList;
    }

    public List<GoodsLiveDetailBean> getLiveDetailList() {
        return liveDetailList;
    }

    public void setLiveDetailList(List<GoodsLiveDetailBean> liveDetailList) {
        this.liveDetailList = liveDetailList;
    }

    public LatestAdEstimateScoreRes getLatestAdEstimateScoreRes() {
        return latestAdEstimateScoreRes;
    }

    public void setLatestAdEstimateScoreRes(LatestAdEstimateScoreRes latestAdEstimateScoreRes) {
        this.latestAdEstimateScoreRes = latestAdEstimateScoreRes;
    }

    public List<RecommendListRes.DataBean> getRecommendGoodsList() {
        return recommendGoodsList;
    }

    public void setRecommendGoodsList(List<RecommendListRes.DataBean> recommendGoodsList) {
        this.recommendGoodsList = recommendGoodsList;
    }

    public List<RecommendV2DataBean> getRecommendV2List() {
        return recommendV2List;
    }

    public void setRecommendV2List(List<RecommendV2DataBean> recommendV2List) {
        this.recommendV2List = recommendV2List;
    }
}
