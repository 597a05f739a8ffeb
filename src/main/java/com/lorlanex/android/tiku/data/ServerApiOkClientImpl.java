package com.lorlanex.android.tiku.data;

import com.velrono.data.server.response.ShareInfoRes;
import com.lorlanex.android.tiku.data.response.CategoryRes;
import com.lorlanex.android.tiku.data.response.CheckAuthorityRes;
import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;
import com.lorlanex.android.tiku.data.response.HomeConfigurationRes;

import io.reactivex.Observable;

/**
 * IServerApi over Retrofit: the question-bank calls go to the tiku base URL, the free live
 * classes to the kj base URL.
 */
class ServerApiOkClientImpl implements IServerApi {

    private ITikuApi mTikuApi;
    private IHqwxApi mHqwxApi;

    ServerApiOkClientImpl(String baseUrl, String kjBaseUrl) {
        initHQWXUrl(baseUrl);
        initKjApi(kjBaseUrl);
    }

    @Override
    public void initHQWXUrl(String baseUrl) {
        mTikuApi = ApiFactory.newRetrofitCreate(baseUrl, ITikuApi.class);
    }

    @Override
    public void initKjApi(String url) {
        mHqwxApi = ApiFactory.newRetrofitCreate(url, IHqwxApi.class);
    }

    @Override
    public Observable<CategoryRes> getCategory() {
        return mTikuApi.getCategory();
    }

    /** The share is looked up by its key alone; passportCors is not part of that call. */
    @Override
    public Observable<ShareInfoRes> getShareInfo(String shareId, String passportCors) {
        return mTikuApi.getShareInfo(shareId);
    }

    @Override
    public Observable<FreeOnLiveCourseResponse> getFreeLiveClassRes(String examId, String passportCors) {
        return mHqwxApi.getFreeLiveClassRes(examId, passportCors);
    }

    @Override
    public Observable<HomeConfigurationRes> getHomeConfiguration(long secondCategory) {
        return mTikuApi.getHomeConfiguration(secondCategory);
    }

    @Override
    public Observable<CheckAuthorityRes> checkAuthority(int liveId, String token) {
        return mTikuApi.checkAuthority(liveId, token);
    }
}
