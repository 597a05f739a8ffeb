/*
 * Retrofit endpoint declarations for the question-bank server, which ApiFactory.getTikuApi and
 * getHomeApi bind to NetClient's tiku base URL. The calls cover categories and boxes, chapter and
 * knowledge practice, homework and question loading, favorites, answer reports and records, the
 * resource-pack (ziliao) activities, live lists, home configuration and banners, mock
 * applications, and share info. Most return Observables for reactive use. The Syn-suffixed twins
 * and getPaperInfo return Call for synchronous execute() or enqueue(). On top of each call's own
 * parameters, ApiFactory's interceptor adds its shared query parameters and headers.
 */
package com.lorlanex.android.tiku.data;

import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.ShareInfoRes;
import com.velrono.data.server.response.StringRes;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.homework.HomeInfoRes;
import com.lorlanex.android.tiku.data.homework.HomeworkAnswerRes;
import com.lorlanex.android.tiku.data.response.CategoryRes;
import com.lorlanex.android.tiku.data.response.ChapterListRes;
import com.lorlanex.android.tiku.data.response.CheckAuthorityRes;
import com.lorlanex.android.tiku.data.response.HomeConfigurationRes;
import com.lorlanex.android.tiku.data.response.HomeworkExerciseRecordRes;
import com.lorlanex.android.tiku.data.response.KnowledgeListRes;
import com.lorlanex.android.tiku.data.response.PaperInfoRes;
import com.lorlanex.android.tiku.data.response.PaperRecordRes;
import com.lorlanex.android.tiku.data.response.PaperUserAnswerBriefRes;
import com.lorlanex.android.tiku.data.response.PaperUserAnswerRes;
import com.lorlanex.android.tiku.data.response.QuestionListRes;
import com.lorlanex.android.tiku.data.response.TikuBannerRes;
import com.lorlanex.android.tiku.ui.home.index.response.CourseActivityRes;
import com.lorlanex.android.tiku.ui.material.data.ActivityDetailRes;
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes;
import com.lorlanex.android.tiku.ui.material.data.CreateGroupRes;
import com.lorlanex.android.tiku.ui.material.data.DocumentsRes;
import com.lorlanex.android.tiku.ui.material.data.UserPackRes;
import com.lorlanex.android.tiku.ui.material.data.WxAppOpenIdRes;
import com.lorlanex.android.tiku.ui.report.response.AnswerReportDetailRes;
import com.lorlanex.android.tiku.ui.report.response.AnswerTrendDetailRes;
import com.lorlanex.android.tiku.ui.selectcategory.response.CategoriesListRes;
import com.lorlanex.android.tiku.ui.testprediction.response.CategoryBoxListRes;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path here starts with "/", so the path part of the tiku base URL is ignored and requests
 * resolve against its host root.
 */
public interface ITikuApi {

    /**
     * Takes no arguments of its own. The request carries only the query parameters that
     * ApiFactory's interceptor appends.
     */
    @GET("/mobile/v2/categories/all_lists")
    Observable<CategoryRes> getCategory();

    /**
     * category_ids is a single string, so the caller joins several ids into one value.
     */
    @GET("/qbox_api/v1/categories/get_category_qbox")
    Observable<CategoryBoxListRes> getCategoryBox(@Query("category_ids") String category_ids);

    /**
     * The interceptor appends its own org_id to every request, so this request carries org_id
     * twice: the value passed here and the static value from ApiFactory.
     */
    @GET("/qbox_api/v1/categories/get_all_categories")
    Observable<CategoriesListRes> getAllCategories(@Query("group_name") String group_name,
                                             @Query("org_id") int org_id);

    /**
     * 题库： 获取练习的章节列表
     */
    @GET("/qbox_api/v1/pratice/get_chapter_list")
    Observable<ChapterListRes> getChapterList(@Query("box_id") long box_id,
                                        @Query("tech_id") long tech_id,
                                        @Query("mode") long mode,
                                        @Query("zaltenex_token") String token);

    /**
     * 题库： 获取章节下的知识点列表
     */
    @GET("/qbox_api/v1/pratice/get_knowledge_by_chapter_id")
    Observable<KnowledgeListRes> getKnowledgeByChapterIds(@Query("box_id") long box_id,
                                                    @Query("tech_id") long tech_id,
                                                    @Query("mode") long mode,
                                                    @Query("zaltenex_token") String token,
                                                    @Query("chapter_id") long chapter_id);

    /**
     * 题库： 获取作业整体的信息
     */
    @GET("/qbox_api/v1/pratice/get_homeinfo_by_homework_id")
    Observable<HomeInfoRes> loadHomework(@Query("zaltenex_token") String token,
                                   @Query("homework_id") String homework_id,
                                   @Query("box_id") String box_id);

    /**
     * 题库： 获取作业整体的答案信息
     */
    @GET("/qbox_api/v1/record/get_homework_answer_detail")
    Observable<HomeworkAnswerRes> loadHomeworkAnswerDetail(@Query("zaltenex_token") String token,
                                                     @Query("user_homework_id") String user_homework_id);

    /**
     * 题库: 通过questionIds 获取其所对应的题目List
     */
    @FormUrlEncoded
    @POST("/qbox_api/v1/question/get_question_list")
    Observable<QuestionListRes> loadQuestionListByIds(@Field("zaltenex_token") String token,
                                                @Field("question_ids") String question_ids);

    @FormUrlEncoded
    @POST("/qbox_api/v1/question/get_question_list")
    Call<QuestionListRes> loadQuestionListByIdsSyn(@Field("zaltenex_token") String token,
                                                   @Field("question_ids") String question_ids);

    /**
     * 题库： 我的收藏进行添加或取消
     */
    @GET("/qbox_api/v1/record/add_myfavorite")
    Observable<StringRes> addOrDeleteMyFavorites(@Query("zaltenex_token") String token,
                                           @Query("box_id") String box_id,
                                           @Query("question_id") String question_id,
                                           @Query("is_collect") Integer is_collect,
                                           @Query("question_ids") String question_ids);

    /**
     * 获取章节练习的答题记录
     */
    @GET("/qbox_api/v1/record/get_last_week_answer_report")
    Observable<AnswerReportDetailRes> getAnswerReportDetail(@Query("zaltenex_token") String token,
                                                      @Query("platform") String platform,
                                                      @Query("box_id") long box_id,
                                                      @Query("teach_book_id") long teach_book_id);

    /**
     * 获取章节练习的答题趋势图
     */
    @GET("/qbox_api/v1/record/get_answer_trend")
    Observable<AnswerTrendDetailRes> getAnswerTrendDetail(@Query("zaltenex_token") String token,
                                                    @Query("platform") String platform,
                                                    @Query("box_id") long box_id,
                                                    @Query("teach_book_id") long teach_book_id);

    /**
     * Needs only the user token. The ziliao calls that follow also take an open_id string
     * alongside the token.
     */
    @GET("/wxapp/activity/ziliao/get_wxapp_openid")
    Observable<WxAppOpenIdRes> getWxAppOpenId(@Query("zaltenex_token") String token);

    /**
     * category_id is an int here, while most box and record calls in this interface pass ids as
     * long or String.
     */
    @GET("/wxapp/activity/ziliao/app_activity_list")
    Observable<ActivityListRes> getAppActivityList(@Query("category_id") int category_id,
                                             @Query("zaltenex_token") String token,
                                             @Query("open_id") String open_id);

    /**
     * activity_id is an int, matching the int taken by createGroup below.
     */
    @GET("/wxapp/activity/ziliao/get_activity")
    Observable<ActivityDetailRes> getActivityDetail(@Query("zaltenex_token") String token,
                                              @Query("open_id") String open_id,
                                              @Query("activity_id") int activity_id);

    /**
     * Selects documents by a long pid together with the user token.
     */
    @GET("/wxapp/activity/ziliao/get_documents")
    Observable<DocumentsRes> getDocuments(@Query("zaltenex_token") String token,
                                    @Query("pid") long pid);

    /**
     * Form-encoded POST. The token, activity id and open_id go in the body, and the interceptor's
     * parameters go in the URL query.
     */
    @FormUrlEncoded
    @POST("/wxapp/activity/ziliao/create_group")
    Observable<CreateGroupRes> createGroup(@Field("zaltenex_token") String token,
                                     @Field("activity_id") int activity_id,
                                     @Field("open_id") String open_id);

    /**
     * Reads the user's pack by token and open_id.
     */
    @GET("/wxapp/activity/ziliao/get_app_user_pack")
    Observable<UserPackRes> getUserPack(@Query("zaltenex_token") String token,
                                  @Query("open_id") String open_id);

    /**
     * Sends no user token. from and rows are passed through unchanged as the paging pair.
     */
    @GET("/live/live/getLiveList")
    Observable<HomeLiveListRes> getHomeLiveList(@Query("secondCategoryId") int secondCategoryId,
                                          @Query("from") int from,
                                          @Query("rows") int rows,
                                          @Query("intention") int intention);

    @GET("/qbox_api/v1/record/get_user_homework_record")
    Observable<HomeworkExerciseRecordRes> getHomeworkExerciseRecord(@Query("zaltenex_token") String token,
                                                              @Query("box_id") long box_id,
                                                              @Query("category_id") int category_id,
                                                              @Query("random_type") Integer random_type,
                                                              @Query("from") int from,
                                                              @Query("rows") int rows);
    /**
     * The Java parameter random_type is sent as paper_type. Like source, it is a boxed Integer and
     * is omitted from the query when null.
     */
    @GET("/qbox_api/v1/record/get_paper_record")
    Observable<PaperRecordRes> getPaperRecord(@Query("zaltenex_token") String token,
                                        @Query("box_id") long box_id,
                                        @Query("category_id") int category_id,
                                        @Query("paper_type") Integer random_type,
                                        @Query("source") Integer source,
                                        @Query("from") int from,
                                        @Query("rows") int rows);

    /**
     * This Observable form shares its path with getPaperUserAnswerDetailSyn below. paper_ids is
     * one joined string.
     */
    @GET("/qbox_api/v1/record/get_paper_user_answer")
    Observable<PaperUserAnswerBriefRes> getPaperUserAnswerDetail(@Query("zaltenex_token") String token,
                                                           @Query("box_id") String box_id,
                                                           @Query("paper_ids") String paper_ids);

    /**
     * Synchronous twin of getPaperUserAnswerDetail, with identical query parameters.
     */
    @GET("/qbox_api/v1/record/get_paper_user_answer")
    Call<PaperUserAnswerBriefRes> getPaperUserAnswerDetailSyn(@Query("zaltenex_token") String token,
                                                              @Query("box_id") String box_id,
                                                              @Query("paper_ids") String paper_ids);

    /**
     * Pairs with getPaperAnswerDetailSyn further down. question_ids is one joined string.
     */
    @GET("/qbox_api/v1/record/get_paper_answer_detail")
    Observable<PaperUserAnswerRes> getPaperAnswerDetail(@Query("zaltenex_token") String token,
                                                  @Query("user_answer_id") String user_answer_id,
                                                  @Query("question_ids") String question_ids);

    /**
     * Offered only as a Call, so callers run it with execute() or enqueue(). There is no
     * Observable form.
     */
    @GET("/qbox_api/v1/paper/get_papers_by_paper_ids")
    Call<PaperInfoRes> getPaperInfo(@Query("zaltenex_token") String token,
                                    @Query("paper_ids") String paper_ids);

    /**
     * Synchronous twin of getPaperAnswerDetail.
     */
    @GET("/qbox_api/v1/record/get_paper_answer_detail")
    Call<PaperUserAnswerRes> getPaperAnswerDetailSyn(@Query("zaltenex_token") String token,
                                                     @Query("user_answer_id") String user_answer_id,
                                                     @Query("question_ids") String question_ids);

    /**
     *  购买课程入口判断
     * */
    @GET("/mobile/v2/goods/getTikuActivityList")
    Observable<CourseActivityRes> getCourseActivity(@Query("examId") int examId,
                                              @Query("limit") int limit);

    /**
     * Takes the second category as a long. IServerApi.getHomeConfiguration takes a long as well.
     */
    @GET("/qbox_api/v1/act/get_home_page_config")
    Observable<HomeConfigurationRes> getHomeConfiguration(@Query("second_category") long second_category);

    /**
     * 首页轮播图
     */
    @GET("/mobile/v2/goods/getTikuBanner")
    Observable<TikuBannerRes> getTikuBanner(@Query("limit") String limit,
                                      @Query("examId") String examId,
                                      @Query("position") String position);

    /**
     * The long category is sent as the form field cid, and the type string as app_key.
     */
    @FormUrlEncoded
    @POST("/qbox_api/v1/user/saveUserCategory")
    Observable<BaseRes> saveUserCategory(@Field("zaltenex_token") String token,
                                   @Field("cid") long category,
                                   @Field("app_key") String type);

    /**
     * score and apply_status are boxed, so null leaves them out of the query. This call spells the
     * key secondCategory, while other calls use second_category.
     */
    @GET("/qbox_api/v1/act/update_mock_apply")
    Observable<BooleanRes> applyMock(@Query("zaltenex_token") String token,
                               @Query("mock_id") long mock_id,
                               @Query("secondCategory") int secondCategory,
                               @Query("category") int category,
                               @Query("mock_category_id") long mock_category_id,
                               @Query("score") Float score,
                               @Query("apply_status") Integer apply_status);

    /**
     * The int argument is sent as class_id. IServerApi's checkAuthority takes the same pair, but
     * there the first argument is named liveId.
     */
    @GET("/live/live/check_authority")
    Observable<CheckAuthorityRes> checkAuthority(@Query("class_id") int classId,
                                           @Query("zaltenex_token") String token);

    /**
     * Sends only shareKey. IServerApi.getShareInfo also takes passportCors.
     */
    @GET("/live/live/get_share_info")
    Observable<ShareInfoRes> getShareInfo(@Query("shareKey") String shareKey);
}
