/*
 * Declares, as a Retrofit service interface, the HTTP endpoints that the study center calls. These
 * cover course and goods lists, study plans, video and audio play logs, question sets, papers,
 * homework, bullet chats, agreements and exam bookings. Retrofit builds each request from the
 * annotations alone: the path comes from @GET or @POST, query keys from @Query, and form-body keys
 * from @Field, which needs @FormUrlEncoded. Most methods authenticate with a zaltenex_token value,
 * and a few use passport or uid instead. Many endpoints are declared twice, once returning an
 * RxJava Observable and once a retrofit2 Call, and some paths are shared by methods whose
 * parameters or response types differ. The interface holds no state and needs no order of calls of
 * its own.
 */
package com.velrono.data.server.studycenter;

import com.velrono.data.ServerConfig;
import com.velrono.data.server.cspro.response.CSProChapterKnowledgeRes;
import com.velrono.data.server.cspro.response.CSProParagraphListRes;
import com.velrono.data.server.response.AgreementListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.CSCategoryTotalBeanListRes;
import com.velrono.data.server.response.CourseQrCodeRes;
import com.velrono.data.server.response.EvaluateListRes;
import com.velrono.data.server.response.GoodsDetailInfoRes;
import com.velrono.data.server.response.HomeworkIdsRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.IntRes;
import com.velrono.data.server.response.LessonAllListRes;
import com.velrono.data.server.response.LessonDetailRes;
import com.velrono.data.server.response.NewlyUserAnswerDetailRes;
import com.velrono.data.server.response.PaperAnswerInfoRes;
import com.velrono.data.server.response.PaperContentRes;
import com.velrono.data.server.response.QuestionIdsByLessonIdsRes;
import com.velrono.data.server.response.RecentLiveListRes;
import com.velrono.data.server.response.RecordSynPlayLogListRes;
import com.velrono.data.server.response.SaveVideoLogRes;
import com.velrono.data.server.response.StageOneTypeDataBeanRes;
import com.velrono.data.server.response.StringRes;
import com.velrono.data.server.response.StudyCenterMP3LastStudyRes;
import com.velrono.data.server.response.StudyCenterMP3LessonRes;
import com.velrono.data.server.response.StudyReportBeanRes;
import com.velrono.data.server.response.SubmitAnswerRes;
import com.velrono.data.server.response.SubmitEvaluateRes;
import com.velrono.data.server.response.UserIntentionRes;
import com.velrono.data.server.response.VideoLogBatchUploadRes;
import com.velrono.data.server.sc.entity.SCCourseDetailBean;
import com.velrono.data.server.sc.reponse.RealHadAddTeacherRes;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;
import com.velrono.data.server.sc.reponse.SCCategoryGroupInfoRes;
import com.velrono.data.server.sc.reponse.SCCourseDetailRes;
import com.velrono.data.server.sc.reponse.SCCourseDownloadGoodsListRes;
import com.velrono.data.server.sc.reponse.SCCourseDownloadListRes;
import com.velrono.data.server.sc.reponse.SCCourseUpdateRes;
import com.velrono.data.server.sc.reponse.SCExamGuideRes;
import com.velrono.data.server.sc.reponse.SCFileResourceRes;
import com.velrono.data.server.sc.reponse.SCGoodsStudyPlanRes;
import com.velrono.data.server.sc.reponse.SCLastUserGoodsVideoLogRes;
import com.velrono.data.server.sc.reponse.SCLastUserVideoLogRes;
import com.velrono.data.server.sc.reponse.SCListBuyProductRes;
import com.velrono.data.server.sc.reponse.SCQuestionBankRes;
import com.velrono.data.server.sc.reponse.SCSaveGoodsCategorySortRes;
import com.velrono.data.server.sc.reponse.SCStageExplainRes;
import com.velrono.data.server.sc.reponse.SCStudyPlanByGoodsIdRes;
import com.velrono.data.server.sc.reponse.SCStudyReportRes;
import com.velrono.data.server.sc.reponse.SCTeacherListRes;
import com.velrono.data.server.sc.reponse.SCUserCourseListV2Res;
import com.velrono.data.server.sc.reponse.SCUserCourseLiveRes;
import com.velrono.data.server.sc.reponse.SCUserStageProductRes;
import com.velrono.data.server.sc.reponse.SCUserStudyPlanInfoRes;
import com.velrono.data.server.sc.reponse.SCUserVipCourseListRes;
import com.velrono.data.server.sc.reponse.UpdateLogRes;
import com.velrono.data.server.study.response.ClassRecordRes;
import com.velrono.data.server.study.response.LiveCalendarRes;
import com.velrono.data.server.study.response.LiveCalendarTipRes;
import com.velrono.data.server.study.response.SCNewReportRes;
import com.velrono.data.server.study.response.SCNewReportWeekRes;
import com.velrono.data.server.studycenter.optioncollect.QuestionOptionCollect;
import com.velrono.data.server.studycenter.response.AutoRemoveOpenBean;
import com.velrono.data.server.studycenter.response.ExamDetailsRes;
import com.velrono.data.server.studycenter.response.QuestionSetRecordRes;
import com.velrono.data.server.studycenter.response.RectifyQuestionStatusRes;
import com.velrono.data.server.studycenter.response.SCBulletDetailsRes;
import com.velrono.data.server.studycenter.response.SCDiscussBoardListRes;
import com.velrono.data.server.studycenter.response.SCExamAreaListRes;
import com.velrono.data.server.studycenter.response.SCGoodsGroupInfoRes;
import com.velrono.data.server.studycenter.response.SCMockTestRes;
import com.velrono.data.server.studycenter.response.SCQSHomeworkSecondRes;
import com.velrono.data.server.studycenter.response.SCQuestionCollectionStatus;
import com.velrono.data.server.studycenter.response.SCQuestionSetHomeworkRes;
import com.velrono.data.server.studycenter.response.SCSecondCategoryListRes;
import com.velrono.data.server.studycenter.response.SCSecondCategoryRes;
import com.velrono.data.server.studycenter.response.SCValidateUserBuyExtRes;
import com.velrono.data.server.studycenter.response.SCVideoSummaryRes;
import com.velrono.data.server.studycenter.response.SCWXQrCodeRes;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;
import com.lorlanex.android.platform.server.BaseRes;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The interface has no implementation; Retrofit creates a proxy for it. The apiHost field is
 * implicitly public static final and is fixed from ServerConfig.HOST when the interface is first
 * initialized. Paths beginning with a slash resolve against the root of the base URL and drop any
 * path segment the base URL carries. The few paths without a leading slash are appended to the
 * base URL's own path. Boxed parameters passed as null are left out of the request, while
 * primitive ones are always sent.
 */
public interface StudyCenterApi {
    // Host of the study center service.
    String apiHost = ServerConfig.HOST;

    /**
     * This is the Call form of getNewUserGoodsLastClickUpdateProductInfo further down, with the
     * same path and six query values. The caller runs it with execute() on a worker thread or with
     * enqueue(), instead of subscribing.
     */
    @GET("/uc/study/getNewUserGoodsLastClickUpdateProductInfo")
    Call<SCCourseUpdateRes> getNewUserGoodsLastClickUpdateProductInfoCall(@Query("zaltenex_token") String token, @Query("buyType") int buyType, @Query("goodsId") int goodsId, @Query("orderId") int orderId, @Query("productId") int productId, @Query("productType") int productType);

    /**
     * Unlike the getNew… variants, this path takes no productId or productType, so only the token
     * and the three int ids are sent. A zero id still appears as 0 in the query.
     */
    @GET("/uc/study/getUserGoodsLastClickUpdateProductInfo")
    Observable<SCCourseUpdateRes> getUserGoodsLastClickUpdateProductInfo(@Query("zaltenex_token") String token, @Query("buyType") int buyType, @Query("goodsId") int goodsId, @Query("orderId") int orderId);

    /**
     * This shares its path with getStageOneTypeDataByLongId, but id here is an int and the token
     * comes last. Retrofit appends query keys in parameter order, so the two send the same keys in
     * a different order.
     */
    @GET("/uc/v2/study/task/getNewProductInfoById")
    Observable<StageOneTypeDataBeanRes> getStageOneTypeDataById(@Query("id") int id, @Query("type") int type, @Query("gid") long gid, @Query("zaltenex_token") String token);

    /**
     * This is the Observable twin of getPaperCall. Both send only paperId and the token.
     */
    @GET("/uc/v2/study/paper/getPaper")
    Observable<PaperContentRes> getPaper(@Query("paperId") int paperId, @Query("zaltenex_token") String token);

    /**
     * It takes nothing but the token, so the answer depends only on the user the token names.
     */
    @GET("/uc/study/getIsTodayHaveLive")
    Observable<BooleanRes> isTodayHaveLive(@Query("zaltenex_token") String token);

    /**
     * orderId is a primitive long, so a caller with no order still sends a number, such as 0,
     * rather than leaving the key out.
     */
    @GET("/uc/v2/study/goods/getGoodsInfo")
    Observable<GoodsDetailInfoRes> getGoodsInfo(@Query("gid") int gid, @Query("orderId") long orderId, @Query("buyType") int buyType, @Query("zaltenex_token") String token);

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's own path instead of
     * the host root. Adding a slash would change the final address whenever the base URL carries a
     * path.
     */
    @GET("uc/study/getLatestUserVideoLog")
    Observable<SCLastUserGoodsVideoLogRes> getLatestUserVideoLog(@Query("zaltenex_token") String token, @Query("logType") int logType);

    /**
     * This is sent as a GET with all four values in the query string. Retrofit does not treat GET
     * as read-only, so repeating the call repeats the submission.
     */
    @GET("/uc/study/submitUserGoodsLastClickLog")
    Observable<SCBaseResponseRes<Boolean>> submitUserGoodsLastClickLog(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("productId") int productId, @Query("lessonId") int lessonId);

    /**
     * categoryId is a primitive long and goodsId an int, so both are always present in the query.
     */
    @GET("/uc/study/getUserStageProductInfo")
    Observable<SCUserStageProductRes> getUserStageProductInfo(@Query("zaltenex_token") String token, @Query("categoryId") long categoryId, @Query("goodsId") int goodsId);

    /**
     * Every parameter is boxed. Any value passed as null, for example the three index values, is
     * dropped from the query, and the remaining keys are sent in declaration order.
     */
    @GET("/uc/study/getUserLiveLessonPageBySecondCategory")
    Observable<LiveCalendarRes> getUserLiveLessonPageBySecondCategory(@Query("zaltenex_token") String token, @Query("secondCategory") Integer secondCategory, @Query("lessonType") Integer lessonType, @Query("indexLessonId") Integer indexLessonId, @Query("indexLessonType") Integer indexLessonType, @Query("indexStartTime") Long indexStartTime);

    /**
     * All five values are boxed. A call with a null orderId and a null categoryId sends only the
     * token, buyType and goodsId.
     */
    @GET("/uc/study/getLatestUserLessonLogByGoodsAndCategory")
    Observable<SCLastUserVideoLogRes> getLatestUserLessonLogByGoodsAndCategory(@Query("zaltenex_token") String token, @Query("buyType") Integer buyType, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId, @Query("categoryId") Long categoryId);

    /**
     * This endpoint is under the v3 prefix, and all five values are primitives that are always
     * sent. It returns the same SCMockTestRes type as the error and collect paper lists.
     */
    @GET("/uc/v3/study/getNewEffectEpaperProdList")
    Observable<SCMockTestRes> getNewEffectEpaperProdList(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("orderId") int orderId, @Query("buyType") int buyType, @Query("categoryId") int categoryId);

    /**
     * Paging uses from and rows. Because both are ints, the caller must supply explicit numbers,
     * such as from=0 and rows=20, for the first page.
     */
    @GET("/uc/v2/study/comment/getGoodsCommentList")
    Observable<EvaluateListRes> getGoodsCommentList(@Query("objId") int objId, @Query("objType") int objType, @Query("queryType") int queryType, @Query("goodsId") int goodsId, @Query("from") int from, @Query("rows") int rows, @Query("zaltenex_token") String token);

    /**
     * goodsId and productId are boxed Longs, so passing null for either omits that key.
     * getLastUserAudioLogCall is the Call twin of this method.
     */
    @GET("/uc/getLastUserAudioLog")
    Observable<StudyCenterMP3LastStudyRes> getLastUserAudioLog(@Query("zaltenex_token") String token, @Query("goodsId") Long goodsId, @Query("productId") Long productId);

    /**
     * lastReqDate is boxed, and a null value leaves it out of the query. secondCategory and
     * categoryId are ints and are always sent.
     */
    @GET("/uc/study/getUserLastStudyLogList")
    Observable<SCBaseResponseRes<List<ClassRecordRes>>> getUserLastStudyLogList(@Query("zaltenex_token") String token, @Query("secondCategory") int secondCategory, @Query("categoryId") int categoryId, @Query("lastReqDate") Long lastReqDate);

    /**
     * It needs only the token and returns the category list type that the study plan code uses.
     */
    @GET("/uc/v2/study/studyPlan/categorys")
    Observable<CSCategoryTotalBeanListRes> getStudyPlanCategorys(@Query("zaltenex_token") String token);

    /**
     * Each of the three ids is a boxed Long and is omitted when null. getUserAudioLessonListCall
     * declares the same request as a Call.
     */
    @GET("/uc/getUserAudioLessonList")
    Observable<StudyCenterMP3LessonRes> getUserAudioLessonList(@Query("zaltenex_token") String token, @Query("goodsId") Long goodsId, @Query("orderId") Long orderId, @Query("productId") Long productId);

    /**
     * secondCategoryId is boxed and optional, but goodsId is a primitive, so it is always present.
     */
    @GET("/uc/study/getUserStudyPlanInfo")
    Observable<SCUserStudyPlanInfoRes> getUserStudyPlanInfo(@Query("zaltenex_token") String token, @Query("secondCategoryId") Integer secondCategoryId, @Query("goodsId") int goodsId);

    /**
     * It sends prodType, not productType, as the key name, and all four values are ints.
     */
    @GET("/uc/study/getUserBuyProdListByGoodsIdAndProdType")
    Observable<SCQuestionBankRes> getUserBuyProdListByGoodsIdAndProdType(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("prodType") int prodType, @Query("buyType") int buyType);

    /**
     * orderId is an int here, while several other endpoints take orderId as a long. Values beyond
     * the int range cannot be passed through this method.
     */
    @GET("/uc/study/getHomeworkProdList")
    Observable<SCQuestionSetHomeworkRes> getHomeworkProdList(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("categoryId") int categoryId, @Query("buyType") int buyType, @Query("orderId") int orderId);

    /**
     * It has the same four parameters as getUserCenterCollectEpaperProdList and differs only in
     * path. reqType is forwarded as given.
     */
    @GET("/uc/study/getUserErrorEpaperProdList")
    Observable<SCMockTestRes> getUserErrorEpaperProdList(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("reqType") int reqType, @Query("goodsId") int goodsId);

    /**
     * This is the collect counterpart of getUserErrorEpaperProdList, and both parse into
     * SCMockTestRes.
     */
    @GET("/uc/study/getUserCenterCollectEpaperProdList")
    Observable<SCMockTestRes> getUserCenterCollectEpaperProdList(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("reqType") int reqType, @Query("goodsId") int goodsId);

    /**
     * This is the homework counterpart of the error paper list and parses into
     * SCQuestionSetHomeworkRes.
     */
    @GET("/uc/study/getUserErrorHomeworkProdList")
    Observable<SCQuestionSetHomeworkRes> getUserErrorHomeworkProdList(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("reqType") int reqType, @Query("goodsId") int goodsId);

    /**
     * This is the collect counterpart of getUserErrorHomeworkProdList, with the same four
     * parameters.
     */
    @GET("/uc/study/getUserStudyCenterCollectHomeworkProdList")
    Observable<SCQuestionSetHomeworkRes> getUserStudyCenterCollectHomeworkProdList(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("reqType") int reqType, @Query("goodsId") int goodsId);

    @GET("/uc/study/validateUserBuyExt")
    Observable<SCValidateUserBuyExtRes> validateUserBuyExt(@Query("passport") String passport, @Query("goodsIdList") List<Integer> goodsIdList);

    /**
     * It authenticates with passport rather than zaltenex_token, and orderId is a boxed Long that
     * is omitted when null.
     */
    @GET("/uc/study/getAssistTeacherByOrderId")
    Observable<WechatSaleRes> getAssistTeacherByOrderId(@Query("passport") String passport, @Query("orderId") Long orderId);

    /**
     * This is the Call twin of getAssistTeacherByOrderId, with the same path and the same passport
     * and orderId.
     */
    @GET("/uc/study/getAssistTeacherByOrderId")
    Call<WechatSaleRes> getAssistTeacherByOrderIdCall(@Query("passport") String passport, @Query("orderId") Long orderId);

    /**
     * Unlike the two passport-based assist teacher calls, this one uses the token. Its orderId is
     * a primitive long, so the key is always present.
     */
    @GET("/uc/study/getStudyPlanAssistTeacherByOrderId")
    Observable<WechatSaleRes> getStudyPlanAssistTeacherByOrderId(@Query("zaltenex_token") String token, @Query("orderId") long orderId);

    /**
     * lessonId and resourceId are boxed and dropped when null. The startTime and endTime bounds
     * are primitive longs that are always sent.
     */
    @GET("/uc/study/getBulletChatList")
    Observable<SCBaseResponseRes<List<SCBulletDetailsRes>>> getBulletChatList(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("lessonId") Integer lessonId, @Query("resourceId") Integer resourceId, @Query("startTime") long startTime, @Query("endTime") long endTime);

    /**
     * The body is parsed into StringRes, so the progress arrives as a single string value.
     */
    @GET("/uc/study/getStudyProgressString")
    Observable<StringRes> getStudyProgressString(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId);

    /**
     * It takes only the token. The returned strings are the reasons that reportBulletChat's
     * reportReason can carry.
     */
    @GET("/uc/study/getBulletChatReportReason")
    Observable<SCBaseResponseRes<List<String>>> getBulletChatReportReason(@Query("zaltenex_token") String token);

    /**
     * This path is under /classification rather than /uc. It identifies the user by both passport
     * and uid and pages with from and rows.
     */
    @GET("/classification/vip/getStudyGoodsList")
    Observable<SCUserVipCourseListRes> getVipStudyGoodsList(@Query("passport") String passport, @Query("uid") long uid, @Query("vipGoodsGroupId") long vipGoodsGroupId, @Query("from") int from, @Query("rows") int rows);

    /**
     * This lives under /buy/order. The order key is named buyOrderId here, not orderId.
     */
    @GET("/buy/order/getUserBuyGoodsGroupId")
    Observable<SCGoodsGroupInfoRes> getUserBuyGoodsGroupId(@Query("passport") String passport, @Query("buyOrderId") long buyOrderId, @Query("goodsId") long goodsId);

    /**
     * This v7 path reads the setting that setOpenAutoRemove writes. isAl is boxed, so null omits
     * it.
     */
    @GET("/uc/v7/study/getAutoRemoveOpened")
    Observable<SCBaseResponseRes<AutoRemoveOpenBean>> getAutoRemoveOpened(@Query("zaltenex_token") String token, @Query("isAl") Integer isAl);

    /**
     * This is the v7 writer. Compared with openAutoRemove it also sends rightTimes, and state and
     * rightTimes are always sent.
     */
    @GET("/uc/v7/study/setOpenAutoRemove")
    Observable<SCBaseResponseRes<Integer>> setOpenAutoRemove(@Query("zaltenex_token") String token, @Query("state") int state, @Query("rightTimes") int rightTimes, @Query("isAl") Integer isAl);

    /**
     * This non-v7 path sends only state and the optional isAl. It returns an Integer wrapped in
     * SCBaseResponseRes.
     */
    @GET("/uc/study/openAutoRemove")
    Observable<SCBaseResponseRes<Integer>> openAutoRemove(@Query("zaltenex_token") String token, @Query("state") int state, @Query("isAl") Integer isAl);

    /**
     * It pairs with getUserCenterCollectQuestionCountByCategory, which has the same parameters and
     * returns a collect count instead.
     */
    @GET("/uc/study/getUserErrorQuestionCountByCategory")
    Observable<SCBaseResponseRes<Integer>> getUserErrorQuestionCountByCategory(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("goodsId") int goodsId, @Query("isAl") Integer isAl);

    /**
     * This uses the same path as removeUserErrorQuestionByCategory but without questionId. The
     * server receives no question key in this case.
     */
    @GET("/uc/study/removeUserErrorQuestionByCategory")
    Observable<SCBaseResponseRes<Boolean>> removeUserErrorQuestionCategory(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("goodsId") int goodsId, @Query("isAl") Integer isAl);

    /**
     * This shares its path with removeUserErrorQuestionCategory and adds questionId as a primitive
     * int, so the key is always present here.
     */
    @GET("/uc/study/removeUserErrorQuestionByCategory")
    Observable<SCBaseResponseRes<Boolean>> removeUserErrorQuestionByCategory(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("goodsId") int goodsId, @Query("questionId") int questionId, @Query("isAl") Integer isAl);

    /**
     * It sends only the token and goodsId. getStudyPlanByGoodsId sends the same two values to a
     * different path.
     */
    @GET("/uc/study/getGoodsStudyPlan")
    Observable<SCGoodsStudyPlanRes> getGoodsStudyPlan(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId);

    /**
     * objType selects the record kind, and the latest single record is wrapped in
     * SCBaseResponseRes. getUserDoneRecordVoList returns many records.
     */
    @GET("/uc/study/getUserDoneRecordVoLatest")
    Observable<SCBaseResponseRes<QuestionSetRecordRes>> getUserDoneRecordVoLatest(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("goodsId") int goodsId, @Query("objType") int objType, @Query("isAl") Integer isAl);

    /**
     * categoryId is a String here, not an int, so the caller chooses its exact text. Paging uses
     * from and rows.
     */
    @GET("/uc/study/getUserDoneRecordVoList")
    Observable<SCBaseResponseRes<List<QuestionSetRecordRes>>> getUserDoneRecordVoList(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("categoryId") String categoryId, @Query("objType") int objType, @Query("from") int from, @Query("rows") int rows, @Query("isAl") Integer isAl);

    /**
     * orderId is a long and secondCategoryId an int, and all four keys are always present.
     */
    @GET("/uc/study/isShowPreparation")
    Observable<BooleanRes> isShowPreparation(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("orderId") long orderId, @Query("secondCategoryId") int secondCategoryId);

    /**
     * It has the same shape as getStageExplain plus productId, and both parse into
     * SCStageExplainRes.
     */
    @GET("/uc/study/getProductExplain")
    Observable<SCStageExplainRes> getProductExplain(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("goodsId") int goodsId, @Query("productId") int productId, @Query("stageId") int stageId);

    /**
     * This is the stage-level explanation. Unlike getProductExplain it takes no productId.
     */
    @GET("/uc/study/getStageExplain")
    Observable<SCStageExplainRes> getStageExplain(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("goodsId") int goodsId, @Query("stageId") int stageId);

    /** The answers of a homework (or of a paper) counted by knowledge point; null values are left out. */
    @GET("/uc/study/homework/knowledgeStatistic")
    Observable<com.lorlanex.android.studycenter.data.csprov7.video.HomeworkKnowledgeStatisticRes> getHomeworkKnowledgeStatistic(
            @Query("zaltenex_token") String token, @Query("homeworkId") Long homeworkId,
            @Query("homeworkAnswerId") Long homeworkAnswerId, @Query("questionIds") String questionIds,
            @Query("paperId") Long paperId, @Query("paperAnswerId") Long paperAnswerId);

    /** The address of the PDF made from a lesson note, in data. */
    @GET("/uc/study/courseNote/pdf")
    Observable<com.velrono.data.server.sc.reponse.SCBaseResponseRes<String>> getCourseNotePdfUrl(
            @Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("productId") int productId,
            @Query("noteId") long noteId, @Query("videoResId") long videoResId);

    /** The user's lesson notes of a category of the course, newest first, rows from from. */
    @GET("/uc/study/courseNote/categoryList")
    Observable<com.velrono.data.server.sc.reponse.SCBaseResponseRes<java.util.List<com.lorlanex.android.studycenter.data.note.CourseNoteInfo>>> getCategoryCourseNotes(
            @Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("goodsId") int goodsId,
            @Query("secondCategoryId") int secondCategoryId, @Query("isAl") int isAl, @Query("from") int from, @Query("rows") int rows);

    /**
     * All four values are boxed and dropped when null. getUserErrorQuestionChapterTree has the
     * same shape for the error list.
     */
    @GET("/uc/study/getUserCollectQuestionChapterTree")
    Observable<CSProChapterKnowledgeRes> getUserCollectQuestionChapterTree(@Query("zaltenex_token") String token, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    /**
     * categoryId is a primitive int, while goodsId and isAl are boxed. The result parses into
     * SCMockTestRes.
     */
    @GET("/uc/study/getUserCenterCollectQuestionCountByQtype")
    Observable<SCMockTestRes> getUserCenterCollectQuestionCountByQtype(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    /**
     * This is the error counterpart of getUserCenterCollectQuestionCountByQtype, with identical
     * parameters.
     */
    @GET("/uc/study/getUserErrorQuestionCountByQtype")
    Observable<SCMockTestRes> getUserErrorQuestionCountByQtype(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    /**
     * secondCategory and isAl are optional, and the other values are always sent. objType decides
     * which done records are targeted.
     */
    @GET("/uc/study/clearUserDoneRecord")
    Observable<SCBaseResponseRes<Boolean>> clearUserDoneRecord(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("secondCategory") Integer secondCategory, @Query("objType") int objType, @Query("goodsId") int goodsId, @Query("isAl") Integer isAl);

    /**
     * This is sent as a GET with no question id, so the request names only a category, goods and
     * optional isAl.
     */
    @GET("/uc/study/collectOrCancelUserQuestionByCategoryId")
    Observable<SCBaseResponseRes<Boolean>> collectOrCancelUserQuestionByCategoryId(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("goodsId") int goodsId, @Query("isAl") Integer isAl);

    /**
     * sourceType is a primitive int and is always sent alongside categoryId and goodsId.
     */
    @GET("/uc/study/getUserSolutionCount")
    Observable<SCBaseResponseRes<Integer>> getUserSolutionCount(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("goodsId") int goodsId, @Query("sourceType") int sourceType);

    /**
     * valid is boxed. Passing null sends only the token, with no valid key.
     */
    @GET("/uc/study/getUserBuyGoodsSecondCategory")
    Observable<SCSecondCategoryListRes> getUserBuyGoodsSecondCategory(@Query("zaltenex_token") String token, @Query("valid") Integer valid);

    @FormUrlEncoded
    @POST("/uc/study/saveGoodsCategorySort")
    Observable<SCSaveGoodsCategorySortRes> saveGoodsCategorySort(@Field("zaltenex_token") String token, @Field("categorySortList") String categorySortList, @Field("goodsId") Integer goodsId, @Field("orderId") Long orderId);

    /**
     * goodsBusinessType is the only boxed value and is dropped when null. orderId is a primitive
     * long.
     */
    @GET("/uc/study/listUserGoodsPlanTotalCategorySort")
    Observable<SCListBuyProductRes> listUserGoodsPlanTotalCategorySort(@Query("zaltenex_token") String token, @Query("buyType") int buyType, @Query("goodsId") int goodsId, @Query("orderId") long orderId, @Query("goodsBusinessType") Integer goodsBusinessType);

    /**
     * This is form-encoded like saveGoodsCategorySort, but goodsPlanId is a primitive long and
     * goodsId an int, so both are always in the body.
     */
    @FormUrlEncoded
    @POST("/uc/study/saveUserStudyPlan")
    Observable<BooleanRes> saveUserStudyPlan(@Field("zaltenex_token") String token, @Field("categorySortList") String categorySortList, @Field("goodsId") int goodsId, @Field("goodsPlanId") long goodsPlanId);

    /**
     * This has the same parameters as getAutoRemoveOpened but uses the non-v7 path and parses into
     * an Integer result rather than AutoRemoveOpenBean.
     */
    @GET("/uc/study/isAutoRemoveOpened")
    Observable<SCBaseResponseRes<Integer>> isAutoRemoveOpened(@Query("zaltenex_token") String token, @Query("isAl") Integer isAl);

    /**
     * It is declared as a Call. userAnswerId is a String, and objType and errorType are boxed and
     * omitted when null.
     */
    @GET("/uc/study/getUserAnswerDetailListByUserAnswerIdAndType")
    Call<NewlyUserAnswerDetailRes> getUserAnswerDetailListByUserAnswerIdAndType(@Query("zaltenex_token") String token, @Query("userAnswerId") String userAnswerId, @Query("objType") Integer objType, @Query("errorType") Integer errorType);

    /**
     * goodsIds is a single string, so the caller joins the ids into one value.
     * getTeacherListByUserGoodsCall is the Call twin.
     */
    @GET("/uc/study/getTeacherListByUserGoods")
    Observable<SCTeacherListRes> getTeacherListByUserGoods(@Query("zaltenex_token") String token, @Query("goodsIds") String goodsIds);

    /**
     * This is the Call form of getTeacherListByUserGoods, with the same path and parameters.
     */
    @GET("/uc/study/getTeacherListByUserGoods")
    Call<SCTeacherListRes> getTeacherListByUserGoodsCall(@Query("zaltenex_token") String token, @Query("goodsIds") String goodsIds);

    /**
     * The category key here is named category rather than categoryId. Both values are primitive
     * ints.
     */
    @GET("/uc/study/getUserStudyWeekReportSummary")
    Observable<SCBaseResponseRes<SCNewReportWeekRes>> getUserStudyWeekReportSummary(@Query("zaltenex_token") String token, @Query("category") int category, @Query("goodsId") int goodsId);

    /**
     * curDate is passed as a String, so its format is whatever the caller writes. type is an
     * always-sent int.
     */
    @GET("/uc/study/getUsetimeReportOfGoods")
    Observable<SCBaseResponseRes<SCNewReportRes>> getUsetimeReportOfGoods(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("curDate") String curDate, @Query("goodsId") int goodsId, @Query("type") int type);

    /**
     * lessonIds travels in the form body rather than the URL, and productId is a primitive long
     * that is always sent.
     */
    @FormUrlEncoded
    @POST("/uc/study/homework/getQuestionIdsByLessonIds")
    Observable<QuestionIdsByLessonIdsRes> getQuestionIdsByLessonIds(@Field("zaltenex_token") String token, @Field("lessonIds") String lessonIds, @Field("productId") long productId);

    /**
     * This has the same six parameters as getCategoryStudyPlanGroup and
     * getCategoryStudyPlanGroupInfo, and only the path differs. Every id except the token is boxed
     * and optional.
     */
    @GET("/uc/study/categoryGroupInfo")
    Observable<SCCategoryGroupInfoRes> getCategoryGroupInfo(@Query("zaltenex_token") String token, @Query("buyType") Integer buyType, @Query("categoryId") Long categoryId, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId, @Query("electiveShowFlag") Integer electiveShowFlag);

    /**
     * The path here is categoryStudyPlanGroupInfo, without the v2 prefix. The
     * getCategoryStudyPlanGroupInfo method sends the same values to the v2 path.
     */
    @GET("/uc/study/categoryStudyPlanGroupInfo")
    Observable<SCCategoryGroupInfoRes> getCategoryStudyPlanGroup(@Query("zaltenex_token") String token, @Query("buyType") Integer buyType, @Query("categoryId") Long categoryId, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId, @Query("electiveShowFlag") Integer electiveShowFlag);

    /**
     * gid is a primitive long here, while the Call twin takes a boxed Long that can be omitted.
     * publishStatus is optional in both.
     */
    @GET("/uc/v2/study/lessons/allListDetail")
    Observable<LessonAllListRes> getLessonAllListDetail(@Query("zaltenex_token") String token, @Query("cid") long cid, @Query("publishStatus") Integer publishStatus, @Query("gid") long gid);

    /**
     * This is the Call twin of getLessonAllListDetail. Its gid is boxed, so a null gid leaves that
     * key out.
     */
    @GET("/uc/v2/study/lessons/allListDetail")
    Call<LessonAllListRes> getLessonAllListDetailCall(@Query("zaltenex_token") String token, @Query("cid") long cid, @Query("publishStatus") Integer publishStatus, @Query("gid") Long gid);

    /**
     * lessonIds is one string query value that the caller joins.
     */
    @GET("/uc/v2/study/homework/getHomeworkByLessonIds")
    Observable<HomeworkIdsRes> getHomeworkByLessonIds(@Query("zaltenex_token") String token, @Query("lessonIds") String lessonIds);

    /**
     * getHomeworkLessonFinishStateV7 has the same parameters and response type and differs only in
     * its v7 path.
     */
    @GET("/uc/study/getHomeworkLessonFinishState")
    Observable<SCQSHomeworkSecondRes> getHomeworkLessonFinishState(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("lessonIds") String lessonIds, @Query("orderId") int orderId, @Query("productId") int productId);

    /**
     * This is the v7 version of getHomeworkLessonFinishState. Callers choose between the two by
     * method name.
     */
    @GET("/uc/v7/study/getHomeworkLessonFinishState")
    Observable<SCQSHomeworkSecondRes> getHomeworkLessonFinishStateV7(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("lessonIds") String lessonIds, @Query("orderId") int orderId, @Query("productId") int productId);

    /**
     * All three ids are ints and always sent. The result parses into the same SCMockTestRes as the
     * other paper lists.
     */
    @GET("/uc/study/getUserCenterEPaperByLiveOrVideoProductIds")
    Observable<SCMockTestRes> getUserCenterEPaperByLiveOrVideoProductIds(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("goodsId") int goodsId, @Query("productId") int productId);

    /**
     * The element type is the nested LessonBeanListDTO of SCQSHomeworkSecondRes.
     * getUserCenterCollectHomeworkLessonList returns the same list through a POST.
     */
    @GET("/uc/study/getUserErrorHomeworkLessonList")
    Observable<SCBaseResponseRes<List<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO>>> getUserErrorHomeworkLessonList(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("lessonIds") String lessonIds, @Query("productId") int productId);

    /**
     * It sends only the token and goodsId, and the result is a BooleanRes.
     */
    @GET("/uc/study/qryTrainUserIsActivate")
    Observable<BooleanRes> isTrainUserActivate(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId);

    /**
     * This parses into BooleanRes. isRealHadAddTeacher sends the same orderId to a path without
     * the leading slash and parses into RealHadAddTeacherRes.
     */
    @GET("/uc/study/isRealHadAddTeacher")
    Observable<BooleanRes> isRealHadAddTeacherByOrderId(@Query("zaltenex_token") String token, @Query("orderId") long orderId);

    /**
     * goodsId and secondCategoryId are both primitive ints and always present.
     */
    @GET("/uc/study/getExamGuide")
    Observable<SCExamGuideRes> getExamGuide(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("secondCategoryId") int secondCategoryId);

    /**
     * lid is a primitive long, while taskId and s are boxed and dropped when null.
     */
    @GET("/uc/v2/study/lessons/details")
    Observable<LessonDetailRes> getLessonDetail(@Query("zaltenex_token") String token, @Query("lid") long lid, @Query("taskId") Integer taskId, @Query("s") Integer s);

    /**
     * latest is an always-sent int, and the time window is given by two primitive longs.
     */
    @GET("/uc/v2/study/lessons/getLiveList")
    Observable<RecentLiveListRes> getLiveList(@Query("zaltenex_token") String token, @Query("startTime") long startTime, @Query("endTime") long endTime, @Query("latest") int latest);

    /**
     * It has the same four parameters, in the same order, as setTopGoods, setHideGoods and
     * cancelHideGoods. gid comes first and the token last.
     */
    @GET("/uc/v2/study/goods/cancelTopGoods")
    Observable<BaseRes> cancelTopGoods(@Query("gid") int gid, @Query("orderId") long orderId, @Query("buyType") int buyType, @Query("zaltenex_token") String token);

    /**
     * This is the set counterpart of cancelTopGoods, and it parses into the platform BaseRes.
     */
    @GET("/uc/v2/study/goods/setTopGoods")
    Observable<BaseRes> setTopGoods(@Query("gid") int gid, @Query("orderId") long orderId, @Query("buyType") int buyType, @Query("zaltenex_token") String token);

    /**
     * This has the same shape as the top-goods pair and hides rather than pins.
     */
    @GET("/uc/v2/study/goods/setHideGoods")
    Observable<BaseRes> setHideGoods(@Query("gid") int gid, @Query("orderId") long orderId, @Query("buyType") int buyType, @Query("zaltenex_token") String token);

    /**
     * This reverses setHideGoods with identical parameters.
     */
    @GET("/uc/v2/study/goods/cancelHideGoods")
    Observable<BaseRes> cancelHideGoods(@Query("gid") int gid, @Query("orderId") long orderId, @Query("buyType") int buyType, @Query("zaltenex_token") String token);

    /**
     * The path is written as /record/errorCreect, and it must stay spelled exactly so. All string
     * values are URL-encoded into the query, including errorDetail.
     */
    @GET("/record/errorCreect")
    Observable<BaseRes> rectifyQuestion(@Query("passport") String passport, @Query("questionId") long questionId, @Query("source") String source, @Query("sourceId") String sourceId, @Query("errorType") String errorType, @Query("errorDetail") String errorDetail);

    /**
     * It uses passport and a primitive long questionId to read the state that rectifyQuestion
     * records.
     */
    @GET("/record/getUserErrQuestionCorrect")
    Observable<RectifyQuestionStatusRes> getRectifyQuestionStatus(@Query("passport") String passport, @Query("questionId") long questionId);

    /** The user's answer records of the paper in the given place, keyed by the paper id. */
    @GET("/uc/v2/study/record/getPaperShowStatus")
    Observable<com.velrono.data.server.response.PaperRelationResultEntityRes> getPaperShowStatus(@Query("paperId") int paperId, @Query("zaltenex_token") String token, @Query("objType") int objType, @Query("from") int from, @Query("objId") int objId, @Query("placeType") int placeType);

    /**
     * paperIds carries a single int despite its plural key. lessonId and productId are boxed and
     * left out when null.
     */
    @GET("/uc/v2/study/record/getPaperUserAnswer")
    Observable<PaperAnswerInfoRes> getPaperUserAnswer(@Query("paperIds") int paperIds, @Query("zaltenex_token") String token, @Query("objType") int objType, @Query("source") int source, @Query("lessonId") Integer lessonId, @Query("productId") Integer productId);

    /**
     * This is the Call twin of getUserAgreement, and it also authenticates by passport.
     */
    @GET("/agreement/getUserAgreement")
    Call<AgreementListRes> getUserAgreementCall(@Query("passport") String passport, @Query("orderId") long orderId, @Query("goodsId") long goodsId, @Query("status") int status);

    /**
     * The whole batch goes in a single request field as a string the caller serializes.
     */
    @FormUrlEncoded
    @POST("/uc/v2/study/videolog/batchUpload")
    Observable<VideoLogBatchUploadRes> batchUploadVideoLog(@Field("zaltenex_token") String token, @Field("request") String request);

    /**
     * Boxed flags and userAnswerId are omitted when null, while primitive ids, times and errorType
     * are always sent. For example, a first submission with a null userAnswerId carries no
     * userAnswerId key.
     */
    @FormUrlEncoded
    @POST("/uc/study/submitErrorOrCollectQuestionByQtype")
    Observable<SubmitAnswerRes> submitErrorOrCollectQuestion(@Field("zaltenex_token") String token, @Field("goodsId") long goodsId, @Field("objId") long objId, @Field("paragraphId") long paragraphId, @Field("startTime") long startTime, @Field("endTime") long endTime, @Field("jsonAnswerList") String jsonAnswerList, @Field("isSubmit") int isSubmit, @Field("errorType") int errorType, @Field("isOnErrorList") Integer isOnErrorList, @Field("isOnCollectList") Integer isOnCollectList, @Field("userAnswerId") Long userAnswerId, @Field("categoryId") int categoryId, @Field("usetime") Integer usetime);

    /**
     * The token is the last parameter, after productId and goodsId, so it is the last key in the
     * query.
     */
    @GET("/uc/v2/study/videolog/getUserLessonLength")
    Observable<RecordSynPlayLogListRes> getUserLessonLength(@Query("productId") int productId, @Query("goodsId") int goodsId, @Query("zaltenex_token") String token);

    /**
     * This is a form POST. recommendValue and npsType are always-sent ints.
     */
    @FormUrlEncoded
    @POST("/uc/study/saveUserNpsEvaluate")
    Observable<SCBaseResponseRes<Boolean>> saveUserNpsEvaluate(@Field("zaltenex_token") String token, @Field("goodsId") int goodsId, @Field("productId") int productId, @Field("lessonId") int lessonId, @Field("recommendValue") int recommendValue, @Field("npsType") int npsType);

    /**
     * curDate is a primitive long here, unlike the string curDate of the report and calendar
     * calls.
     */
    @GET("/uc/study/judgeUserNpsPopup")
    Observable<SCBaseResponseRes<Boolean>> judgeUserNpsPopup(@Query("zaltenex_token") String token, @Query("curDate") long curDate, @Query("goodsId") int goodsId, @Query("productId") int productId);

    /**
     * bulletChatId is a String. resourceId and categoryId are boxed and dropped when null.
     */
    @GET("/uc/study/increaseBulletChatPraiseNum")
    Observable<SCBaseResponseRes<Boolean>> increaseBulletChatPraiseNum(@Query("zaltenex_token") String token, @Query("bulletChatId") String bulletChatId, @Query("resourceId") Integer resourceId, @Query("categoryId") Integer categoryId);

    /**
     * This reverses increaseBulletChatPraiseNum and takes identical parameters.
     */
    @GET("/uc/study/cancelBulletChatPraiseNum")
    Observable<SCBaseResponseRes<Boolean>> cancelBulletChatPraiseNum(@Query("zaltenex_token") String token, @Query("bulletChatId") String bulletChatId, @Query("resourceId") Integer resourceId, @Query("categoryId") Integer categoryId);

    /**
     * It returns the bullet chat entry as SCBulletDetailsRes for the given id.
     */
    @GET("/uc/study/copyBulletChat")
    Observable<SCBaseResponseRes<SCBulletDetailsRes>> copyBulletChat(@Query("zaltenex_token") String token, @Query("bulletChatId") String bulletChatId);

    /**
     * Here resourceId and categoryId are primitives, so unlike the praise calls they are always
     * sent. reportReason is URL-encoded.
     */
    @GET("/uc/study/reportBulletChat")
    Observable<SCBaseResponseRes<SCBulletDetailsRes>> reportBulletChat(@Query("zaltenex_token") String token, @Query("bulletChatId") String bulletChatId, @Query("reportReason") String reportReason, @Query("resourceId") int resourceId, @Query("categoryId") int categoryId);

    /**
     * Only content, goodsId, type and playPoint are always in the form. Each boxed id and
     * bulletChatId is left out when null, so a minimal post carries just those four and the token.
     */
    @FormUrlEncoded
    @POST("/uc/study/saveBulletChat")
    Observable<SCBaseResponseRes<SCBulletDetailsRes>> saveBulletChat(@Field("zaltenex_token") String token, @Field("content") String content, @Field("goodsId") int goodsId, @Field("type") int type, @Field("playPoint") int playPoint, @Field("categoryId") Integer categoryId, @Field("lessonId") Integer lessonId, @Field("productId") Integer productId, @Field("secondCategory") Integer secondCategory, @Field("orderId") Integer orderId, @Field("resourceId") Integer resourceId, @Field("scheduleId") Integer scheduleId, @Field("stageId") Integer stageId, @Field("teacherId") Integer teacherId, @Field("pathId") Integer pathId, @Field("bulletChatId") String bulletChatId);

    /**
     * This is the v2 path of the study plan group info. Its parameters and response type match
     * getCategoryStudyPlanGroup.
     */
    @GET("/uc/v2/study/getCategoryStudyPlanGroupInfo")
    Observable<SCCategoryGroupInfoRes> getCategoryStudyPlanGroupInfo(@Query("zaltenex_token") String token, @Query("buyType") Integer buyType, @Query("categoryId") Long categoryId, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId, @Query("electiveShowFlag") Integer electiveShowFlag);

    /**
     * goodsId is boxed and optional, and paging uses from and rows. getUserAgreementListV2Call is
     * the Call twin.
     */
    @GET("/uc/v2/study/agreement/getUserAgreementList")
    Observable<AgreementListRes> getUserAgreementListV2(@Query("zaltenex_token") String token, @Query("goodsId") Integer goodsId, @Query("from") int from, @Query("rows") int rows);

    /**
     * This is the Call form of getUserAgreementListV2.
     */
    @GET("/uc/v2/study/agreement/getUserAgreementList")
    Call<AgreementListRes> getUserAgreementListV2Call(@Query("zaltenex_token") String token, @Query("goodsId") Integer goodsId, @Query("from") int from, @Query("rows") int rows);

    /**
     * It sends only the token and goodsId. getLessonUpdateCount sends the same pair to another
     * path.
     */
    @GET("/uc/study/getProductLessonUpdateLogList")
    Observable<UpdateLogRes> getProductLessonUpdateLogList(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId);

    /**
     * Its return type is Observable, while the Call-form methods elsewhere in the interface return
     * retrofit2.Call. It shares its path with getCourseDetail and parses into SCCourseDetailRes.
     */
    @GET("/uc/study/getCourseDetail")
    Observable<SCCourseDetailRes> getCourseDetailCall(@Query("zaltenex_token") String token, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId);

    /**
     * An overload getCourseDetail(String, int, long) targets the schedule path. A call such as
     * getCourseDetail(token, 5, 7L) picks that overload because Java prefers a match without
     * boxing. Passing boxed Integer and Long values selects this method.
     */
    @GET("/uc/study/getCourseDetail")
    Observable<SCBaseResponseRes<SCCourseDetailBean>> getCourseDetail(@Query("zaltenex_token") String token, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId);

    /**
     * This shares the videolog save path with saveVideoLogWithPlayLength but sends courseId,
     * resourceId, logBusinessType and goodsGroupId, and no productType or duration. All values are
     * primitives or strings.
     */
    @GET("/uc/v2/study/videolog/save")
    Observable<SaveVideoLogRes> saveVideoLogWithCourse(@Query("zaltenex_token") String token, @Query("lid") int lid, @Query("len") long len, @Query("type") int type, @Query("tutorType") int tutorType, @Query("position") long position, @Query("startTime") long startTime, @Query("videoSrc") int videoSrc, @Query("optType") int optType, @Query("gid") int gid, @Query("startPosition") long startPosition, @Query("classes") String classes, @Query("productId") int productId, @Query("speed") String speed, @Query("playLength") int playLength, @Query("courseId") int courseId, @Query("resourceId") long resourceId, @Query("logBusinessType") int logBusinessType, @Query("goodsGroupId") long goodsGroupId);

    /**
     * This is the same save path with productType and duration. speed and classes are strings and
     * are left out only if null.
     */
    @GET("/uc/v2/study/videolog/save")
    Observable<SaveVideoLogRes> saveVideoLogWithPlayLength(@Query("zaltenex_token") String token, @Query("lid") int lid, @Query("len") long len, @Query("type") int type, @Query("tutorType") int tutorType, @Query("position") long position, @Query("startTime") long startTime, @Query("videoSrc") int videoSrc, @Query("optType") int optType, @Query("gid") int gid, @Query("startPosition") long startPosition, @Query("classes") String classes, @Query("productId") int productId, @Query("productType") int productType, @Query("duration") long duration, @Query("speed") String speed, @Query("playLength") int playLength);

    /**
     * The path has no leading slash, so it is appended to the base URL's own path. It parses into
     * RealHadAddTeacherRes, not BooleanRes.
     */
    @GET("uc/study/isRealHadAddTeacher")
    Observable<RealHadAddTeacherRes> isRealHadAddTeacher(@Query("zaltenex_token") String token, @Query("orderId") Long orderId);

    /**
     * This is the collect count paired with getUserErrorQuestionCountByCategory, with identical
     * parameters.
     */
    @GET("/uc/study/getUserCenterCollectQuestionCountByCategory")
    Observable<SCBaseResponseRes<Integer>> getUserCenterCollectQuestionCountByCategory(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("goodsId") int goodsId, @Query("isAl") Integer isAl);

    /**
     * This is the Observable twin of getNewUserGoodsLastClickUpdateProductInfoCall and sends all
     * six values.
     */
    @GET("/uc/study/getNewUserGoodsLastClickUpdateProductInfo")
    Observable<SCCourseUpdateRes> getNewUserGoodsLastClickUpdateProductInfo(@Query("zaltenex_token") String token, @Query("buyType") int buyType, @Query("goodsId") int goodsId, @Query("orderId") int orderId, @Query("productId") int productId, @Query("productType") int productType);

    /**
     * viewPosition is a string, and type is boxed and omitted when null.
     */
    @GET("/uc/study/saveUserViewProductUpdate")
    Observable<BooleanRes> saveUserViewProductUpdate(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("viewPosition") String viewPosition, @Query("type") Integer type);

    /**
     * goodsIds and alGoodsIds are single joined strings. getCourseLive sends only goodsIds.
     */
    @GET("/uc/study/getAlCourseLive")
    Observable<SCUserCourseLiveRes> getAlCourseLive(@Query("zaltenex_token") String token, @Query("goodsIds") String goodsIds, @Query("alGoodsIds") String alGoodsIds);

    /**
     * This is the same response type as getAlCourseLive, without the alGoodsIds key.
     */
    @GET("/uc/study/getCourseLive")
    Observable<SCUserCourseLiveRes> getCourseLive(@Query("zaltenex_token") String token, @Query("goodsIds") String goodsIds);

    /** Whether the goods include a feature (e.g. "bulletQuestion", the in-video questions). */
    @GET("/uc/study/goods/hasFeature")
    Observable<BooleanRes> hasGoodsFeature(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId,
                                           @Query("productId") long productId, @Query("feature") String feature);

    /**
     * It takes a category only and returns a BooleanRes.
     */
    @GET("/uc/study/getIsSupportBulletChat")
    Observable<BooleanRes> getIsSupportBulletChat(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId);

    /**
     * This is the audio counterpart of the video save calls. It sends audioSrc and videoLength as
     * keys, and all values except the strings are primitives.
     */
    @GET("/uc/v2/study/audioLog/save")
    Observable<SaveVideoLogRes> saveAudioLog(@Query("zaltenex_token") String token, @Query("lid") int lid, @Query("len") long len, @Query("type") int type, @Query("tutorType") int tutorType, @Query("position") long position, @Query("startTime") long startTime, @Query("audioSrc") int audioSrc, @Query("optType") int optType, @Query("gid") int gid, @Query("startPosition") long startPosition, @Query("classes") String classes, @Query("productId") int productId, @Query("productType") int productType, @Query("duration") long duration, @Query("speed") String speed, @Query("videoLength") int videoLength, @Query("resourceId") long resourceId);

    /**
     * questionIds goes in the form body as one string. isAl is omitted when null.
     */
    @FormUrlEncoded
    @POST("/uc/v7/study/getQuestionOptionsCollectStateByQuestionIds")
    Observable<SCBaseResponseRes<List<QuestionOptionCollect>>> getQuestionOptionsCollectState(@Field("zaltenex_token") String token, @Field("questionIds") String questionIds, @Field("isAl") Integer isAl);

    /**
     * Primitive ids and qtype are always sent. productId, lessonId, productType, sourceType,
     * topicId and isAl are each dropped when null.
     */
    @GET("/uc/study/collectOrCancelUserQuestion")
    Observable<SCBaseResponseRes<Boolean>> collectOrCancelUserQuestion(@Query("zaltenex_token") String token, @Query("categoryId") int categoryId, @Query("qtype") int qtype, @Query("questionId") long questionId, @Query("reqType") int reqType, @Query("goodsId") int goodsId, @Query("productId") Long productId, @Query("lessonId") Integer lessonId, @Query("productType") Integer productType, @Query("sourceType") Integer sourceType, @Query("topicId") Integer topicId, @Query("isAl") Integer isAl);

    /**
     * This has the same shape as getUserCollectQuestionChapterTree and targets the error list.
     */
    @GET("/uc/study/getUserErrorQuestionChapterTree")
    Observable<CSProChapterKnowledgeRes> getUserErrorQuestionChapterTree(@Query("zaltenex_token") String token, @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId, @Query("isAl") Integer isAl);

    /**
     * This is a synchronous Call form POST. sortType and orderId are primitives, so both are
     * always in the body.
     */
    @FormUrlEncoded
    @POST("/uc/study/saveGoodsPlanCategorySort")
    Call<BooleanRes> saveGoodsPlanCategorySort(@Field("zaltenex_token") String token, @Field("categorySortList") String categorySortList, @Field("sortType") int sortType, @Field("orderId") long orderId, @Field("goodsId") int goodsId);

    /**
     * It pages with pageNo and pageSize rather than from and rows, and it authenticates by
     * passport.
     */
    @GET("/content/v2/getDiscussBoardList")
    Observable<SCDiscussBoardListRes> getDiscussBoardList(@Query("passport") String passport, @Query("objId") int objId, @Query("objType") int objType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The count parses into IntRes.
     */
    @GET("/uc/study/getLessonUpdateCount")
    Observable<IntRes> getLessonUpdateCount(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId);

    /**
     * lessonType is an always-sent int beside lessonId.
     */
    @GET("/uc/study/file/getFileResourceByLessonId")
    Observable<SCFileResourceRes> getFileResourceByLessonId(@Query("zaltenex_token") String token, @Query("lessonId") int lessonId, @Query("lessonType") int lessonType);

    /**
     * downLabel and lessonType select the resources, and productId scopes them. All values are
     * ints.
     */
    @GET("/uc/study/file/batchDownloadResourceByProductId")
    Observable<SCCourseDownloadListRes> batchDownloadResourceByProductId(@Query("zaltenex_token") String token, @Query("downLabel") int downLabel, @Query("lessonType") int lessonType, @Query("productId") int productId);

    /**
     * This is the goods-level batch. It adds categoryId and productShowBatchFlag and returns the
     * goods list type.
     */
    @GET("/uc/study/file/batchDownloadResourceByGoodsId")
    Observable<SCCourseDownloadGoodsListRes> batchDownloadResourceByGoodsId(@Query("zaltenex_token") String token, @Query("downLabel") int downLabel, @Query("categoryId") int categoryId, @Query("goodsId") int goodsId, @Query("productShowBatchFlag") int productShowBatchFlag);

    /**
     * The body is converted to NewlyUserAnswerDetailRes, the same type as the answer-detail
     * endpoints.
     */
    @GET("/uc/getGoodsById")
    Call<NewlyUserAnswerDetailRes> getGoodsById(@Query("zaltenex_token") String token, @Query("id") int id);

    /**
     * The path has no leading slash, so it is resolved under the base URL's path. gid is boxed and
     * omitted when null.
     */
    @GET("uc/studyReport/getStudyReportByGoodsId")
    Observable<SCStudyReportRes> getStudyReportByGoodsId(@Query("zaltenex_token") String token, @Query("gid") Integer gid);

    /**
     * This is the v3 list. It has the same parameters and response type as getUserCourseListV2,
     * and only secondCategory is optional.
     */
    @GET("/uc/v3/study/getList")
    Observable<SCUserCourseListV2Res> getUserCourseListV3(@Query("zaltenex_token") String token, @Query("secondCategory") Integer secondCategory, @Query("goodsType") int goodsType, @Query("viewStatus") int viewStatus, @Query("foldDisplay") int foldDisplay, @Query("from") int from, @Query("rows") int rows);

    /**
     * This is the v2 list path under /uc/study/v2, with the same parameters as the v3 call.
     */
    @GET("/uc/study/v2/getList")
    Observable<SCUserCourseListV2Res> getUserCourseListV2(@Query("zaltenex_token") String token, @Query("secondCategory") Integer secondCategory, @Query("goodsType") int goodsType, @Query("viewStatus") int viewStatus, @Query("foldDisplay") int foldDisplay, @Query("from") int from, @Query("rows") int rows);

    /**
     * It has the same shape as the course lists but has no foldDisplay key.
     */
    @GET("/uc/study/v2/getQtTotalList")
    Observable<SCUserCourseListV2Res> getQtTotalList(@Query("zaltenex_token") String token, @Query("secondCategory") Integer secondCategory, @Query("goodsType") int goodsType, @Query("viewStatus") int viewStatus, @Query("from") int from, @Query("rows") int rows);

    /**
     * terminalType is an int that is always sent with secondCategory.
     */
    @GET("/uc/v2/study/course/getCourseQrcode")
    Observable<CourseQrCodeRes> getCourseQrcode(@Query("zaltenex_token") String token, @Query("secondCategory") int secondCategory, @Query("terminalType") int terminalType);

    /**
     * It has the same two values as getGoodsStudyPlan, a different path and a different response
     * type.
     */
    @GET("/uc/study/getStudyPlanByGoodsId")
    Observable<SCStudyPlanByGoodsIdRes> getStudyPlanByGoodsId(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId);

    /**
     * gid comes first and the token last, and both are always sent.
     */
    @GET("/uc/v2/study/goods/getUserStudyReportByGoodsId")
    Observable<StudyReportBeanRes> getUserStudyReportByGoodsId(@Query("gid") int gid, @Query("zaltenex_token") String token);

    /**
     * This is a form POST, unlike the GET used for the error homework lesson list, and it returns
     * the same nested DTO list.
     */
    @FormUrlEncoded
    @POST("/uc/study/getUserCenterCollectHomeworkLessonList")
    Observable<SCBaseResponseRes<List<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO>>> getUserCenterCollectHomeworkLessonList(@Field("zaltenex_token") String token, @Field("goodsId") int goodsId, @Field("lessonIds") String lessonIds, @Field("productId") int productId);

    /**
     * questionIds and goodsId go in the body, and isAl is dropped when null.
     */
    @FormUrlEncoded
    @POST("/uc/study/getUserCenterCollectStateByQuestionIds")
    Observable<SCBaseResponseRes<List<SCQuestionCollectionStatus>>> getUserCenterCollectStateByQuestionIds(@Field("zaltenex_token") String token, @Field("questionIds") String questionIds, @Field("goodsId") int goodsId, @Field("isAl") Integer isAl);

    /**
     * This is the Call twin of validateUserBuyExt. The list expands into one goodsIdList key per
     * element.
     */
    @GET("/uc/study/validateUserBuyExt")
    Call<SCValidateUserBuyExtRes> validateUserBuyExtCall(@Query("passport") String passport, @Query("goodsIdList") List<Integer> goodsIdList);

    /**
     * This is the Call form of getLastUserAudioLog, with nullable Long ids.
     */
    @GET("/uc/getLastUserAudioLog")
    Call<StudyCenterMP3LastStudyRes> getLastUserAudioLogCall(@Query("zaltenex_token") String token, @Query("goodsId") Long goodsId, @Query("productId") Long productId);

    /**
     * This is the Call form of getUserAudioLessonList.
     */
    @GET("/uc/getUserAudioLessonList")
    Call<StudyCenterMP3LessonRes> getUserAudioLessonListCall(@Query("zaltenex_token") String token, @Query("goodsId") Long goodsId, @Query("orderId") Long orderId, @Query("productId") Long productId);

    /**
     * It has the same request as getNewlyUserAnswerDetailAsync and getNewlyUserAnswerDetailCall.
     * All three ids are primitive longs.
     */
    @GET("/uc/v2/study/homework/getNewlyUserAnswerDetail")
    Observable<NewlyUserAnswerDetailRes> getNewlyUserAnswerDetail(@Query("zaltenex_token") String token, @Query("courseId") long courseId, @Query("lessonId") long lessonId, @Query("paragraphId") long paragraphId);

    /**
     * This is the Call form, for callers that run the request with execute() or enqueue().
     */
    @GET("/uc/v2/study/homework/getNewlyUserAnswerDetail")
    Call<NewlyUserAnswerDetailRes> getNewlyUserAnswerDetailCall(@Query("zaltenex_token") String token, @Query("courseId") long courseId, @Query("lessonId") long lessonId, @Query("paragraphId") long paragraphId);

    /**
     * Its declaration is identical to getNewlyUserAnswerDetail, with the same path, types and
     * parameters.
     */
    @GET("/uc/v2/study/homework/getNewlyUserAnswerDetail")
    Observable<NewlyUserAnswerDetailRes> getNewlyUserAnswerDetailAsync(@Query("zaltenex_token") String token, @Query("courseId") long courseId, @Query("lessonId") long lessonId, @Query("paragraphId") long paragraphId);

    /**
     * All three ids are primitive longs. getResourceParagraphsCall is the Call twin.
     */
    @GET("/uc/study/resourceParagraphs")
    Observable<CSProParagraphListRes> getResourceParagraphs(@Query("zaltenex_token") String token, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("resourceId") long resourceId);

    /**
     * This is the Call form of getResourceParagraphs.
     */
    @GET("/uc/study/resourceParagraphs")
    Call<CSProParagraphListRes> getResourceParagraphsCall(@Query("zaltenex_token") String token, @Query("categoryId") long categoryId, @Query("productId") long productId, @Query("resourceId") long resourceId);

    /**
     * courseId, goodsId and usetime are boxed and left out of the form when null. The answers
     * travel as the jsonAnswerList string.
     */
    @FormUrlEncoded
    @POST("/uc/study/submitResourceParagraphWork")
    Observable<SubmitAnswerRes> submitResourceParagraphWork(@Field("zaltenex_token") String token, @Field("categoryId") int categoryId, @Field("resourceId") long resourceId, @Field("startTime") long startTime, @Field("endTime") long endTime, @Field("isSubmit") int isSubmit, @Field("jsonAnswerList") String jsonAnswerList, @Field("courseId") Long courseId, @Field("goodsId") Long goodsId, @Field("usetime") Integer usetime);

    /**
     * This is the Call form of getQuestionList, with questionIds joined into one form field.
     */
    @FormUrlEncoded
    @POST("/uc/study/getQuestionList")
    Call<HomeworkListRes> getQuestionListCall(@Field("zaltenex_token") String token, @Field("questionIds") String questionIds);

    /**
     * This is the Observable form. A further method, getQuestionListInObservable, declares the
     * same request.
     */
    @FormUrlEncoded
    @POST("/uc/study/getQuestionList")
    Observable<HomeworkListRes> getQuestionList(@Field("zaltenex_token") String token, @Field("questionIds") String questionIds);

    /** The same question list as getQuestionList, for the callers that name the Observable form. */
    @FormUrlEncoded
    @POST("/uc/study/getQuestionList")
    Observable<HomeworkListRes> getQuestionListInObservable(@Field("zaltenex_token") String token, @Field("questionIds") String questionIds);

    /**
     * This uses the /al prefix. getAiResidentSummary sends the same parameters under /uc, and both
     * use passport.
     */
    @GET("/al/aiResident/abstractAndParagraphSummary")
    Observable<SCVideoSummaryRes> getAlAbstractSummary(@Query("passport") String passport, @Query("resourceId") long resourceId, @Query("categoryId") int categoryId, @Query("productId") long productId);

    /**
     * This is the /uc counterpart of getAlAbstractSummary, and it parses into SCVideoSummaryRes.
     */
    @GET("/uc/aiResident/abstractAndParagraphSummary")
    Observable<SCVideoSummaryRes> getAiResidentSummary(@Query("passport") String passport, @Query("resourceId") long resourceId, @Query("categoryId") int categoryId, @Query("productId") long productId);

    /**
     * id is a long here, so values beyond the int range of getStageOneTypeDataById can be sent.
     * The Call twin follows.
     */
    @GET("/uc/v2/study/task/getNewProductInfoById")
    Observable<StageOneTypeDataBeanRes> getStageOneTypeDataByLongId(@Query("zaltenex_token") String token, @Query("id") long id, @Query("type") int type, @Query("gid") long gid);

    /**
     * This is the Call form of getStageOneTypeDataByLongId.
     */
    @GET("/uc/v2/study/task/getNewProductInfoById")
    Call<StageOneTypeDataBeanRes> getStageOneTypeDataByLongIdCall(@Query("zaltenex_token") String token, @Query("id") long id, @Query("type") int type, @Query("gid") long gid);

    /**
     * This is the Call form of getPaper.
     */
    @GET("/uc/v2/study/paper/getPaper")
    Call<PaperContentRes> getPaperCall(@Query("paperId") int paperId, @Query("zaltenex_token") String token);

    /**
     * Both userAnswerId and userAnswerIdString fill the userAnswerId form key. A null in one
     * leaves only the other in the body, and two non-null values put the key in twice. paragraphId
     * and the boxed extras are omitted when null.
     */
    @FormUrlEncoded
    @POST("/uc/study/submitHomeWork")
    Observable<SubmitAnswerRes> submitHomeWork(@Field("zaltenex_token") String token, @Field("goodsId") int goodsId, @Field("courseId") long courseId, @Field("lessonId") long lessonId, @Field("paragraphId") Long paragraphId, @Field("startTime") long startTime, @Field("endTime") long endTime, @Field("jsonAnswerList") String jsonAnswerList, @Field("categoryId") long categoryId, @Field("isSubmit") int isSubmit, @Field("isOnErrorList") Integer isOnErrorList, @Field("isOnCollectList") Integer isOnCollectList, @Field("userAnswerId") Long userAnswerId, @Field("relationId") Integer relationId, @Field("scheduleId") Integer scheduleId, @Field("stageId") Integer stageId, @Field("relationType") String relationType, @Field("usetime") Integer usetime, @Field("extendType") Integer extendType, @Field("homeworkId") Long homeworkId, @Field("userAnswerId") String userAnswerIdString);

    /**
     * This authenticates with passport instead of zaltenex_token. It posts to /paper/submitPaper,
     * not /uc/study/submitPaper.
     */
    @FormUrlEncoded
    @POST("/paper/submitPaper")
    Observable<SCBaseResponseRes<Object>> submitPaper(@Field("passport") String passport, @Field("ePaperId") int ePaperId, @Field("paperId") int paperId, @Field("paperType") int paperType, @Field("isSubmit") int isSubmit, @Field("productId") int productId, @Field("goodsId") int goodsId, @Field("startTime") long startTime, @Field("endTime") long endTime, @Field("jsonAnswerList") String jsonAnswerList, @Field("source") int source, @Field("categoryId") int categoryId, @Field("objId") Integer objId, @Field("usetime") Integer usetime);

    /**
     * The isOnErrorList, isOnCollectList and errorType flags are ints here and always sent as
     * digits. submitAnswers posts the same path with Boolean flags, which are sent as true or
     * false and omitted when null.
     */
    @FormUrlEncoded
    @POST("/uc/study/submitPaper")
    Observable<SCBaseResponseRes<Object>> submitExamPaper(@Field("zaltenex_token") String token, @Field("ePaperId") int ePaperId, @Field("paperId") int paperId, @Field("isSubmit") int isSubmit, @Field("productId") int productId, @Field("goodsId") int goodsId, @Field("startTime") long startTime, @Field("endTime") long endTime, @Field("jsonAnswerList") String jsonAnswerList, @Field("categoryId") int categoryId, @Field("doneMode") Integer doneMode, @Field("isOnErrorList") int isOnErrorList, @Field("isOnCollectList") int isOnCollectList, @Field("errorType") int errorType, @Field("userAnswerId") Integer userAnswerId, @Field("objId") Integer objId, @Field("relationId") Integer relationId, @Field("scheduleId") Integer scheduleId, @Field("stageId") Integer stageId, @Field("relationType") String relationType, @Field("usetime") Integer usetime, @Field("lessonId") Integer lessonId, @Field("source") Integer source);

    /** The same submission as submitExamPaper, with the list flags and the optional ids boxed. */
    @FormUrlEncoded
    @POST("/uc/study/submitPaper")
    Observable<SCBaseResponseRes<Object>> submitAnswers(@Field("zaltenex_token") String token, @Field("ePaperId") int ePaperId, @Field("paperId") int paperId, @Field("isSubmit") int isSubmit, @Field("productId") int productId, @Field("goodsId") int goodsId, @Field("startTime") long startTime, @Field("endTime") long endTime, @Field("jsonAnswerList") String jsonAnswerList, @Field("categoryId") int categoryId, @Field("doneMode") Integer doneMode, @Field("isOnErrorList") Boolean isOnErrorList, @Field("isOnCollectList") Boolean isOnCollectList, @Field("errorType") Integer errorType, @Field("userAnswerId") Integer userAnswerId, @Field("objId") int objId, @Field("relationId") int relationId, @Field("scheduleId") Integer scheduleId, @Field("stageId") Integer stageId, @Field("relationType") Integer relationType, @Field("usetime") int usetime, @Field("lessonId") int lessonId, @Field("source") Integer source);

    /**
     * This is a form POST under /paper. getPaperDtoById sends the same values as a GET query.
     */
    @FormUrlEncoded
    @POST("/paper/v2/getPaperById")
    Observable<SCBaseResponseRes<ExamDetailsRes.PaperInfoDTO>> getPaperById(@Field("passport") String passport, @Field("paperId") int paperId, @Field("ePaperId") Integer ePaperId, @Field("lessonId") Long lessonId, @Field("pathId") Long pathId);

    /**
     * This is the GET twin of getPaperById. ePaperId, lessonId and pathId are dropped when null.
     */
    @GET("/paper/getPaperDtoById")
    Observable<SCBaseResponseRes<ExamDetailsRes.PaperInfoDTO>> getPaperDtoById(@Query("passport") String passport, @Query("paperId") int paperId, @Query("ePaperId") Integer ePaperId, @Query("lessonId") Long lessonId, @Query("pathId") Long pathId);

    /**
     * This is a GET, so the comment content and objName are URL-encoded into the query string.
     * teacherStar, teacherId, teacherName and resourceId are optional.
     */
    @GET("/uc/v2/study/comment/submitComment")
    Observable<SubmitEvaluateRes> submitComment(@Query("objId") int objId, @Query("objType") int objType, @Query("goodsGroupId") long goodsGroupId, @Query("goodsId") int goodsId, @Query("productId") int productId, @Query("content") String content, @Query("star") int star, @Query("objName") String objName, @Query("zaltenex_token") String token, @Query("teacherStar") Integer teacherStar, @Query("teacherId") Integer teacherId, @Query("teacherName") String teacherName, @Query("resourceId") Integer resourceId);

    /**
     * goodsId is boxed. A null goodsId sends only the token.
     */
    @GET("/uc/study/getLastUserVideoLogByGoodsId")
    Observable<SCLastUserVideoLogRes> getLastUserVideoLogByGoodsId(@Query("zaltenex_token") String token, @Query("goodsId") Integer goodsId);

    /**
     * The path and key are spelled bannar and must stay so. disInterest and seen are always-sent
     * ints.
     */
    @GET("/bannar/uploadBannarFeedback")
    Observable<SCBaseResponseRes<Integer>> uploadBannerFeedback(@Query("zaltenex_token") String token, @Query("bannarId") long bannarId, @Query("lessonId") long lessonId, @Query("disInterest") int disInterest, @Query("seen") int seen);

    /**
     * curDate is a string, and lessonType is boxed and optional.
     */
    @GET("/uc/study/getUserLiveLessonBySecondCategoryAndTimeRange")
    Observable<LiveCalendarRes> getUserLiveLessonBySecondCategoryAndTimeRange(@Query("zaltenex_token") String token, @Query("secondCategory") int secondCategory, @Query("lessonType") Integer lessonType, @Query("curDate") String curDate);

    /**
     * This shares its path with getUserLiveLessonDayHaveByLessonType but sends only timeFlag and
     * secondCategoryIds, with timeFlag first.
     */
    @GET("/uc/study/getUserLiveLessonDayHaveBySecondCategoryAndTimeFlag")
    Observable<LiveCalendarTipRes> getUserLiveLessonDayHave(@Query("zaltenex_token") String token, @Query("timeFlag") int timeFlag, @Query("secondCategoryIds") String secondCategoryIds);

    /**
     * This is the same path with lessonType and curDate added, and secondCategoryIds comes before
     * timeFlag in the query.
     */
    @GET("/uc/study/getUserLiveLessonDayHaveBySecondCategoryAndTimeFlag")
    Observable<LiveCalendarTipRes> getUserLiveLessonDayHaveByLessonType(@Query("zaltenex_token") String token, @Query("secondCategoryIds") String secondCategoryIds, @Query("timeFlag") int timeFlag, @Query("lessonType") Integer lessonType, @Query("curDate") String curDate);

    /**
     * It authenticates by passport under /examKeeper and returns a BooleanRes.
     */
    @GET("/examKeeper/isBooked")
    Observable<BooleanRes> isExamKeeperBooked(@Query("passport") String passport, @Query("secondCategoryId") int secondCategoryId);

    /**
     * This has the same two values as isExamKeeperBooked and returns the area list.
     */
    @GET("/examKeeper/getAllAreas")
    Observable<SCExamAreaListRes> getExamAreaList(@Query("passport") String passport, @Query("secondCategoryId") int secondCategoryId);

    /**
     * This shares its path with bookExamKeeper but sends mobile, smsCode and area, and it parses
     * into BooleanRes.
     */
    @GET("/examKeeper/book")
    Observable<BooleanRes> bookExamKeeperWithSms(@Query("passport") String passport, @Query("secondCategoryId") int secondCategoryId, @Query("mobile") String mobile, @Query("smsCode") String smsCode, @Query("area") String area);

    /**
     * This is the same /examKeeper/book path with only passport, and it parses into SCWXQrCodeRes
     * instead.
     */
    @GET("/examKeeper/book")
    Observable<SCWXQrCodeRes> bookExamKeeper(@Query("passport") String passport);

    /**
     * It identifies the user by uid alone, with no token or passport.
     */
    @GET("/uc/study/getCategoryBySonCategoryId")
    Observable<SCBaseResponseRes<SCSecondCategoryRes>> getCategoryBySonCategoryId(@Query("uid") long uid, @Query("categoryId") int categoryId);

    /**
     * This is a form POST under /al/v3. All three values are strings and are omitted only if null.
     */
    @FormUrlEncoded
    @POST("/al/v3/sleepUser/callback")
    Observable<SCBaseResponseRes<Boolean>> sleepUserCallback(@Field("passport") String passport, @Field("sleepUserPushId") String sleepUserPushId, @Field("source") String source);

    /**
     * This is a form POST of passport and mobile, returning a BooleanRes.
     */
    @FormUrlEncoded
    @POST("/sms/v1/sendSmsCode")
    Observable<BooleanRes> sendSmsCode(@Field("passport") String passport, @Field("mobile") String mobile);

    /**
     * It needs only the token.
     */
    @GET("/uc/v2/study/getUserSortID")
    Observable<UserIntentionRes> getUserSortId(@Query("zaltenex_token") String token);

    /**
     * orderId, buyType and goodsId are all boxed. Passing null for any of them drops that key.
     */
    @GET("/uc/study/listGoodsCategorySort")
    Observable<SCListBuyProductRes> listGoodsCategorySort(@Query("zaltenex_token") String token, @Query("orderId") Long orderId, @Query("buyType") Integer buyType, @Query("goodsId") Integer goodsId);

    /**
     * This is the Observable twin of getUserAgreementCall. getUserMainAgreement takes the same
     * four values on another path.
     */
    @GET("/agreement/getUserAgreement")
    Observable<AgreementListRes> getUserAgreement(@Query("passport") String passport, @Query("orderId") long orderId, @Query("goodsId") long goodsId, @Query("status") int status);

    /**
     * This has the same parameters as getUserAgreement, with a different path, and returns the
     * same AgreementListRes.
     */
    @GET("/agreement/getUserMainAgreement")
    Observable<AgreementListRes> getUserMainAgreement(@Query("passport") String passport, @Query("orderId") long orderId, @Query("goodsId") long goodsId, @Query("status") int status);

    /** The last video the user watched in the course. */
    @GET("/uc/study/getLastUserVideoLog")
    Observable<com.velrono.data.server.sc.reponse.SCLastUserVideoLogRes> getLastUserVideoLog(@Query("zaltenex_token") String token, @Query("courseId") int courseId);

    /** The course of a schedule (renewId names the renewed order, 0 for none). */
    @GET("/uc/study/getScheduleCourseDetail")
    Observable<com.velrono.data.server.sc.reponse.SCCourseDetailRes> getCourseDetail(@Query("zaltenex_token") String token, @Query("scheduleId") int scheduleId, @Query("renewId") long renewId);

    /** The study report of a schedule. */
    @GET("/uc/study/getStudyReport")
    Observable<com.velrono.data.server.sc.reponse.SCStudyReportRes> getStudyReport(@Query("zaltenex_token") String token, @Query("scheduleId") int scheduleId);

    /** The products bought in a schedule. */
    @GET("/uc/study/getBuyProductList")
    Observable<com.velrono.data.server.sc.reponse.SCListBuyProductRes> getBuyProductList(@Query("zaltenex_token") String token, @Query("sourceId") int sourceId, @Query("scheduleId") int scheduleId, @Query("renewId") long renewId, @Query("type") int type);

    /** The goods' text shown on its study page. */
    @GET("/uc/study/getGoodsText")
    Observable<StringRes> getGoodsText(@Query("zaltenex_token") String token, @Query("goodsNo") int goodsNo);

    /** What changed in the product's lessons since the user last looked. */
    @GET("/uc/study/getCourseUpdateInfo")
    Observable<com.velrono.data.server.sc.reponse.SCCourseUpdateRes> getCourseUpdateInfo(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("productId") int productId, @Query("scheduleId") int scheduleId);

    /** The question bank that comes with the product. */
    @GET("/uc/study/getQuestionBank")
    Observable<com.velrono.data.server.sc.reponse.SCQuestionBankRes> getQuestionBank(@Query("zaltenex_token") String token, @Query("productId") int productId, @Query("type") int type, @Query("scheduleId") int courseScheduleId);

    /** The goods' count the study page shows. */
    @GET("/uc/study/getIntData")
    Observable<com.velrono.data.server.response.IntRes> getIntData(@Query("zaltenex_token") String token, @Query("goodsId") int goodsId);

    /** The memory cards and questions of a forgetting-curve review. */
    @GET("/al/forgetReview/detailIds")
    Observable<com.lorlanex.android.studycenter.data.csprov7.memorycard.ForgetReviewDetailIdsRes> getForgetReviewDetailIds(@Query("zaltenex_token") String token, @Query("reviewId") long reviewId);
}
