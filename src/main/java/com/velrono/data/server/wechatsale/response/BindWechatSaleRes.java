package com.velrono.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class BindWechatSaleRes extends BaseRes implements Serializable {
    public DataBean data;

    /** The bind's outcome: whether this was the user's first bind, and the sale page to show. */
    public static class DataBean implements Serializable {
        public boolean isFirst;
        public com.velrono.data.server.wechatsale.entity.WechatSaleBean wechatSaleBean;
    }
}
