package com.velrono.data.server.integration;

import com.velrono.data.ServerConfig;
import com.zaltenex.android.hqdns.HqHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Holds the client of the points service, on the app's server. */
public class IntegrationDataManager {

    private static IntegrationDataManager sInstance;
    private IntegrationApi mIntegrationApi;

    public static synchronized IntegrationDataManager getInstance() {
        if (sInstance == null) {
            sInstance = new IntegrationDataManager();
        }
        return sInstance;
    }

    public synchronized IntegrationApi getIntegrationApi() {
        if (mIntegrationApi == null) {
            mIntegrationApi = new Retrofit.Builder()
                    .client(HqHttpClient.getClient())
                    .baseUrl(ServerConfig.sBaseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(IntegrationApi.class);
        }
        return mIntegrationApi;
    }
}
