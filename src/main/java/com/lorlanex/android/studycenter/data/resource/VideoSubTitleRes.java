package com.lorlanex.android.studycenter.data.resource;

import com.lorlanex.android.platform.server.BaseRes;

/** The subtitles of a video resource: the text itself and/or where the subtitle file is. */
public class VideoSubTitleRes extends BaseRes {
    public VideoSubTitle data;

    public static class VideoSubTitle {
        public String subTitle;
        public String subTitleUrl;
    }
}
