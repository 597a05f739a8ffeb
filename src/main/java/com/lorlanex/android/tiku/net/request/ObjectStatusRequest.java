/*
 * Reads the user's status for an object or for a set of boxes over GET. The four-argument
 * constructor fills boxIds, from and rows, the three-argument one the object id and type.
 * getParams always sends platform, token, obj_id and obj_type, and adds the box pairs only when
 * boxIds is non-null.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ObjectStatusRequest extends BaseRequest {

    private long objId;
    private int objType;
    private String token;

    /** The user's status on the boxes boxIds (their practice records), a page from "from" of rows. */
    public ObjectStatusRequest(String token, String boxIds, String from, String rows) {
        this.token = token;
        this.boxIds = boxIds;
        this.from = from;
        this.rows = rows;
    }

    /**
     * Declared after the first constructor, but still plain fields that stay null when the
     * three-argument constructor is used.
     */
    private String boxIds;
    private String from;
    private String rows;

    public ObjectStatusRequest(String token, long objId, int objType) {
        this.token = token;
        this.objId = objId;
        this.objType = objType;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        // With the four-argument constructor objId and objType stay 0, so obj_id=0 and obj_type=0
        // go out along with the box pairs.
        params.add(new BasicNameValuePair("obj_id", String.valueOf(objId)));
        params.add(new BasicNameValuePair("obj_type", String.valueOf(objType)));
        if (boxIds != null) {
            params.add(new BasicNameValuePair("box_ids", boxIds));
            params.add(new BasicNameValuePair("from", from));
            params.add(new BasicNameValuePair("rows", rows));
        }

        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getObjectStatusUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
