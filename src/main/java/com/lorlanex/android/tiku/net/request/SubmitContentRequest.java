/*
 * Posts user content tied to an object. The token, the object id, a fixed object type and the text
 * go into a fresh parameter list with none of the inherited parameters, and the address comes from
 * ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SubmitContentRequest extends BaseRequest {
    private long objId;
    private int unusedType;
    private String content;

    public SubmitContentRequest(long objId, String content) {
        this.objId = objId;
        this.content = content;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The token is read from UserHelper when the parameters are built, not at construction, so
        // it reflects the user signed in at that moment.
        params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance())));
        params.add(new BasicNameValuePair("obj_id", String.valueOf(objId)));
        // The type is always sent as "2", whatever object id is given.
        params.add(new BasicNameValuePair("obj_type", String.valueOf(2)));
        params.add(new BasicNameValuePair("content", content));

        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getSubmitContentUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
