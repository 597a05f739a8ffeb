/*
 * Builds a GET request to a fixed URL that logs video viewing. The token, lesson id, a length and
 * a video type are added under short names after the base parameters.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class VideoLogSaveRequest extends BaseRequest {
    private String lessonId;
    private String token;
    private int length;
    private int videoType;

    public VideoLogSaveRequest(String token, String lessonId, int length, int videoType) {
        this.token = token;
        this.lessonId = lessonId;
        this.length = length;
        this.videoType = videoType;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> result = super.buildParams();
        result.add(new BasicNameValuePair("zaltenex_token", token));
        // The parameter names are shortened: lessonId is sent as "lid", length as "len" and
        // videoType as "type". A length of 120 and a type of 2 send len "120" and type "2".
        result.add(new BasicNameValuePair("lid", lessonId));
        result.add(new BasicNameValuePair("len", String.valueOf(length)));
        result.add(new BasicNameValuePair("type", String.valueOf(videoType)));

        return result;
    }

    @Override
    public String getUrl() {
        return "http://tikuapi.example/mobile/v2/videolog/save";
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
