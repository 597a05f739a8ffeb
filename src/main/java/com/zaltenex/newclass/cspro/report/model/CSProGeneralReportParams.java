package com.zaltenex.newclass.cspro.report.model;

import java.io.Serializable;
import java.util.List;

public class CSProGeneralReportParams implements Serializable {
    public long goodsId;
    public String goodsName;
    public long secondCategoryId;
    public String secondCategoryName;

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setSecondCategoryId(long secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
