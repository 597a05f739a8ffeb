/*
 * Builds a GET request for the chapter and knowledge-point list of a box. The constructor takes
 * the token and ids, setMode optionally picks the practice mode, and getParams appends everything,
 * with the fixed org id, to the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import android.text.TextUtils;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 章节和知识点列表
 */
public class ChapterKnowledgeRequest extends BaseRequest {
    /**
     * Sent as org_id on every call, and no constructor or setter changes it.
     */
    private static final String orgId = "1";

    private String chapterId;
    private String boxId;
    private String techId;
    private String token;
    private String mode;

    public ChapterKnowledgeRequest(String token, String chapterId, String boxId, String techId) {
        this.token = token;
        this.chapterId = chapterId;
        this.techId = techId;
        this.boxId = boxId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("chapter_id", chapterId));
        params.add(new BasicNameValuePair("box_id", boxId));
        params.add(new BasicNameValuePair("tech_id", techId));
        params.add(new BasicNameValuePair("org_id", orgId));
        // The constructor never sets mode, so without a setMode call it is null here and becomes
        // "0". That default is written back into the field, so later calls also send "0" until
        // setMode changes it.
        if (TextUtils.isEmpty(mode)) {
            mode = "0";
        }
        params.add(new BasicNameValuePair("mode", mode));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        return params;
    }

    /**
     * @param mode 练习mode，默认0
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getChapterKnowledgeUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
