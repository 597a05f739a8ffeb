package com.velrono.data.server.wechatsale;

import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;
import com.velrono.data.server.wechatsale.response.CrmSaleCodeRes;
import com.velrono.data.server.wechatsale.response.WechatSaleEntranceRes;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;

import java.util.Map;

import io.reactivex.Observable;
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

    @GET("/op/sale/bind")
    Observable<BindWechatSaleRes> bindWechatSale(@Query("zaltenex_token") String token, @Query("saleId") String saleId);
}
