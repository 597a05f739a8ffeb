/*
 * Adapts the app's server interface to concrete requests. Most methods take one of a few shapes.
 * Some are Observables built with fromCallable, which call the injected service only when
 * subscribed. Some are plain methods that call it on the caller's thread and turn an exception
 * into null. Some hand back an Observable or Retrofit Call from a service fetched from the
 * DataManager singleton, looked up anew on each call. The rest are Observable.error or thrown
 * UnsupportedOperationException. The injected service, fixed at construction, is the instance's
 * only field. The one method with logic of its own joins question ids, fetches those questions,
 * and, when an answer record id is given, fetches that record and copies each answer onto the
 * matching topic of the matching question before emitting.
 */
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
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.studycenter.StudyCenterApi;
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
import com.velrono.data.server.IServerApi;

import java.io.IOException;

/**
 * IServerApi over Retrofit: calls ServerApiService declares run through it (synchronously, inside an
 * Observable), the others through the module's service that holds the endpoint; a call no service
 * holds fails with UnsupportedOperationException.
 */
public class ServerApiImpl implements IServerApi {

    /**
     * Final, so each method sees the object given at construction, and getServerApiService hands
     * out that very instance.
     */
    private final ServerApiService service;

    /**
     * Stores the service unwrapped and makes no request during construction; later calls reach it
     * with arguments exactly as each method converts them.
     */
    public ServerApiImpl(ServerApiService service) {
        this.service = service;
    }

    @Override
    public Observable<CSChapterKnowledgeListDownloadListRes> getChapterKnowledgeDownloadList(String uc, int chapterId) {
        // fromCallable postpones the blocking service call until subscription and runs it on
        // whatever thread subscribes, so the caller picks the thread with subscribeOn. An
        // exception thrown by the call becomes onError, and under RxJava 2 a null return arrives
        // as a NullPointerException rather than an empty stream. The other fromCallable wrappers
        // below behave the same way.
        return Observable.fromCallable(() -> this.service.getChapterKnowledgeDownloadList(uc, chapterId));
    }

    @Override
    public Observable<HomeworkListRes> getHomeworkList(String unionId, long type, int categoryId, String classId, Integer pageIndex, Integer pageCount) {
        // Observable.error holds the exception until subscription, so building this costs nothing
        // and sends no request. The message is only the method name, which the other
        // getHomeworkList overload shares, so a log line alone does not tell which of them was
        // called.
        return Observable.error(new UnsupportedOperationException("getHomeworkList"));
    }

    @Override
    public Observable<AgreementSignRes> signAgreement(String uc, String name, String idCard, String address, String phone, String email, String agreementId, long goodsId, String orderId) {
        // goodsId travels as its decimal text, so 1024L becomes "1024"; every other argument
        // passes through unchanged and in declared order.
        return Observable.fromCallable(() -> this.service.signAgreement(uc, name, idCard, address, phone, email, agreementId,
                String.valueOf(goodsId), orderId));
    }

    @Override
    public Observable<ProductGroupBeanListRes> getProductGroupList(int showAgeGroup, int type, long categoryId, int pageIndex, String objType) {
        return Observable.fromCallable(() -> this.service.getProductGroupList(showAgeGroup, type, categoryId, pageIndex, objType));
    }

    @Override
    public Observable<TutorFeedbackRes> getTutorFeedback(String uc, int taskType, long arrangeId, String remark) {
        return Observable.error(new UnsupportedOperationException("getTutorFeedback"));
    }

    @Override
    public Observable<LastUserGoodsVideoLogRes> getLastUserGoodsVideoLog(String uc) {
        return Observable.fromCallable(() -> this.service.getLastUserGoodsVideoLog(uc));
    }

    @Override
    public Observable<KnowledgeDetailRes> getKnowledgeDetail(String uc, int taskId, int lessonId, int knowledgeId) {
        // The service receives knowledgeId before lessonId, the reverse of this method's own
        // order. For taskId 3, lessonId 10 and knowledgeId 20, the call is made with 3, 20, 10, so
        // a change to either signature must keep that pairing.
        return Observable.fromCallable(() -> this.service.getKnowledgeDetail(uc, taskId, knowledgeId, lessonId));
    }

    @Override
    public Observable<DayTotalTasksRes> getDayTotalTasks(String uc, String unionId, int packageId) {
        return Observable.error(new UnsupportedOperationException("getDayTotalTasks"));
    }

    @Override
    public Observable<UserSignStatusRes> getUserSignStatus(String uc) {
        return Observable.fromCallable(() -> this.service.getUserSignStatus(uc));
    }

    @Override
    public Observable<TaskFinishBatchUploadRes> uploadTaskFinishBatch(String uc, String objType) {
        return Observable.error(new UnsupportedOperationException("uploadTaskFinishBatch"));
    }

    /**
     * Blocking variant: the request runs on the calling thread, which waits for the whole round
     * trip.
     */
    @Override
    public GoodsRelativeRes getGoodsRelative(String objType, int goodsId, boolean showPreSale, int bizType) {
        try {
            return this.service.getGoodsRelative(objType, goodsId, showPreSale, bizType);
        } catch (Exception e) {
            // Any exception from the service is dropped and becomes null, whether it is an I/O
            // failure or a runtime error. Callers cannot tell a failure from a null body and must
            // null-check before use.
            return null;
        }
    }

    @Override
    public Observable<GoodsGroupMultiSpecificationBeanRes> getGoodsGroupMultiSpecification(int goodsGroupId, String token, boolean isUpgrade, int upgradeId) {
        // Asynchronous form of the request that getGoodsGroupMultiSpecificationSync makes; here a
        // failure reaches onError, where the sync form returns null.
        return Observable.fromCallable(() -> this.service.getGoodsGroupMultiSpecification(goodsGroupId, token, isUpgrade, upgradeId));
    }

    @Override
    public Observable<InvoiceDictTypeRes> getInvoiceDictType(String uc, long typeId) {
        return Observable.fromCallable(() -> this.service.getInvoiceDictType(uc, typeId));
    }

    @Override
    public Observable<HomeworkListRes> getHomeworkList(String uc, long categoryId, long productId, long lessonId, int type, String objType, Integer pageIndex, Integer pageCount, long... homeworkIds) {
        return Observable.error(new UnsupportedOperationException("getHomeworkList"));
    }

    @Override
    public Observable<HomePageActivityRes> getHomePageActivity(String token, int secondCategoryId) {
        return Observable.fromCallable(() -> this.service.getHomePageActivity(token, secondCategoryId));
    }

    @Override
    public Observable<MaterialDetailListRes> getMaterialDetailList(int goodsId, int otherObj, String clientId) {
        return Observable.fromCallable(() -> this.service.getMaterialDetailList(goodsId, otherObj, clientId));
    }

    @Override
    public Observable<BaseRes> updateUserAddress(UserAddressDetailBean addressBean, String uc) {
        // The lambda captures the bean reference, not a snapshot, so the service sees the bean's
        // state at subscription time; changes made between building and subscribing are what gets
        // sent.
        return Observable.fromCallable(() -> this.service.updateUserAddress(addressBean, uc));
    }

    @Override
    public Observable<CSProTodayLiveRes> getCSProTodayLive(String uc, int categoryId, long scheduleId, int page, int pageSize) {
        return Observable.fromCallable(() -> this.service.getCSProTodayLive(uc, categoryId, scheduleId, page, pageSize));
    }

    @Override
    public Observable<CSCategoryPhaseListBeanRes> getCSCategoryPhaseList(String uc, String categoryId, int objType) {
        // Because the error is emitted lazily, operators chained after a stub like this never run.
        // On subscription the stream terminates at once with onError, and a retry operator would
        // resubscribe and fail the same way each time.
        return Observable.error(new UnsupportedOperationException("getCSCategoryPhaseList"));
    }

    @Override
    public Observable<NewBannerRes> getNewBanners(int type) {
        return Observable.error(new UnsupportedOperationException("getNewBanners"));
    }

    @Override
    public Observable<ArticleLiveClassRes> getArticleLiveClass(int scheduleTypeId) {
        return Observable.error(new UnsupportedOperationException("getArticleLiveClass"));
    }

    @Override
    public Observable<SubmitEvaluateRes> submitEvaluate(int userId, int goodsId, int lessonId, int score, long courseId, String content, int type, String tags, String uc) {
        // Shares its error message with the thirteen-argument submitEvaluate overload further
        // down.
        return Observable.error(new UnsupportedOperationException("submitEvaluate"));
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
        // As with the address calls, liveReferParams is read when the Observable is subscribed,
        // not when it is built.
        return Observable.fromCallable(() -> this.service.createFreeGoodsOrder(uc, goodsId, buyType, source, liveReferParams));
    }

    @Override
    public Observable<GoodsInfo> getGoodsInfo(int uid, int userGoodsId, long unionId, int goodsId, String uc) {
        return Observable.error(new UnsupportedOperationException("getGoodsInfo"));
    }

    @Override
    public Observable<BaseRes> requestStatus(String uc, int uid, int goodsId) {
        return Observable.error(new UnsupportedOperationException("requestStatus"));
    }

    @Override
    public Observable<SaveVideoLogRes> saveVideoLog(String uc, int scheduleId, long lessonId, int syncServerFromCalendar, int packageId, long slotId, long playId, int from, int startTime, int count, long userProductId, String platform, int classId, int endTime) {
        return Observable.error(new UnsupportedOperationException("saveVideoLog"));
    }

    @Override
    public Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetails(int bankId, String unionId, long paperId, long... questionIds) {
        return Observable.error(new UnsupportedOperationException("getPaperQuestionAnswerDetails"));
    }

    @Override
    public Observable<AvailableCouponListRes> getAvailableCoupons(String unionId, String goodsIds, double originalPrice, String objType) {
        return Observable.error(new UnsupportedOperationException("getAvailableCoupons"));
    }

    @Override
    public Observable<CheckPointPhaseUnitListRes> getCheckPointPhaseUnitList(String uc, int categoryId, int phaseId) {
        return Observable.error(new UnsupportedOperationException("getCheckPointPhaseUnitList"));
    }

    @Override
    public Observable<List<DBUserGoods>> getUserGoods(int uid, int type, String clientId, long updateTime, int pageIndex, int pageSize) {
        return Observable.error(new UnsupportedOperationException("getUserGoods"));
    }

    @Override
    public Observable<PayUrlRes> getPayUrl(String uc, long orderId, String orderCode, int payType, double money, String returnUrl, String appId, int source, String extra) {
        // money is forwarded as a double with no rounding here, so a value such as 19.9 reaches
        // the service exactly as the caller computed it. fromCallable calls the service once per
        // subscription, so subscribing twice, or retrying, sends this request twice.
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
        return Observable.error(new UnsupportedOperationException("getBooleanStatus"));
    }

    @Override
    public Observable<ExamSubscriptionInfoRes> getExamSubscriptionInfo(long examId) {
        return Observable.fromCallable(() -> this.service.getExamSubscriptionInfo(examId));
    }

    @Override
    public Observable<CheckPointLessonWeiKeTaskRes> getCheckPointLessonWeiKeTask(String uc, int classId, int lessonId) {
        return Observable.error(new UnsupportedOperationException("getCheckPointLessonWeiKeTask"));
    }

    @Override
    public Observable<BaseRes> requestBaseByParams(int type, String uc, long objId, String content, int source, String extra, String remark) {
        return Observable.error(new UnsupportedOperationException("requestBaseByParams"));
    }

    @Override
    public Observable<SubmitAnswerRes> submitAnswer(String uc, int source, long paperId, long categoryId, long lessonId, long startTime, long endTime, List<HomeworkAnswer> answerList, long productId) {
        // Shares its message with the submitAnswer overload that takes no source parameter.
        return Observable.error(new UnsupportedOperationException("submitAnswer"));
    }

    /**
     * Blocking twin of getWeiKePartTaskListAsync: the same service request, made on the caller's
     * thread, with any exception swallowed into null instead of delivered as onError.
     */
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
        return Observable.error(new UnsupportedOperationException("getCourseModel"));
    }

    @Override
    public Observable<CreateAddressRes> createUserAddress(UserAddressDetailBean addressBean, String uc) {
        // Same bean handling as updateUserAddress; only the service method and result type differ.
        return Observable.fromCallable(() -> this.service.createUserAddress(addressBean, uc));
    }

    @Override
    public Observable<SearchHotKeywordRes> getSearchHotKeywords() {
        // The lambda captures only this, so each subscription issues a fresh request with no
        // arguments.
        return Observable.fromCallable(() -> this.service.getSearchHotKeywords());
    }

    @Override
    public Observable<GoodsGroupRes> getGoodsGroup(String uc, int groupId, int pageIndex, int pageSize, int showAgeGroupFlag) {
        return Observable.error(new UnsupportedOperationException("getGoodsGroup"));
    }

    @Override
    public Observable<CourseGroupRes> getCourseGroup(int categoryId, String uc, int type) {
        return Observable.error(new UnsupportedOperationException("getCourseGroup"));
    }

    @Override
    public Observable<CSLastLearnTaskBeanRes> getLastLearnTask(String uc, int unionId, int chapterId, int jobType, int courseId) {
        return Observable.fromCallable(() -> this.service.getLastLearnTask(uc, unionId, chapterId, jobType, courseId));
    }

    @Override
    public Observable<ArticleRes> getArticles(int uid, int articleType, int count, int uiType) {
        return Observable.error(new UnsupportedOperationException("getArticles"));
    }

    @Override
    public Observable<CourseFrgRecentTaskRes> getCourseRecentTask(String uc) {
        // The backing service method is getRecentTaskList, a name different from this one, so look
        // for it under that name.
        return Observable.fromCallable(() -> this.service.getRecentTaskList(uc));
    }

    @Override
    public Observable<GoodsGroupRes> getGoodsGroup(String uc, int groupId, int pageIndex, Integer secondCategory, Integer examId, int pageSize, int showAgeGroupFlag) {
        return Observable.error(new UnsupportedOperationException("getGoodsGroup"));
    }

    @Override
    public Observable<BaseRes> postStatus(String uc, int serType, int catType, String objType) {
        return Observable.error(new UnsupportedOperationException("postStatus"));
    }

    @Override
    public Observable<PhaseRes> getPhase(String token, int orgId, String phaseId) {
        return Observable.error(new UnsupportedOperationException("getPhase"));
    }

    @Override
    public Observable<BaseRes> submitReceipt(ReceiptSubmitBean receiptSubmitBean, String token) {
        return Observable.error(new UnsupportedOperationException("submitReceipt"));
    }

    @Override
    public Observable<GiftCouponBeanRes> getGiftCoupon(int objType) {
        return Observable.fromCallable(() -> this.service.getGiftCoupon(objType));
    }

    @Override
    public Observable<HomeBannerRes> getHomeBanners(int platform, int type, int terminal) {
        return Observable.error(new UnsupportedOperationException("getHomeBanners"));
    }

    @Override
    public Observable<QuestionAddRes> addQuestion(String uc, int productId, int lessonId, String title, String content, String images) {
        return Observable.error(new UnsupportedOperationException("addQuestion"));
    }

    @Override
    public Observable<AgreementDetailRes> getAgreementDetail(String uc, int agreementId) {
        return Observable.fromCallable(() -> this.service.getAgreementDetail(uc, agreementId));
    }

    /**
     * Goes through getCSProService from DataManager rather than the injected service, and executes
     * a Retrofit Call synchronously on the caller's thread.
     */
    @Override
    public QuestionCollectResultRes getQuestionCollectResult(String uc, String questionIds, long categoryId, long paperId, int action) {
        try {
            // execute blocks until the response arrives. body() is null when the HTTP status is
            // not successful, so a 4xx or 5xx reply also yields null.
            return com.velrono.data.DataManager.getInstance().getCSProService().isCollect(uc, questionIds, categoryId, paperId, action).execute().body();
        } catch (IOException e) {
            // Only IOException, Retrofit's signal for a transport failure, is caught and mapped to
            // null; a runtime exception still propagates to the caller.
            return null;
        }
    }

    @Override
    public Observable<PrivateSchoolTaskRes> getPrivateSchoolTasks(String serType, int pageIndex, String categoryId, String searchKeyword) {
        return Observable.error(new UnsupportedOperationException("getPrivateSchoolTasks"));
    }

    @Override
    public Observable<MaterialLessonDetailRes> getMaterialLessonDetail(int lessonId, String uc) {
        return Observable.fromCallable(() -> this.service.getMaterialLessonDetail(lessonId, uc));
    }

    @Override
    public Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswer(String uc, int paperId, int goodsId, int source, String answerJson, Long productId, Long categoryId, Long lessonId, Long startTime, int questionCount, int rightCount, long useTime, long endTime) {
        return Observable.error(new UnsupportedOperationException("submitYunsishuAnswer"));
    }

    @Override
    public Observable<SubmitAnswerRes> submitAnswer(String uc, long paperId, long categoryId, long lessonId, long startTime, long endTime, List<HomeworkAnswer> answerList, long productId) {
        return Observable.error(new UnsupportedOperationException("submitAnswer"));
    }

    @Override
    public Observable<QuestionDetailRes> getQuestionDetail(long questionId) {
        return Observable.fromCallable(() -> this.service.getQuestionDetail(questionId));
    }

    @Override
    public Observable<SaveTaskRes> saveTask(String serType, int packageId, int pageIndex, int category, int categoryId, int chapterId) {
        return Observable.error(new UnsupportedOperationException("saveTask"));
    }

    @Override
    public CSChapterKnowledgeListDownloadListRes getChapterKnowledgeDownloadSync(String uc, int type) {
        // Unlike the Observable stubs, this throws immediately at the call site, before any Rx
        // chain exists. Direct callers must catch it, while a caller that wraps it in fromCallable
        // sees it as onError.
        throw new UnsupportedOperationException("getChapterKnowledgeDownloadSync");
    }

    @Override
    public GoodsGroupProductListRes getGoodsGroupProductsSync(int show105, String objType) {
        throw new UnsupportedOperationException("getGoodsGroupProductsSync");
    }

    @Override
    public Observable<GoodsGroupRes> getGoodsGroupList(int category, int showAgeGroup, int pageIndex, String objType) {
        // Among the goods-group reads, only this list call and getGoodsGroupDetail reach the
        // injected service; the three getGoodsGroup overloads and getGoodsGroupSync fail instead.
        return Observable.fromCallable(() -> this.service.getGoodsGroupList(category, showAgeGroup, pageIndex, objType));
    }

    @Override
    public Observable<BaseRes> updateLearnRecord(long userId, String fetchExtra) {
        return Observable.error(new UnsupportedOperationException("updateLearnRecord"));
    }

    @Override
    public Observable<GoodsGroupDetailRes> getGoodsGroupDetail(int groupId, String uc, int type, int source, long productId) {
        return Observable.fromCallable(() -> this.service.getGoodsGroupDetail(groupId, uc, type, source, productId));
    }

    @Override
    public Observable<NewLessonListRes> getNewLessonList(int goodId) {
        return Observable.error(new UnsupportedOperationException("getNewLessonList"));
    }

    @Override
    public Observable<CheckAuthorityRes> checkAuthority(long classId, String uc) {
        return Observable.fromCallable(() -> this.service.checkAuthority(classId, uc));
    }

    @Override
    public Observable<HomeworkIdsRes> getHomeworkIds(String uc, int... lessonIds) {
        return Observable.error(new UnsupportedOperationException("getHomeworkIds"));
    }

    @Override
    public Observable<BaseRes> updateUserInfo(String unionId, long subType) {
        return Observable.error(new UnsupportedOperationException("updateUserInfo"));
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
        return Observable.error(new UnsupportedOperationException("requestBaseByTime"));
    }

    @Override
    public Observable<BaseRes> requestBaseByCode(int code, String goodsId) {
        return Observable.error(new UnsupportedOperationException("requestBaseByCode"));
    }

    @Override
    public Observable<CourseRes> getCourse(String uc) {
        // Same service call as getCourseList below, with the same single argument, so the two
        // methods return equal requests.
        return Observable.fromCallable(() -> this.service.getCourseList(uc));
    }

    @Override
    public Observable<CSCategoryTotalBeanListRes> getCSCategoryTotalList(String uc) {
        return Observable.error(new UnsupportedOperationException("getCSCategoryTotalList"));
    }

    @Override
    public Observable<GoodsEvaluateListRes> getGoodsEvaluateList(int goodsId, int pageIndex, int pageSize) {
        return Observable.fromCallable(() -> this.service.getGoodsEvaluateList(goodsId, pageIndex, pageSize));
    }

    @Override
    public Observable<BaseRes> requestBaseById(String unionId, String ruleId) {
        return Observable.error(new UnsupportedOperationException("requestBaseById"));
    }

    @Override
    public Observable<LessonListRes> getLessonList(int courseId, String token) {
        return Observable.fromCallable(() -> this.service.getLessonList(courseId, token));
    }

    @Override
    public Observable<GoodsAllScheduleRes> getGoodsAllSchedule(int goodsId) {
        return Observable.fromCallable(() -> this.service.getGoodsAllSchedule(goodsId));
    }

    @Override
    public Observable<StudyPlanRes> getStudyPlan(String unionId, int category, int secondCategory) {
        return Observable.error(new UnsupportedOperationException("getStudyPlan"));
    }

    /**
     * Same request as the Observable getGoodsGroupMultiSpecification above, run on the caller's
     * thread; an exception becomes null rather than onError.
     */
    @Override
    public GoodsGroupMultiSpecificationBeanRes getGoodsGroupMultiSpecificationSync(int goodsGroupId, String token, boolean isUpgrade, int upgradeId) {
        try {
            return this.service.getGoodsGroupMultiSpecification(goodsGroupId, token, isUpgrade, upgradeId);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Observable<GoodsBuyerCountRes> getGoodsBuyerCount(String goodsIds) {
        return Observable.error(new UnsupportedOperationException("getGoodsBuyerCount"));
    }

    @Override
    public Observable<OnlineTaskRes> getOnlineTask(String uc, int taskId) {
        return Observable.fromCallable(() -> this.service.getOnlineTask(uc, taskId));
    }

    @Override
    public HomeLiveListRes getHomeLiveListSync(String uc, int categoryId, int pageIndex, String type) {
        // Throws at the call itself, whereas getHomeLiveList delegates to getEduServerApi. That
        // method takes a page size where this one takes a type string.
        throw new UnsupportedOperationException("getHomeLiveListSync");
    }

    @Override
    public GoodsGroupRes getGoodsGroupSync(String uc, int groupId, int pageIndex, int pageSize, int showAgeGroupFlag) {
        throw new UnsupportedOperationException("getGoodsGroupSync");
    }

    @Override
    public Observable<BaseRes> requestBaseById(int id, String uc) {
        // Both requestBaseById overloads fail with the same message.
        return Observable.error(new UnsupportedOperationException("requestBaseById"));
    }

    @Override
    public Observable<CSUnitCheckPointListRes> getUnitCheckPointList(String serType, int unionId) {
        return Observable.fromCallable(() -> this.service.getUnitCheckPointList(serType, unionId));
    }

    @Override
    public Observable<GoodsDetail> getGoodsDetail(int goodsId, int pageNum, String uc, int sortType, int source) {
        return Observable.error(new UnsupportedOperationException("getGoodsDetail"));
    }

    @Override
    public Observable<ActivityRes> getActivity() {
        return Observable.error(new UnsupportedOperationException("getActivity"));
    }

    @Override
    public Observable<CategoryRes> getCategory() {
        return Observable.fromCallable(() -> this.service.getCategory());
    }

    @Override
    public Observable<ShareInfoRes> getShareInfo(String uc, String shareType) {
        return Observable.error(new UnsupportedOperationException("getShareInfo"));
    }

    @Override
    public Observable<PrivateSchoolInfoRes> getPrivateSchoolInfo(String uc) {
        return Observable.fromCallable(() -> this.service.getPrivateSchoolInfo(uc));
    }

    @Override
    public Observable<GoodsGroupProductListRes> getGoodsGroupProducts(int show105, String objType) {
        // Neither this nor getGoodsGroupProductsSync reaches a server: one errors on subscription,
        // the other throws on call.
        return Observable.error(new UnsupportedOperationException("getGoodsGroupProducts"));
    }

    @Override
    public Observable<BaseRes> requestBaseLegacy(int userId, long lessonId, int type, String uc) {
        return Observable.error(new UnsupportedOperationException("requestBaseLegacy"));
    }

    @Override
    public Observable<CourseServiceBeanRes> getCourseServiceBean(int userId, int goodsId, long productId, int type, String uc) {
        return Observable.error(new UnsupportedOperationException("getCourseServiceBean"));
    }

    @Override
    public Observable<CSWeiKeChapterListRes> getWeiKeChapterList(String uid, int courseId) {
        return Observable.fromCallable(() -> this.service.getWeiKeChapterList(uid, courseId));
    }

    @Override
    public Observable<StudyDetail> getStudyModel(int uid, String unionId, long courseId, int pageCount, Long updateTime) {
        return Observable.error(new UnsupportedOperationException("getStudyModel"));
    }

    @Override
    public Observable<RecentLiveListRes> getRecentLiveList(String unionId) {
        return Observable.fromCallable(() -> this.service.getRecentLiveList(unionId));
    }

    @Override
    public Observable<BaseRes> updateLiveRecord(String recordId, String uc, int status, int recordTime, long scheduleId, long lessonId, long currentProgress, LiveReferParams liveReferParams) {
        return Observable.error(new UnsupportedOperationException("updateLiveRecord"));
    }

    @Override
    public Observable<MaterialDetailListRes> getMaterialDetailListById(long groupId, int otherObj, String clientId) {
        // Looks materials up by a long group id, where getMaterialDetailList takes an int goods
        // id; both forward otherObj and clientId unchanged.
        return Observable.fromCallable(() -> this.service.getMaterialDetailListById(groupId, otherObj, clientId));
    }

    @Override
    public Observable<BaseRes> requestBaseLegacyUpdate(int userId, long lessonId, int type, String uc) {
        return Observable.error(new UnsupportedOperationException("requestBaseLegacyUpdate"));
    }

    @Override
    public Observable<StageDataBeanRes> getStageData(String token, int id, String productIds) {
        return Observable.fromCallable(() -> this.service.getStageData(token, id, productIds));
    }

    @Override
    public Observable<PrivateSchoolTeacherRes> getPrivateSchoolTeacher(String token, String classes) {
        return Observable.fromCallable(() -> this.service.getPrivateSchoolTeacher(token, classes));
    }

    @Override
    public Observable<BaseRes> requestBaseLegacySave(int userId, long lessonId, int type, String uc) {
        return Observable.error(new UnsupportedOperationException("requestBaseLegacySave"));
    }

    @Override
    public Observable<BaseRes> requestBaseByUser(long tabKey, String goodsId) {
        return Observable.error(new UnsupportedOperationException("requestBaseByUser"));
    }

    @Override
    public Observable<CSWeiKeTaskInfoRes> getWeiKeTaskInfo(String uc, int unionId, int chapterId, int packageId) {
        return Observable.fromCallable(() -> this.service.getWeiKeTaskInfo(uc, unionId, chapterId, packageId));
    }

    @Override
    public Observable<HomeworkListRes> getHomeworkListByIdList(int courseId, String unionId, long lessonId, ArrayList<Long> homeworkIds) {
        return Observable.error(new UnsupportedOperationException("getHomeworkListByIdList"));
    }

    /**
     * Resolves questions through the StudyCenterApi from DataManager, optionally merged with a
     * saved answer record. objType and errorType go only to the answer lookup.
     */
    @Override
    public Observable<HomeworkListRes> getHomeworkListByIds(String token, long userId, int courseId, int lessonId, int openType, String userAnswerId, Integer objType, Integer errorType, long[] questionIds) {
        // Joins the ids into one comma-separated string with no spaces and no trailing comma. {12,
        // 34, 56} becomes "12,34,56", a single id becomes "12", and an empty array gives "", which
        // is still sent.
        StringBuilder ids = new StringBuilder();
        for (long questionId : questionIds) {
            // A comma goes before each id except the first, which is detected by the builder still
            // being empty.
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(questionId);
        }
        StudyCenterApi api = com.velrono.data.DataManager.getInstance().getStudyCenterApi();
        // This Observable comes from the API as is. When no answer record is wanted it is returned
        // untouched, so its threading and errors are the API's own.
        Observable<HomeworkListRes> questions = api.getQuestionList(token, ids.toString());
        // Both null and the empty string count as no answer record and leave the plain question
        // list.
        if (userAnswerId == null || userAnswerId.isEmpty()) {
            return questions;
        }
        // The answers of the record, each on its question's part, as the report reads them.
        return questions.map(res -> {
            // Runs inside map, so this Retrofit call executes synchronously on whichever thread
            // emits the question list, after the questions arrive. An IOException from execute
            // becomes onError of the returned stream, and a non-successful HTTP status yields a
            // null body.
            NewlyUserAnswerDetailRes answers = api.getUserAnswerDetailListByUserAnswerIdAndType(token, userAnswerId, objType,
                    errorType).execute().body();
            // With no questions, no answer body or no answer list, the questions are emitted
            // without answers rather than failing.
            if (res.data == null || answers == null || answers.data == null) {
                return res;
            }
            // Matching uses nested scans by id, so cost grows as answers times questions, plus
            // details times topics for each match. For 5 answers over 5 questions, each with 4
            // topics and 4 details, that is 25 question checks plus 80 topic checks.
            for (NewlyUserAnswerDetailRes.DataBean answer : answers.data) {
                for (Homework homework : res.data) {
                    // An answer with no answerDetail list is skipped, and that question's topics
                    // stay as the server sent them.
                    if (homework.id != answer.questionId || answer.answerDetail == null) {
                        continue;
                    }
                    for (NewlyUserAnswerDetailRes.DataBean.AnswerDetailBean detail : answer.answerDetail) {
                        for (Homework.Topic topic : homework.topicList) {
                            // When several details carry the same topicId, each overwrites the
                            // last, so the final one in the list wins.
                            if (topic.id == detail.topicId) {
                                // Both fields are replaced on the topic objects inside res itself,
                                // so the emitted response is the object the question call
                                // produced, now mutated.
                                topic.answerDetail = detail.transformAnswerDetail();
                                topic.userAnswer = detail.transformUserAnswer();
                            }
                        }
                    }
                }
            }
            // Returned whether or not any topic matched.
            return res;
        });
    }

    @Override
    public Observable<SubmitAnswerRes> submitAnswerWithOptions(String token, int taskId, int groupId, int taskType, String answerListJson, Long courseId, Long lessonId, Long paragraphId, Long classId) {
        return Observable.error(new UnsupportedOperationException("submitAnswerWithOptions"));
    }

    @Override
    public Observable<HomeworkListRes> getHomeworkListByIds(String passport, String questionIds, Long answerId, Long paperId) {
        // Handed straight from getCSProService, not wrapped in fromCallable, so when and where the
        // request runs is decided by that service's Observable.
        return com.velrono.data.DataManager.getInstance().getCSProService().getHomeworkQuestionList(passport, questionIds, answerId, paperId);
    }

    @Override
    public Observable<BaseRes> requestBaseLegacySubmit(int userId, long lessonId, int type, String uc) {
        return Observable.error(new UnsupportedOperationException("requestBaseLegacySubmit"));
    }

    @Override
    public Observable<AppVersionTypeRes> getAppVersionType(String unionId) {
        return Observable.error(new UnsupportedOperationException("getAppVersionType"));
    }

    @Override
    public Observable<CategoryGroupRes> getCategoryGroup() {
        return Observable.fromCallable(() -> this.service.getCategoryGroup());
    }

    @Override
    public Observable<String> fetchRawString(String uc, int type) {
        return Observable.error(new UnsupportedOperationException("fetchRawString"));
    }

    @Override
    public Observable<DateCalendarPrivateTaskRes> getDateCalendarPrivateTask(String serType, int pageIndex, String categoryIdList, long startTime, long endTime, int pageSize) {
        return Observable.error(new UnsupportedOperationException("getDateCalendarPrivateTask"));
    }

    @Override
    public Observable<CloudStudyReportBeanListRes> getCloudStudyReports(int pageIndex, String unionId) {
        return Observable.error(new UnsupportedOperationException("getCloudStudyReports"));
    }

    @Override
    public ServerApiService getServerApiService() {
        // Exposes the injected service itself. Callers using it directly skip the null-on-error
        // and Observable wrapping applied in this class.
        return service;
    }

    @Override
    public Observable<UserAddressDetailListRes> getUserAddressList(String uc) {
        return Observable.fromCallable(() -> this.service.getUserAddressList(uc));
    }

    @Override
    public Observable<CSWeiKePartTaskListRes> getWeiKePartTaskListAsync(String uc, int partId) {
        // Async twin of getWeiKePartTaskList: a failure becomes onError instead of null.
        return Observable.fromCallable(() -> this.service.getWeiKePartTaskList(uc, partId));
    }

    @Override
    public Observable<ServiceQQListRes> getServiceQQList(int categoryId) {
        return Observable.fromCallable(() -> this.service.getServiceQQList(categoryId));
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
        // The service method here is getHomeworkErrorList, and lessonId is a Long that reaches it
        // unchanged, null included.
        return Observable.fromCallable(() -> this.service.getHomeworkErrorList(uc, lessonId));
    }

    @Override
    public Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailList(int bankId, String unionId, int paperId, int type, long... questionIds) {
        return Observable.error(new UnsupportedOperationException("getPaperQuestionAnswerDetailList"));
    }

    @Override
    public Observable<GoodsGroupRes> getGoodsGroup(String uc, int groupId, int pageIndex, Integer secondCategory, int pageSize, int showAgeGroupFlag) {
        // Third getGoodsGroup overload; all three share the message "getGoodsGroup".
        return Observable.error(new UnsupportedOperationException("getGoodsGroup"));
    }

    @Override
    public Observable<DiscoverCourseRes> getDiscoverCourse(String token) {
        return Observable.fromCallable(() -> this.service.getDiscoverCourses(token));
    }

    @Override
    public Observable<PhaseDetailRes> getPhaseDetail(String token, int platform, int terminal, String phaseId) {
        return Observable.error(new UnsupportedOperationException("getPhaseDetail"));
    }

    @Override
    public Observable<StudyDetail> getStudyDetailModel(int userId, int goodsId, int courseId, String uc, long updateTime) {
        return Observable.error(new UnsupportedOperationException("getStudyDetailModel"));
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
        // Forwards to getEduServerApi's getLiveCourseList and fills its last two parameters with
        // null; pageIndex and pageSize pass through unchanged.
        return com.velrono.data.DataManager.getInstance().getEduServerApi().getLiveCourseList(uc, categoryId, pageIndex, pageSize, null, null);
    }

    @Override
    public Observable<BaseRes> rectifyQuestion(String token, long questionId, String source, String sourceId, String errorType, String errorDetail) {
        return Observable.fromCallable(() -> this.service.rectifyQuestion(token, questionId, source, sourceId, errorType, errorDetail));
    }

    @Override
    public Observable<BaseRes> requestBaseByText(String unionId, long otherObj, String extraParameter) {
        return Observable.error(new UnsupportedOperationException("requestBaseByText"));
    }

    @Override
    public Observable<TabScheduleLiveDetailListRes> getTabScheduleLiveDetailList(int classId, String userId) {
        return Observable.error(new UnsupportedOperationException("getTabScheduleLiveDetailList"));
    }

    @Override
    public Observable<SaveTaskRes> saveTaskProgress(String uc, int taskId) {
        return Observable.error(new UnsupportedOperationException("saveTaskProgress"));
    }

    @Override
    public Observable<RecentTaskRes> getRecentTasks(String unionId, int pageIndex, int pageNo, int taskType, int status, int pageSize, String subjectId) {
        return Observable.error(new UnsupportedOperationException("getRecentTasks"));
    }

    @Override
    public GoodsEvaluateListRes getGoodsEvaluateListSync(int goodsId, int pageIndex, int pageSize) {
        throw new UnsupportedOperationException("getGoodsEvaluateListSync");
    }

    @Override
    public Observable<HomeAdRes> getHomeAds(int type, int categoryId, int pageIndex, int pageSize, int positionX, int positionY, int ua) {
        return Observable.error(new UnsupportedOperationException("getHomeAds"));
    }

    @Override
    public Observable<CourseRes> getCourseList(String uc) {
        // Identical to getCourse above: both call the service's getCourseList with uc.
        return Observable.fromCallable(() -> this.service.getCourseList(uc));
    }

    @Override
    public Observable<IndexRes> getIndex(int categoryId) {
        return Observable.error(new UnsupportedOperationException("getIndex"));
    }

    @Override
    public Observable<LessonResult> getLearnModel(String uc, long productId, long courseWareId, int jobType) {
        return Observable.error(new UnsupportedOperationException("getLearnModel"));
    }

    @Override
    public Observable<AlreadySignUpCategoryRes> getAlreadySignUpCategories(String token) {
        return Observable.fromCallable(() -> this.service.getAlreadySignUpCategory(token));
    }

    @Override
    public Observable<SubmitSubscribeExamRes> submitSubscribeExam(String serType, long bankId, long examId, int deviceType) {
        return Observable.fromCallable(() -> this.service.submitSubscribeExam(serType, bankId, examId, deviceType));
    }

    @Override
    public Observable<List<DBEBook>> getEBooks(String accessToken, long goodsId) {
        return Observable.error(new UnsupportedOperationException("getEBooks"));
    }

    @Override
    public Observable<SubmitAnswerRes> submitPaperAnswer(String uc, int paperId, int goodsId, int source, String answerJson, Long productId, Long categoryId, Long lessonId, Long startTime) {
        return Observable.error(new UnsupportedOperationException("submitPaperAnswer"));
    }

    @Override
    public Observable<PatternStudyListRes> getPatternStudyList(String uc, int patternId) {
        return Observable.error(new UnsupportedOperationException("getPatternStudyList"));
    }

    @Override
    public Observable<BaseRes> requestBaseByType(String uc, int pageIndex) {
        return Observable.error(new UnsupportedOperationException("requestBaseByType"));
    }

    @Override
    public Observable<LastLearnUnitTaskRes> getLastLearnUnitTask(int userId, String unionId, String categoryIds) {
        return Observable.error(new UnsupportedOperationException("getLastLearnUnitTask"));
    }

    @Override
    public Observable<CSProSubmitAnswerRes> submitCSProAnswer(String uc, int source, long paperId, long categoryId, long lessonId, int type, List<HomeworkAnswer> answerList, int questionCount, long useTime) {
        return Observable.error(new UnsupportedOperationException("submitCSProAnswer"));
    }

    @Override
    public GoodsPintuanChildGoodsRes getPintuanChildGoods(String uc, int gid) throws Exception {
        // Unlike the other blocking calls here, nothing is caught: whatever the service throws
        // reaches the caller, as the throws clause declares.
        return this.service.getPintuanChildGoods(uc, gid);
    }

    @Override
    public Observable<CheckPointDetailRes> getCheckPointDetail(String uc, int checkPointId) {
        return Observable.error(new UnsupportedOperationException("getCheckPointDetail"));
    }

    @Override
    public Observable<AppCategoryRes> getAppCategories() {
        return Observable.error(new UnsupportedOperationException("getAppCategories"));
    }

    @Override
    public StudyDetail getStudyDetailModelSync(int userId, int goodsId, int courseId, String uc, long updateTime) {
        throw new UnsupportedOperationException("getStudyDetailModelSync");
    }

    @Override
    public Observable<SubmitEvaluateRes> submitEvaluate(int userId, int goodsId, int lessonId, int score, long courseId, String content, int type, String tags, String uc, int teacherScore, int contentScore, String teacherTags, int source) {
        return Observable.error(new UnsupportedOperationException("submitEvaluate"));
    }

    @Override
    public Observable<VideoTagRes> getVideoTags(int lessonId) {
        return Observable.fromCallable(() -> this.service.getVideoTags(lessonId));
    }

    @Override
    public GoodsAreaRes getGoodsArea(int goodsGroupId, boolean isUpgrade, int upgradeId) {
        try {
            // Blocking, with any exception mapped to null in the same way as getGoodsRelative.
            return this.service.getGoodsArea(goodsGroupId, isUpgrade, upgradeId);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Observable<CSProLiveProductRes> getCSProLiveProducts(String uc, int categoryId, long scheduleId, int page, int pageSize) {
        return Observable.error(new UnsupportedOperationException("getCSProLiveProducts"));
    }

    @Override
    public Observable<NewBannerRes> getNewBanners(String uc, int type, int platform) {
        return Observable.error(new UnsupportedOperationException("getNewBanners"));
    }

    @Override
    public Observable<ProductSpecTypeBeanListRes> getProductSpecTypes(int goodsId, int pageIndex, int pageSize, String uc) {
        return Observable.error(new UnsupportedOperationException("getProductSpecTypes"));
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
        // Forwards to getCSProService with three conversions. reviewId and paragraphId are
        // narrowed with intValue, so they must fit in int range; a Long of 3000000000 would come
        // out negative. planDate becomes its decimal text, so 1700L becomes "1700". A null in any
        // of these three stays null, and the remaining arguments go through unchanged and in
        // order.
        return com.velrono.data.DataManager.getInstance().getCSProService().submitHomework(passport, categoryId, resourceId, startTime, endTime, type,
                jsonAnswerList, needFeedback, productId, reviewId == null ? null : reviewId.intValue(), pathSource,
                planDate == null ? null : String.valueOf(planDate), paragraphId == null ? null : paragraphId.intValue(),
                resourceStartTime, pathId, goodsId, usetime, doneSource, errorType, objId, homeworkId, userAnswerIdStr, taskId,
                specialId);
    }

    @Override
    public Observable<HomeworkAnswerDetailRes> getDetailByAnswerIdListV2(String authorization, String answerIds, int categoryId,
                                                                         Long productId, int type) {
        // categoryId is widened to long for this service, so 7 becomes 7L with no loss; productId
        // may be null and passes through.
        return com.velrono.data.DataManager.getInstance().getCSProService()
                .getDetailByAnswerIdList(authorization, answerIds, (long) categoryId, productId, type);
    }

    @Override
    public Observable<NewlyUserAnswerDetailRes> getUserAnswerDetailByLesson(String authorization, long courseId, long lessonId,
                                                                            int paragraphId) {
        // Returns the StudyCenterApi's Observable as is, so execution timing follows that API.
        return com.velrono.data.DataManager.getInstance().getStudyCenterApi().getNewlyUserAnswerDetail(authorization, courseId, lessonId, paragraphId);
    }

    @Override
    public Observable<com.velrono.data.server.cspro.response.CSProStudyResourceResV2> getCSProStudyResourceV2(String authorization,
                                                                                                            long categoryId, long pathId, long productId) {
        return com.velrono.data.DataManager.getInstance().getCSProService()
                .getStudyPathResourceV2(authorization, categoryId, pathId, productId);
    }

    @Override
    public retrofit2.Call<HomeworkListRes> getHomeworkListByQuestionIds(String authorization, String questionIds) {
        // Returns a Retrofit Call that has not been run, so the caller must execute or enqueue it.
        // Retrofit allows one execution per Call, so a retry needs clone().
        return com.velrono.data.DataManager.getInstance().getStudyCenterApi().getQuestionListCall(authorization, questionIds);
    }

    @Override
    public Observable<PaperContentRes> getPaperContent(int paperId, String token) {
        // The two getPaperContent overloads reach different services: this one the
        // StudyCenterApi's getPaper, the other getCSProService's getConsolidatePaper.
        return com.velrono.data.DataManager.getInstance().getStudyCenterApi().getPaper(paperId, token);
    }

    @Override
    public Observable<PaperContentRes> getPaperContent(int categoryId, String passport, String userAnswerId, long productId) {
        return com.velrono.data.DataManager.getInstance().getCSProService()
                .getConsolidatePaper(categoryId, passport, userAnswerId, productId);
    }

    @Override
    public retrofit2.Call<HomeworkListRes> getHomeworkList(String passport, String questionIds, Long userAnswerId, Long paperId) {
        // Call-returning sibling of the four-argument getHomeworkListByIds, sent to the Call
        // variant on the same service; nothing runs until the caller executes the Call.
        return com.velrono.data.DataManager.getInstance().getCSProService()
                .getHomeworkQuestionListCall(passport, questionIds, userAnswerId, paperId);
    }
}
