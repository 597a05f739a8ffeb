package com.velrono.data.server.user;

import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.UserExamAreaListRes;
import com.velrono.data.server.response.UserExamAreaRes;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The signed-in user's settings on the study side: exam areas and status switches.
 */
public interface UserApi {

    /** The user's exam area of the id given. */
    @GET("/uc/user/getUserExamArea")
    Observable<UserExamAreaRes> getUserExamArea(@Query("zaltenex_token") String token, @Query("examAreaId") int examAreaId);

    /** Whether the status cmd names is on for the user in the goods. */
    @GET("/uc/user/queryBooleanStatus")
    Observable<BooleanRes> queryBooleanStatus(@Query("zaltenex_token") String token, @Query("cmd") String cmd,
                                              @Query("goodsId") int goodsId);

    /** The exam areas the user can choose in the product category. */
    @GET("/uc/user/getUserExamAreaList")
    Observable<UserExamAreaListRes> getUserExamAreaList(@Query("zaltenex_token") String token,
                                                        @Query("productCategory") int productCategory);
}
