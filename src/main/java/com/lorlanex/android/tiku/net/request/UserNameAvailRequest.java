/*
 * Builds a GET request to a fixed URL that checks whether a user name is available. The list is
 * built from scratch, so the name is sent with no base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class UserNameAvailRequest extends BaseRequest {
    private final String name;


    public UserNameAvailRequest(String name) {
        this.name = name;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = new ArrayList<BasicNameValuePair>();
        // The name is sent as given; it is not trimmed or checked first.
        result.add(new BasicNameValuePair("name", name));
        return result;
    }

    @Override
    public String getUrl() {
        return "http://api.example/phpapi/userNameAvail";
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
