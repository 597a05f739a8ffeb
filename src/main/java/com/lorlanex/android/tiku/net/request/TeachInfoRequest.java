/*
 * Unlike most requests here, this one does not take the passport from the caller. It reads the
 * passport from UserHelper through the application instance each time getParams runs, then adds
 * the numeric ids and the optional question id list.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET TeachInfo: the signed-in user's batch record of the questions viewed (paperId, techId, objType, uri,
 * questionIds).
 */
public class TeachInfoRequest extends BaseRequest {

    private long paperId;
    private long techId;
    private int objType;
    private int uri;
    /**
     * Sent in one piece through String.valueOf, which gives the list's toString form; for an
     * ArrayList holding 12 and 34 that is [12, 34].
     */
    private List<Long> questionIds;

    public TeachInfoRequest(long paperId, long techId, int objType, int uri, List<Long> questionIds) {
        this.paperId = paperId;
        this.techId = techId;
        this.objType = objType;
        this.uri = uri;
        this.questionIds = questionIds;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Read at the moment the parameters are built, so it reflects what UserHelper returns
        // then, not when the request was constructed.
        params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance().getApplicationContext())));
        params.add(new BasicNameValuePair("paperId", String.valueOf(paperId)));
        params.add(new BasicNameValuePair("techId", String.valueOf(techId)));
        params.add(new BasicNameValuePair("objType", String.valueOf(objType)));
        params.add(new BasicNameValuePair("uri", String.valueOf(uri)));
        if (questionIds != null) {
            params.add(new BasicNameValuePair("questionIds", String.valueOf(questionIds)));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getTeachInfoUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
