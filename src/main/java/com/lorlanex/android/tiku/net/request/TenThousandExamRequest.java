package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET TenThousandExam: categoryId, id.
 */
public class TenThousandExamRequest extends BaseRequest {

    private String categoryId;
    private long id;

    public TenThousandExamRequest(String categoryId, long id) {
        this.categoryId = categoryId;
        this.id = id;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (categoryId != null) {
            params.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
        }
        params.add(new BasicNameValuePair("id", String.valueOf(id)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getTenThousandExamUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
