/*
 * Fetches the full set of question ids for a box. Five string values, two of them flags kept as
 * strings, are stored at construction, and getParams appends each non-null one after the base
 * parameters in field order.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET TotalQuestionIds: passport, boxId, clientType, effectiveFlag, structureFlag.
 */
public class TotalQuestionIdsRequest extends BaseRequest {

    private String passport;
    private String boxId;
    private String clientType;
    /**
     * The two flags are strings rather than booleans, so the caller chooses their exact text, and
     * either can be omitted by passing null.
     */
    private String effectiveFlag;
    private String structureFlag;

    public TotalQuestionIdsRequest(String passport, String boxId, String clientType, String effectiveFlag, String structureFlag) {
        this.passport = passport;
        this.boxId = boxId;
        this.clientType = clientType;
        this.effectiveFlag = effectiveFlag;
        this.structureFlag = structureFlag;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        if (boxId != null) {
            params.add(new BasicNameValuePair("boxId", String.valueOf(boxId)));
        }
        if (clientType != null) {
            params.add(new BasicNameValuePair("clientType", String.valueOf(clientType)));
        }
        if (effectiveFlag != null) {
            params.add(new BasicNameValuePair("effectiveFlag", String.valueOf(effectiveFlag)));
        }
        if (structureFlag != null) {
            params.add(new BasicNameValuePair("structureFlag", String.valueOf(structureFlag)));
        }
        // The order is passport, boxId, clientType, effectiveFlag, structureFlag, skipping nulls;
        // for example, setting only boxId and clientType yields boxId followed by clientType.
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getTotalQuestionIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
