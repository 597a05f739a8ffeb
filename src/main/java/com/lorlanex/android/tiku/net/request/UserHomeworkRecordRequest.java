/*
 * Builds a GET request to a fixed URL for a user's homework records, using one of two parameter
 * sets depending on which constructor ran. A non-null clientType sends only the token, client_type
 * and effective_flag. Otherwise the token, box_id, from and rows are sent, with the paging values
 * passed as strings.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class UserHomeworkRecordRequest extends BaseRequest {
    private String token;
    private String boxId;
    private String from;
    private String rows;

    private String clientType;
    private String effectiveFlag;

    /** The user's practice totals (DataLoader.loadPaperUserAnswerByTotal). */
    public UserHomeworkRecordRequest(String token, String clientType, String effectiveFlag) {
        // boxId, from and rows stay null here, and buildParams does not reach them as long as
        // clientType is non-null. A null clientType passed through this constructor would add
        // those three pairs with null values.
        this.token = token;
        this.clientType = clientType;
        this.effectiveFlag = effectiveFlag;
    }

    public UserHomeworkRecordRequest(String token, String boxId, String from, String rows) {
        this.token = token;
        this.boxId = boxId;
        this.from = from;
        this.rows = rows;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("zaltenex_token", token));
        if (clientType != null) {
            result.add(new BasicNameValuePair("client_type", clientType));
            result.add(new BasicNameValuePair("effective_flag", effectiveFlag));
            // Returning early keeps box_id, from and rows out of the totals request.
            return result;
        }
        result.add(new BasicNameValuePair("box_id", boxId));
        result.add(new BasicNameValuePair("from", from));
        result.add(new BasicNameValuePair("rows", rows));
        return result;
    }

    @Override
    public String getUrl() {
        return "http://tikuapi.example/qbox_api/v1/record/get_user_homework_record";
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
