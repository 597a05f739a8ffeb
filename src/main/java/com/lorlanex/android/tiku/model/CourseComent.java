package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class CourseComent implements Serializable {
    public java.util.List<com.lorlanex.android.tiku.model.CourseComent.GoodsEvalsBean> goodsEvals;
    public int total;

    public static class GoodsEvalsBean implements Serializable {
    }
}
