/*
 * Builds the GET call for course box data from a token and ids. The seven-argument constructor
 * chains to the three-argument one with the course id in the box slot and a null book id, then
 * stores five extra filters. getParams always sends the four base pairs and adds the filters only
 * when type is non-null.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取网课信息
 */
public class BoxBookRequest extends BaseRequest {
    private String token;
    private String boxId;
    private String teachBookId;


    /**
     * These five stay null with the three-argument constructor, which is what keeps the filter
     * block below switched off.
     */
    private String clientType;
    private String effectiveFlag;
    private String examModel;
    private String structureFlag;
    private String type;

    /** The user's error totals of course courseId (DataLoader.loadErrorRecordTotalsByUser). */
    public BoxBookRequest(String token, String courseId, String clientType, String effectiveFlag, String examModel,
                          String structureFlag, String type) {
        this(token, courseId, null);
        this.clientType = clientType;
        this.effectiveFlag = effectiveFlag;
        this.examModel = examModel;
        this.structureFlag = structureFlag;
        this.type = type;
    }

    public BoxBookRequest(String token, String boxId, String teachBookId) {
        this.token = token;
        this.boxId = boxId;
        this.teachBookId = teachBookId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();

        params.add(new BasicNameValuePair("platform", "android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        // Appending an empty string turns a null id into the text "null" instead of dropping the
        // pair; the seven-argument constructor always leaves teachBookId null.
        params.add(new BasicNameValuePair("box_id", boxId + ""));
        params.add(new BasicNameValuePair("teach_book_id", teachBookId + ""));
        // Only type is checked; if it is set but another filter is null, that pair is still added
        // with a null value.
        if (type != null) {
            params.add(new BasicNameValuePair("client_type", clientType));
            params.add(new BasicNameValuePair("effective_flag", effectiveFlag));
            params.add(new BasicNameValuePair("exam_model", examModel));
            params.add(new BasicNameValuePair("structure_flag", structureFlag));
            params.add(new BasicNameValuePair("type", type));
        }

        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getBoxBookUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
