/*
 * Fetches one object inside a box by GET, sending the token, box id, object type, object id and
 * teach-book id on top of the inherited parameters. The address comes from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ObjectRequest extends BaseRequest {

    private String token;
    private String boxId;
    private String objType;
    private String objId;
    private String teachBookId;

    /**
     * Every argument is stored as given and sent in the same order by getParams. Nothing is
     * validated, so the caller must supply each id already in text form.
     */
    public ObjectRequest(String token, String boxId, String objType, String objId, String teachBookId) {
        this.token = token;
        this.boxId = boxId;
        this.objType = objType;
        this.objId = objId;
        this.teachBookId = teachBookId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        // The token goes into the query under zaltenex_token, as it does in CourseDetailRequest
        // and TeachBookRequest.
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("box_id", boxId));
        params.add(new BasicNameValuePair("obj_type", objType));
        params.add(new BasicNameValuePair("obj_id", objId));
        params.add(new BasicNameValuePair("teach_book_id", teachBookId));

        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getObjectUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
