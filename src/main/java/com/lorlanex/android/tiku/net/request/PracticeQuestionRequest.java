/*
 * Requests a range of practice questions for a paper. All six numeric values set at construction
 * are written out by getParams after the base parameters, with no optional entries.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET PracticeQuestion: paperId, techId, beginPage, endPage, recordId, userPassport.
 */
public class PracticeQuestionRequest extends BaseRequest {

    private long paperId;
    private long techId;
    private int beginPage;
    private int endPage;
    private long recordId;
    /**
     * Unlike the string passport fields of the sibling requests, this one is numeric and is sent
     * under the name userPassport.
     */
    private long userPassport;

    public PracticeQuestionRequest(long paperId, long techId, int beginPage, int endPage, long recordId, long userPassport) {
        this.paperId = paperId;
        this.techId = techId;
        this.beginPage = beginPage;
        this.endPage = endPage;
        this.recordId = recordId;
        this.userPassport = userPassport;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Each pair is added unconditionally because primitives cannot be null, so a zero is sent
        // as "0" rather than omitted; for example, recordId 0 yields the pair recordId=0.
        params.add(new BasicNameValuePair("paperId", String.valueOf(paperId)));
        params.add(new BasicNameValuePair("techId", String.valueOf(techId)));
        params.add(new BasicNameValuePair("beginPage", String.valueOf(beginPage)));
        params.add(new BasicNameValuePair("endPage", String.valueOf(endPage)));
        params.add(new BasicNameValuePair("recordId", String.valueOf(recordId)));
        params.add(new BasicNameValuePair("userPassport", String.valueOf(userPassport)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getPracticeQuestionUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
