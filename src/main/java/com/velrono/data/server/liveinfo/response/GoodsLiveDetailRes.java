/*
 * Server reply whose data is a single GoodsLiveDetailBean, the detail of one live.
 */
package com.velrono.data.server.liveinfo.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class GoodsLiveDetailRes extends BaseRes implements Serializable {
    public com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean data;
}
