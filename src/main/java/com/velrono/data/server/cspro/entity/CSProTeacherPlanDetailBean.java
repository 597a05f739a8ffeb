package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProTeacherPlanDetailBean implements Serializable {
    public long categoryId;
    public long productId;
    /** The name of the plan's subject, as the plan list shows it. */
    public String categoryName;
    /** Above 0 when the plan can't be chosen now, with reasonSting saying why. */
    public int reason;
    public String reasonSting;

    public long getCategoryId() {
        return categoryId;
    }

    public long getProductId() {
        return productId;
    }

    public int getReason() {
        return reason;
    }

    public String getReasonSting() {
        return reasonSting;
    }
}
