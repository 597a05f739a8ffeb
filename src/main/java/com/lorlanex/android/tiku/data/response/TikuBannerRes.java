/*
 * Response carrying a list of Banner models in data, which getData returns as the same reference,
 * with no copy or null check.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class TikuBannerRes extends BaseRes implements Serializable {
    public java.util.List<com.lorlanex.android.tiku.model.Banner> data;

    public java.util.List<com.lorlanex.android.tiku.model.Banner> getData() {
        return data;
    }
}
