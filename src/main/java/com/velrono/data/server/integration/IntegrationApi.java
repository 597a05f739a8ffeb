package com.velrono.data.server.integration;

import com.velrono.data.server.integration.response.IntegrationUserCreditRes;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The points (credit) service. */
public interface IntegrationApi {

    /** The user's points; refresh 1 asks the service to count them again. */
    @GET("/integration/user/getCredit")
    Observable<IntegrationUserCreditRes> getUserCredit(@Query("passport") String passport,
                                                       @Query("refresh") int refresh);
}
