/*
 * Builds the GET call for wrong-question chapters from four strings. Each non-null one is added
 * unconverted, under its own name, after the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.ApiEndpoints;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET WrongChapters: the chapters of a box's material that hold the user's wrong questions, with
 * their counts; passport, boxId, materialId, mode.
 */
public class WrongChapterRequest extends BaseRequest {

    private String passport;
    private String boxId;
    private String materialId;
    /**
     * A free string chosen by the caller; this class sends it as given and applies no default.
     */
    private String mode;

    public WrongChapterRequest(String passport, String boxId, String materialId, String mode) {
        this.passport = passport;
        this.boxId = boxId;
        this.materialId = materialId;
        this.mode = mode;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        if (passport != null) {
            // Values are added directly without String.valueOf, which would not change a non-null
            // string anyway.
            params.add(new BasicNameValuePair("passport", passport));
        }
        if (boxId != null) {
            params.add(new BasicNameValuePair("boxId", boxId));
        }
        if (materialId != null) {
            params.add(new BasicNameValuePair("materialId", materialId));
        }
        if (mode != null) {
            params.add(new BasicNameValuePair("mode", mode));
        }
        return params;
    }

    @Override
    public String getUrl() {
        // The endpoint getter is getWrongChaptersUrl, in the plural, although the class name is
        // singular.
        return ApiEndpoints.getInstance().getWrongChaptersUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
