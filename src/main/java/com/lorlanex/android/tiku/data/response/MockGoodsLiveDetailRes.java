/*
 * Wraps a list of GoodsLiveDetailBean entries as data over BaseRes, with no getter, so callers
 * read the field directly.
 */
package com.lorlanex.android.tiku.data.response;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MockGoodsLiveDetailRes extends BaseRes implements Serializable {
    public List<GoodsLiveDetailBean> data;
}
