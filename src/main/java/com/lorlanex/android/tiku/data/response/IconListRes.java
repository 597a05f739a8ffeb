/*
 * Wraps a list of IconListBean entries, a type nested in CategoryAndIconListRes, as data over
 * BaseRes; getData returns the list itself.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class IconListRes extends BaseRes implements Serializable {
    public List<com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean.IconListBean> data;

    public List<com.velrono.data.server.mall.response.CategoryAndIconListRes.DataBean.IconListBean> getData() {
        return data;
    }
}
