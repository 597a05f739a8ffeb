/*
 * Posts a record for one object, and getMethod reports POST. Four long values, a float progress
 * and an int status are always sent, while objectId is sent only when non-null.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * POST UploadRecord: objectId, startTime, endTime, duration, position, progress, status.
 */
public class UploadRecordRequest extends BaseRequest {

    private String objectId;
    private long startTime;
    private long endTime;
    private long duration;
    private long position;
    /**
     * A float, so its text keeps a decimal point: 0.5f is sent as 0.5 and 1f as 1.0.
     */
    private float progress;
    private int status;

    public UploadRecordRequest(String objectId, long startTime, long endTime, long duration, long position, float progress, int status) {
        this.objectId = objectId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.position = position;
        this.progress = progress;
        this.status = status;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (objectId != null) {
            params.add(new BasicNameValuePair("objectId", String.valueOf(objectId)));
        }
        // Each long is sent as decimal text; duration is taken as given, not computed from
        // startTime and endTime.
        params.add(new BasicNameValuePair("startTime", String.valueOf(startTime)));
        params.add(new BasicNameValuePair("endTime", String.valueOf(endTime)));
        params.add(new BasicNameValuePair("duration", String.valueOf(duration)));
        params.add(new BasicNameValuePair("position", String.valueOf(position)));
        params.add(new BasicNameValuePair("progress", String.valueOf(progress)));
        // status is an int sent as decimal text; for example, status 2 becomes status=2.
        params.add(new BasicNameValuePair("status", String.valueOf(status)));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getUploadRecordUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
