/*
 * Builds a GET request for one user homework entry, identified by its user homework id and sent
 * with the caller's token after the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class UserHomeworkRequest extends BaseRequest {

    private String token;
    private String userHomeworkId;

    /**
     * Both values are stored as given and read only in buildParams. The id is a string, so no
     * numeric check happens here.
     */
    public UserHomeworkRequest(String token, String userHomeworkId) {
        this.token = token;
        this.userHomeworkId = userHomeworkId;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("zaltenex_token", token));
        result.add(new BasicNameValuePair("user_homework_id", userHomeworkId));
        return result;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getUserHomeworkUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
