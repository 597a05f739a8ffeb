/*
 * Retrofit endpoint declarations for the server that ApiFactory.getRetrofitKjApi binds to the kj
 * base URL. They cover the add-WeChat status check, goods group cards, and the estimate-paper
 * flow: categories, paper lists, questions, reservation, answer-card submission and latest scores.
 * Several endpoints come in pairs. The Observable form is for reactive use, and the Call form,
 * suffixed Syn, lets callers run execute() synchronously or enqueue(). Every request also gets the
 * query parameters that ApiFactory's interceptor adds.
 */
package com.lorlanex.android.tiku.data;

import com.velrono.data.server.response.GoodsGroupRes;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.active.CheckTikuActiveRes;
import com.lorlanex.android.tiku.estimatescore.data.response.EstimateCategoryListRes;
import com.lorlanex.android.tiku.estimatescore.data.response.EstimatePaperContentRes;
import com.lorlanex.android.tiku.estimatescore.data.response.EstimatePaperListRes;
import com.lorlanex.android.tiku.estimatescore.data.response.EstimateScoreRes;
import com.lorlanex.android.tiku.estimatescore.data.response.LatestAdEstimateScoreRes;
import com.lorlanex.android.tiku.ui.material.data.CreateGroupRes;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths here are mixed: some start with "wxapp/" and some with "/wxapp/". Against a base URL that
 * has a path segment, the first kind resolves under that segment and the second against the host
 * root.
 */
public interface IRetrofitKjApi {


    /**
     * Same endpoint as checkActiveSyn below. The token travels as a query parameter, so it appears
     * in the URL.
     */
    @GET("/wxapp/v1/mark/getTikuAppAddWxStatus")
    Observable<CheckTikuActiveRes> checkActive(@Query("zaltenex_token") String token);

    @GET("/wxapp/v1/mark/getTikuAppAddWxStatus")
    Call<CheckTikuActiveRes> checkActiveSyn(@Query("zaltenex_token") String token);

    /**
     * groupIds is one string, so the caller joins multiple ids before the call. This endpoint
     * exists only in the Call form.
     */
    @GET("/web/goods/batchGetGoodsGroupCard")
    Call<GoodsGroupRes> getBatchGetGoodsGroupCard(@Query("groupIds") String groupIds, @Query("terminalType")String terminalType);

    /**
     * 获取 预测卷 分类
     *
     * @param token          用户token
     * @param secondCategory 二级分类
     * */
    @GET("wxapp/activity/estimate/getCategoryListByExamId")
    Observable<EstimateCategoryListRes> getCategoryListByExamId(@Query("zaltenex_token") String token,
                                                          @Query("second_category") int secondCategory);
    /**
     * Synchronous twin of getCategoryListByExamId, with the same relative path and parameters.
     */
    @GET("wxapp/activity/estimate/getCategoryListByExamId")
    Call<EstimateCategoryListRes> getCategoryListByExamIdSyn(@Query("zaltenex_token") String token,
                                                             @Query("second_category") int secondCategory);

    /**
     * @param token  用户token
     * @param paperId  试卷id
     * */
    @GET("wxapp/activity/estimate/getLastestEstimateScoreInfo")
    Observable<EstimateScoreRes> getLastestEstimateScoreInfo(@Query("zaltenex_token") String token,
                                                       @Query("esp_id") String paperId);

    /**
     * The only endpoint in this interface that sends no user token. The category alone selects the
     * result.
     */
    @GET("/wxapp/activity/estimate/getLastesAdEstimateScore")
    Observable<LatestAdEstimateScoreRes> getLatestAdEstimateScore(@Query("second_category") int secondCategory);

    /**
     * 按照分类获取试卷列表
     *
     * @param token  用户token
     * @param categoryId 分类id
     * */
    @GET("wxapp/activity/estimate/getPaperByEstimateCategoryId")
    Observable<EstimatePaperListRes> getPaperByEstimateCategoryId(@Query("zaltenex_token") String token,
                                                            @Query("es_id") String es_id,
                                                            @Query("esc_id") String esc_id,
                                                            @Query("category_id") String categoryId);

    /**
     * 获取 在线做题 题目详情
     *
     * @param token  用户token
     * @param paperId  试卷id
     * */
    @GET("wxapp/activity/estimate/getQuestionListByEspId")
    Observable<EstimatePaperContentRes> getQuestionListByEspId(@Query("zaltenex_token") String token,
                                                         @Query("esp_id") String paperId);

    /**
     * 用户预定服务
     *
     * @param token  用户token
     * @param paperId  试卷id
     * */
    @GET("wxapp/activity/estimate/reserve")
    Observable<BaseRes> reserveEstimate(@Query("zaltenex_token") String token,
                                  @Query("esp_id") String paperId);

    /**
     * 交卷批改
     *
     * @param wx_nickname  微信nickname
     * @param token        用户token
     * @param paperId      试卷id
     * @param finished     是否完成了
     * */
    @FormUrlEncoded
    @POST("/wxapp/activity/estimate/submitAnswerCard")
    Observable<CreateGroupRes> submitAnswerCard(@Field("zaltenex_token") String token,
                                          @Field("answer_card") String answer,
                                          @Field("esp_id") String paperId,
                                          @Field("finished") int finished,
                                          @Field("wx_nickname") String wx_nickname);
}
