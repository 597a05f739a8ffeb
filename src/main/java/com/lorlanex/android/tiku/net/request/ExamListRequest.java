/*
 * Lists the exams of one exam id over GET, always asking for grouped results and adding a limit
 * only when one is set.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ExamListRequest extends BaseRequest {

    private String examId;
    private final int limit;

    public ExamListRequest(String examId, int limit) {
        this.examId = examId;
        this.limit = limit;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        params.add(new BasicNameValuePair("examId", examId));

        // A limit of 0 means no limit: the pair is left out, e.g. new ExamListRequest(id, 0) sends
        // only examId and isGroup.
        if (limit != 0) {
            params.add(new BasicNameValuePair("limit", String.valueOf(limit)));
        }

        // 只要group
        params.add(new BasicNameValuePair("isGroup", "1"));
        return params;
    }

    @Override
    public String getUrl() {
            return ApiEndpoints.getInstance().getExamListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
