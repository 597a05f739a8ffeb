/*
 * Wraps a list of GoodsLiveDetailBean entries in data over BaseRes; getData returns that list
 * itself, null until set.
 */
package com.lorlanex.android.tiku.data.home.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class LiveQuestionRes extends BaseRes implements Serializable {
    public List<com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean> data;

    public List<com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean> getData() {
        return data;
    }
}
