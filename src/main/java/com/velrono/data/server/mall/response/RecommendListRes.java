/*
 * Server reply whose data is a list of DataBean entries, each carrying only a long id.
 */
package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class RecommendListRes extends BaseRes implements Serializable {
    public java.util.List<com.velrono.data.server.mall.response.RecommendListRes.DataBean> data;

    public java.util.List<com.velrono.data.server.mall.response.RecommendListRes.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A long, so ids beyond the int range, such as 3000000000, still fit.
         */
        public long id;

        public long getId() {
            return id;
        }
    }
}
