/*
 * A GET request to the URL supplied at construction, with the rest left to BaseRequest.
 */
package com.lorlanex.android.tiku.net.download;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

public class UpgradeRequest extends BaseRequest {

    private String url;

    public UpgradeRequest(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
