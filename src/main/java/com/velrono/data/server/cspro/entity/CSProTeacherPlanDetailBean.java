package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProTeacherPlanDetailBean implements Serializable {
    public long categoryId;
    public long productId;
    public String reason;
    public String reasonSting;

    public long getCategoryId() {
        return categoryId;
    }

    public long getProductId() {
        return productId;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonSting() {
        return reasonSting;
    }
}
