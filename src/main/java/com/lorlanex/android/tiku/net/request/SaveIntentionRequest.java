/*
 * Records the user's chosen categories. passport, categoryIds and appId are stored as strings,
 * getParams appends the non-null ones after the base parameters, and getMethod reports POST rather
 * than GET.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * POST SaveIntention: passport, categoryIds, appId.
 */
public class SaveIntentionRequest extends BaseRequest {

    private String passport;
    /**
     * A single string; how several category ids are combined is left to the caller.
     */
    private String categoryIds;
    private String appId;

    public SaveIntentionRequest(String passport, String categoryIds, String appId) {
        this.passport = passport;
        this.categoryIds = categoryIds;
        this.appId = appId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Pairs are appended in the order passport, categoryIds, appId after the base parameters,
        // for whichever of them are non-null.
        List<BasicNameValuePair> params = super.getParams();
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        if (categoryIds != null) {
            params.add(new BasicNameValuePair("categoryIds", String.valueOf(categoryIds)));
        }
        if (appId != null) {
            params.add(new BasicNameValuePair("appId", String.valueOf(appId)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getSaveIntentionUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
