/*
 * Retrofit declarations for study-center endpoints: the paged course list, live info and teacher
 * lists for a goodsIds string, and course detail. Three methods return RxJava Observables. The
 * teacher-list method returns a Call that its caller must execute or enqueue.
 */
package com.lorlanex.android.tiku.mycourse;

import com.velrono.data.ServerConfig;
import com.lorlanex.android.tiku.mycourse.entity.SCCourseDetailRes;
import com.lorlanex.android.tiku.mycourse.entity.SCTeacherListRes;
import com.lorlanex.android.tiku.mycourse.entity.SCUserCourseListV2Res;
import com.lorlanex.android.tiku.mycourse.entity.SCUserCourseLiveRes;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface. Every call passes the login token as the zaltenex_token query parameter.
 */
public interface StudyCenterApi {

    /**
     * Interface fields are implicitly static final. Because every path starts with "/", Retrofit
     * resolves it against the host of this base URL and drops any path part the base carries.
     */
    String baseUrl = ServerConfig.BASE_URL;

    /**
     * 获取用户课程列表 V2
     */
    @GET("/uc/study/v2/getList")
    Observable<SCUserCourseListV2Res> getCourseList(@Query("zaltenex_token") String token, @Query("secondCategory") Integer secondCategory, @Query("goodsType") int goodsType, @Query("viewStatus") int viewStatus, @Query("from") int from, @Query("rows") int rows);

    /**
     * 获取课程直播信息
     */
    @GET("/uc/study/getCourseLive")
    Observable<SCUserCourseLiveRes> getCourseLive(@Query("zaltenex_token") String token, @Query("goodsIds") String goodsIds);

    /**
     * 获取课程详情
     */
    @GET("/uc/study/getCourseDetail")
    Observable<SCCourseDetailRes> getCourseDetail(@Query("zaltenex_token") String token, @Query("goodsId") Integer goodsId, @Query("orderId") Long orderId);

    /**
     * 获取多个商品的老师列表
     */
    @GET("/uc/study/getTeacherListByUserGoods")
    Call<SCTeacherListRes> getTeacherListByUserGoods(@Query("zaltenex_token") String token, @Query("goodsIds") String goodsIds);
}
