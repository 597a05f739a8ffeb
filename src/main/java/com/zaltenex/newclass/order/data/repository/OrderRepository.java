/*
 * Holds one OrderRepository for the process and builds the Retrofit OrderApi on first use; service
 * returns that same OrderApi.
 */
package com.zaltenex.newclass.order.data.repository;

import com.velrono.data.ServerConfig;
import com.zaltenex.android.hqdns.HqHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Where the order module reaches the server.
 */
public class OrderRepository {

    private static volatile OrderRepository sInstance;

    private OrderApi orderApi;

    public static OrderRepository getInstance() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // instance, and the second check inside the lock stops two threads from each creating one.
        if (sInstance == null) {
            synchronized (OrderRepository.class) {
                if (sInstance == null) {
                    sInstance = new OrderRepository();
                }
            }
        }
        return sInstance;
    }

    public synchronized OrderApi getOrderApi() {
        if (orderApi == null) {
            // Built once, with the base URL read at this first call, so later changes to
            // ServerConfig.sBaseUrl do not reach this OrderApi.
            orderApi = new Retrofit.Builder()
                    .client(HqHttpClient.getClient())
                    .baseUrl(ServerConfig.sBaseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(OrderApi.class);
        }
        return orderApi;
    }

    public OrderApi service() {
        return getOrderApi();
    }
}
