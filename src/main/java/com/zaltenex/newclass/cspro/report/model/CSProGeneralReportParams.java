/*
 * Carries the goods and second category that a general report is opened for, together with the
 * days to the exam. It travels as a Serializable intent extra, so its fields must stay
 * serializable. Only four fields have setters; productId and examCountDown are assigned directly.
 */
package com.zaltenex.newclass.cspro.report.model;

import java.io.Serializable;
import java.util.List;

public class CSProGeneralReportParams implements Serializable {
    public int goodsId;
    public String goodsName;
    public int secondCategoryId;
    public String secondCategoryName;
    public long productId;
    /** Days left until the exam, as the home shows them. */
    public int examCountDown;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
