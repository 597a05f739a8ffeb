/*
 * Declares four form-encoded Retrofit POST calls under /uc/goods, each giving an RxJava Observable
 * of BaseRes. All four take the same fields, goodsId, buyOrderId, buyType and the token, so a
 * purchase is named the same way for every action. A request is sent only when its Observable is
 * subscribed.
 */
package com.velrono.data.server.goods;

import com.lorlanex.android.platform.server.BaseRes;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The goods (courses) a user bought: pinning, suspending, restoring and deleting them in the
 * user's course list.
 */
public interface UserGoodsApi {

    @FormUrlEncoded
    @POST("/uc/goods/cancelUp")
    Observable<BaseRes> cancelGoodsUp(@Field("goodsId") long goodsId, @Field("buyOrderId") long buyOrderId,
                                      @Field("buyType") int buyType, @Field("zaltenex_token") String token);

    @FormUrlEncoded
    @POST("/uc/goods/restore")
    Observable<BaseRes> restoreGoods(@Field("goodsId") long goodsId, @Field("buyOrderId") long buyOrderId,
                                     @Field("buyType") int buyType, @Field("zaltenex_token") String token);

    @FormUrlEncoded
    @POST("/uc/goods/suspend")
    Observable<BaseRes> suspendGoods(@Field("goodsId") long goodsId, @Field("buyOrderId") long buyOrderId,
                                     @Field("buyType") int buyType, @Field("zaltenex_token") String token);

    @FormUrlEncoded
    @POST("/uc/goods/delete")
    Observable<BaseRes> deleteGoods(@Field("goodsId") long goodsId, @Field("buyOrderId") long buyOrderId,
                                    @Field("buyType") int buyType, @Field("zaltenex_token") String token);
}
