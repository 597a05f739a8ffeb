/*
 * Request object for the add-record POST: the constructor fixes three values, getParams appends
 * them to the list from BaseRequest, and getUrl asks the ApiEndpoints instance for the address
 * each time it is called.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * POST AddRecord: objectId, type, extra.
 */
public class AddRecordRequest extends BaseRequest {

    private String objectId;
    private int type;
    private String extra;

    public AddRecordRequest(String objectId, int type, String extra) {
        this.objectId = objectId;
        this.type = type;
        this.extra = extra;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // A null objectId or extra is left out of the request entirely, while the int type is
        // always sent, so a type of 0 goes out as "0".
        if (objectId != null) {
            params.add(new BasicNameValuePair("objectId", String.valueOf(objectId)));
        }
        params.add(new BasicNameValuePair("type", String.valueOf(type)));
        if (extra != null) {
            params.add(new BasicNameValuePair("extra", String.valueOf(extra)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getAddRecordUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
