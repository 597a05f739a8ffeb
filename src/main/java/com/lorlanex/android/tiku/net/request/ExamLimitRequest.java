/*
 * Exam-limit GET for a mock_id string and an int courseId.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET ExamLimit: mock_id, courseId.
 */
public class ExamLimitRequest extends BaseRequest {

    private String mock_id;
    private int courseId;

    public ExamLimitRequest(String mock_id, int courseId) {
        this.mock_id = mock_id;
        this.courseId = courseId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // mock_id keeps its snake_case name as both field and key and is dropped when null;
        // courseId, an int, is always appended after it, so a caller passing 0 sends "0".
        if (mock_id != null) {
            params.add(new BasicNameValuePair("mock_id", String.valueOf(mock_id)));
        }
        params.add(new BasicNameValuePair("courseId", String.valueOf(courseId)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getExamLimitUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
