package com.velrono.data.server.homework;

import com.velrono.data.server.response.HomeworkListRes;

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
}
