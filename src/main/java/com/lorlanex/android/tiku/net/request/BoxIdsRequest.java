/*
 * GET parameters for the box-ids endpoint, filtered by three string flags for effectiveness,
 * structure and client type.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET BoxIds: effectiveFlag, structureFlag, clientType.
 */
public class BoxIdsRequest extends BaseRequest {

    /**
     * None of the flags is validated here, so any string, an empty one included, is forwarded as
     * given.
     */
    private String effectiveFlag;
    private String structureFlag;
    private String clientType;

    public BoxIdsRequest(String effectiveFlag, String structureFlag, String clientType) {
        this.effectiveFlag = effectiveFlag;
        this.structureFlag = structureFlag;
        this.clientType = clientType;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The three null checks are independent, so any subset can be sent; for example ("1",
        // null, "android") yields effectiveFlag=1 and clientType=android with no structureFlag
        // key.
        if (effectiveFlag != null) {
            params.add(new BasicNameValuePair("effectiveFlag", String.valueOf(effectiveFlag)));
        }
        if (structureFlag != null) {
            params.add(new BasicNameValuePair("structureFlag", String.valueOf(structureFlag)));
        }
        if (clientType != null) {
            params.add(new BasicNameValuePair("clientType", String.valueOf(clientType)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getBoxIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
