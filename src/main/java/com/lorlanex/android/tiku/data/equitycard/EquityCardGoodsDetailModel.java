package com.lorlanex.android.tiku.data.equitycard;

import java.io.Serializable;
import java.util.List;

public class EquityCardGoodsDetailModel implements Serializable {
    public String cycleName;
    public List<Object> goodsDetails;
    public long id;
    public String safeOldPrice;
    public String safeSalePrice;
}
