/*
 * A serializable goods-group bean holding whether the goods were bought and whether they are
 * physical.
 */
package com.zaltenex.edu.module.goods.recommend.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsGroupListBean implements Serializable {
    public boolean hasBought;
    public boolean isPhysicalGoods;

    /**
     * An accessor for the physical-goods flag, for callers that read beans through getters.
     */
    public boolean isPhysicalGoods() {
        return isPhysicalGoods;
    }
}
