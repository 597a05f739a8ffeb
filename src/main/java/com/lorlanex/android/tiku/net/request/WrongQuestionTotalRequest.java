/*
 * Builds the GET request that counts a user's wrong questions. The six constructor values become
 * query parameters through getParams, after the base _os parameter. Any value left null is not
 * sent, and the URL comes from ApiEndpoints.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET WrongQuestionTotal: how many wrong questions the user has in a box's material; passport,
 * categoryId, boxId, materialId, mode, chapterId (-1: all chapters).
 */
public class WrongQuestionTotalRequest extends BaseRequest {

    private String passport;
    private String categoryId;
    private String boxId;
    private String materialId;
    private String mode;
    private String chapterId;

    /**
     * The argument order differs from WrongQuestionIdsRequest: categoryId comes second and boxId
     * third, so swapped string arguments still compile but send the wrong ids.
     */
    public WrongQuestionTotalRequest(String passport, String categoryId, String boxId, String materialId, String mode, String chapterId) {
        this.passport = passport;
        this.categoryId = categoryId;
        this.boxId = boxId;
        this.materialId = materialId;
        this.mode = mode;
        this.chapterId = chapterId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // The list already holds the shared _os=1 pair from BaseRequest.buildParams, so these
        // filters are appended after it.
        List<BasicNameValuePair> params = super.getParams();
        // A null field is skipped rather than sent empty; for example, a null mode leaves the
        // query with only the other set filters.
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", passport));
        }
        if (categoryId != null) {
            params.add(new BasicNameValuePair("categoryId", categoryId));
        }
        if (boxId != null) {
            params.add(new BasicNameValuePair("boxId", boxId));
        }
        if (materialId != null) {
            params.add(new BasicNameValuePair("materialId", materialId));
        }
        if (mode != null) {
            params.add(new BasicNameValuePair("mode", mode));
        }
        if (chapterId != null) {
            params.add(new BasicNameValuePair("chapterId", chapterId));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getWrongQuestionTotalUrl();
    }

    @Override
    public String getMethod() {
        // GET makes buildRequest put these parameters in the query string rather than a form body.
        return "GET";
    }
}
