/*
 * Posts the token and an app key to fetch app announcements; unlike most requests here, the URL is
 * a fixed literal and is not read from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class AppAnnounceRequest extends BaseRequest {

  private String token;
  private String appKey;

  public AppAnnounceRequest(String token, String appKey){
    this.token = token;
    this.appKey = appKey;
  }

  @Override
  public List<BasicNameValuePair> getParams() {
    List<BasicNameValuePair> params = super.getParams();

    params.add(new BasicNameValuePair("zaltenex_token", token));
    params.add((new BasicNameValuePair("app_key", appKey)));
    // The org_id value is fixed in code and does not depend on any constructor argument.
    params.add(new BasicNameValuePair("org_id", "2"));

    return params;
  }

  @Override
  public String getUrl() {
    return "https://tikuapi.eduhub.example/qbox_api/v1/user/app_announce";
  }

  @Override
  public String getMethod() {
    return "POST";
  }
}
