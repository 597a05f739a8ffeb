package com.velrono.data.server.integration;

import com.velrono.data.server.integration.response.IntegrationUserCreditRes;
import com.velrono.data.server.integration.share.ShareCrediteRes;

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

    /** Reports that the user finished a share task of the given type, content and object. */
    @GET("/credit/notifyShareTask")
    Observable<ShareCrediteRes> notifyShareTask(@Query("uid") long uid, @Query("type") String type, @Query("contentType") String contentType,
                                                @Query("task") String task, @Query("objId") int objId);

    /** Reports the signed-in user's share of the given content; answers the points it earned. */
    @GET("/credit/notifyShareCredit")
    Observable<ShareCrediteRes> notifyShareCredit(@Query("zaltenex_token") String token, @Query("type") String type,
                                                  @Query("contentType") String contentType, @Query("task") String task,
                                                  @Query("contentId") long contentId);
}
