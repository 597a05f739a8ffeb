/*
 * Carries a list of GoodsLiveDetailBean entries, from the liveinfo entity package, in data.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class HomeLiveListRes extends BaseRes implements Serializable {
    public java.util.List<com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean> data;
}
