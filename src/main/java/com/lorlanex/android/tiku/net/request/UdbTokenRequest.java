/*
 * Builds a GET request to a fixed endpoint for a token. It takes no constructor arguments and
 * sends the signed-in user's passport, looked up each time the parameters are built, on top of the
 * base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class UdbTokenRequest extends BaseRequest {
    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> params = super.buildParams();

        params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance())));

        return params;
    }

    @Override
    public String getUrl() {
        return "http://tikuapi.example/mobile/v2/user/get_udb_token";
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
