/*
 * Fetches one page of a course's comments by GET, chosen by course id, page number and page size.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET CourseComment: courseId, pageNo, pageSize.
 */
public class CourseCommentRequest extends BaseRequest {

    private int courseId;
    private int pageNo;
    private int pageSize;

    public CourseCommentRequest(int courseId, int pageNo, int pageSize) {
        this.courseId = courseId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // All three are ints and always sent, in the order courseId, pageNo, pageSize; no range
        // check is made here, so values such as pageNo 0 or a negative pageSize reach the server
        // unchanged.
        params.add(new BasicNameValuePair("courseId", String.valueOf(courseId)));
        params.add(new BasicNameValuePair("pageNo", String.valueOf(pageNo)));
        params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getCourseCommentUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
