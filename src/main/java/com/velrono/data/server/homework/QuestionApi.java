package com.velrono.data.server.homework;

import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.QuestionCollectResultRes;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Questions by their ids, for papers and lessons.
 */
public interface QuestionApi {

    /** The questions of a paper's ids (comma-separated) in a class; shopId and productId may be null. */
    @GET("/question/getHomeworkList")
    Call<HomeworkListRes> getHomeworkList(@Query("classId") String classId, @Query("questionIds") String questionIds,
                                          @Query("shopId") Long shopId, @Query("productId") Long productId);

    @GET("/question/getHomeworkListByQuestionIds")
    Observable<HomeworkListRes> getHomeworkListByQuestionIds(@Query("uid") long uid, @Query("questionIds") String questionIds);

    @GET("/question/getHomeworkListByQuestionIds")
    Call<HomeworkListRes> getHomeworkListCallByQuestionIds(@Query("uid") long uid, @Query("questionIds") String questionIds);

    /** Which of the questions (ids comma separated) the user collected; answered on the calling thread. */
    @GET("/question/getQuestionCollectResult")
    QuestionCollectResultRes getQuestionCollectResult(@Query("passport") String passport, @Query("questionIds") String questionIds,
                                                      @Query("planId") long planId, @Query("from") int from, @Query("action") int action);
}
