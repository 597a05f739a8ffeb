/*
 * Category listing GET built from a passport and three string flags for effectiveness, client type
 * and structure.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET Category: passport, effectiveFlag, clientType, structureFlag.
 */
public class CategoryRequest extends BaseRequest {

    private String passport;
    private String effectiveFlag;
    private String clientType;
    private String structureFlag;

    /**
     * The argument order (passport, effectiveFlag, clientType, structureFlag) differs from
     * BoxIdsRequest's (effectiveFlag, structureFlag, clientType), so callers moving between the
     * two must reorder their arguments.
     */
    public CategoryRequest(String passport, String effectiveFlag, String clientType, String structureFlag) {
        this.passport = passport;
        this.effectiveFlag = effectiveFlag;
        this.clientType = clientType;
        this.structureFlag = structureFlag;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Every parameter is optional: each is appended only when non-null, so a request built
        // with all nulls carries only the base parameters, and present values follow the
        // constructor's order.
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        if (effectiveFlag != null) {
            params.add(new BasicNameValuePair("effectiveFlag", String.valueOf(effectiveFlag)));
        }
        if (clientType != null) {
            params.add(new BasicNameValuePair("clientType", String.valueOf(clientType)));
        }
        if (structureFlag != null) {
            params.add(new BasicNameValuePair("structureFlag", String.valueOf(structureFlag)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getCategoryUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
