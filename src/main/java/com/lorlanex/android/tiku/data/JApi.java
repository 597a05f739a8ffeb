/*
 * Declares, for Retrofit, the HTTP endpoints the question-bank client calls for daily practice,
 * chapter and random drills, papers and mock exams, wrong-question records, comments, ranks, PK
 * matches, energy, favorites and banners. Retrofit builds the implementation at runtime from the
 * annotations, so the interface holds no state of its own and no method needs another to have run
 * first. GET methods put their arguments into the URL query, and each POST method is also
 * form-encoded and sends its arguments as fields in the request body. Methods returning Observable
 * go through an RxJava 2 call adapter and send a new request on every subscription. Methods
 * returning Call do nothing until the caller runs execute or enqueue.
 */
package com.lorlanex.android.tiku.data;

import com.velrono.data.server.cspro.response.CSProRecentLessonRes;
import com.velrono.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.velrono.data.server.mall.response.CommonDataRes;
import com.velrono.data.server.mall.response.LongArrayRes;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.IntRes;
import com.velrono.data.server.response.LongRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.comment.detail.bean.CommentDetailRes;
import com.lorlanex.android.tiku.data.assessment.response.EntranceAssessmentPaperReportRes;
import com.lorlanex.android.tiku.data.assessment.response.EntranceAssessmentPaperRes;
import com.lorlanex.android.tiku.data.assessment.response.EntranceAssessmentRes;
import com.lorlanex.android.tiku.data.brush.ChallengeRecordListRes;
import com.lorlanex.android.tiku.data.brush.OpPkRecordRes;
import com.lorlanex.android.tiku.data.brush.UserPkInfoRes;
import com.lorlanex.android.tiku.data.brush.UserPkReportRes;
import com.lorlanex.android.tiku.data.welsanex.WelsaNexEnergyBean;
import com.lorlanex.android.tiku.data.welsanex.WelsaNexExchangeEnergyBean;
import com.lorlanex.android.tiku.data.welsanex.WelsaNexSelectRes;
import com.lorlanex.android.tiku.data.commitbug.RectifyQuestionStatusRes;
import com.lorlanex.android.tiku.data.dayexercise.response.UserClockInfoRes;
import com.lorlanex.android.tiku.data.entity.QuestionCategoryBean;
import com.lorlanex.android.tiku.data.equitycard.EquitycardInfoRes;
import com.lorlanex.android.tiku.data.equitycard.GoodsQuestionsStaticsRes;
import com.lorlanex.android.tiku.data.equitycard.UserEquitycardRes;
import com.lorlanex.android.tiku.data.favorite.CategoryFavoriteRes;
import com.lorlanex.android.tiku.data.favorite.MyNewestCommentRes;
import com.lorlanex.android.tiku.data.histroyreal.PaperListRes;
import com.lorlanex.android.tiku.data.home.reponse.LiveQuestionRes;
import com.lorlanex.android.tiku.data.homework.HomeInfoRes;
import com.lorlanex.android.tiku.data.homework.PaperAdviceRes;
import com.lorlanex.android.tiku.data.migration.MigrationRes;
import com.lorlanex.android.tiku.data.migration.NeedMigrationRes;
import com.lorlanex.android.tiku.data.dralelor.response.MockApplyInfoRes;
import com.lorlanex.android.tiku.data.dralelor.response.MockCoverInfoRes;
import com.lorlanex.android.tiku.data.dralelor.response.DraleLorAwardInfoRes;
import com.lorlanex.android.tiku.data.dralelor.response.DraleLorRuleInfoRes;
import com.lorlanex.android.tiku.data.dralelor.response.MockExplanationInfoRes;
import com.lorlanex.android.tiku.data.dralelor.response.MockRankingListDetailRes;
import com.lorlanex.android.tiku.data.dralelor.response.MockRankingListRes;
import com.lorlanex.android.tiku.data.dralelor.response.MockReportSayingRes;
import com.lorlanex.android.tiku.data.dralelor.response.MockSubjectListRes;
import com.lorlanex.android.tiku.data.dralelor.response.MockSysAreaRes;
import com.lorlanex.android.tiku.data.dralelor.response.MyMockListRes;
import com.lorlanex.android.tiku.data.dralelor.response.MyMockReportRes;
import com.lorlanex.android.tiku.data.mynote.QuestionCommentListRes;
import com.lorlanex.android.tiku.data.mynote.QuestionCommentRes;
import com.lorlanex.android.tiku.data.mynote.ThumbUpRes;
import com.lorlanex.android.tiku.data.poster.PosterDetailsRes;
import com.lorlanex.android.tiku.data.poster.UserShareRewardActivityRes;
import com.lorlanex.android.tiku.data.rank.RankListRes;
import com.lorlanex.android.tiku.data.rank.UserRankInfoRes;
import com.lorlanex.android.tiku.data.response.ChapterListRes;
import com.lorlanex.android.tiku.data.response.CountDownRes;
import com.lorlanex.android.tiku.data.response.DestroyQuestionIdsRes;
import com.lorlanex.android.tiku.data.response.DoubleRes;
import com.lorlanex.android.tiku.data.response.ErrorQuestionIdsRes;
import com.lorlanex.android.tiku.data.response.IconListRes;
import com.lorlanex.android.tiku.data.response.KnowledgeGraphRes;
import com.lorlanex.android.tiku.data.response.KnowledgeListRes;
import com.lorlanex.android.tiku.data.response.MaterialListRes;
import com.lorlanex.android.tiku.data.response.MockGoodsLiveDetailRes;
import com.lorlanex.android.tiku.data.response.PaperContentRes;
import com.lorlanex.android.tiku.data.response.PaperUserAnswerBriefResV2;
import com.lorlanex.android.tiku.data.response.PaperUserAnswerRes;
import com.lorlanex.android.tiku.data.response.QuestionAllStatisticListRes;
import com.lorlanex.android.tiku.data.response.QuestionAllStatisticRes;
import com.lorlanex.android.tiku.data.response.RecommendListResV2;
import com.lorlanex.android.tiku.data.response.ResetWelsaNexRes;
import com.lorlanex.android.tiku.data.response.SaveUserLastWelsaNexRes;
import com.lorlanex.android.tiku.data.response.SubmitBrushRes;
import com.lorlanex.android.tiku.data.response.TikuBannerRes;
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes;
import com.lorlanex.android.tiku.data.response.WrongQuestionTypeListRes;
import com.lorlanex.android.tiku.data.weekly.WeeklyTestRes;
import com.lorlanex.android.tiku.model.wrapper.SubmitHomeworkRes;
import com.lorlanex.android.tiku.ui.exerciserecord.response.homework.HomeworkRecordRes;
import com.lorlanex.android.tiku.ui.exerciserecord.response.paper.PaperRecordRes;
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardRes;
import com.lorlanex.android.tiku.ui.home.index.response.TrainGoodsGroupIdRes;
import com.lorlanex.android.tiku.ui.home.index.response.UserClockInRes;
import com.lorlanex.android.tiku.ui.home.index.response.UserDaysCalculateRes;
import com.lorlanex.android.tiku.ui.home.index.response.UserLastWelsaNexRes;
import com.lorlanex.android.tiku.ui.home.index.response.UserQuestionCalculateRes;
import com.lorlanex.android.tiku.ui.report.response.CheckChapterAllDoneRes;
import com.lorlanex.android.tiku.ui.report.response.ReportKnowledgeRes;
import com.lorlanex.android.tiku.ui.report.response.WeakKnowledgeListRes;
import com.lorlanex.android.tiku.ui.selectcategory.response.CategoryGroupRes;
import com.lorlanex.android.tiku.ui.testprediction.response.TestPredictionRes;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.lorlanex.android.tiku.ui.home.task.impl.TaskState;

/**
 * Retrofit takes each wire name from the annotation string, not from the Java parameter name.
 * Renaming a Java parameter therefore changes nothing on the network, while editing an annotation
 * string changes the request the server sees. Boxed parameters such as Integer, Long or Float are
 * dropped from the URL or form body when null. Primitives are always sent, including 0. An
 * ArrayList passed to a Field is sent as one repeated field per element. Several endpoints are
 * declared twice, once returning Observable and once returning Call; both forms hit the same path
 * with the same encoding.
 */
public interface JApi {
    /**
     * 获取用户今日做卷进度
     *
     * @param passport   用户passport
     * @param categoryId 二级分类id
     * @return
     */
    @GET("/tiku/clockIn/getUserClockIn")
    Observable<UserClockInRes> getUserClockIn(
            @Query("passport") String passport,
            @Query("categoryId") int categoryId,
            @Query("secondCategory") int secondCategory,
            @Query("techId") long techId,
            @Query("questionTypes") String questionTypes,
            @Query("num") int num
    );

    /**
     * Sends the homework as a form body. The answers travel as one JSON string in jsonAnswerList,
     * which Retrofit URL-encodes like any other field, so the caller serializes them before the
     * call. startTime and endTime are primitives and always present, so a caller without a real
     * time still sends 0. dailyPracticeTime is the only boxed field, and passing null leaves it
     * out of the body entirely. For example, homeWorkId 42 with dailyPracticeTime null yields a
     * body containing homeWorkId=42 but no dailyPracticeTime key at all.
     */
    @FormUrlEncoded
    @POST("/tiku/practice/submitHomeWork")
    Observable<SubmitHomeworkRes> submitHomework(
            @Field("passport") String passport,
            @Field("categoryId") long categoryId,
            @Field("techId") long techId,
            @Field("homeWorkId") long homeWorkId,
            @Field("submitType") int submitType,
            @Field("startTime") long startTime,
            @Field("endTime") long endTime,
            @Field("jsonAnswerList") String jsonAnswerList,
            @Field("homeWorkName") String homeWorkName,
            @Field("dailyPracticeTime") Long dailyPracticeTime
    );

    /**
     * APP 首页-Banner位 运营位置（默认位1）
     *
     * @param secondCategory
     * @param position       banner运营位置（默认为1）
     * @return
     */
    @GET("/app/home/v3/getTkBannerList")
    Observable<TikuBannerRes> getTkBannerListV3(@Query("secondCategory") int secondCategory, @Query("position") int position);


    /**
     * 获取每日一练列表
     * @param passport
     * @param categoryId 小分类
     * @param secondCategory 二级分类
     * @param techId  老师id
     * @param type 列表类型(0-智能编排 1-查看全部)
     * @param date 时间 (yyyyMMdd格式以秒为单位的时间戳)
     * @param num 练习数量
     * @return
     */
    @GET("/tiku/practice/getDailyPractice")
    Observable<HomeInfoRes> getDailyPractice(
            @Query("passport") String passport,
            @Query("categoryId") long categoryId,
            @Query("secondCategory") long secondCategory,
            @Query("techId") long techId,
            @Query("type") long type,
            @Query("date") Long date,
            @Query("num") int num
    );

    /**
     * Blocking twin of getDailyPractice on the same path. It sends only passport, categoryId,
     * secondCategory, techId and type; date and num are never part of this URL, so the request
     * carries neither key. The returned Call does nothing until execute or enqueue is run. execute
     * blocks the current thread, and on Android it must run off the main thread. A Call can be run
     * once only, so a retry needs clone(). The body parses into the same HomeInfoRes as the
     * Observable form.
     */
    @GET("/tiku/practice/getDailyPractice")
    Call<HomeInfoRes> getDailyPracticeSyn(
            @Query("passport") String passport,
            @Query("categoryId") long categoryId,
            @Query("secondCategory") long secondCategory,
            @Query("techId") long techId,
            @Query("type") long type
    );

    /**
     * 清空消灭错题
     *
     * @param passport      passport
     * @param categoryId    二级分类id
     * @param techId        技术id
     * @param objType       练习类型
     * @param objId         练习id
     * @param questionTypes 题号
     * @param num           请求数量
     * @return
     */
    @GET("/tiku/errorRecord/destroyErrorQuestions")
    Observable<HomeInfoRes> destroyErrorQuestions(
            @Query("passport") String passport,
            @Query("categoryId") int categoryId,
            @Query("techId") long techId,
            @Query("objType") int objType,
            @Query("objId") long objId,
            @Query("questionTypes") String questionTypes,
            @Query("num") int num
    );

    /**
     * Loads the chapter list of one book. mode is a primitive and always sent, while origin is
     * boxed, so a null origin removes the key from the query instead of sending an empty value.
     * For example, categoryId 7, bookId 3, mode 1 and origin null give
     * categoryId=7&bookId=3&mode=1 followed by passport, with no origin. Query values are appended
     * in parameter order. getKnowledgeByChapterIds takes the same bookId, mode and origin
     * parameters, so values built for one request can be passed to the other.
     */
    @GET("/tiku/practice/getChapterItemList")
    Observable<ChapterListRes> getChapterList(@Query("categoryId") int categoryId,
                                              @Query("bookId") long bookId,
                                              @Query("mode") int mode,
                                              @Query("origin") Integer origin,
                                              @Query("passport") String passport);

    /**
     * Fetches the knowledge points under a single chapter, identified by the primitive chapterId,
     * which is always sent as the last query value. Because only one chapter id fits this
     * signature, knowledge for several chapters takes several calls. It repeats getChapterList's
     * categoryId, bookId, mode, origin and passport, except that mode is declared long here. On
     * the wire both types become the same decimal text, so 1 and 1L both produce mode=1. As in
     * getChapterList, a null origin is omitted rather than sent empty, and the reply parses into
     * KnowledgeListRes.
     */
    @GET("/tiku/practice/getKnowledgeByChapterId")
    Observable<KnowledgeListRes> getKnowledgeByChapterIds(@Query("categoryId") int categoryId,
                                                          @Query("bookId") long bookId,
                                                          @Query("mode") long mode,
                                                          @Query("origin") Integer origin,
                                                          @Query("passport") String passport,
                                                          @Query("chapterId") long chapterId);

    /**
     * @param categoryId     分类id
     * @param passport
     * @return
     */
    @GET("/tiku/practice/buildHomework")
    Call<HomeInfoRes> getChapterPracticeSyn(@Query("passport") String passport,
                                            @Query("categoryId") int categoryId,
                                            @Query("techId") long techId,
                                            @Query("objType") int objType,
                                            @Query("objId") Long objId,
                                            @Query("objIds") String objIds,
                                            @Query("questionTypes") String questionTypes,
                                            @Query("mode") int mode,
                                            @Query("num") int num);

    /**
     * @param categoryId     分类id
     * @param passport
     * @return
     */
    @GET("/tiku/practice/buildHomework")
    Observable<HomeInfoRes> getChapterPractice(@Query("passport") String passport,
                                               @Query("categoryId") int categoryId,
                                               @Query("techId") long techId,
                                               @Query("objType") int objType,
                                               @Query("objId") Long objId,
                                               @Query("objIds") String objIds,
                                               @Query("questionTypes") String questionTypes,
                                               @Query("mode") int mode,
                                               @Query("num") int num,
                                               @Query("origin") Integer origin);

    /**
     * Requests a randomly built drill and parses it into HomeInfoRes. getDailyPractice,
     * getChapterPractice and destroyErrorQuestions return the same type, so one response handler
     * can serve all of them. Unlike buildHomework, it carries no objType, objId, objIds or mode,
     * only the question-type filter and the count. questionTypes is a plain String that is passed
     * through with URL encoding only, and a null value removes the parameter from the query. num
     * is a primitive and always included, so asking for 0 questions still sends num=0.
     */
    @GET("/tiku/practice/buildRandomBrush")
    Observable<HomeInfoRes> buildRandomBrush(@Query("passport") String passport,
                                             @Query("categoryId") int categoryId,
                                             @Query("techId") long techId,
                                             @Query("questionTypes") String questionTypes,
                                             @Query("num") int num);

    /**
     * 获取试听课信息
     *
     * @param secondCategoryId 二级分类
     * @return
     */
    @GET("/tiku/getLiveQuestion")
    Observable<LiveQuestionRes> getLiveQuestion(@Query("secondCategoryId") int secondCategoryId);

    /**
     * @param categoryId   分类id
     * @param bookId       图书id
     * @param mode         奇数1，偶数2
     * @param passport
     * @param qTypes       题型
     * @return
     */
    @GET("/tiku/practice/getUserQuestionNum")
    Observable<WelsaNexSelectRes> getUserQuestionNum(@Query("passport") String passport,
                                                            @Query("bookId") long bookId,
                                                            @Query("mode") int mode,
                                                            @Query("QTypes") String qTypes,
                                                            @Query("categoryId") int categoryId,
                                                            @Query("objId") long objId,
                                                            @Query("objType") int objType
    );


    /**
     * The v2 banner endpoint, declared as an overload alongside the four-argument form below; both
     * use the same path and response type. strategyId and strategyTop are boxed, so either can be
     * null and is then dropped from the query. Because Retrofit omits nulls, this call produces
     * exactly the URL the four-argument overload produces when its bannerPosition is null. For
     * example, secondCategory 5, strategyId null and strategyTop 3 give
     * secondCategory=5&strategyTop=3 in both. secondCategory is a primitive and is always present.
     */
    @GET("/app/home/v2/getTkBannerList")
    Observable<NewBannerRes> getBannerList(@Query("secondCategory") int secondCategory,
                                           @Query("strategyId") Integer strategyId,
                                           @Query("strategyTop") Integer strategyTop);

    /**
     * Adds bannerPosition to the v2 banner request. When bannerPosition is non-null, the query
     * gains it after the other values, as in
     * secondCategory=5&strategyId=2&strategyTop=3&bannerPosition=1. Java picks between the two
     * overloads at compile time by argument count, so passing four arguments always reaches this
     * one, even if the fourth is a null Integer. A caller that needs a position must use this
     * method, because the three-argument form cannot send one. Both overloads parse into
     * NewBannerRes, not the TikuBannerRes used by getTkBannerListV3.
     */
    @GET("/app/home/v2/getTkBannerList")
    Observable<NewBannerRes> getBannerList(@Query("secondCategory") int secondCategory,
                                           @Query("strategyId") Integer strategyId,
                                           @Query("strategyTop") Integer strategyTop,
                                           @Query("bannerPosition") Integer bannerPosition);

    /**
     * Shares its path with getTkBannerListV3 but declares the response as NewBannerRes. The
     * converter therefore parses the same server reply into whichever class the chosen method
     * names. This method takes position as a boxed Integer, so a null position leaves the key out
     * entirely. getTkBannerListV3 always sends position because there it is a primitive int.
     * secondCategory is a primitive here too and is always part of the query, so a caller without
     * a category sends secondCategory=0.
     */
    @GET("/app/home/v3/getTkBannerList")
    Observable<NewBannerRes> getBannerListV3(@Query("secondCategory") int secondCategory,
                                             @Query("position") Integer position);

    /**
     * 开始做答，保存后生成答卷信息
     *
     * @param passport     用户passport
     * @param categoryId   分类id
     * @param technicianId 技术id
     * @param submitType   提交类型
     * @param startTime    做答开始时间
     * @param endTime      做答结束时间
     * @param jsonAnswers  答案 json
     * @return
     */
    @FormUrlEncoded
    @POST("/tiku/practice/submitBrush")
    Observable<SubmitBrushRes> submitBrush(@Field("passport") String passport,
                                           @Field("categoryId") int categoryId,
                                           @Field("techId") long technicianId,
                                           @Field("submitType") int submitType,
                                           @Field("startTime") long startTime,
                                           @Field("endTime") long endTime,
                                           @Field("jsonAnswerList") String jsonAnswers);


    /**
     * 重练章节，不同类型重置
     *
     * @param categoryId
     * @param passport
     * @param teach_book_id
     */
    @GET("/tiku/practice/resetChapterPractice")
    Observable<ResetWelsaNexRes> resetChapterPractice(@Query("categoryId") int categoryId,
                                                             @Query("passport") String passport, @Query("teachBookId") long teach_book_id, @Query("origin") Integer categoryType);

    /**
     * 获取直播列表
     *
     * @param secondCategoryId
     * @param area
     * @return
     */
    @GET("/app/live/v1/getLive")
    Observable<CategoryLiveListItemRes> getHomeLiveList(@Query("passport") String passport,
                                                        @Query("secondCategory") int secondCategoryId,
                                                        @Query("category") Integer area,
                                                        @Query("from") int from,
                                                        @Query("rows") int rows);


    /**
     * @param secondCategoryId
     * @param syllabusYear
     * @return
     */
    @GET("/tiku/getCountdown")
    Observable<CountDownRes> getCountDown(@Query("secondCategory") int secondCategoryId,
                                          @Query("year") int syllabusYear);


    /**
     * 获取预测分
     */
    @GET("/tiku/report/getForecastScoreByBoxIdUid")
    Observable<DoubleRes> getForecastScoreByBoxIdUid(@Query("passport") String passport,
                                                     @Query("categoryId") int categoryId,
                                                     @Query("boxId") long boxId);


    /**
     * 获取我的模考列表
     *
     * @param secondCategoryId 二级分类id
     * @param passport
     */
    @GET("/tiku/mock/getMyMockList")
    Observable<MyMockListRes> getMyMockList(@Query("secondCategory") int secondCategoryId,
                                            @Query("passport") String passport,
                                            @Query("from") int from,
                                            @Query("rows") int rows);

    /**
     * 查询奖励信息
     *
     * @param mockId   模考id
     * @param passport
     */
    @GET("/tiku/mock/getMockAwardInfo")
    Observable<DraleLorAwardInfoRes> getMockAwardInfo(@Query("id") long mockId,
                                                      @Query("passport") String passport);


    /**
     * 查询模考规则信息
     *
     * @param mockId   模考id
     * @param passport
     */
    @GET("/tiku/mock/getAwardRulesByMockId")
    Observable<DraleLorRuleInfoRes> getMockRuleInfo(@Query("id") long mockId,
                                                    @Query("passport") String passport);

    /**
     * 获取模考封面信息
     *
     * @param secondCategory
     * @param passport
     */
    @GET("/tiku/mock/getMockCoverInfo")
    Observable<MockCoverInfoRes> getMockCoverInfo(@Query("secondCategory") int secondCategory,
                                                  @Query("passport") String passport,
                                                  @Query("areaId") Integer area,
                                                  @Query("mockId") Long mockId);


    /**
     * 查询模考科目列表
     * @param mockId
     * @param passport
     */
    @GET("/tiku/mock/getMockSubjectList")
    Observable<MockSubjectListRes> getMockExams(@Query("id") long mockId,
                                                @Query("passport") String passport);

    /**
     * 查询模考解析信息
     * @param mockId
     * @param passport
     */
    @GET("/tiku/mock/getMockExplanationInfo")
    Observable<MockExplanationInfoRes> getMockExplanationInfo(@Query("id") long mockId,
                                                              @Query("passport") String passport);

    /**
     * 查询模考名次列表
     * @param mockId
     * @param passport
     */
    @GET("/tiku/mock/getMockRankingList")
    Observable<MockRankingListRes> getMockRankingList(@Query("id") long mockId,
                                                      @Query("passport") String passport);


    /**
     * 查询模考名次详情
     *
     * @param mockId                模考id
     * @param passport
     */
    @GET("/tiku/mock/getMockRankingListDetail")
    Observable<MockRankingListDetailRes> getMockRankingListDetail(@Query("id") Long mockId,
                                                                  @Query("passport") String passport);

    /**
     * 查询我的模考报告
     *
     * @param questionCategoryId 题库对应的分类id
     * @param mockId             模考id
     * @param mockApplyId        模考报名id
     */
    @GET("/tiku/mock/getMyMockReport")
    Observable<MyMockReportRes> getMyMockReport(@Query("passport") String passport,
                                                @Query("category_id") int questionCategoryId,
                                                @Query("id") long mockId,
                                                @Query("mockApplyId") long mockApplyId
    );


    /**
     * 获取模考报名信息
     *
     * @param userAnswerId
     */
    @GET("/tiku/mock/getMockApplyByUserAnswerId")
    Observable<MockApplyInfoRes> getMockApplyByUserAnswerId(@Query("passport") String passport,
                                                            @Query("userAnswerId") long userAnswerId);

    /**
     * 获取模考地区列表
     *
     * @param secondCategoryId
     * @return
     */
    @GET("/tiku/mock/getMockAreaList")
    Observable<MockSysAreaRes> getMockSysArea(@Query("secondCategory") int secondCategoryId,
                                              @Query("passport") String passport);

    /**
     * 获取试题预测
     *
     * @param secondCategoryId 二级分类
     * @return
     */
    @FormUrlEncoded
    @POST("/paper/forecastPaperHome")
    Observable<TestPredictionRes> getTestPrediction(@Field("passport") String passport, @Field("secondCategoryId") int secondCategoryId);


    /**
     * 提交试卷答案
     *
     * @param boxId      试卷所在练习册id
     * @param categoryId 分类
     * @param paperId    试卷id
     * @return
     */
    @FormUrlEncoded
    @POST("/paper/submitPaper")
    Observable<BaseRes> submitPaper(@Field("passport") String passport,
                                    @Field("boxId") long boxId,
                                    @Field("categoryId") int categoryId,
                                    @Field("paperId") long paperId,
                                    @Field("paperType") int paperType,
                                    @Field("isSubmit") int isSubmit,
                                    @Field("startTime") long startTime,
                                    @Field("endTime") long endTime,
                                    @Field("jsonAnswerList") String jsonAnswerList);


    /**
     * @param secondCategory
     */
    @GET("/tiku/home/getTikuBannerList")
    Observable<TikuBannerRes> getTikuBanner(@Query("secondCategoryId") int secondCategory,
                                            @Query("position") int position);

    /**
     * Fetches recommended classes for one second-level category, parsed into GoodsGroupRes. The
     * request carries only secondCategory, with no passport parameter, so nothing in this method's
     * URL identifies the user. secondCategory is a primitive int, so a caller without a category
     * still sends 0 rather than omitting the key. The Observable delivers the parsed body once and
     * then completes. If the HTTP status is not successful, it signals an error instead, so
     * subscribers need an error handler to avoid an unhandled failure.
     */
    @GET("/tiku/getTikuRecommendClass")
    Observable<GoodsGroupRes> getTikuRecommendClass(@Query("secondCategory") int secondCategory);

    /**
     * 获取ppt和讲义
     *
     * @param categoryId
     */
    @GET("/tiku/home/getTeachingBookItemList")
    Observable<MaterialListRes> loadMaterialList(@Query("passport") String passport,
                                                 @Query("categoryId") int categoryId);

    /**
     * 获取ppt和讲义
     *
     * @param categoryId
     */
    @GET("/tiku/home/getTeachingBookItemList")
    Call<MaterialListRes> loadMaterialListSyn(@Query("passport") String passport,
                                              @Query("categoryId") int categoryId);

    /**
     * 获取试题标签
     *
     * @param questionIds
     */
    @GET("/tiku/practice/getKnowledgeGraphByQuestionIds")
    Observable<KnowledgeGraphRes> getKnowledgeGraphByQuestionIds(
            @Query("questionIds") String questionIds, @Query("categoryId") Integer categoryId);

    /**
     * 获取错题题号
     *
     * @param passport
     * @param teach_book_id
     * @param categoryId    二级分类
     */
    @GET("/tiku/errorRecord/getErrorQuestions")
    Observable<ErrorQuestionIdsRes> getErrorQuestion(@Query("passport") String passport,
                                                     @Query("teachBookId") long teach_book_id, @Query("categoryId") int categoryId, @Query("objType") int type,
                                                     @Query("objId") String categoryType, @Query("from") int from, @Query("rows") int rows, @Query("isTotal") int isTotal);


    /**
     * 获取错题题号
     *
     * @param passport
     * @param teach_book_id
     * @param categoryId    二级分类
     */
    @GET("/tiku/errorRecord/getErrorQuestions")
    Call<ErrorQuestionIdsRes> getErrorQuestionSyn(@Query("passport") String passport,
                                                  @Query("teachBookId") long teach_book_id, @Query("categoryId") int categoryId, @Query("objType") int type,
                                                  @Query("objId") String categoryType, @Query("from") int from, @Query("rows") int rows, @Query("isTotal") int isTotal);

    /**
     * 获取已完成的错题题号
     *
     * @param passport   passport
     * @param teach_book_id
     * @param categoryId 二级分类
     */
    @GET("/tiku/errorRecord/getDoneErrorQuestion")
    Observable<DestroyQuestionIdsRes> getDoneErrorQuestion(@Query("passport") String passport,
                                                           @Query("bookId") long teach_book_id, @Query("categoryId") int categoryId, @Query("objType") int type, @Query("objId") String categoryType);

    /**
     * Reads the uncategorized wrong questions of one book for a category, parsed into
     * UnCategorizedQuestionIdsRes. Its path is errorRecord/getChapterItemList, which differs from
     * the practice/getChapterItemList used by getChapterList. The two must not be swapped even
     * though their final path segment matches. No from or rows values are part of this request,
     * unlike getErrorQuestion. passport is left out only if null, while categoryId and bookId are
     * primitives and appear in the URL even when 0.
     */
    @GET("/tiku/errorRecord/getChapterItemList")
    Observable<UnCategorizedQuestionIdsRes> getUnCategorizedWrongQuestions(@Query("passport") String passport,
                                                                           @Query("categoryId") int categoryId,
                                                                           @Query("bookId") long bookId);


    /**
     * 获取题型列表
     *
     * @param passport
     * @param categoryId 二级分类
     */
    @GET("/tiku/errorRecord/wrongQuestionListByType")
    Observable<WrongQuestionTypeListRes> getWrongQuestionTypeList(@Query("categoryId") int categoryId, @Query("bookId") long bookId,
                                                                  @Query("passport") String passport);

    /**
     * 获取消灭错题的题型列表
     *
     * @param passport
     * @param categoryId 二级分类
     * @return
     */
    @GET("/tiku/errorRecord/wipedOutQuestionListByType")
    Observable<WrongQuestionTypeListRes> getDestroyQuestionTypeList(@Query("categoryId") int categoryId, @Query("bookId") long bookId,
                                                                    @Query("passport") String passport);

    /**
     * 获取排名
     *
     * @param passport
     * @param categoryId 二级分类
     * @param type       获取类型 1 - 周榜
     * @return
     */
    @GET("/tiku/rank/v1/getUserRankList")
    Observable<RankListRes> getRankList(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                        @Query("type") int type);

    /**
     * 获取用户排名信息
     *
     * @param passport
     * @param categoryId 二级分类
     * @param type       获取类型
     * @return
     */
    @GET("/tiku/rank/v1/getUserRankInfo")
    Observable<UserRankInfoRes> getUserRankInfo(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                                @Query("type") int type);


    /**
     * 获取月考试卷列表
     *
     * @param secondCategoryId 二级分类
     * @param categoryId       分类
     * @param year             年份
     * @param month            月份
     * @return
     */
    @FormUrlEncoded
    @POST("/paper/getMonthPaperByTime")
    Observable<PaperListRes> getMonthlyExam(
            @Field("passport") String passport
            , @Field("secondCategoryId") int secondCategoryId
            , @Field("categoryId") int categoryId
            , @Field("year") int year
            , @Field("month") int month);


    /**
     * 获取练习的试卷答题情况
     *
     * @param passport
     * @param box_id
     * @return
     */
    @GET("/tiku/box/getPaperList")
    Observable<PaperListRes> getPaperList(@Query("passport") String passport,
                                          @Query("boxId") String box_id,
                                          @Query("paperType") String paper_type,
                                          @Query("is_lock") String is_lock,
                                          @Query("from") int from,
                                          @Query("rows") int rows);


    /**
     * 获取试题统计信息
     *
     * @param questionIdList 不可为空且不能有重复的questionId
     * @return
     */
    @FormUrlEncoded
    @POST("/question/getQuestionAllStatisticByIds")
    Observable<QuestionAllStatisticListRes> getQuestionAllStatisticByIds(@Field("passport") String passport,
                                                                         @Field("questionIds") ArrayList<Long> questionIdList);

    /**
     * 获取某一试题的全部信息
     *
     * @param passport   passport
     * @param questionId 试题ID
     */
    @GET("/question/getQuestionAllStatisticById")
    Observable<QuestionAllStatisticRes> getQuestionAllStatisticById(@Query("passport") String passport,
                                                                    @Query("questionId") long questionId);

    /**
     * 获取某一试题 题组的全部信息
     *
     * @param passport        passport
     * @param questionTopicId 试题ID
     */
    @GET("/question/topic/getQuestionTopicAllStatisticById")
    Observable<QuestionAllStatisticRes> getQuestionTopicAllStatisticById(@Query("passport") String passport,
                                                                         @Query("questionTopicId") long questionTopicId);

    /**
     * 保存用户做题日志
     *
     * @param passport
     * @param jsonLogList 日志 json
     * @param status
     */
    @FormUrlEncoded
    @POST("/question/saveUserQuestionLog")
    Observable<Object> saveUserQuestionLog(@Field("passport") String passport,
                                           @Field("jsonLogList") String jsonLogList,
                                           @Field("status") int status);

    /**
     * 获取可用的试卷 id 列表
     *
     * @param passport
     * @param idList   试卷Id的集合
     * @return
     */
    @GET("/paper/getPaperListByIdList")
    Observable<PaperListRes> getPaperListByIdList(@Query("passport") String passport,
                                                  @Query("idList") String idList);

    /**
     * The response body is converted to QuestionBoxGoodsRes by whatever converter the Retrofit
     * instance uses. The method only states the path and the two query values.
     */
    @GET("/tiku/getQuestionBoxGoods")
    Observable<response.QuestionBoxGoodsRes> getQuestionBoxGoods(@Query("boxId") long boxId,
                                              @Query("passport") String passport);


    /**
     * 获取试卷解析
     *
     * @param passport
     * @param paperId  试卷id
     * @param boxId    试卷所在练习册子id
     */
    @FormUrlEncoded
    @POST("/paper/getPaper")
    Observable<PaperContentRes> getPaper(@Field("passport") String passport,
                                         @Field("paperId") Long paperId,
                                         @Field("boxId") String boxId);


    /**
     * 获取试卷的答案解析
     *
     * @param passport
     * @param answerId
     * @param questionIds
     */
    @GET("/paper/getPaperAnswerDetail")
    Observable<PaperUserAnswerRes> getPaperAnswerDetail(@Query("passport") String passport,
                                                        @Query("answerId") long answerId,
                                                        @Query("questionIds") String questionIds);

    /**
     * Blocking request parsed into MockReportSayingRes, returned as a Call rather than an
     * Observable. The only query value is passport, so a null passport produces a request with no
     * query at all. Nothing is sent until the caller runs execute or enqueue. execute blocks and
     * on Android must be kept off the main thread; enqueue delivers the result through a callback.
     * The same Call object cannot be run twice, so fetching again needs clone() or a new call to
     * this method.
     */
    @GET("/tiku/mock/getOneSaying")
    Call<MockReportSayingRes> getOneSaying(@Query("passport") String passport);


    /**
     * 根据试卷答案号，查询答题信息
     *
     * @param passport
     * @param id       用户答卷id
     */
    @GET("/record/getUserAnswerById")
    Observable<PaperUserAnswerBriefResV2> getPaperUserAnswerDetail(@Query("passport") String passport,
                                                                   @Query("id") long id);

    /**
     * 查询我的服务的服务列表
     */
    @GET("/tiku/home/getIconList")
    Observable<IconListRes> getTkIconList(@Query("secondCategoryId") int secondCategoryId, @Query("terminal") int terminal);


    /**
     * 获取服务入口题目
     */
    @GET("/tiku/getHavingQuestionCategoryIds")
    Observable<EntranceAssessmentRes> getEntranceAssessment(@Query("passport") String passport, @Query("categoryIds") String categoryIds);


    /**
     * 获取服务正文题目
     */
    @GET("/tiku/assembleEnterSchoolTestPaper")
    Observable<EntranceAssessmentPaperRes> getEntranceAssessmentPaper(@Query("passport") String passport, @Query("categoryId") int bookId);

    /**
     * 获取服务分析
     */
    @GET("/tiku/assembleEnterSchoolTestReport")
    Observable<EntranceAssessmentPaperReportRes> getEntranceAssessmentPaperReport(@Query("passport") String passport, @Query("paperId") long paperId, @Query("userAnswerId") long userAnswerId);


    /**
     * 获取宣传海报列表
     *
     * @param sceneType 场景
     */
    @GET("/op/sharePoster/getSharePosterDetail")
    Observable<PosterDetailsRes> getSharePosterDetails(@Query("appPlatform") String appPlatform, @Query("zaltenex_token") String token,
                                                       @Query("sceneType") String sceneType, @Query("styleType") String styleType,
                                                       @Query("styleId") Integer styleId, @Query("version") Integer version);

    /**
     * Authenticates with the zaltenex_token query instead of the passport used by most calls here.
     * A null token is dropped from the URL and is not sent as an empty value.
     */
    @GET("/op/assist/bindCourseAssist")
    Observable<BindWechatSaleRes> bindCourseAssist(@Query("zaltenex_token") String token,
                                                   @Query("secondCategory") int secondCategory,
                                                   @Query("module") String module);


    /**
     * 获取用户在分类下的练习统计
     *
     * @param teachBookId 图书id
     * @param boxId       练习册id
     * @param categoryId  分类id
     * @param passport    passport
     */
    @GET("/tiku/getUserExerciseStatisticByCategory")
    Observable<UserLastWelsaNexRes> getUserExerciseStatisticByCategory(@Query("bookId") long teachBookId, @Query("boxId") long boxId,
                                                                                @Query("categoryId") int categoryId, @Query("passport") String passport);

    /**
     * 已经做完的章节中
     * 获取 消灭错题和消专项错误的题目ID数组
     *
     * @param passport   passport
     * @param bookId     图书id
     * @param boxId      练习册id
     * @param objId      练习id
     * @param objType    练习类型
     * @return
     */
    @GET("/tiku/practice/checkQuestionAllDone")
    Observable<CheckChapterAllDoneRes> checkQuestionAllDone(
            @Query("passport") String passport,
            @Query("bookId") long bookId,
            @Query("boxId") long boxId,
            @Query("objId") long objId,
            @Query("objType") int objType,
            @Query("questionIdList") String finishedQuestionIdJsonArray
    );

    /**
     * Blocking fetch of question statistics for a book and box, parsed into
     * GoodsQuestionsStaticsRes. origin is boxed and therefore optional. For example, with origin
     * null, bookId 10 and boxId 20, the query is passport then bookId=10&boxId=20, with no origin
     * key. bookId and boxId are primitives and always appear. As with the other Call methods, the
     * request runs only on execute or enqueue, runs once per Call object, and must not be executed
     * on the Android main thread.
     */
    @GET("/tiku/getUserScenceQuestionStatics")
    Call<GoodsQuestionsStaticsRes> getUserScenceQuestionStatics(@Query("passport") String passport,
                                                                @Query("origin") Integer origin,
                                                                @Query("bookId") long bookId,
                                                                @Query("boxId") long boxId);


    /**
     * 保存上一个章节 练习位置
     *
     * @param bookId
     * @param boxId
     * @param chapterId
     * @param chapterName
     * @param objId
     * @param objType
     * @param knowledgeId
     * @param knowledgeName
     * @param sectionId
     * @param sectionName
     * @param passport
     */

    @FormUrlEncoded
    @POST("/tiku/saveUserLastWelsaNex")
    Observable<SaveUserLastWelsaNexRes> saveUserLastWelsaNex(@Field("bookId") long bookId, @Field("boxId") long boxId,
                                                                           @Field("chapterId") long chapterId,
                                                                           @Field("chapterName") String chapterName,
                                                                           @Field("objId") long objId,
                                                                           @Field("objType") int objType,
                                                                           @Field("knowledgeId") long knowledgeId,
                                                                           @Field("knowledgeName") String knowledgeName,
                                                                           @Field("sectionId") long sectionId,
                                                                           @Field("sectionName") String sectionName,
                                                                           @Field("passport") String passport);

    /**
     * 获取运营的pk练习
     *
     * @param passport
     * @param categoryId 分类id
     */
    @GET("/tiku/practice/getOpPkRecord")
    Observable<OpPkRecordRes> getOpPkRecord(@Query("passport") String passport,
                                            @Query("categoryId") int categoryId);

    /**
     * 发起用户pk
     *
     * @param passport
     * @param categoryId    分类id
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param jsonAnswerArr 答案结构
     * @param homeWorkId    作业id
     * @param userHomeWorkId
     * @param opRecordId    运营pk活动id
     * @param result        0输1赢
     * @param correctNum    正确数目
     */
    @FormUrlEncoded
    @POST("/tiku/practice/saveUserPkRecord")
    Observable<LongRes> saveUserPkRecord(@Field("passport") String passport,
                                         @Field("categoryId") int categoryId,
                                         @Field("startTime") long startTime,
                                         @Field("endTime") long endTime,
                                         @Field("jsonPkAnswerList") String jsonAnswerArr,
                                         @Field("homeWorkId") long homeWorkId,
                                         @Field("userHomeWorkId") long userHomeWorkId,
                                         @Field("opRecordId") long opRecordId,
                                         @Field("result") int result,
                                         @Field("correctNum") int correctNum);

    /**
     * 获取用户pk信息
     *
     * @param passport
     * @param categoryId 分类id
     */
    @GET("/tiku/practice/getUserPkInfo")
    Observable<UserPkInfoRes> getUserPkInfo(@Query("passport") String passport,
                                            @Query("categoryId") int categoryId);

    /**
     * 获取用户pk历史
     *
     * @param passport
     * @param categoryId 分类id
     * @param pageNo
     * @param pageSize
     */
    @GET("/tiku/practice/getUserPkHistory")
    Observable<ChallengeRecordListRes> getUserPkHistory(
            @Query("passport") String passport,
            @Query("categoryId") int categoryId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取pk挑战报告
     *
     * @param passport
     * @param userPkRecordId 挑战记录id
     */
    @GET("/tiku/practice/getUserPkReport")
    Observable<UserPkReportRes> getUserPkReport(@Query("passport") String passport,
                                                @Query("userPkRecordId") long userPkRecordId);

    /**
     * 是否购买了练习册产品
     *
     * @param passport
     * @param boxIdJsonString 产品id
     */
    @GET("/buy/isBuyBoxProduct")
    Call<BooleanRes> isBuyBoxProductSyn(@Query("passport") String passport, @Query("productIds") String boxIdJsonString);


    /**
     * Returns the training goods group ids for a second-level category as TrainGoodsGroupIdRes.
     * The single query value, secondCategoryId, is a primitive and always sent, so a caller with
     * no category sends secondCategoryId=0. The key here is secondCategoryId, whereas
     * getTikuRecommendClass and the banner calls use secondCategory for their category argument.
     * Copying a parameter declaration between these methods therefore needs the annotation string
     * checked as well. Each subscription to the returned Observable issues a fresh GET.
     */
    @GET("/tiku/home/getTrainGoodsGroupIdList")
    Observable<TrainGoodsGroupIdRes> getTrainGoodsGroupIdList(@Query("secondCategoryId") int secondCategoryId);

    /**
     * 获取调研的分类
     *
     * @param entryName 调研场景
     * @return
     */
    @GET("/al/assistant/v2/hasQuestionCategoryInfo/get")
    Observable<CommonDataRes<List<QuestionCategoryBean>>> getQuestionCategorys(@Query("entryName") String entryName);

    /**
     * 迁移之前查询是否可以迁移数据
     *
     * @param passport
     */
    @GET("/tiku/practice/needSyncData")
    Observable<NeedMigrationRes> needSyncData(@Query("passport") String passport);


    /**
     * 迁移数据
     */
    @GET("/tiku/practice/syncData")
    Observable<MigrationRes> syncData(@Query("passport") String passport);

    /**
     * 获取功能卡信息
     *
     * @param passport
     * @param secondCategoryId 二级分类id
     */
    @GET("/tiku/plus/getUser")
    Observable<UserEquitycardRes> getUserEquityCard(@Query("passport") String passport,
                                                    @Query("secondCategoryId") String secondCategoryId);

    /**
     * 获取功能卡信息
     *
     * @param passport
     * @param secondCategoryId 二级分类id
     */
    @GET("/tiku/plus/getUser")
    Call<UserEquitycardRes> getUserEquityCardSyn(@Query("passport") String passport,
                                                 @Query("secondCategoryId") String secondCategoryId);

    /**
     * 获取功能卡信息
     *
     * @param passport
     * @param secondCategoryId 二级分类id
     */
    @GET("/tiku/plus/getInfo")
    Observable<EquitycardInfoRes> getEquityCardInfo(@Query("passport") String passport,
                                                    @Query("secondCategoryId") String secondCategoryId);

    /**
     * 获取功能卡信息
     *
     * @param passport
     * @param secondCategoryId 二级分类id
     */
    @GET("/tiku/plus/getInfo")
    Call<EquitycardInfoRes> getEquityCardInfoSyn(@Query("passport") String passport,
                                                 @Query("secondCategoryId") String secondCategoryId);


    /**
     * 检查用户是否领取了赠送的功能卡
     *
     * @param passport
     * @param secondCategoryId 二级分类
     * @return
     */
    @GET("/tiku/plus/getUserFreeGodds")
    Call<IntRes> getUserFreeGoods(@Query("passport") String passport,
                                  @Query("secondCategoryId") String secondCategoryId);


    /**
     * 手动领取 赠送功能卡
     *
     * @param passport
     * @param secondCategoryId 二级分类
     * @return
     */
    @GET("/tiku/plus/receiveFreeGoods")
    Call<BooleanRes> receiveFreeGoods(@Query("passport") String passport,
                                      @Query("secondCategoryId") String secondCategoryId);

    /**
     * 修改模考报名表
     *
     * @param passport
     * @param categoryId       题库对应的分类id
     * @param mockCategoryId   模考对应的分类id
     * @param mockId           模考id
     * @param secondCategoryId 二级分类id
     * @param applyStatus      报名状态
     * @param isResit          是否补考
     * @param score            分数
     * @param useTime          答题耗时
     * @param answerId         模考答卷id
     */
    @GET("/tiku/mock/updateMockApply")
    Observable<LongRes> updateMockApply(@Query("passport") String passport,
                                        @Query("category") int categoryId,
                                        @Query("mockCategoryId") long mockCategoryId,
                                        @Query("mockId") long mockId,
                                        @Query("secondCategory") int secondCategoryId,
                                        @Query("applyStatus") Integer applyStatus,
                                        @Query("isResit") Integer isResit,
                                        @Query("score") Float score,
                                        @Query("useTime") Long useTime,
                                        @Query("userAnswerId") Long answerId
    );

    /**
     * 获取分类推荐
     *
     * @param passport
     * @param tikuCategory 分类id
     */
    @GET("/tiku/shop/getRecommendGoodGroupIdList")
    Observable<LongArrayRes> getRecommendGoodGroupIdList(@Query("passport") String passport,
                                                         @Query("secondCategory") int tikuCategory);


    /**
     * 获取底部推荐列表
     *
     * @param passport
     * @param tikuCategory 题库分类
     * @param type         类型
     * @return
     */
    @GET("/tiku/shop/getChosenGoodGroupIdList")
    Observable<LongArrayRes> getRecommendIdListBySecondCategory(@Query("passport") String passport,
                                                                @Query("secondCategory") int tikuCategory,
                                                                @Query("type") int type);

    /**
     * 获取推荐列表
     *
     * @param passport
     * @param tikuCategory 题库分类
     * @return
     */
    @GET("/op/recommend/getList")
    Observable<RecommendListResV2> getTkRecommendList(@Query("passport") String passport,
                                                      @Query("secondCategory") int tikuCategory);

    /**
     * 获取运营推荐
     *
     * @param passport
     * @param tikuCategory 题库分类
     * @param strategyId
     * @param strategyTop
     * @return
     */
    @GET("/app/home/v1/getTkGoodsGroupIdList")
    Observable<RecommendListRes> getTkGoodsGroupIdList(@Query("passport") String passport,
                                                       @Query("secondCategory") int tikuCategory,
                                                       @Query("strategyId") Integer strategyId,
                                                       @Query("strategyTop") Integer strategyTop);

    /**
     * 获取用户连续天数
     *
     * @param passport
     * @param datetime 时间戳
     * @return
     */
    @GET("/tiku/getUserDaysCalculate")
    Observable<UserDaysCalculateRes> getUserDaysCalculate(@Query("datetime") long datetime, @Query("passport") String passport);

    /**
     * 获取用户统计的题目数量
     *
     * @param secondCategory 二级分类
     * @param passport
     * @return
     */
    @GET("/tiku/getUserQuestionCalculate")
    Observable<UserQuestionCalculateRes> getUserQuestionCalculate(@Query("secondCategory") int secondCategory, @Query("passport") String passport);

    /**
     * 获取一级分类下的分类列表
     *
     * @param appId
     * @return
     */
    @GET("/tiku/getCategoryGroupByCode")
    Observable<CategoryGroupRes> getCategoryGroup(@Query("appId") String appId);

    /**
     * @param objId
     * @return
     */
    @GET("/record/getUserErrQuestionCorrect")
    Observable<RectifyQuestionStatusRes> getRectifyQuestionStatus(@Query("passport") String passport,
                                                                  @Query("questionId") long objId
    );

    /**
     * 试题纠错
     *
     * @param passport
     * @param questionId  试题id
     * @param source
     * @param sourceId
     * @param errorType   错误类型
     * @param errorDetail 错误详情
     */
    @GET("/record/errorCreect")
    Observable<BaseRes> rectifyQuestion(@Query("passport") String passport,
                                        @Query("questionId") long questionId,
                                        @Query("source") String source,
                                        @Query("sourceId") String sourceId,
                                        @Query("errorType") String errorType,
                                        @Query("errorDetail") String errorDetail);

    /**
     * 获取周测题库
     *
     * @param passport
     * @param secondCategoryId
     * @param examDate
     * @return
     */
    @GET("/tiku/practice/getWeekExamCategoryList")
    Observable<WeeklyTestRes> getWeeklyTest(@Query("passport") String passport,
                                            @Query("secondCategoryId") int secondCategoryId,
                                            @Query("examDate") long examDate);

    /**
     * 提交入学测评试卷
     *
     * @param category      分类
     * @param boxId         练习册id
     */
    @FormUrlEncoded
    @POST("paper/submitEnterSchoolTestPaper")
    Observable<LongRes> submitEnterSchoolTestPaper(@Field("passport") String passport,
                                                   @Field("categoryId") long category,
                                                   @Field("boxId") long boxId,
                                                   @Field("paperId") long paper_id,
                                                   @Field("paperType") int paperType,
                                                   @Field("isSubmit") int submitType,
                                                   @Field("startTime") long startTime,
                                                   @Field("endTime") long endTime,
                                                   @Field("jsonAnswerList") String jsonAnswerArr);

    /**
     * 获取巩固做题时间
     *
     * @param passport
     * @param categoryId
     * @param boxId
     * @return
     */
    @GET("/tiku/report/getPracticeDuration")
    Observable<LongRes> getPracticeDuration(@Query("passport") String passport,
                                            @Query("categoryId") int categoryId,
                                            @Query("boxId") long boxId);

    /**
     * 保存巩固做题时间
     *
     * @param categoryId
     * @param boxId
     * @param time
     * @return
     */
    @GET("/tiku/report/savePracticeDuration")
    Observable<BooleanRes> savePracticeDuration(@Query("passport") String passport,
                                                @Query("categoryId") int categoryId,
                                                @Query("boxId") long boxId,
                                                @Query("time") long time);

    /**
     * Declared as GET, so all four values travel in the URL query rather than a form body, and no
     * FormUrlEncoded annotation applies. Every argument except passport is a primitive int, so all
     * of them are always present; a paperType of 0 is sent as paperType=0. The reply parses into
     * BooleanRes. As with the other Observable methods here, each subscription sends a new
     * request. Subscribing twice, or retrying the stream, therefore reaches the server twice with
     * the same values.
     */
    @GET("/tiku/practice/reservePaper")
    Observable<BooleanRes> reservePaper(@Query("passport") String passport,
                                        @Query("categoryId") int categoryId,
                                        @Query("secondCategory") int secondCategory,
                                        @Query("paperType") int paperType);

    //保存预测分
    @GET("/tiku/report/saveForecastScore")
    Observable<BooleanRes> saveForecastScore(@Query("passport") String passport,
                                              @Query("categoryId") int categoryId,
                                              @Query("boxId") long boxId,
                                              @Query("score") double score,
                                              @Query("userAnswerId") long userAnswerId);

    /**
     * Blocking form of the practice question count check, sharing its path and parameters with
     * checkPracticeCount below. The Java parameter num is sent under the key count, and boxIds
     * under boxIdList, because Retrofit uses the annotation strings. boxIds is a single String
     * passed as one value. A set of box ids must therefore be joined or serialized by the caller
     * before the call, and URL encoding is applied to whatever characters it contains. The Call
     * must be executed off the Android main thread.
     */
    @GET("/tiku/practice/checkPracticeQuestionCount")
    Call<BooleanRes> checkPracticeCountSyn(@Query("passport") String passport,
                                               @Query("count") int num,
                                               @Query("boxIdList") String boxIds);

    /**
     * Observable form of the same check, also returning BooleanRes. The request it builds is
     * identical to the blocking form, so num 20 and boxIds 12 produce count=20&boxIdList=12 after
     * passport in both. Choosing between the two only changes how the result is delivered: through
     * a subscription that emits once and completes, or through a Call the caller executes. Both
     * primitives are always sent, so a count of 0 still appears as count=0.
     */
    @GET("/tiku/practice/checkPracticeQuestionCount")
    Observable<BooleanRes> checkPracticeCount(@Query("passport") String passport,
                                               @Query("count") int num,
                                               @Query("boxIdList") String boxIds);

    /*
     添加评论
     */
    @FormUrlEncoded
    @POST("/tiku/comment/submitComment")
    Observable<BooleanRes> submitComment(
            @Field("passport") String passport,
            @Field("objType") int objType,
            @Field("objId") long objId,
            @Field("objName") String objName,
            @Field("content") String content,
            @Field("level") Integer level);


    /*
     查询评论
     */
    @GET("/tiku/comment/query")
    Observable<QuestionCommentListRes> queryCommentV2(
            @Query("passport") String passport,
            @Query("objId") Long objId,
            @Query("queryType") int queryType,
            @Query("objType") int type,
            @Query("from") int from,
            @Query("rows") int rows,
            @Query("needCommentReply") Integer needCommentReply);

    /*
     查询评论
     */
    @GET("/tiku/comment/clockIn/queryComment")
    Observable<QuestionCommentRes> queryComment(
            @Query("passport") String passport,
            @Query("objId") Long objId,
            @Query("queryType") int queryType,
            @Query("type") int type,
            @Query("from") int from,
            @Query("rows") int rows,
            @Query("needCommentReply") Integer needCommentReply);

    /*
     查询评论回复
     */
    @GET("/tiku/comment/v2/queryReplyComment")
    Observable<CommentDetailRes> querySecondComment(
            @Query("passport") String passport,
            @Query("commentId") long commentId,
            @Query("from") int from,
            @Query("rows") int rows);

    /*
   我在当前分类下发表的所有评论
   */
    @GET("/tiku/comment/mySecondCategoryComment")
    Observable<QuestionCommentRes> myCategoryComment(
            @Query("passport") String passport,
            @Query("categoryId") int categoryId,
            @Query("queryType") int queryType,
            @Query("type") int type,
            @Query("from") int from,
            @Query("rows") int rows);

    /*
    点赞
    */
    @FormUrlEncoded
    @POST("/tiku/comment/clockIn/thumbUpComment")
    Observable<ThumbUpRes> thumbUpComment(
            @Field("passport") String passport,
            @Field("commentId") long commentId,
            @Field("delFlag") int delFlag);

    /*
   取消点赞
   */
    @FormUrlEncoded
    @POST("/tiku/comment/thumbCancelComment")
    Observable<ThumbUpRes> thumbCancelComment(
            @Field("passport") String passport,
            @Field("commentId") Long commentId,
            @Field("belongCommentId") Long belongCommentId,
            @Field("delFlag") int delFlag);


    /*
    添加回复
    */
    @FormUrlEncoded
    @POST("/tiku/comment/clockIn/addComment")
    Observable<BooleanRes> addComment(
            @Field("passport") String passport,
            @Field("type") int objType,
            @Field("objId") long objId,
            @Field("content") String content,
            @Field("belongCommentId") Long belongCommentId,
            @Field("replyCommentId") Long replyCommentId,
            @Field("level") Integer level);


    /*
    删除评论
    */
    @FormUrlEncoded
    @POST("/tiku/comment/deleteComment")
    Observable<ThumbUpRes> deleteComment(
            @Field("passport") String passport,
            @Field("commentId") Long commentId);


    /**
     * Groups the questions of a homework or a paper by knowledge point, parsed into
     * ReportKnowledgeRes. homeworkId and paperId are both boxed Longs, so whichever is null
     * disappears from the query. For example, homeworkId 12 with paperId null sends homeworkId=12
     * and no paperId key, and the reverse sends only paperId. Nothing in the declaration prevents
     * both from being set or both being null, and the request is sent as built. categoryId is a
     * primitive and always appears.
     */
    @GET("/tiku/practice/groupQuestionByKnowledge")
    Observable<ReportKnowledgeRes> getReportKnowledge(@Query("passport") String passport,
                                                      @Query("categoryId") int categoryId,
                                                      @Query("homeworkId") Long homeworkId,
                                                      @Query("paperId") Long paperId);

    /**
     * 获取薄弱知识点列表
     *
     * @param passport
     * @param categoryId
     * @param boxId
     * @param teachBookId
     * @param rows
     */
    @GET("/tiku/report/getWeaknessKnowledgePointList")
    Observable<WeakKnowledgeListRes> getWeaknessKnowledgePointList(@Query("passport") String passport,
                                                                   @Query("categoryId") int categoryId,
                                                                   @Query("boxId") long boxId,
                                                                   @Query("teachBookId") long teachBookId,
                                                                   @Query("rows") int rows);

    /**
     * Fetches a share-reward activity, sending only passport and parsing the reply into
     * UserShareRewardActivityRes. Its path starts with /shareReward, outside the /tiku, /op,
     * /paper and /homework groups used by most calls here. Because the path begins with a slash,
     * it is resolved from the host root of the base URL, like the other slash-prefixed paths in
     * this interface. With a null passport the query is empty, since Retrofit drops null query
     * values.
     */
    @GET("/shareReward/getCurrentShareRewardActivity")
    Observable<UserShareRewardActivityRes> getCurrentShareRewardActivity(@Query("passport") String passport);


    /**
     * start 能量模块
     */
    @FormUrlEncoded
    @POST("/op/energy/getEnergyInfo")
    Observable<CommonDataRes<WelsaNexEnergyBean>> getEnergyInfo(@Field("passport") String passport,
                                                                       @Field("secondCategoryId") long secondCategoryId );

    /**
     * Form POST that sends the homework id together with both the second-level category and the
     * category. The response has the same CommonDataRes<WelsaNexEnergyBean> shape as
     * getEnergyInfo, so callers can read the energy state from either.
     */
    @FormUrlEncoded
    @POST("/op/energy/consumeEnergy")
    Observable<CommonDataRes<WelsaNexEnergyBean>> consumeEnergy(@Field("passport") String passport,
                                                                       @Field("homeworkId") long homeworkId,
                                                                       @Field("secondCategoryId") long secondCategoryId,
                                                                       @Field("categoryId") int categoryId);

    /**
     * Form POST that sends energyToAdd and secondCategoryId. It returns the same
     * CommonDataRes<WelsaNexEnergyBean> shape as getEnergyInfo and consumeEnergy, so one handler
     * can read the energy state after any of the three. energyToAdd is a primitive int and always
     * included, so an amount of 0 is still sent as energyToAdd=0. Unlike consumeEnergy, it carries
     * no categoryId, only secondCategoryId, which is declared long here. The value is still
     * written as plain decimal text in the body.
     */
    @FormUrlEncoded
    @POST("/op/energy/exchangeEnergy")
    Observable<CommonDataRes<WelsaNexEnergyBean>> exchangeEnergy(@Field("passport") String passport,
                                                                        @Field("energyToAdd") int energyToAdd,
                                                                        @Field("secondCategoryId") long secondCategoryId);

    /**
     * Lists energy exchange options as CommonDataRes<List<WelsaNexExchangeEnergyBean>>. Retrofit
     * passes the full generic return type to its converter, so the nested list's element type is
     * known at parse time without an extra type token. This is a GET with query values, while
     * getEnergyInfo, consumeEnergy and exchangeEnergy are form POSTs. It also takes categoryId as
     * an int, where those take secondCategoryId as a long. categoryId is always sent, and passport
     * is sent unless it is null.
     */
    @GET("/op/energy/getExchangeEnergyList")
    Observable<CommonDataRes<List<WelsaNexExchangeEnergyBean>>> getExchangeEnergyList(
            @Query("passport") String passport,
            @Query("categoryId") int categoryId
    );

    /**
     * Form POST keyed by objectType and objectId, spelled differently from the objType and objId
     * used by the comment and practice calls. These annotation strings must stay as written rather
     * than being unified with those. The reply is a plain BooleanRes, so this signature carries no
     * energy state back, unlike the other energy POSTs. All three numbers are primitives and
     * always sent: objectType and categoryId as ints, objectId as a long.
     */
    @FormUrlEncoded
    @POST("/op/energy/unboxing")
    Observable<BooleanRes> unboxing(@Field("passport") String passport,
                                    @Field("objectType") int objectType,
                                    @Field("categoryId") int categoryId,
                                    @Field("objectId") long objectId);

    /**
     * end 能量模块
     */

    /**
     * 习题收藏相关
     */
    @GET("/tiku/report/getFavoriteCount")
    Observable<LongRes> getFavoriteCount(
            @Query("passport") String passport,
            @Query("categoryId") int categoryId,
            @Query("boxId") long boxId
    );

    /**
     * Reads favorites grouped for one category, parsed into CategoryFavoriteRes. The server path
     * ends in getFavoriteByKemu, which differs from the Java method name, so searching by path and
     * by method name finds different strings. Unlike getFavoriteCount above, it takes no boxId,
     * only passport and categoryId. categoryId is a primitive int that is sent even when 0. Each
     * subscription to the returned Observable issues a fresh GET.
     */
    @GET("/tiku/report/getFavoriteByKemu")
    Observable<CategoryFavoriteRes> getFavoriteByCategoryId(
            @Query("passport") String passport,
            @Query("categoryId") int categoryId
    );

    /**
     * Pages through newest favorites with from and rows, parsed into MyNewestCommentRes. No
     * category or box is sent, so the request is narrowed only by passport and the two paging
     * numbers. from and rows are primitives and always present. Whether from counts items or pages
     * is decided by the server, since the interface only forwards the numbers. The returned type
     * is the one named for comments rather than favorites, so code reading this reply must use
     * MyNewestCommentRes's fields.
     */
    @GET("/tiku/report/getNewestFavorite")
    Observable<MyNewestCommentRes> getNewestFavorite(
            @Query("passport") String passport,
            @Query("from") int from,
            @Query("rows") int rows
    );


    /**
     * 题库 底部导航进入学习页 获取主推直播课数据
     * @param secondCategory 二级分类id
     * @param categoryId 分类id
     * @return
     */
    @GET("/tiku/home/getHomeExamCard")
    Observable<HomeExamCardRes> getHomeExamCard(
            @Query("passport") String passport,
            @Query("secondCategory") int secondCategory,
            @Query("categoryId") int categoryId
    );

    /**
     * 题库 底部导航进入学习页 获取主推直播课数据
     * @param secondCategory 二级分类id
     * @param categoryId 分类id
     * @return
     */
    @GET("/tiku/home/getHomeExamCard")
    Call<HomeExamCardRes> getHomeExamCardSync(
            @Query("passport") String passport,
            @Query("secondCategory") int secondCategory,
            @Query("categoryId") int categoryId
    );

    /**
     * 获取直播课信息
     * @param goodsGroupId 主推class 的id
     * @return
     */
    @GET("/live/getLiveCourseListByIds")
    Call<MockGoodsLiveDetailRes> getLiveLiveInfoListByIdsSyn(
            @Query("passport") String passport,
            @Query("ids") String goodsGroupId
    );

    /**
     * 获取最近听课信息
     * @param classIds 主推classIds
     * @return
     */
    @GET("/live/getRecentLessonClassByClassIds")
    Call<CSProRecentLessonRes> getRecentLessonClassByClassIds(
            @Query("ids") String classIds
    );

    /**
     * 通过模考id获取模考详情
     * @param mockIds mockIds
     * @param passport
     * @return
     */
    @GET("/tiku/mock/getLiveCourseListByIds")
    Observable<MockGoodsLiveDetailRes> getLiveCourseListByIds(
            @Query("ids") String mockIds,
            @Query("passport") String passport
    );

    /**
     * Reads clock-in entries for a category between startTime and endTime, parsed into
     * UserClockInfoRes. Both bounds are primitive longs and always sent, so the caller must supply
     * both. The time unit and whether the bounds are inclusive are not fixed by this declaration;
     * the values are only forwarded. It uses the v1 path under clockIn, beside getUserClockIn,
     * which takes a different parameter set and parses into UserClockInRes.
     */
    @GET("/tiku/clockIn/v1/getUserClockInList")
    Observable<UserClockInfoRes> getUserClockInList(
            @Query("passport") String passport,
            @Query("categoryId") int categoryId,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime
    );

    /**
     * Pages through homework records of one box, parsed into HomeworkRecordRes. randomType is a
     * primitive int and always present, so it cannot be left out by passing null. from and rows
     * are forwarded exactly as given, in the same way as the other from/rows calls in this
     * interface. The path sits under /homework rather than /tiku, a group it shares with
     * getPaperRecord just below.
     */
    @GET("/homework/getUserHomeworkRecord")
    Observable<HomeworkRecordRes> getHomeworkRecord(
            @Query("passport") String passport,
            @Query("boxId") long boxId,
            @Query("randomType") int randomType,
            @Query("from") int from,
            @Query("rows") int rows
    );


    /**
     * Pages through paper records of one box, filtered by paperType and source, parsed into
     * PaperRecordRes. The Java names fromIndex and pageSize are sent as from and rows, since only
     * the annotation strings reach the wire. For example, fromIndex 0 and pageSize 10 yield
     * from=0&rows=10 at the end of the query. All five numeric values are primitives and always
     * sent. Neither filter can be omitted by passing null; each always reaches the server as a
     * number.
     */
    @GET("/homework/getPaperRecord")
    Observable<PaperRecordRes> getPaperRecord(
            @Query("passport") String passport,
            @Query("boxId") long boxId,
            @Query("paperType") int paperType,
            @Query("source") int source,
            @Query("from") int fromIndex,
            @Query("rows") int pageSize
    );

    /*
获取某人某套试卷的分析报告
 */
    @FormUrlEncoded
    @POST("/paper/getPaperAdvice")
    Observable<PaperAdviceRes> getPaperAdvice(
            @Field("passport") String passport,
            @Field("adviceType") int adviceType,
            @Field("answerId") Long answerId,
            @Field("categoryId") Integer categoryId,
            @Field("accuracy") Float accuracy
    );

}
