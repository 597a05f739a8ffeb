package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET AnswerReportDetail: the user's answer report of a box's book (questions done, accuracy,
 * ranking); passport, boxId, bookId.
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
        if (passport != null) {
            params.add(new BasicNameValuePair("passport", passport));
        }
        if (boxId != null) {
            params.add(new BasicNameValuePair("boxId", boxId));
        }
        if (bookId != null) {
            params.add(new BasicNameValuePair("bookId", bookId));
        }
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
