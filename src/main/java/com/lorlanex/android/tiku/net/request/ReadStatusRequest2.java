/*
 * Builds a GET request for read status. It sets platform to "android", adds the caller's token,
 * and can add an optional isRead filter.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ReadStatusRequest2 extends BaseRequest {
    /**
     * A negative value means no filter is sent (see buildParams).
     */
    private int isRead;
    private String token;

    public ReadStatusRequest2(int isRead, String token) {
        this.isRead = isRead;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("platform", "android"));
        result.add(new BasicNameValuePair("zaltenex_token", token));
        // Any negative isRead leaves the filter off: -1 sends no isRead, 0 sends "0" and 1 sends
        // "1".
        if (isRead >= 0) {
            result.add(new BasicNameValuePair("isRead", String.valueOf(isRead)));
        }
        return result;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getReadStatusUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
