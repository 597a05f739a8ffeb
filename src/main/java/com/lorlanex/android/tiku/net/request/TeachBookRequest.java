/*
 * Fetches a teach book within a box by GET, adding a fixed platform value, the token and both ids
 * to the inherited parameters, with the address taken from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class TeachBookRequest extends BaseRequest {

    private String token;
    private String boxId;
    private String teachBookId;

    public TeachBookRequest(String token, String boxId, String teachBookId) {
        this.token = token;
        this.boxId = boxId;
        this.teachBookId = teachBookId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        // The platform value is fixed and is sent ahead of the token.
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        // Appending "" converts the ids to text, so a null id becomes the text "null" rather than
        // a missing value.
        params.add(new BasicNameValuePair("box_id", boxId + ""));
        params.add(new BasicNameValuePair("teach_book_id", teachBookId + ""));

        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getTeachBookUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
