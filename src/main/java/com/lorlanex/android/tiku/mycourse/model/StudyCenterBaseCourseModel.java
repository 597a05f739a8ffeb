package com.lorlanex.android.tiku.mycourse.model;

import java.io.Serializable;
import java.util.List;

public class StudyCenterBaseCourseModel implements Serializable {
    public String courseEventListener;
    public com.velrono.data.db.entity.DBUserGoods goods;

    public void setCourseEventListener(String courseEventListener) {
        this.courseEventListener = courseEventListener;
    }

    public void setGoods(com.velrono.data.db.entity.DBUserGoods goods) {
        this.goods = goods;
    }
}
