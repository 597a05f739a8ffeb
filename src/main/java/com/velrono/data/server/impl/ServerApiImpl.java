package com.velrono.data.server.impl;

import com.velrono.data.server.response.PaperContentRes;

import com.velrono.data.server.response.NewlyUserAnswerDetailRes;
import com.velrono.data.server.response.HomeworkAnswerDetailRes;
import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.db.entity.DBEBook;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.models.CourseModel;
import com.velrono.data.models.GoodsDetail;
import com.velrono.data.models.GoodsInfo;
import com.velrono.data.models.LessonResult;
import com.velrono.data.models.StudyDetail;
import com.velrono.data.server.cspro.response.CSProLiveProductRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.cspro.response.CSProTodayLiveRes;
import com.velrono.data.server.discover.response.GoodsAreaRes;
import com.velrono.data.server.entity.GoodsBuyerCountRes;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.ReceiptSubmitBean;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsAllScheduleRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.impl.ServerApiService;
import com.velrono.data.server.material.response.MaterialDetailListRes;
import com.velrono.data.server.material.response.MaterialGroupBeanListRes;
import com.velrono.data.server.material.response.MaterialLessonDetailRes;
import com.velrono.data.server.response.ActivityRes;
import com.velrono.data.server.response.AgreementDetailRes;
import com.velrono.data.server.response.AgreementSignRes;
import com.velrono.data.server.response.AlreadySignUpCategoryRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.AppListRes;
import com.velrono.data.server.response.AppVersionTypeRes;
import com.velrono.data.server.response.ArticleLiveClassRes;
import com.velrono.data.server.response.ArticleRes;
import com.velrono.data.server.response.AvailableCouponListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.CSCategoryPhaseListBeanRes;
import com.velrono.data.server.response.CSCategoryTotalBeanListRes;
import com.velrono.data.server.response.CSChapterKnowledgeListDownloadListRes;
import com.velrono.data.server.response.CSLastLearnTaskBeanRes;
import com.velrono.data.server.response.CSUnitCheckPointListRes;
import com.velrono.data.server.response.CSWeiKeChapterListRes;
import com.velrono.data.server.response.CSWeiKeKnowledgeCollectionListRes;
import com.velrono.data.server.response.CSWeiKePartTaskListRes;
import com.velrono.data.server.response.CSWeiKeTaskInfoRes;
import com.velrono.data.server.response.CategoryGroupRes;
import com.velrono.data.server.response.CategoryRes;
import com.velrono.data.server.response.CheckAuthorityRes;
import com.velrono.data.server.response.CheckPointDetailRes;
import com.velrono.data.server.response.CheckPointLessonWeiKeTaskRes;
import com.velrono.data.server.response.CheckPointPhaseUnitListRes;
import com.velrono.data.server.response.CloudStudyReportBeanListRes;
import com.velrono.data.server.response.CourseFrgRecentTaskRes;
import com.velrono.data.server.response.CourseGroupRes;
import com.velrono.data.server.response.CourseRes;
import com.velrono.data.server.response.CourseServiceBeanRes;
import com.velrono.data.server.response.CreateAddressRes;
import com.velrono.data.server.response.DateCalendarPrivateTaskRes;
import com.velrono.data.server.response.DayTotalTasksRes;
import com.velrono.data.server.response.DiscoverCourseRes;
import com.velrono.data.server.response.ExamSubscriptionInfoRes;
import com.velrono.data.server.response.FreeGoodsOrderBeanRes;
import com.velrono.data.server.response.GiftCouponBeanRes;
import com.velrono.data.server.response.GoodsEvaluateListRes;
import com.velrono.data.server.response.GoodsGroupDetailRes;
import com.velrono.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.velrono.data.server.response.GoodsGroupProductListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeBannerRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.HomePageActivityRes;
import com.velrono.data.server.response.HomeSpecialTopicRes;
import com.velrono.data.server.response.HomeworkErrorRes;
import com.velrono.data.server.response.HomeworkIdsRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.IndexRes;
import com.velrono.data.server.response.InvoiceDictTypeRes;
import com.velrono.data.server.response.KnowledgeDetailRes;
import com.velrono.data.server.response.LastLearnUnitTaskRes;
import com.velrono.data.server.response.LastUserGoodsVideoLogRes;
import com.velrono.data.server.response.LessonListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.NewLessonListRes;
import com.velrono.data.server.response.OnlineTaskRes;
import com.velrono.data.server.response.PaperQuestionAnswerDetailListRes;
import com.velrono.data.server.response.PatternProductListRes;
import com.velrono.data.server.response.PatternStudyListRes;
import com.velrono.data.server.response.PayUrlRes;
import com.velrono.data.server.response.PhaseDetailRes;
import com.velrono.data.server.response.PhaseRes;
import com.velrono.data.server.response.PrivateSchoolInfoRes;
import com.velrono.data.server.response.PrivateSchoolTaskRes;
import com.velrono.data.server.response.PrivateSchoolTeacherRes;
import com.velrono.data.server.response.ProductGroupBeanListRes;
import com.velrono.data.server.response.ProductSpecTypeBeanListRes;
import com.velrono.data.server.response.QuestionAddRes;
import com.velrono.data.server.response.QuestionCollectResultRes;
import com.velrono.data.server.response.QuestionDetailRes;
import com.velrono.data.server.response.ReceiptDetailBeanRes;
import com.velrono.data.server.response.RecentLiveListRes;
import com.velrono.data.server.response.RecentTaskRes;
import com.velrono.data.server.response.SaveTaskRes;
import com.velrono.data.server.response.SaveVideoLogRes;
import com.velrono.data.server.response.SearchGoodsCategoryRes;
import com.velrono.data.server.response.SearchHotKeywordRes;
import com.velrono.data.server.response.ServiceQQListRes;
import com.velrono.data.server.response.ShareInfoRes;
import com.velrono.data.server.response.ShareKeyRes;
import com.velrono.data.server.response.SpecialGoodsListRes;
import com.velrono.data.server.response.StageDataBeanRes;
import com.velrono.data.server.response.StudyPlanRes;
import com.velrono.data.server.response.SubmitAnswerRes;
import com.velrono.data.server.response.SubmitEvaluateRes;
import com.velrono.data.server.response.SubmitSubscribeExamRes;
import com.velrono.data.server.response.SubmitYunsishuAnswerRes;
import com.velrono.data.server.response.SubscribeExamInfoRes;
import com.velrono.data.server.response.TabScheduleLiveDetailListRes;
import com.velrono.data.server.response.TaskFinishBatchUploadRes;
import com.velrono.data.server.response.TutorFeedbackRes;
import com.velrono.data.server.response.UserAddressDetailListRes;
import com.velrono.data.server.response.UserCouponBeanListRes;
import com.velrono.data.server.response.UserFeatureRes;
import com.velrono.data.server.response.UserIntentionRes;
import com.velrono.data.server.response.UserSignStatusRes;
import com.velrono.data.server.response.VideoTagRes;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.velrono.data.server.IServerApi;

import java.io.IOException;

/**
 * IServerApi over Retrofit: calls ServerApiService declares run through it (synchronously, inside an
 * Observable), the others through ServerApiExtraService.
 */
public class ServerApiImpl implements IServerApi {

    private static final Gson GSON = new Gson();

    private final ServerApiService service;
    private final ServerApiExtraService extra;

    public ServerApiImpl(ServerApiService service, ServerApiExtraService extra) {
        this.service = service;
        this.extra = extra;
    }

    @Override
    public Observable<CSChapterKnowledgeListDownloadListRes> getChapterKnowledgeDownloadList(String uc, int chapterId) {
        return Observable.fromCallable(() -> this.service.getChapterKnowledgeDownloadList(uc, chapterId));
    }

    @Override
    public Observable<HomeworkListRes> getHomeworkList(String unionId, long type, int categoryId, String classId, Integer pageIndex, Integer pageCount) {
        return this.extra.getHomeworkList(unionId, type, categoryId, classId, pageIndex, pageCount);
    }

    @Override
    public Observable<AgreementSignRes> signAgreement(String uc, String agreementId, String userName, String idCard, String phone, String email, String remark, long extra, String clientType) {
        return Observable.fromCallable(() -> this.service.signAgreement(uc, agreementId, userName, idCard, phone, email, remark,
                String.valueOf(extra), clientType));
    }

    @Override
    public Observable<ProductGroupBeanListRes> getProductGroupList(int showAgeGroup, int type, long categoryId, int pageIndex, String objType) {
        return Observable.fromCallable(() -> this.service.getProductGroupList(showAgeGroup, type, categoryId, pageIndex, objType));
    }

    @Override
    public Observable<TutorFeedbackRes> getTutorFeedback(String uc, int taskType, long arrangeId, String remark) {
        return this.extra.getTutorFeedback(uc, taskType, arrangeId, remark);
    }

    @Override
    public Observable<LastUserGoodsVideoLogRes> getLastUserGoodsVideoLog(String uc) {
        return Observable.fromCallable(() -> this.service.getLastUserGoodsVideoLog(uc));
    }

    @Override
    public Observable<KnowledgeDetailRes> getKnowledgeDetail(String uc, int productId, int lessonId, int knowledgeId) {
        return this.extra.getKnowledgeDetail(uc, productId, lessonId, knowledgeId);
    }

    @Override
    public Observable<DayTotalTasksRes> getDayTotalTasks(String uc, String unionId, int packageId) {
        return this.extra.getDayTotalTasks(uc, unionId, packageId);
    }

    @Override
    public Observable<UserSignStatusRes> getUserSignStatus(String uc) {
        return Observable.fromCallable(() -> this.service.getUserSignStatus(uc));
    }

    @Override
    public Observable<TaskFinishBatchUploadRes> uploadTaskFinishBatch(String uc, String objType) {
        return this.extra.uploadTaskFinishBatch(uc, objType);
    }

    @Override
    public GoodsRelativeRes getGoodsRelative(String objType, int goodsId, boolean showPreSale, int bizType) {
        try {
            return this.service.getGoodsRelative(objType, goodsId, showPreSale, bizType);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Observable<GoodsGroupMultiSpecificationBeanRes> getGoodsGroupMultiSpecification(int version, String objType, boolean bookSelectPop, int show105) {
        return this.extra.getGoodsGroupMultiSpecification(version, objType, bookSelectPop, show105);
    }

    @Override
    public Observable<InvoiceDictTypeRes> getInvoiceDictType(String uc, long typeId) {
        return Observable.fromCallable(() -> this.service.getInvoiceDictType(uc, typeId));
    }

    @Override
    public Observable<HomeworkListRes> getHomeworkList(String uc, long categoryId, long productId, long lessonId, int type, String objType, Integer pageIndex, Integer pageCount, long... homeworkIds) {
        return this.extra.getHomeworkList(uc, categoryId, productId, lessonId, type, objType, pageIndex, pageCount, homeworkIds);
    }

    @Override
    public Observable<HomePageActivityRes> getHomePageActivity(String unionId, int pageIndex) {
        return this.extra.getHomePageActivity(unionId, pageIndex);
    }

    @Override
    public Observable<MaterialDetailListRes> getMaterialDetailList(int goodsId, int otherObj, String clientId) {
        return Observable.fromCallable(() -> this.service.getMaterialDetailList(goodsId, otherObj, clientId));
    }

    @Override
    public Observable<BaseRes> updateUserAddress(UserAddressDetailBean addressBean, String uc) {
        return Observable.fromCallable(() -> this.service.updateUserAddress(addressBean, uc));
    }

    @Override
    public Observable<CSProTodayLiveRes> getCSProTodayLive(String uc, int categoryId, long scheduleId, int page, int pageSize) {
        return Observable.fromCallable(() -> this.service.getCSProTodayLive(uc, categoryId, scheduleId, page, pageSize));
    }

    @Override
    public Observable<CSCategoryPhaseListBeanRes> getCSCategoryPhaseList(String uc, String categoryId, int objType) {
        return this.extra.getCSCategoryPhaseList(uc, categoryId, objType);
    }

    @Override
    public Observable<NewBannerRes> getNewBanners(int type) {
        return this.extra.getNewBanners(type);
    }

    @Override
    public Observable<ArticleLiveClassRes> getArticleLiveClass(int scheduleTypeId) {
        return this.extra.getArticleLiveClass(scheduleTypeId);
    }

    @Override
    public Observable<SubmitEvaluateRes> submitEvaluate(int userId, int goodsId, int lessonId, int score, long courseId, String content, int type, String tags, String uc) {
        return this.extra.submitEvaluate(userId, goodsId, lessonId, score, courseId, content, type, tags, uc);
    }

    @Override
    public Observable<SubscribeExamInfoRes> getSubscribeExamInfo(String uc) {
        return Observable.fromCallable(() -> this.service.getSubscribeExamInfo(uc));
    }

    @Override
    public Observable<ShareKeyRes> getShareKey(String uc, String shareType, String title, String objType, String goodsId, int source) {
        return Observable.fromCallable(() -> this.service.getShareKey(uc, shareType, title, objType, goodsId, source));
    }

    @Override
    public Observable<FreeGoodsOrderBeanRes> createFreeGoodsOrder(String uc, String goodsId, String buyType, int source, LiveReferParams liveReferParams) {
        return Observable.fromCallable(() -> this.service.createFreeGoodsOrder(uc, goodsId, buyType, source, liveReferParams));
    }

    @Override
    public Observable<GoodsInfo> getGoodsInfo(int uid, int userGoodsId, long unionId, int goodsId, String uc) {
        return this.extra.getGoodsInfo(uid, userGoodsId, unionId, goodsId, uc);
    }

    @Override
    public Observable<BaseRes> requestStatus(String uc, int uid, int goodsId) {
        return this.extra.requestStatus(uc, uid, goodsId);
    }

    @Override
    public Observable<SaveVideoLogRes> saveVideoLog(String uc, int scheduleId, long lessonId, int syncServerFromCalendar, int packageId, long slotId, long playId, int from, int startTime, int count, long userProductId, String platform, int classId, int endTime) {
        return this.extra.saveVideoLog(uc, scheduleId, lessonId, syncServerFromCalendar, packageId, slotId, playId, from, startTime, count, userProductId, platform, classId, endTime);
    }

    @Override
    public Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetails(int bankId, String unionId, long paperId, long... questionIds) {
        return this.extra.getPaperQuestionAnswerDetails(bankId, unionId, paperId, questionIds);
    }

    @Override
    public Observable<AvailableCouponListRes> getAvailableCoupons(String unionId, String goodsIds, double originalPrice, String objType) {
        return this.extra.getAvailableCoupons(unionId, goodsIds, originalPrice, objType);
    }

    @Override
    public Observable<CheckPointPhaseUnitListRes> getCheckPointPhaseUnitList(String uc, int categoryId, int phaseId) {
        return this.extra.getCheckPointPhaseUnitList(uc, categoryId, phaseId);
    }

    @Override
    public Observable<List<DBUserGoods>> getUserGoods(int uid, int type, String clientId, long updateTime, int pageIndex, int pageSize) {
        return this.extra.getUserGoods(uid, type, clientId, updateTime, pageIndex, pageSize);
    }

    @Override
    public Observable<PayUrlRes> getPayUrl(String uc, long orderId, String orderCode, int payType, double money, String returnUrl, String appId, int source, String extra) {
        return Observable.fromCallable(() -> this.service.getPayUrl(uc, orderId, orderCode, payType, money, returnUrl, appId, source, extra));
    }

    @Override
    public Observable<SearchGoodsCategoryRes> searchGoodsCategory(String keyword, String unionId) {
        return Observable.fromCallable(() -> this.service.searchGoodsCategory(keyword, unionId));
    }

    @Override
    public Observable<UserFeatureRes> getUserFeature(String uc) {
        return Observable.fromCallable(() -> this.service.getUserFeature(uc));
    }

    @Override
    public Observable<BooleanRes> getBooleanStatus(String uc, int serType) {
        return this.extra.getBooleanStatus(uc, serType);
    }

    @Override
    public Observable<ExamSubscriptionInfoRes> getExamSubscriptionInfo(long examId) {
        return Observable.fromCallable(() -> this.service.getExamSubscriptionInfo(examId));
    }

    @Override
    public Observable<CheckPointLessonWeiKeTaskRes> getCheckPointLessonWeiKeTask(String uc, int classId, int lessonId) {
        return this.extra.getCheckPointLessonWeiKeTask(uc, classId, lessonId);
    }

    @Override
    public Observable<BaseRes> requestBaseByParams(int type, String uc, long objId, String content, int source, String extra, String remark) {
        return this.extra.requestBaseByParams(type, uc, objId, content, source, extra, remark);
    }

    @Override
    public Observable<SubmitAnswerRes> submitAnswer(String uc, int source, long paperId, long categoryId, long lessonId, long startTime, long endTime, List<HomeworkAnswer> answerList, long productId) {
        return this.extra.submitAnswer(uc, source, paperId, categoryId, lessonId, startTime, endTime, GSON.toJson(answerList), productId);
    }

    @Override
    public CSWeiKePartTaskListRes getWeiKePartTaskList(String uc, int partId) {
        try {
            return this.service.getWeiKePartTaskList(uc, partId);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Observable<HomeSpecialTopicRes> getHomeSpecialTopic(int objType, int pageIndex, int pageSize) {
        return Observable.fromCallable(() -> this.service.getHomeSpecialTopic(objType, pageIndex, pageSize));
    }

    @Override
    public Observable<UserCouponBeanListRes> getUserCouponList(int status, int pageIndex, int pageSize, String uc) {
        return Observable.fromCallable(() -> this.service.getUserCouponList(status, pageIndex, pageSize, uc));
    }

    @Override
    public Observable<CourseModel> getCourseModel(String unionId, int type) {
        return this.extra.getCourseModel(unionId, type);
    }

    @Override
    public Observable<CreateAddressRes> createUserAddress(UserAddressDetailBean addressBean, String uc) {
        return Observable.fromCallable(() -> this.service.createUserAddress(addressBean, uc));
    }

    @Override
    public Observable<SearchHotKeywordRes> getSearchHotKeywords() {
        return Observable.fromCallable(() -> this.service.getSearchHotKeywords());
    }

    @Override
    public Observable<GoodsGroupRes> getGoodsGroup(String uc, int groupId, int pageIndex, int pageSize, int showAgeGroupFlag) {
        return this.extra.getGoodsGroup(uc, groupId, pageIndex, pageSize, showAgeGroupFlag);
    }

    @Override
    public Observable<CourseGroupRes> getCourseGroup(int categoryId, String uc, int type) {
        return this.extra.getCourseGroup(categoryId, uc, type);
    }

    @Override
    public Observable<CSLastLearnTaskBeanRes> getLastLearnTask(String uc, int unionId, int chapterId, int jobType, int courseId) {
        return Observable.fromCallable(() -> this.service.getLastLearnTask(uc, unionId, chapterId, jobType, courseId));
    }

    @Override
    public Observable<ArticleRes> getArticles(int uid, int articleType, int count, int uiType) {
        return this.extra.getArticles(uid, articleType, count, uiType);
    }

    @Override
    public Observable<CourseFrgRecentTaskRes> getCourseRecentTask(String uc) {
        return this.extra.getCourseRecentTask(uc);
    }

    @Override
    public Observable<GoodsGroupRes> getGoodsGroup(String uc, int groupId, int pageIndex, Integer secondCategory, Integer examId, int pageSize, int showAgeGroupFlag) {
        return this.extra.getGoodsGroup(uc, groupId, pageIndex, secondCategory, examId, pageSize, showAgeGroupFlag);
    }

    @Override
    public Observable<BaseRes> postStatus(String uc, int serType, int catType, String objType) {
        return this.extra.postStatus(uc, serType, catType, objType);
    }

    @Override
    public Observable<PhaseRes> getPhase(String token, int orgId, String phaseId) {
        return this.extra.getPhase(token, orgId, phaseId);
    }

    @Override
    public Observable<BaseRes> submitReceipt(ReceiptSubmitBean receiptSubmitBean, String token) {
        return this.extra.submitReceipt(GSON.toJson(receiptSubmitBean), token);
    }

    @Override
    public Observable<GiftCouponBeanRes> getGiftCoupon(int objType) {
        return Observable.fromCallable(() -> this.service.getGiftCoupon(objType));
    }

    @Override
    public Observable<HomeBannerRes> getHomeBanners(int platform, int type, int terminal) {
        return this.extra.getHomeBanners(platform, type, terminal);
    }

    @Override
    public Observable<QuestionAddRes> addQuestion(String uc, int productId, int lessonId, String title, String content, String images) {
        return this.extra.addQuestion(uc, productId, lessonId, title, content, images);
    }

    @Override
    public Observable<AgreementDetailRes> getAgreementDetail(String uc, int agreementId) {
        return Observable.fromCallable(() -> this.service.getAgreementDetail(uc, agreementId));
    }

    @Override
    public QuestionCollectResultRes getQuestionCollectResult(String uc, String questionIds, long categoryId, long paperId, int action) {
        try {
            return this.extra.getQuestionCollectResult(uc, questionIds, categoryId, paperId, action).execute().body();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Observable<PrivateSchoolTaskRes> getPrivateSchoolTasks(String serType, int pageIndex, String categoryId, String searchKeyword) {
        return this.extra.getPrivateSchoolTasks(serType, pageIndex, categoryId, searchKeyword);
    }

    @Override
    public Observable<MaterialLessonDetailRes> getMaterialLessonDetail(int lessonId, String uc) {
        return Observable.fromCallable(() -> this.service.getMaterialLessonDetail(lessonId, uc));
    }

    @Override
    public Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswer(String uc, int paperId, int goodsId, int source, String answerJson, Long productId, Long categoryId, Long lessonId, Long startTime, int questionCount, int rightCount, long useTime, long endTime) {
        return this.extra.submitYunsishuAnswer(uc, paperId, goodsId, source, answerJson, productId, categoryId, lessonId, startTime, questionCount, rightCount, useTime, endTime);
    }

    @Override
    public Observable<SubmitAnswerRes> submitAnswer(String uc, long paperId, long categoryId, long lessonId, long startTime, long endTime, List<HomeworkAnswer> answerList, long productId) {
        return this.extra.submitAnswer(uc, paperId, categoryId, lessonId, startTime, endTime, GSON.toJson(answerList), productId);
    }

    @Override
    public Observable<QuestionDetailRes> getQuestionDetail(long questionId) {
        return Observable.fromCallable(() -> this.service.getQuestionDetail(questionId));
    }

    @Override
    public Observable<SaveTaskRes> saveTask(String serType, int packageId, int pageIndex, int category, int categoryId, int chapterId) {
        return this.extra.saveTask(serType, packageId, pageIndex, category, categoryId, chapterId);
    }

    @Override
    public CSChapterKnowledgeListDownloadListRes getChapterKnowledgeDownloadSync(String uc, int type) {
        try {
            return this.extra.getChapterKnowledgeDownloadSync(uc, type).execute().body();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public GoodsGroupProductListRes getGoodsGroupProductsSync(int show105, String objType) {
        try {
            return this.extra.getGoodsGroupProductsSync(show105, objType).execute().body();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Observable<GoodsGroupRes> getGoodsGroupList(int category, int showAgeGroup, int pageIndex, String objType) {
        return Observable.fromCallable(() -> this.service.getGoodsGroupList(category, showAgeGroup, pageIndex, objType));
    }

    @Override
    public Observable<BaseRes> updateLearnRecord(long userId, String fetchExtra) {
        return this.extra.updateLearnRecord(userId, fetchExtra);
    }

    @Override
    public Observable<GoodsGroupDetailRes> getGoodsGroupDetail(int groupId, String uc, int type, int source, long productId) {
        return Observable.fromCallable(() -> this.service.getGoodsGroupDetail(groupId, uc, type, source, productId));
    }

    @Override
    public Observable<NewLessonListRes> getNewLessonList(int goodId) {
        return this.extra.getNewLessonList(goodId);
    }

    @Override
    public Observable<CheckAuthorityRes> checkAuthority(long goodsId, String uc) {
        return this.extra.checkAuthority(goodsId, uc);
    }

    @Override
    public Observable<HomeworkIdsRes> getHomeworkIds(String uc, int... lessonIds) {
        return this.extra.getHomeworkIds(uc, lessonIds);
    }

    @Override
    public Observable<BaseRes> updateUserInfo(String unionId, long subType) {
        return this.extra.updateUserInfo(unionId, subType);
    }

    @Override
    public Observable<MaterialGroupBeanListRes> getMaterialGroupList(int otherObj, int pageIndex, int pageSize, String clientId) {
        return Observable.fromCallable(() -> this.service.getMaterialGroupList(otherObj, pageIndex, pageSize, clientId));
    }

    @Override
    public Observable<ReceiptDetailBeanRes> getReceiptDetail(long contentID, String orderNo) {
        return Observable.fromCallable(() -> this.service.getReceiptDetail(contentID, orderNo));
    }

    @Override
    public Observable<BaseRes> requestBaseByTime(String uc, long startTime, long endTime) {
        return this.extra.requestBaseByTime(uc, startTime, endTime);
    }

    @Override
    public Observable<BaseRes> requestBaseByCode(int code, String goodsId) {
        return this.extra.requestBaseByCode(code, goodsId);
    }

    @Override
    public Observable<CourseRes> getCourse(String uc) {
        return this.extra.getCourse(uc);
    }

    @Override
    public Observable<CSCategoryTotalBeanListRes> getCSCategoryTotalList(String uc) {
        return this.extra.getCSCategoryTotalList(uc);
    }

    @Override
    public Observable<GoodsEvaluateListRes> getGoodsEvaluateList(int goodsId, int pageIndex, int pageSize) {
        return Observable.fromCallable(() -> this.service.getGoodsEvaluateList(goodsId, pageIndex, pageSize));
    }

    @Override
    public Observable<BaseRes> requestBaseById(String unionId, String ruleId) {
        return this.extra.requestBaseById(unionId, ruleId);
    }

    @Override
    public Observable<LessonListRes> getLessonList(int categoryId, String serialType) {
        return this.extra.getLessonList(categoryId, serialType);
    }

    @Override
    public Observable<GoodsAllScheduleRes> getGoodsAllSchedule(int goodsId) {
        return Observable.fromCallable(() -> this.service.getGoodsAllSchedule(goodsId));
    }

    @Override
    public Observable<StudyPlanRes> getStudyPlan(String unionId, int category, int secondCategory) {
        return this.extra.getStudyPlan(unionId, category, secondCategory);
    }

    @Override
    public GoodsGroupMultiSpecificationBeanRes getGoodsGroupMultiSpecificationSync(int version, String objType, boolean bookSelectPop, int show105) {
        try {
            return this.extra.getGoodsGroupMultiSpecificationSync(version, objType, bookSelectPop, show105).execute().body();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Observable<GoodsBuyerCountRes> getGoodsBuyerCount(String goodsIds) {
        return this.extra.getGoodsBuyerCount(goodsIds);
    }

    @Override
    public Observable<OnlineTaskRes> getOnlineTask(String uc, int unionId) {
        return this.extra.getOnlineTask(uc, unionId);
    }

    @Override
    public HomeLiveListRes getHomeLiveListSync(String uc, int categoryId, int pageIndex, String type) {
        try {
            return this.extra.getHomeLiveListSync(uc, categoryId, pageIndex, type).execute().body();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public GoodsGroupRes getGoodsGroupSync(String uc, int groupId, int pageIndex, int pageSize, int showAgeGroupFlag) {
        try {
            return this.extra.getGoodsGroupSync(uc, groupId, pageIndex, pageSize, showAgeGroupFlag).execute().body();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Observable<BaseRes> requestBaseById(int id, String uc) {
        return this.extra.requestBaseById(id, uc);
    }

    @Override
    public Observable<CSUnitCheckPointListRes> getUnitCheckPointList(String serType, int unionId) {
        return Observable.fromCallable(() -> this.service.getUnitCheckPointList(serType, unionId));
    }

    @Override
    public Observable<GoodsDetail> getGoodsDetail(int goodsId, int pageNum, String uc, int sortType, int source) {
        return this.extra.getGoodsDetail(goodsId, pageNum, uc, sortType, source);
    }

    @Override
    public Observable<ActivityRes> getActivity() {
        return this.extra.getActivity();
    }

    @Override
    public Observable<CategoryRes> getCategory() {
        return Observable.fromCallable(() -> this.service.getCategory());
    }

    @Override
    public Observable<ShareInfoRes> getShareInfo(String uc, String shareType) {
        return this.extra.getShareInfo(uc, shareType);
    }

    @Override
    public Observable<PrivateSchoolInfoRes> getPrivateSchoolInfo(String uc) {
        return Observable.fromCallable(() -> this.service.getPrivateSchoolInfo(uc));
    }

    @Override
    public Observable<GoodsGroupProductListRes> getGoodsGroupProducts(int show105, String objType) {
        return this.extra.getGoodsGroupProducts(show105, objType);
    }

    @Override
    public Observable<BaseRes> requestBaseLegacy(int userId, long lessonId, int type, String uc) {
        return this.extra.requestBaseLegacy(userId, lessonId, type, uc);
    }

    @Override
    public Observable<CourseServiceBeanRes> getCourseServiceBean(int userId, int goodsId, long productId, int type, String uc) {
        return this.extra.getCourseServiceBean(userId, goodsId, productId, type, uc);
    }

    @Override
    public Observable<CSWeiKeChapterListRes> getWeiKeChapterList(String uid, int courseId) {
        return Observable.fromCallable(() -> this.service.getWeiKeChapterList(uid, courseId));
    }

    @Override
    public Observable<StudyDetail> getStudyModel(int uid, String unionId, long courseId, int pageCount, Long updateTime) {
        return this.extra.getStudyModel(uid, unionId, courseId, pageCount, updateTime);
    }

    @Override
    public Observable<RecentLiveListRes> getRecentLiveList(String unionId) {
        return Observable.fromCallable(() -> this.service.getRecentLiveList(unionId));
    }

    @Override
    public Observable<BaseRes> updateLiveRecord(String recordId, String uc, int status, int recordTime, long scheduleId, long lessonId, long currentProgress, LiveReferParams liveReferParams) {
        return this.extra.updateLiveRecord(recordId, uc, status, recordTime, scheduleId, lessonId, currentProgress, GSON.toJson(liveReferParams));
    }

    @Override
    public Observable<MaterialDetailListRes> getMaterialDetailListById(long groupId, int otherObj, String clientId) {
        return Observable.fromCallable(() -> this.service.getMaterialDetailListById(groupId, otherObj, clientId));
    }

    @Override
    public Observable<BaseRes> requestBaseLegacyUpdate(int userId, long lessonId, int type, String uc) {
        return this.extra.requestBaseLegacyUpdate(userId, lessonId, type, uc);
    }

    @Override
    public Observable<StageDataBeanRes> getStageData(String token, int orgId, String phaseId) {
        return this.extra.getStageData(token, orgId, phaseId);
    }

    @Override
    public Observable<PrivateSchoolTeacherRes> getPrivateSchoolTeacher(String serType, String categoryId) {
        return this.extra.getPrivateSchoolTeacher(serType, categoryId);
    }

    @Override
    public Observable<BaseRes> requestBaseLegacySave(int userId, long lessonId, int type, String uc) {
        return this.extra.requestBaseLegacySave(userId, lessonId, type, uc);
    }

    @Override
    public Observable<BaseRes> requestBaseByUser(long tabKey, String goodsId) {
        return this.extra.requestBaseByUser(tabKey, goodsId);
    }

    @Override
    public Observable<CSWeiKeTaskInfoRes> getWeiKeTaskInfo(String uc, int unionId, int chapterId, int packageId) {
        return Observable.fromCallable(() -> this.service.getWeiKeTaskInfo(uc, unionId, chapterId, packageId));
    }

    @Override
    public Observable<HomeworkListRes> getHomeworkListByIdList(int courseId, String unionId, long lessonId, ArrayList<Long> homeworkIds) {
        return this.extra.getHomeworkListByIdList(courseId, unionId, lessonId, GSON.toJson(homeworkIds));
    }

    @Override
    public Observable<HomeworkListRes> getHomeworkListByIds(String token, long userId, int courseId, int lessonId, int openType, String userAnswerId, Integer objType, Integer errorType, long[] questionIds) {
        StringBuilder ids = new StringBuilder();
        for (long questionId : questionIds) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(questionId);
        }
        return this.extra.getHomeworkListByIds(token, userId, courseId, lessonId, openType, userAnswerId, objType, errorType, ids.toString());
    }

    @Override
    public Observable<SubmitAnswerRes> submitAnswerWithOptions(String token, int taskId, int groupId, int taskType, String answerListJson, Long courseId, Long lessonId, Long paragraphId, Long classId) {
        return this.extra.submitAnswerWithOptions(token, taskId, groupId, taskType, answerListJson, courseId, lessonId, paragraphId, classId);
    }

    @Override
    public Observable<HomeworkListRes> getHomeworkListByIds(String passport, String questionIds, Long shopId, Long productId) {
        return this.extra.getHomeworkListByIds(passport, questionIds, shopId, productId);
    }

    @Override
    public Observable<BaseRes> requestBaseLegacySubmit(int userId, long lessonId, int type, String uc) {
        return this.extra.requestBaseLegacySubmit(userId, lessonId, type, uc);
    }

    @Override
    public Observable<AppVersionTypeRes> getAppVersionType(String unionId) {
        return this.extra.getAppVersionType(unionId);
    }

    @Override
    public Observable<CategoryGroupRes> getCategoryGroup() {
        return Observable.fromCallable(() -> this.service.getCategoryGroup());
    }

    @Override
    public Observable<String> fetchRawString(String uc, int type) {
        return this.extra.fetchRawString(uc, type);
    }

    @Override
    public Observable<DateCalendarPrivateTaskRes> getDateCalendarPrivateTask(String serType, int pageIndex, String categoryIdList, long startTime, long endTime, int pageSize) {
        return this.extra.getDateCalendarPrivateTask(serType, pageIndex, categoryIdList, startTime, endTime, pageSize);
    }

    @Override
    public Observable<CloudStudyReportBeanListRes> getCloudStudyReports(int pageIndex, String unionId) {
        return this.extra.getCloudStudyReports(pageIndex, unionId);
    }

    @Override
    public ServerApiService getServerApiService() {
        return service;
    }

    @Override
    public Observable<UserAddressDetailListRes> getUserAddressList(String uc) {
        return Observable.fromCallable(() -> this.service.getUserAddressList(uc));
    }

    @Override
    public Observable<CSWeiKePartTaskListRes> getWeiKePartTaskListAsync(String uc, int partId) {
        return this.extra.getWeiKePartTaskListAsync(uc, partId);
    }

    @Override
    public Observable<ServiceQQListRes> getServiceQQList(int pageCount) {
        return this.extra.getServiceQQList(pageCount);
    }

    @Override
    public Observable<UserIntentionRes> getUserIntention(String uc) {
        return Observable.fromCallable(() -> this.service.getUserIntention(uc));
    }

    @Override
    public Observable<CSWeiKeKnowledgeCollectionListRes> getWeiKeKnowledgeCollectionList(String uc, int pageSize) {
        return Observable.fromCallable(() -> this.service.getWeiKeKnowledgeCollectionList(uc, pageSize));
    }

    @Override
    public Observable<HomeworkErrorRes> getHomeworkErrors(String uc, Long lessonId) {
        return this.extra.getHomeworkErrors(uc, lessonId);
    }

    @Override
    public Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailList(int bankId, String unionId, int paperId, int type, long... questionIds) {
        return this.extra.getPaperQuestionAnswerDetailList(bankId, unionId, paperId, type, questionIds);
    }

    @Override
    public Observable<GoodsGroupRes> getGoodsGroup(String uc, int groupId, int pageIndex, Integer secondCategory, int pageSize, int showAgeGroupFlag) {
        return this.extra.getGoodsGroup(uc, groupId, pageIndex, secondCategory, pageSize, showAgeGroupFlag);
    }

    @Override
    public Observable<DiscoverCourseRes> getDiscoverCourse(String unionId) {
        return this.extra.getDiscoverCourse(unionId);
    }

    @Override
    public Observable<PhaseDetailRes> getPhaseDetail(String token, int platform, int terminal, String phaseId) {
        return this.extra.getPhaseDetail(token, platform, terminal, phaseId);
    }

    @Override
    public Observable<StudyDetail> getStudyDetailModel(int userId, int goodsId, int courseId, String uc, long updateTime) {
        return this.extra.getStudyDetailModel(userId, goodsId, courseId, uc, updateTime);
    }

    @Override
    public Observable<RecentLiveListRes> getRecentLiveListByTime(String unionId, long startTimeMillis, long endTimeMillis, int pageSize) {
        return Observable.fromCallable(() -> this.service.getRecentLiveListByTime(unionId, startTimeMillis, endTimeMillis, pageSize));
    }

    @Override
    public Observable<SpecialGoodsListRes> getSpecialGoodsList(int category, String objType, int page, int pageSize) {
        return Observable.fromCallable(() -> this.service.getSpecialGoodsList(category, objType, page, pageSize));
    }

    @Override
    public Observable<PatternProductListRes> getPatternProductList(int category, String uc, String clientType) {
        return Observable.fromCallable(() -> this.service.getPatternProductList(category, uc, clientType));
    }

    @Override
    public Observable<HomeLiveListRes> getHomeLiveList(String uc, int categoryId, int pageIndex, int pageSize) {
        return this.extra.getHomeLiveList(uc, categoryId, pageIndex, pageSize);
    }

    @Override
    public Observable<BaseRes> rectifyQuestion(String unionId, long id, String deviceType, String platform, String type, String publicKey) {
        return this.extra.rectifyQuestion(unionId, id, deviceType, platform, type, publicKey);
    }

    @Override
    public Observable<BaseRes> requestBaseByText(String unionId, long otherObj, String extraParameter) {
        return this.extra.requestBaseByText(unionId, otherObj, extraParameter);
    }

    @Override
    public Observable<TabScheduleLiveDetailListRes> getTabScheduleLiveDetailList(int classId, String userId) {
        return this.extra.getTabScheduleLiveDetailList(classId, userId);
    }

    @Override
    public Observable<SaveTaskRes> saveTaskProgress(String uc, int taskId) {
        return this.extra.saveTaskProgress(uc, taskId);
    }

    @Override
    public Observable<RecentTaskRes> getRecentTasks(String unionId, int pageIndex, int pageNo, int taskType, int status, int pageSize, String subjectId) {
        return this.extra.getRecentTasks(unionId, pageIndex, pageNo, taskType, status, pageSize, subjectId);
    }

    @Override
    public GoodsEvaluateListRes getGoodsEvaluateListSync(int goodsId, int pageIndex, int pageSize) {
        try {
            return this.extra.getGoodsEvaluateListSync(goodsId, pageIndex, pageSize).execute().body();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Observable<HomeAdRes> getHomeAds(int type, int categoryId, int pageIndex, int pageSize, int positionX, int positionY, int ua) {
        return this.extra.getHomeAds(type, categoryId, pageIndex, pageSize, positionX, positionY, ua);
    }

    @Override
    public Observable<CourseRes> getCourseList(String uc) {
        return Observable.fromCallable(() -> this.service.getCourseList(uc));
    }

    @Override
    public Observable<IndexRes> getIndex(int categoryId) {
        return this.extra.getIndex(categoryId);
    }

    @Override
    public Observable<LessonResult> getLearnModel(String uc, long productId, long courseWareId, int jobType) {
        return this.extra.getLearnModel(uc, productId, courseWareId, jobType);
    }

    @Override
    public Observable<AlreadySignUpCategoryRes> getAlreadySignUpCategories(String serType) {
        return this.extra.getAlreadySignUpCategories(serType);
    }

    @Override
    public Observable<SubmitSubscribeExamRes> submitSubscribeExam(String serType, long bankId, long examId, int deviceType) {
        return Observable.fromCallable(() -> this.service.submitSubscribeExam(serType, bankId, examId, deviceType));
    }

    @Override
    public Observable<List<DBEBook>> getEBooks(String accessToken, long goodsId) {
        return this.extra.getEBooks(accessToken, goodsId);
    }

    @Override
    public Observable<SubmitAnswerRes> submitPaperAnswer(String uc, int paperId, int goodsId, int source, String answerJson, Long productId, Long categoryId, Long lessonId, Long startTime) {
        return this.extra.submitPaperAnswer(uc, paperId, goodsId, source, answerJson, productId, categoryId, lessonId, startTime);
    }

    @Override
    public Observable<PatternStudyListRes> getPatternStudyList(String uc, int patternId) {
        return this.extra.getPatternStudyList(uc, patternId);
    }

    @Override
    public Observable<BaseRes> requestBaseByType(String uc, int pageIndex) {
        return this.extra.requestBaseByType(uc, pageIndex);
    }

    @Override
    public Observable<LastLearnUnitTaskRes> getLastLearnUnitTask(int userId, String unionId, String categoryIds) {
        return this.extra.getLastLearnUnitTask(userId, unionId, categoryIds);
    }

    @Override
    public Observable<CSProSubmitAnswerRes> submitCSProAnswer(String uc, int source, long paperId, long categoryId, long lessonId, int type, List<HomeworkAnswer> answerList, int questionCount, long useTime) {
        return this.extra.submitCSProAnswer(uc, source, paperId, categoryId, lessonId, type, GSON.toJson(answerList), questionCount, useTime);
    }

    @Override
    public GoodsPintuanChildGoodsRes getPintuanChildGoods(String uc, int gid) throws Exception {
        return this.service.getPintuanChildGoods(uc, gid);
    }

    @Override
    public Observable<CheckPointDetailRes> getCheckPointDetail(String uc, int checkPointId) {
        return this.extra.getCheckPointDetail(uc, checkPointId);
    }

    @Override
    public Observable<AppCategoryRes> getAppCategories() {
        return this.extra.getAppCategories();
    }

    @Override
    public StudyDetail getStudyDetailModelSync(int userId, int goodsId, int courseId, String uc, long updateTime) {
        try {
            return this.extra.getStudyDetailModelSync(userId, goodsId, courseId, uc, updateTime).execute().body();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Observable<SubmitEvaluateRes> submitEvaluate(int userId, int goodsId, int lessonId, int score, long courseId, String content, int type, String tags, String uc, int teacherScore, int contentScore, String teacherTags, int source) {
        return this.extra.submitEvaluate(userId, goodsId, lessonId, score, courseId, content, type, tags, uc, teacherScore, contentScore, teacherTags, source);
    }

    @Override
    public Observable<VideoTagRes> getVideoTags(int type) {
        return this.extra.getVideoTags(type);
    }

    @Override
    public GoodsAreaRes getGoodsArea(int categoryId, boolean needAd, int containAdGoods) {
        try {
            return this.extra.getGoodsArea(categoryId, needAd, containAdGoods).execute().body();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Observable<CSProLiveProductRes> getCSProLiveProducts(String uc, int categoryId, long scheduleId, int page, int pageSize) {
        return this.extra.getCSProLiveProducts(uc, categoryId, scheduleId, page, pageSize);
    }

    @Override
    public Observable<NewBannerRes> getNewBanners(String uc, int type, int platform) {
        return this.extra.getNewBanners(uc, type, platform);
    }

    @Override
    public Observable<ProductSpecTypeBeanListRes> getProductSpecTypes(int goodsId, int pageIndex, int pageSize, String uc) {
        return this.extra.getProductSpecTypes(goodsId, pageIndex, pageSize, uc);
    }

    @Override
    public Observable<AppListRes> getAppList(String objType, int dayOfWeek, int number, int quality) {
        return Observable.fromCallable(() -> this.service.getAppList(objType, dayOfWeek, number, quality));
    }

    @Override
    public Observable<CSProSubmitAnswerRes> submitCSProHomework(String passport, int categoryId, long resourceId, long startTime, long endTime, int type,
                                                         String jsonAnswerList, int needFeedback, Long productId, Long reviewId, Integer pathSource,
                                                         Long planDate, Long paragraphId, String resourceStartTime, Integer pathId, Long goodsId, int usetime,
                                                         Integer doneSource, Integer errorType, Integer objId, Long homeworkId, String userAnswerIdStr, Long taskId,
                                                         Long specialId) {
        return this.extra.submitCSProHomework(passport, categoryId, resourceId, startTime, endTime, type, jsonAnswerList, needFeedback, productId, reviewId,
                pathSource, planDate, paragraphId, resourceStartTime, pathId, goodsId, usetime, doneSource, errorType, objId, homeworkId,
                userAnswerIdStr, taskId, specialId);
    }

    @Override
    public Observable<HomeworkAnswerDetailRes> getDetailByAnswerIdListV2(String authorization, String answerIds, int categoryId,
                                                                         Long productId, int type) {
        return com.velrono.data.DataManager.getInstance().getCSProService()
                .getDetailByAnswerIdList(authorization, answerIds, (long) categoryId, productId, type);
    }

    @Override
    public Observable<NewlyUserAnswerDetailRes> getUserAnswerDetailByLesson(String authorization, long productId, long homeworkId,
                                                                            int type) {
        return this.extra.getUserAnswerDetailByLesson(authorization, productId, homeworkId, type);
    }

    @Override
    public Observable<com.velrono.data.server.cspro.response.CSProStudyResourceResV2> getCSProStudyResourceV2(String authorization,
                                                                                                            long categoryId, long pathId, long productId) {
        return com.velrono.data.DataManager.getInstance().getCSProService()
                .getStudyPathResourceV2(authorization, categoryId, pathId, productId);
    }

    @Override
    public retrofit2.Call<HomeworkListRes> getHomeworkListByQuestionIds(String authorization, String questionIds) {
        return this.extra.getHomeworkListByQuestionIds(authorization, questionIds);
    }

    @Override
    public Observable<PaperContentRes> getPaperContent(int paperId, String token) {
        return com.velrono.data.DataManager.getInstance().getStudyCenterApi().getPaper(paperId, token);
    }

    @Override
    public Observable<PaperContentRes> getPaperContent(int categoryId, String passport, String userAnswerId, long productId) {
        return com.velrono.data.DataManager.getInstance().getCSProService()
                .getConsolidatePaper(categoryId, passport, userAnswerId, productId);
    }

    @Override
    public retrofit2.Call<HomeworkListRes> getHomeworkList(String passport, String questionIds, Long userAnswerId, Long paperId) {
        return com.velrono.data.DataManager.getInstance().getCSProService()
                .getHomeworkQuestionListCall(passport, questionIds, userAnswerId, paperId);
    }
}
