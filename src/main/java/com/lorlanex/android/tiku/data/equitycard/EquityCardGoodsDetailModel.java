package com.lorlanex.android.tiku.data.equitycard;

import com.velrono.data.server.entity.Goods;
import java.io.Serializable;
import java.util.List;

public class EquityCardGoodsDetailModel implements Serializable {
    public String cycleName;
    public Goods goodsDetails;
    public long id;
    public String safeOldPrice;
    public String safeSalePrice;
}
