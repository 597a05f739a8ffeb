/*
 * Base class for requests that carry school identifiers. It appends three fixed values to the
 * inherited parameters for any subclass that calls super.getParams.
 */
package com.lorlanex.android.tiku.net.request.base;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public abstract class SchoolParamsRequest extends BaseRequest {

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        // The values are fixed numbers: org_id "2", pschId "14" and schId "2", each sent as
        // decimal text.
        params.add(new BasicNameValuePair("org_id", String.valueOf(2)));
        params.add(new BasicNameValuePair("pschId", String.valueOf(14)));
        params.add(new BasicNameValuePair("schId", String.valueOf(2)));

        return params;
    }

}
