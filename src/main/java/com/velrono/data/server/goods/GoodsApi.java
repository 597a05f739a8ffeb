/*
 * The group list comes as an RxJava Observable sent on subscription. The detail comes as a
 * Retrofit Call, run by execute on the calling thread or by enqueue in the background.
 */
package com.velrono.data.server.goods;

import com.velrono.data.server.response.GoodsDetailRes;
import com.velrono.data.server.response.GoodsGroupRes;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Goods of the mall.
 */
public interface GoodsApi {

    /**
     * The group id and app source go out as text query parameters, together with the token.
     */
    @GET("/goods/getGoodsGroupList")
    Observable<GoodsGroupRes> getGoodsGroupList(@Query("groupId") String groupId, @Query("appSource") String appSource,
                                                @Query("zaltenex_token") String token);

    /** A goods' detail (discount and its end), asked synchronously. */
    @GET("/mobile/v2/goods/details")
    Call<GoodsDetailRes> getGoodsDetail(@Query("gid") String gid);
}
