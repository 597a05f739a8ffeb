/*
 * Posts the data for a practice report: passport, category, book id, object ids, object type and
 * question id. The object id array is joined by the inherited joinArray, and the newVersion flag
 * chooses between two ApiEndpoints URLs.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PracticeReportRequest extends BaseRequest {

    private final String passport;
    private final String[] objIds;
    private final int categoryId;
    private final String objType;
    private final long techId;
    private final String questionId;
    /**
     * Read only by getUrl; it changes the endpoint but not the parameters, which are the same for
     * both.
     */
    private boolean newVersion;

    public PracticeReportRequest(String passport, int categoryId, String[] objIds,
                                 String objType, long techId, String questionId, boolean newVersion) {
        this.passport = passport;
        this.objIds = objIds;
        this.categoryId = categoryId;
        this.objType = objType;
        this.techId = techId;
        this.questionId = questionId;
        this.newVersion = newVersion;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The token goes under "passport" here, not "zaltenex_token" as in most requests.
        params.add(new BasicNameValuePair("passport", passport));
        params.add(new BasicNameValuePair("categoryId", String.valueOf(categoryId)));
        params.add(new BasicNameValuePair("techId", String.valueOf(techId)));
        // The array is passed through the inherited joinArray helper and sent as one pair, not as
        // one pair per id.
        params.add(new BasicNameValuePair("objIds", joinArray(objIds)));
        params.add(new BasicNameValuePair("objType", objType));
        params.add(new BasicNameValuePair("questionId", questionId));

        return params;
    }

    @Override
    public String getUrl() {
        // true selects the new report URL and false the older one; both come from the ApiEndpoints
        // singleton on each call.
        return newVersion ? ApiEndpoints.getInstance().getNewPracticeReportUrl() : ApiEndpoints.getInstance().getPracticeReportUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
