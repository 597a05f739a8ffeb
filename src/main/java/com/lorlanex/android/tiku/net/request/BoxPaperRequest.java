/*
 * Builds a GET request for box papers in two forms. The five-argument constructor sets the token,
 * paper type, box id and paging window. The six-argument constructor chains to it with the
 * signed-in user's passport and zero paging, then sets client, structure and effective flags plus
 * a user id. buildParams adds those four extras only when clientType is non-null.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class BoxPaperRequest extends BaseRequest {
    private final int paperType;
    private final String boxId;
    private final int from;
    private final int rows;
    private String token;

    /**
     * Stays null unless the six-argument constructor ran with a non-null clientType; it acts as
     * the switch for the four extra parameters.
     */
    private String clientType;
    private String structureFlag;
    private String effectiveFlag;
    private int userId;

    /** The question ids of the boxes courseIds (DataLoader.loadTotalQuestionIds) for the signed-in user userId. */
    public BoxPaperRequest(String courseIds, int courseType, String clientType, String structureFlag, int userId, String effectiveFlag) {
        // courseIds becomes boxId and courseType becomes paperType, and from and rows are both 0.
        // The passport is read once here, not each time the parameters are built.
        this(UserHelper.getUserPassport(TikuApp.getInstance()), courseType, courseIds, 0, 0);
        this.clientType = clientType;
        this.structureFlag = structureFlag;
        this.userId = userId;
        this.effectiveFlag = effectiveFlag;
    }

    public BoxPaperRequest(String token, int paperType, String boxId, int from, int rows) {
        super();
        this.paperType = paperType;
        this.boxId = boxId;
        this.from = from;
        this.rows = rows;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("zaltenex_token", token));
        result.add(new BasicNameValuePair("box_id", boxId));
        result.add(new BasicNameValuePair("paper_type", String.valueOf(paperType)));
        result.add(new BasicNameValuePair("from", String.valueOf(from)));
        result.add(new BasicNameValuePair("rows", String.valueOf(rows)));
        // When clientType is set, structureFlag and effectiveFlag are added as given, even if
        // null, and uid is userId as text.
        if (clientType != null) {
            result.add(new BasicNameValuePair("client_type", clientType));
            result.add(new BasicNameValuePair("structure_flag", structureFlag));
            result.add(new BasicNameValuePair("effective_flag", effectiveFlag));
            result.add(new BasicNameValuePair("uid", String.valueOf(userId)));
        }

        return result;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getBoxPaperUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
