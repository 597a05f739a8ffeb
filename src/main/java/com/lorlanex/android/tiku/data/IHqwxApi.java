/*
 * Retrofit declaration of a single GET that returns the free live-class list as an Observable,
 * keyed by examId and passportCors query values.
 */
package com.lorlanex.android.tiku.data;

import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IHqwxApi {

    /**
     * @return        直播课列表数据
     */
    @GET("/zhibo/api/freeClassList")
    Observable<FreeOnLiveCourseResponse> getFreeLiveClassRes(@Query("examId") String examId,
                                                       @Query("passportCors") String passportCors);
}
