package com.lorlanex.android.socialcircle.data.entity.mall;

import java.io.Serializable;

/** One goods a paid circle is sold with. */
public class MallSaleCircleGoodsItemModel implements Serializable {
    public long goodsId;
    public String goodsName;
    public String price;
}
