package com.lorlanex.android.tiku.net.request.base;

import com.lorlanex.android.tiku.net.ApiClient;
import com.lorlanex.android.tiku.net.CommonHeaders;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;

import org.apache.http.message.BasicNameValuePair;

/**
 * A request described by URL, method, headers and parameters. GET sends the parameters in the
 * query, any other method as a form body.
 */
public abstract class BaseRequest implements ApiRequest {

    private String mEnvironmentTag;

    /** Marks the request with the tag of whoever issues it, so it can be cancelled with it. */
    public BaseRequest withEnvironment(String environmentTag) {
        mEnvironmentTag = environmentTag;
        return this;
    }

    public String getEnvironmentTag() {
        return mEnvironmentTag;
    }

    /** The values joined with commas, as the API takes id lists; empty for null. */
    protected static String joinArray(String[] values) {
        return values == null ? "" : String.join(",", values);
    }

    public Headers getHeaders() {
        return CommonHeaders.build();
    }

    /** Parameters every request carries: the platform. Subclasses add theirs. */
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("_os", "1"));
        return params;
    }

    public List<BasicNameValuePair> getParams() {
        return buildParams();
    }

    @Override
    public Request buildRequest(String tag) {
        List<BasicNameValuePair> params = getParams();
        if ("GET".equalsIgnoreCase(getMethod())) {
            return new Request.Builder().url(ApiClient.buildUrl(getUrl(), params)).headers(getHeaders())
                    .tag(tag).get().build();
        }
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (BasicNameValuePair pair : params) {
                if (pair.getValue() != null) {
                    body.add(pair.getName(), pair.getValue());
                }
            }
        }
        return ApiClient.createRequest(getUrl(), getHeaders(), body.build(), tag);
    }
}
