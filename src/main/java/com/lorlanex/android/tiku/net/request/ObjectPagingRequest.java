/*
 * Paged GET for an object, given by a long id, an object type, a show status, a begin and an end
 * page, and an optional passport.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET ObjectPaging: id, objType, showStatus, beginPage, endPage, passport.
 */
public class ObjectPagingRequest extends BaseRequest {

    private long id;
    private int objType;
    private int showStatus;
    /**
     * beginPage and endPage are sent separately and not checked against each other here, so a
     * range whose endPage is below beginPage is passed on unchanged.
     */
    private int beginPage;
    private int endPage;
    private String passport;

    public ObjectPagingRequest(long id, int objType, int showStatus, int beginPage, int endPage, String passport) {
        this.id = id;
        this.objType = objType;
        this.showStatus = showStatus;
        this.beginPage = beginPage;
        this.endPage = endPage;
        this.passport = passport;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The five numeric values are primitives and always sent, in declaration order; only
        // passport, which comes last, is dropped when null.
        params.add(new BasicNameValuePair("id", String.valueOf(id)));
        params.add(new BasicNameValuePair("objType", String.valueOf(objType)));
        params.add(new BasicNameValuePair("showStatus", String.valueOf(showStatus)));
        params.add(new BasicNameValuePair("beginPage", String.valueOf(beginPage)));
        params.add(new BasicNameValuePair("endPage", String.valueOf(endPage)));
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", String.valueOf(passport)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getObjectPagingUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
