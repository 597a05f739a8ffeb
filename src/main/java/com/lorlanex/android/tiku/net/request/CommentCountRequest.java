/*
 * Comment-count GET for one int object id and an optional eduId.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET CommentCount: param0, eduId.
 */
public class CommentCountRequest extends BaseRequest {

    private int objectId;
    private String eduId;

    public CommentCountRequest(int objectId, String eduId) {
        this.objectId = objectId;
        this.eduId = eduId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The field objectId is sent under the key "param0", not "objectId" as in
        // CourseCommentCountRequest, so renaming the field does not change the key; being an int
        // it is always present, while eduId is added only when non-null.
        params.add(new BasicNameValuePair("param0", String.valueOf(objectId)));
        if (eduId != null) {
            params.add(new BasicNameValuePair("eduId", String.valueOf(eduId)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getCommentCountUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
