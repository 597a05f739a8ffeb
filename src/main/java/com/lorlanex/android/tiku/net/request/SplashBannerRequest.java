/*
 * Fetches splash banner data by client type, platform token and type. The three strings keep their
 * snake_case names both as fields and as parameter names, and each is appended only if non-null.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET SplashBanner: client_type, platform_token, type.
 */
public class SplashBannerRequest extends BaseRequest {

    private String client_type;
    private String platform_token;
    /**
     * Unlike the int type in RecommendListRequest, this type is a string, so it can be left out.
     */
    private String type;

    public SplashBannerRequest(String client_type, String platform_token, String type) {
        this.client_type = client_type;
        this.platform_token = platform_token;
        this.type = type;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // The parameter names client_type and platform_token use underscores, unlike the camelCase
        // names of most sibling requests; renaming them changes the keys that are sent.
        List<BasicNameValuePair> params = super.getParams();
        if (client_type != null) {
            params.add(new BasicNameValuePair("client_type", String.valueOf(client_type)));
        }
        if (platform_token != null) {
            params.add(new BasicNameValuePair("platform_token", String.valueOf(platform_token)));
        }
        if (type != null) {
            params.add(new BasicNameValuePair("type", String.valueOf(type)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getSplashBannerUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
