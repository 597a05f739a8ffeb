package com.velrono.data.server.integration;

import com.velrono.data.server.integration.response.IntegrationUserCreditRes;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The user's points (credit) service.
 */
public interface IntegrationApi {

    /** The user's points; refresh 1 asks the server to recount them first. */
    @GET("/credit/getUserCredit")
    Observable<IntegrationUserCreditRes> getUserCredit(@Query("zaltenex_token") String token, @Query("refresh") int refresh);
}
