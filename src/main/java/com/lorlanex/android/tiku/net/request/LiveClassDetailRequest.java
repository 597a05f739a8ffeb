/*
 * Live-class detail by GET, using a string id, a long classId and an int type.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET LiveClassDetail: id, classId, type.
 */
public class LiveClassDetailRequest extends BaseRequest {

    private String id;
    private long classId;
    private int type;

    public LiveClassDetailRequest(String id, long classId, int type) {
        this.id = id;
        this.classId = classId;
        this.type = type;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Only id can be absent, when null; classId and type are primitives that always follow it,
        // so (null, 42, 1) sends classId=42 and type=1 with no id key.
        if (id != null) {
            params.add(new BasicNameValuePair("id", String.valueOf(id)));
        }
        params.add(new BasicNameValuePair("classId", String.valueOf(classId)));
        params.add(new BasicNameValuePair("type", String.valueOf(type)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getLiveClassDetailUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
