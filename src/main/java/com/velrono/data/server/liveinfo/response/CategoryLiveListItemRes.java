/*
 * Server reply for a category's lives: data wraps a list of GoodsLiveDetailBean entries.
 */
package com.velrono.data.server.liveinfo.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CategoryLiveListItemRes extends BaseRes implements Serializable {
    public com.velrono.data.server.liveinfo.response.CategoryLiveListItemRes.Data data;

    public static class Data implements Serializable {
        /**
         * Each entry can be turned into a booking with SubscribeBean.getSubscribeBean.
         */
        public List<com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean> list;
    }
}
