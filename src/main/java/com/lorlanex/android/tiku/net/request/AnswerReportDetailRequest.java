/*
 * Builds the answer-report-detail GET, naming the user by passport and the content by box and book
 * id, and sending them under the server's snake_case keys.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET the user's answer report of a box's book over the last week (questions done, accuracy, ranking): the first
 * commit's get_last_week_answer_report with its parameters.
 */
public class AnswerReportDetailRequest extends BaseRequest {

    private String passport;
    private String boxId;
    private String bookId;

    public AnswerReportDetailRequest(String passport, String boxId, String bookId) {
        this.passport = passport;
        this.boxId = boxId;
        this.bookId = bookId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // passport goes out under the zaltenex_token key and bookId under teach_book_id; none of
        // the four values is null-checked, so a null argument reaches its BasicNameValuePair
        // unchanged, and platform is fixed to "android" for every instance.
        params.add(new BasicNameValuePair("zaltenex_token", passport));
        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("box_id", boxId));
        params.add(new BasicNameValuePair("teach_book_id", bookId));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getAnswerReportDetailUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
