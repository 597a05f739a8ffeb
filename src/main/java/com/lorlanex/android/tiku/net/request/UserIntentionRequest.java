/*
 * Builds a deprecated GET request to a fixed URL with a passport and lesson ids. Through the
 * three-argument constructor it sends a paper id and a list of paper ids instead of lesson ids.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

@Deprecated
public class UserIntentionRequest extends BaseRequest {
    private final String passport;
    private final String lessonIds;

    private String paperId;
    private String paperIds;

    /** The user's answer briefs of the papers paperIds under paperId (DataLoader.loadPaperAnswerDetailsLegacy). */
    public UserIntentionRequest(String passport, String paperId, String paperIds) {
        // Chaining with a null lessonIds means this form still adds a lessonIds pair, whose value
        // is null.
        this(passport, null);
        this.paperId = paperId;
        this.paperIds = paperIds;
    }

    public UserIntentionRequest(String passport, String lessonIds) {
        super();
        this.passport = passport;
        this.lessonIds = lessonIds;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("passport", passport));
        result.add(new BasicNameValuePair("lessonIds", lessonIds));
        // Only paperIds is checked, so paperId is added even when it is null, as long as paperIds
        // is set.
        if (paperIds != null) {
            result.add(new BasicNameValuePair("paperId", paperId));
            result.add(new BasicNameValuePair("paperIds", paperIds));
        }
        return result;
    }

    @Override
    public String getUrl() {
        return "http://api.example/phpapi/userIntention";
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
