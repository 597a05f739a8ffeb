/*
 * Handles requests that send a raw body. buildRequest hands the address, the headers, the
 * subclass's body and the tag to ApiClient.createRequest and builds the request from those four
 * values alone.
 */
package com.lorlanex.android.tiku.net.request.base;

import com.lorlanex.android.tiku.net.ApiClient;

import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class BodyRequest extends BaseRequest {

    public abstract RequestBody getBody();

    @Override
    public Request buildRequest(String tag) {
        return ApiClient.createRequest(getUrl(), getHeaders(), getBody(), tag);
    }

}
