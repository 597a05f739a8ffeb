package com.velrono.data.server.liveinfo;

import com.velrono.data.server.liveinfo.response.GoodsLiveDetailRes;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The live details of a course (goods), on the education host. */
public interface LiveInfoApi {

    @GET("/mobile/v2/live/getGoodsLiveDetail")
    Observable<GoodsLiveDetailRes> getGoodsLiveDetail(@Query("courseId") int courseId, @Query("passport") String passport);
}
