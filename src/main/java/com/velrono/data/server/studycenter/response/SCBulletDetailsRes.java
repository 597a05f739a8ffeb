package com.velrono.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCBulletDetailsRes extends BaseRes implements Serializable {
    /** A danmaku: its id, text and the play point (ms of the video) it was sent at. */
    public String id;
    public String content;
    public int playPoint;
}
