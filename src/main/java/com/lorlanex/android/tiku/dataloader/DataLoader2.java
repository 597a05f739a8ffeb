/*
 * Posts a caller-built JSON string through ApiClient.enqueue and hands the parsed
 * UpgradeWrapper.Data to the DataCallback. The request takes its headers from CommonHeaders and
 * the environment tag from the caller's BaseRequest2.
 */
package com.lorlanex.android.tiku.dataloader;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.model.UpgradeWrapper;
import com.lorlanex.android.tiku.net.ApiClient;
import com.lorlanex.android.tiku.net.callback.PaperAnswerCallback;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.net.CommonHeaders;

import java.lang.reflect.Type;

import callback.DataCallback;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads that send a JSON body: the app-upgrade information.
 */
public class DataLoader2 {

    private static final DataLoader2 INSTANCE = new DataLoader2();

    /**
     * Private, so getInstance is the only way to reach the loader.
     */
    private DataLoader2() {
    }

    public static DataLoader2 getInstance() {
        return INSTANCE;
    }

    /**
     * 获取升级信息: posts the app's channel, platform, app id, version and device id (json) and delivers the
     * newest version's data.
     */
    public void loadUpgradeInfo(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String json) {
        PaperAnswerCallback upgradeCallback = new PaperAnswerCallback(context, dataCallback) {

            @Override
            protected Type getType() {
                return new TypeToken<UpgradeWrapper.Data>() {
                }.getType();
            }
        };
        // The JSON string goes out unchanged, encoded by OkHttp in the UTF-8 charset named in the
        // media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiClient.enqueue(ApiClient.createRequest("http://tikuapi.example/mobile/v2/app/upgrade",
                CommonHeaders.build(), body, baseRequest.getEnvironmentTag()), upgradeCallback);
    }
}
