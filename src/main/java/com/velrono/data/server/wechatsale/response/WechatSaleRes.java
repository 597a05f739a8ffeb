/*
 * A server response whose data is a single WechatSaleBean, which may be null.
 */
package com.velrono.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class WechatSaleRes extends BaseRes implements Serializable {
    public com.velrono.data.server.wechatsale.entity.WechatSaleBean data;
}
