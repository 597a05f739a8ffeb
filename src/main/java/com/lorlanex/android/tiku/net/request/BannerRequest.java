/*
 * Asks for banner items by exam, position and a limit over GET at a fixed URL, with no token; all
 * three values are strings and pass through unchanged.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class BannerRequest extends BaseRequest {

    public static final String TYPE_0 = "0";
    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    public static final String TYPE_3 = "3";
    public static final String TYPE_4 = "4";
    public static final String TYPE_5 = "5";
    public static final String TYPE_6 = "6";

    public static final String PRACTICE_LIST = "linianzhenti_list";
    public static final String MOCK_LIST = "monikaoshi_list";
    public static final String PAPER_DETAIL = "shijuanxiangqing";

    private String limit;
    private String position;
    private String examId;

    /**
     * The argument order is limit, examId, position, which differs from the field order; swapping
     * the last two would send the exam id as the position.
     */
    public BannerRequest(String limit, String examId, String position) {
        this.limit = limit;
        this.position = position;
        this.examId = examId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        // Null values are not filtered, so a null limit, exam id or position is still added as a
        // pair with a null value.
        params.add(new BasicNameValuePair("limit", limit));
        params.add(new BasicNameValuePair("examId", examId));
        params.add(new BasicNameValuePair("position", position));

        return params;
    }

    @Override
    public String getUrl() {
        return "http://kjapi.eduhub.example/mobile/v2/goods/getTikuBanner";
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
