/*
 * Builds GET requests for paper information in two forms. The three-argument constructor sets the
 * token, box id and paper ids. The five-argument constructor chains to it with the type id as box
 * id and no paper ids, then adds a practice type and paging. buildParams sends the practice type
 * and paging only when practiceType is non-null.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取试卷信息
 */
public class PaperIdsRequest extends BaseRequest {
    private String token;
    private String boxId;
    private String paperIds;

    private String practiceType;
    private int from;
    private int rows;

    /** The user's paper records of type typeId and practice type practiceType, a page from "from" of rows (DataLoader.loadPaperRecords). */
    public PaperIdsRequest(String token, int typeId, String practiceType, int from, int rows) {
        // The int typeId becomes the box_id text, so a typeId of 3 sends box_id "3"; paper_ids is
        // left null.
        this(token, String.valueOf(typeId), null);
        this.practiceType = practiceType;
        this.from = from;
        this.rows = rows;
    }

    public PaperIdsRequest(String token, String boxId, String paperIds) {
        this.token = token;
        this.boxId = boxId;
        this.paperIds = paperIds;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> ret = super.buildParams();

        ret.add(new BasicNameValuePair("zaltenex_token", token));
        ret.add(new BasicNameValuePair("box_id", boxId));
        ret.add(new BasicNameValuePair("paper_ids", paperIds));
        // practiceType also acts as the switch for paging, so passing a null practiceType to the
        // five-argument constructor drops from and rows as well.
        if (practiceType != null) {
            ret.add(new BasicNameValuePair("practice_type", practiceType));
            ret.add(new BasicNameValuePair("from", String.valueOf(from)));
            ret.add(new BasicNameValuePair("rows", String.valueOf(rows)));
        }

        return ret;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getPaperIdsUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
