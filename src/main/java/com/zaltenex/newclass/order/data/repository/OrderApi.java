package com.zaltenex.newclass.order.data.repository;

import com.lorlanex.android.platform.server.BaseRes;
import com.zaltenex.newclass.pay.data.response.UserOrderBeanListRes;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's orders: listing them and placing one.
 */
public interface OrderApi {

    /** status: 1 unpaid; from and rows page the list. */
    @GET("/buy/order/getUserOrderList")
    Observable<UserOrderBeanListRes> getUserOrderList(@Query("status") int status, @Query("from") int from,
                                                      @Query("rows") int rows, @Query("zaltenex_token") String token);

    /** goods: the goods ids; the other fields are optional order details. */
    @FormUrlEncoded
    @POST("/buy/order/purchase")
    Observable<BaseRes> purchase(@Field("zaltenex_token") String token, @Field("goods") String goods,
                                 @Field("couponId") String couponId, @Field("addressId") String addressId,
                                 @Field("remark") String remark, @Field("source") String source,
                                 @Field("channel") String channel, @Field("extra") String extra);
}
