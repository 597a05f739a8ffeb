/*
 * Fetches one page of an exam listing over GET from exam id, limit and position strings, which
 * reach the request unchanged.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ExamPageRequest extends BaseRequest {


    private String examId;
    private String limit;
    private String pos;

    public ExamPageRequest(String examId, String limit, String pos) {
        this.examId = examId;
        this.limit = limit;
        this.pos = pos;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The key is lowercase examid here, unlike the examId key of ExamListRequest and
        // BannerRequest, so its spelling must be kept as it is.
        params.add(new BasicNameValuePair("examid", examId));
        params.add(new BasicNameValuePair("limit", limit));
        params.add(new BasicNameValuePair("pos", pos));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getExamPageUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
