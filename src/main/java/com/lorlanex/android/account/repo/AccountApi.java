package com.lorlanex.android.account.repo;

import com.lorlanex.android.account.response.UserInfoDicRes;
import com.lorlanex.android.account.response.UserResponseRes;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The account service: sign-in, the user's data and the chosen exam.
 */
public interface AccountApi {

    @FormUrlEncoded
    @POST("/uc/login/password")
    Observable<UserResponseRes> loginWithPassword(@Field("name") String name, @Field("password") String password);

    @FormUrlEncoded
    @POST("/uc/login/sms")
    Observable<UserResponseRes> loginWithSmsCode(@Field("mobile") String mobile, @Field("code") String code);

    @FormUrlEncoded
    @POST("/uc/sms/send")
    Observable<UserResponseRes> sendSmsCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("/uc/login/token")
    Observable<UserResponseRes> loginWithToken(@Field("uid") long uid, @Field("token") String token);

    @FormUrlEncoded
    @POST("/uc/login/third")
    Observable<UserResponseRes> loginWithThirdParty(@Field("type") int type, @Field("source") String source,
                                                    @Field("token") String token, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/uc/login/relogin")
    Observable<UserResponseRes> relogin(@Field("zaltenex_token") String token, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("/uc/user/saveUserCategory")
    Observable<UserResponseRes> saveUserCategory(@Field("ssoTicket") long ssoTicket, @Field("zaltenex_token") String token,
                                                 @Field("cid") String categoryIds);

    @GET("/uc/user/devToken")
    Observable<UserResponseRes> getDevToken(@Query("uid") long uid, @Query("zaltenex_token") String token);

    @GET("/uc/user/info")
    Observable<UserResponseRes> getUserInfo(@Query("uid") long uid, @Query("devToken") String devToken);

    /** The marketing user bound to an app user (by cuid) or to a bound user (by buid); answered directly. */
    @GET("/uc/marketing/getUserBindInfo")
    com.lorlanex.android.account.response.MarketingUserBindRes getMarketingUserBindInfo(@Query("passport") String passport,
                                                                                    @Query("cuid") long cuid,
                                                                                    @Query("buid") long buid);

    /** The signed-in user's details, asked with the session's passport. */
    @GET("/uc/user/info")
    Observable<com.lorlanex.android.account.response.UserInfoBeanResponse> getUserInfo(@Query("passport") String passport,
                                                                                   @Query("uid") long uid,
                                                                                   @Query("type") int type);

    /** Whether this device's session was ended by a sign-in elsewhere (data.doKick == 1). */
    @GET("/uc/user/isKickout")
    Observable<UserResponseRes> isKickout(@Query("uid") int uid, @Query("did") String did, @Query("secToken") String secToken);

    /** The user-info choice lists of the kinds given (comma-separated, 2: where one applies). */
    @GET("/uc/user/dic")
    Observable<UserInfoDicRes> getUserInfoDic(@Query("types") String types);

    /** The session token of this device for the multi-device sign-in check (data.secToken). */
    @GET("/uc/user/secToken")
    Observable<UserResponseRes> getUserSecToken(@Query("uid") int uid, @Query("did") String did, @Query("secInfo") String secInfo);

    /** Whether this device's session was ended by a sign-in elsewhere (data.doKick == 1). */
    @GET("/uc/user/isKickout")
    Observable<UserResponseRes> checkLoginedDevice(@Query("uid") int uid, @Query("did") String did, @Query("secToken") String secToken);

    /** Saves the user's profile fields given in params (e.g. applyPlace, applyYear). */
    @FormUrlEncoded
    @POST("/uc/user/update")
    Observable<UserResponseRes> updateUserInfo(@Field("uid") int uid, @Field("zaltenex_token") String token,
                                               @FieldMap Map<String, Object> params);

    /** Changes the signed-in user's password (oldPassword must be the current one). */
    @FormUrlEncoded
    @POST("/uc/user/modifyPassword")
    Observable<UserResponseRes> modifyPassword(@Field("zaltenex_token") String token, @Field("oldPassword") String oldPassword,
                                               @Field("newPassword") String newPassword);
}
