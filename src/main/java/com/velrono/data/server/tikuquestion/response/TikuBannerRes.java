/*
 * A server response whose data is a list of TkBanner entries, kept as received.
 */
package com.velrono.data.server.tikuquestion.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class TikuBannerRes extends BaseRes implements Serializable {
    public java.util.List<com.velrono.data.server.tikuquestion.model.TkBanner> data;
}
