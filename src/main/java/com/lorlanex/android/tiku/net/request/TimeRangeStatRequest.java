/*
 * Posts a statistics query over a time range. A token, a subject tag, a statistics type and start
 * and end times are fixed at construction and appended to the base parameters by getParams.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 区间内统计
 */
public class TimeRangeStatRequest extends BaseRequest {
    private final String token;
    private final String tag;           // 需要统计科目的tag值
    private final String type;          // 统计类型
    private final long startTime;       // 区间开始时间
    private final long endTime;         // 区间结束时间


    /**
     * All fields are final, so each instance always describes the same query. No check is made
     * that startTime comes before endTime.
     */
    public TimeRangeStatRequest(String token, String tag, String type, long startTime, long endTime) {
        this.token = token;
        this.tag = tag;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("tag", tag));
        params.add(new BasicNameValuePair("type", type));
        // The times go out as decimal text; for example, 1500 becomes "1500". Their unit is
        // whatever the caller used.
        params.add(new BasicNameValuePair("start_time", String.valueOf(startTime)));
        params.add(new BasicNameValuePair("end_time", String.valueOf(endTime)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getTimeRangeStatUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
