/*
 * Contract for the non-Retrofit server client, which ApiFactory.initServerApi creates as
 * ServerApiOkClientImpl. The two init methods set base URLs. The rest return Observables whose
 * parameters differ from the same-named ITikuApi calls. For example, getShareInfo here also takes
 * passportCors, and checkAuthority takes a liveId.
 */
package com.lorlanex.android.tiku.data;

import com.velrono.data.server.response.ShareInfoRes;
import com.lorlanex.android.tiku.data.response.CategoryRes;
import com.lorlanex.android.tiku.data.response.CheckAuthorityRes;
import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;
import com.lorlanex.android.tiku.data.response.HomeConfigurationRes;

import io.reactivex.Observable;

/**
 * 题库 服务声明
 */
public interface IServerApi {

    void initHQWXUrl(String baseUrl);

    void initKjApi(String url);

    Observable<CategoryRes> getCategory();

    Observable<ShareInfoRes> getShareInfo(String shareId, String passportCors);

    Observable<FreeOnLiveCourseResponse> getFreeLiveClassRes(String examId, String passportCors);

    Observable<HomeConfigurationRes> getHomeConfiguration(long secondCategory);

    /* *
     * 校验用户购买课程授权
     * */
    Observable<CheckAuthorityRes> checkAuthority(int liveId, String token);
}
