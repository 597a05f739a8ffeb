/*
 * Builds a GET request for the knowledge points of one chapter, sending the token, box id, tech id
 * and chapter id after the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 提供给切架构根据章节id获取对应知识点列表接口
 */
public class KnowledgeByChapterRequest extends BaseRequest {
    private String token;
    private String boxId;
    private String techId;
    private String chapterId;

    /**
     * The constructor takes the values in the same order getParams sends them: token, box, tech,
     * chapter.
     */
    public KnowledgeByChapterRequest(String token, String boxId, String techId, String chapterId) {
        this.token = token;
        this.boxId = boxId;
        this.chapterId = chapterId;
        this.techId = techId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("box_id", boxId));
        params.add(new BasicNameValuePair("tech_id", techId));
        params.add(new BasicNameValuePair("chapter_id", chapterId));
        return params;
    }

    @Override
    public String getUrl() {
        // The address is a literal here, not taken from ApiEndpoints, so changing endpoints there
        // does not affect this request.
        return "https://quizapi.edu.example/qbox_api/v1/pratice/get_knowledge_by_chapter_id";
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
