package com.velrono.data.server.homework;

import com.velrono.data.server.response.AnswerListRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.SubmitAnswerRes;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;
import com.velrono.data.server.studycenter.response.SCQSHomeworkSecondRes;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The study centre's homework questions.
 */
public interface HomeworkApi {

    /** The questions of the ids given (comma-separated); shopId and productId may be null. */
    @GET("/homework/getHomeworkListByIds")
    Observable<HomeworkListRes> getHomeworkListByIds(@Query("uid") long uid, @Query("questionIds") String questionIds,
                                                     @Query("shopId") Long shopId, @Query("productId") Long productId);

    /** The questions the JSON list of request params names, each with its own source. */
    @FormUrlEncoded
    @POST("/homework/getHomeworkListByParams")
    Call<HomeworkListRes> getHomeworkListCallByParams(@Field("uid") long uid, @Field("params") String params);

    /** The lessons of a course's homework with each lesson's question ids (lessonIds comma-separated). */
    @GET("/uc/study/getSecondSectionHomeworkWithQuestionIds")
    Observable<SCBaseResponseRes<List<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO>>> getSecondSectionHomeworkWithQuestionIds(
            @Query("zaltenex_token") String token, @Query("goodsId") int goodsId, @Query("lessonIds") String lessonIds,
            @Query("courseId") int courseId);

    /** Submits a redo of wrong (or, with isOnCollectList 1, collected) questions of a chapter. */
    @FormUrlEncoded
    @POST("/uc/study/submitErrorOrCollectQuestionByQtype")
    Observable<SubmitAnswerRes> submitRedoWrongAnswer(@Field("zaltenex_token") String token, @Field("goodsId") long goodsId,
            @Field("objId") long chapterId, @Field("paragraphId") long paragraphId, @Field("startTime") long startTime,
            @Field("endTime") long endTime, @Field("jsonAnswerList") String jsonAnswerList, @Field("isSubmit") int isSubmit,
            @Field("errorType") int errorType, @Field("isOnErrorList") Integer isOnErrorList,
            @Field("isOnCollectList") Integer isOnCollectList, @Field("userAnswerId") Long userAnswerId,
            @Field("categoryId") int categoryId, @Field("usetime") Integer usetime);

    /** Submits a lesson's homework answers; the fields given as null are left out. */
    @FormUrlEncoded
    @POST("/uc/study/submitHomeWork")
    Observable<SubmitAnswerRes> submitAnswer(@Field("zaltenex_token") String token, @Field("goodsId") int goodsId,
            @Field("courseId") long courseId, @Field("lessonId") long lessonId, @Field("paragraphId") Long paragraphId,
            @Field("startTime") long startTime, @Field("endTime") long endTime, @Field("jsonAnswerList") String jsonAnswerList,
            @Field("categoryId") long categoryId, @Field("isSubmit") int isSubmit, @Field("isOnErrorList") Integer isOnErrorList,
            @Field("isOnCollectList") Integer isOnCollectList, @Field("userAnswerId") Long userAnswerId,
            @Field("relationId") Integer relationId, @Field("scheduleId") Integer scheduleId, @Field("stageId") Integer stageId,
            @Field("relationType") String relationType, @Field("usetime") Integer usetime, @Field("extendType") Integer extendType,
            @Field("homeworkId") Long homeworkId, @Field("userAnswerIdStr") String userAnswerIdString);

    /** The user's latest answers to the questions given (comma-separated). */
    @GET("/uc/study/getUserAnswerList")
    Observable<AnswerListRes> getUserAnswerList(@Query("zaltenex_token") String token, @Query("questionIds") String questionIds);

    /** The questions a JSON list of {questionId, userAnswerId} names, as the user answered them. */
    @FormUrlEncoded
    @POST("/uc/study/getQuestionListForUser")
    Call<HomeworkListRes> getQuestionListForUser(@Field("zaltenex_token") String token, @Field("params") String params);
}
