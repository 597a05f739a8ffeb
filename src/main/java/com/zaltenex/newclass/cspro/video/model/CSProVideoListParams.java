package com.zaltenex.newclass.cspro.video.model;

import java.io.Serializable;

/** What the play page's catalogue lists: the path source and the course's ids and plan date. */
public class CSProVideoListParams implements Serializable {
    public final int pathSource;
    public final int goodsId;
    public final long productId;
    public final int categoryId;
    public final int secondCategoryId;
    public final String planDate;

    public CSProVideoListParams(int pathSource, int goodsId, long productId, int categoryId, int secondCategoryId, String planDate) {
        this.pathSource = pathSource;
        this.goodsId = goodsId;
        this.productId = productId;
        this.categoryId = categoryId;
        this.secondCategoryId = secondCategoryId;
        this.planDate = planDate;
    }
}
