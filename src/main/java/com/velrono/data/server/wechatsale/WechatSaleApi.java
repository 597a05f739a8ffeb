package com.velrono.data.server.wechatsale;

import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;
import com.velrono.data.server.wechatsale.response.CrmSaleCodeRes;
import com.velrono.data.server.wechatsale.response.WechatSaleEntranceRes;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The sales-adviser service: which adviser (WeChat or CRM code) a page shows. The page's
 * parameters (zaltenex_token, categoryId, fromPage, path, type, bizId, ...) go as the query.
 */
public interface WechatSaleApi {

    @GET("/op/sale/getWechatSale")
    Observable<WechatSaleRes> getWechatSale(@QueryMap Map<String, String> params);

    @GET("/op/sale/getWechatSaleDetail")
    Observable<WechatSaleRes> getWechatSaleDetail(@QueryMap Map<String, String> params);

    @GET("/op/sale/getEntrance")
    Observable<WechatSaleEntranceRes> getWechatSaleEntrance(@QueryMap Map<String, String> params);

    @GET("/op/sale/getCrmSaleCode")
    Observable<CrmSaleCodeRes> getCrmSaleCode(@Query("zaltenex_token") String token, @Query("saleId") String saleId);

    /**
     * The sale code of a seat for a commodity, as the chapter-activation check asks it; data.addFlag 1
     * means the user has already added the teacher.
     */
    @GET("/op/sale/getCrmSaleCode")
    Call<CrmSaleCodeRes> getCrmSaleCodeSyn(@Query("zaltenex_token") String token, @Query("belongSeat") int belongSeat,
                                           @Query("commodityId") String commodityId, @Query("commodityType") int commodityType,
                                           @Query("openSystem") int openSystem, @Query("saleId") String saleId,
                                           @Query("categoryId") Integer categoryId, @Query("goodsId") Integer goodsId,
                                           @Query("extra") String extra);

    @GET("/op/sale/bind")
    Observable<BindWechatSaleRes> bindWechatSale(@Query("zaltenex_token") String token, @Query("saleId") String saleId);
}
