package com.lorlanex.android.tiku.data.equitycard;

import com.velrono.data.server.entity.Goods;

import java.io.Serializable;
import java.util.List;

public class EquityCardGoodsDetailModel implements Serializable {
    public String cycleName;
    /** The goods' detail, filled from the goods API after the card info loads. */
    public Goods goodsDetails;
    public String id;
    public double safeOldPrice;
    public double safeSalePrice;

    /** A discount is on while the goods has one and its activity has not ended. */
    public boolean discountEffective() {
        return goodsDetails != null && goodsDetails.disprice > 0
                && goodsDetails.activityEndTime > System.currentTimeMillis();
    }
}
