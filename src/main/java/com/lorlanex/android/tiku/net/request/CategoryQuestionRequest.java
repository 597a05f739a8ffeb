/*
 * Question fetch by category as a GET, carrying category and source id strings, a question count,
 * a numeric user passport and an int type.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET CategoryQuestion: categoryIds, questionCount, userPassport, sourceIds, type.
 */
public class CategoryQuestionRequest extends BaseRequest {

    private String categoryIds;
    private int questionCount;
    /**
     * userPassport is a long here, unlike the String passports of the other requests, so it is
     * always sent, as decimal text.
     */
    private long userPassport;
    private String sourceIds;
    private int type;

    public CategoryQuestionRequest(String categoryIds, int questionCount, long userPassport, String sourceIds, int type) {
        this.categoryIds = categoryIds;
        this.questionCount = questionCount;
        this.userPassport = userPassport;
        this.sourceIds = sourceIds;
        this.type = type;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Only the two id strings can be left out, when null; questionCount, userPassport and type
        // are primitives and always appended, in the order categoryIds, questionCount,
        // userPassport, sourceIds, type, so a count of 0 goes out as "0".
        if (categoryIds != null) {
            params.add(new BasicNameValuePair("categoryIds", String.valueOf(categoryIds)));
        }
        params.add(new BasicNameValuePair("questionCount", String.valueOf(questionCount)));
        params.add(new BasicNameValuePair("userPassport", String.valueOf(userPassport)));
        if (sourceIds != null) {
            params.add(new BasicNameValuePair("sourceIds", String.valueOf(sourceIds)));
        }
        params.add(new BasicNameValuePair("type", String.valueOf(type)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getCategoryQuestionUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
