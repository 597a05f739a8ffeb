/*
 * Builds the GET request for the ids of wrong questions. The constructor stores seven optional
 * string filters, and getParams appends each one that is not null to the base parameters.
 * BaseRequest.buildRequest then puts them in the query string of the URL from ApiEndpoints,
 * because getMethod returns GET.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET WrongQuestionIds: the ids of the user's wrong questions of a box, narrowed to a category,
 * knowledge point, material or chapter; passport, boxId, category, knowledgeId, materialId,
 * chapterId, total.
 */
public class WrongQuestionIdsRequest extends BaseRequest {

    private String passport;
    private String boxId;
    private String category;
    private String knowledgeId;
    private String materialId;
    private String chapterId;
    private String total;

    /**
     * Every value is a string, as the query takes it; passing null for any of them leaves that
     * parameter out of the request instead of sending an empty value.
     */
    public WrongQuestionIdsRequest(String passport, String boxId, String category, String knowledgeId, String materialId, String chapterId, String total) {
        this.passport = passport;
        this.boxId = boxId;
        this.category = category;
        this.knowledgeId = knowledgeId;
        this.materialId = materialId;
        this.chapterId = chapterId;
        this.total = total;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Starts from the base list, which already holds _os=1, so the shared platform parameter
        // comes first and each filter is added after it.
        List<BasicNameValuePair> params = super.getParams();
        // Each check below keeps an unset filter out of the query; for example, with only passport
        // and boxId set, the query carries _os, passport and boxId in that order.
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", passport));
        }
        if (boxId != null) {
            params.add(new BasicNameValuePair("boxId", boxId));
        }
        if (category != null) {
            params.add(new BasicNameValuePair("category", category));
        }
        if (knowledgeId != null) {
            params.add(new BasicNameValuePair("knowledgeId", knowledgeId));
        }
        if (materialId != null) {
            params.add(new BasicNameValuePair("materialId", materialId));
        }
        if (chapterId != null) {
            params.add(new BasicNameValuePair("chapterId", chapterId));
        }
        if (total != null) {
            params.add(new BasicNameValuePair("total", total));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getWrongQuestionIdsUrl();
    }

    @Override
    public String getMethod() {
        // Returning GET makes BaseRequest.buildRequest encode params into the URL instead of a
        // form body.
        return "GET";
    }
}
