/*
 * Builds the call that removes one question from the user's wrong questions of a box. The fields
 * are final, so a request cannot change after it is built. getParams always sends passport and
 * question_id, sends knowledge_ids and box_id only when non-null, and always sends the numeric ids
 * and the done flag, all under snake_case names.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import org.apache.http.message.BasicNameValuePair;

import java.util.List;

/**
 * GET delete_wrong_question: takes a question out of the user's wrong questions (or solved wrong
 * questions when done) of a box: passport, question_id, knowledge_ids, box_id, category_id,
 * tech_id, is_done.
 */
public class WrongQuestionDeleteRequest extends BaseRequest {

    private final String passport;
    private final String questionId;
    private final String knowledgeIds;
    private final String boxId;
    private final int categoryId;
    private final long techId;
    private final boolean done;

    public WrongQuestionDeleteRequest(String passport, String questionId, String knowledgeIds, String boxId,
                                      int categoryId, long techId, boolean done) {
        this.passport = passport;
        this.questionId = questionId;
        this.knowledgeIds = knowledgeIds;
        this.boxId = boxId;
        this.categoryId = categoryId;
        this.techId = techId;
        this.done = done;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // These two are added with no null check, unlike knowledge_ids and box_id, so whatever the
        // caller passed is handed straight to BasicNameValuePair.
        params.add(new BasicNameValuePair("passport", passport));
        params.add(new BasicNameValuePair("question_id", questionId));
        if (knowledgeIds != null) {
            params.add(new BasicNameValuePair("knowledge_ids", knowledgeIds));
        }
        if (boxId != null) {
            params.add(new BasicNameValuePair("box_id", boxId));
        }
        // category_id and tech_id are primitives and are always sent, even when 0.
        params.add(new BasicNameValuePair("category_id", String.valueOf(categoryId)));
        params.add(new BasicNameValuePair("tech_id", String.valueOf(techId)));
        // The flag is encoded as "1" or "0" rather than String.valueOf's "true"/"false"; for
        // example, done=true gives is_done=1.
        params.add(new BasicNameValuePair("is_done", done ? "1" : "0"));
        return params;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.getInstance().getDeleteWrongQuestionUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
