package com.velrono.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class SCGoodsProductCategory implements Serializable {
    public long category;
    public String categoryName;
    public boolean isIsInStudyPlan;

    public boolean isIsInStudyPlan() {
        return isIsInStudyPlan;
    }
}
