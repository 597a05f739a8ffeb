/*
 * Copies a few facts of a goods group into a small serializable model that statistics events
 * carry. The static factory fills the id, name, course type and second category, and leaves
 * instance unset.
 */
package com.zaltenex.edu.base.model;

import java.io.Serializable;
import java.util.List;

import com.velrono.data.server.entity.GoodsGroupListBean;

public class GoodsGroupInfoModel implements Serializable {
    public String instance;

    /**
     * Returns the instance field. It shares its name with the static factory below but takes no
     * argument.
     */
    public String getInstance() {
        return instance;
    }

    public int goodsGroupId;
    public String goodsGroupName;
    public int courseType;
    public String secondCategory;

    /** The goods' facts that statistics events carry. */
    public static GoodsGroupInfoModel getInstance(GoodsGroupListBean goods) {
        GoodsGroupInfoModel model = new GoodsGroupInfoModel();
        model.goodsGroupId = goods.id;
        // Turns the name into a String with toString, and keeps a null name as null instead of
        // failing.
        model.goodsGroupName = goods.name == null ? null : goods.name.toString();
        model.courseType = goods.courseType;
        model.secondCategory = goods.secondCategory;
        return model;
    }
}
