package com.velrono.data.server.share;

import com.velrono.data.server.sc.reponse.SCShareFreeCourseRes;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Sharing a bought product with others.
 */
public interface ShareApi {

    /** Whether the user may give the product's free course to someone. */
    @GET("/uc/share/getShareFreeCourse")
    Observable<SCShareFreeCourseRes> getShareFreeCourse(@Query("zaltenex_token") String token, @Query("productId") int productId);
}
