package com.lorlanex.android.tiku.mycourse.model;

import java.io.Serializable;
import java.util.List;

public class StudyCenterCourseModel implements Serializable {
    public String courseEventListener;
    public android.view.View.OnClickListener expandViewClickListener;
    public com.velrono.data.db.entity.DBUserGoods goods;
    public int validType;

    public void setCourseEventListener(String courseEventListener) {
        this.courseEventListener = courseEventListener;
    }

    public void setExpandViewClickListener(android.view.View.OnClickListener expandViewClickListener) {
        this.expandViewClickListener = expandViewClickListener;
    }

    public com.velrono.data.db.entity.DBUserGoods getGoods() {
        return goods;
    }

    public void setGoods(com.velrono.data.db.entity.DBUserGoods goods) {
        this.goods = goods;
    }

    public void setValidType(int validType) {
        this.validType = validType;
    }
}
