package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class Recommend implements Serializable {
    public String curriculumSchedule;
    public long endTime;
    public long groupId;
    public boolean isDiscountedLimit;
    public String lessonIntroduce;
    public java.lang.CharSequence lessonName;
    public String marketingOpt;
    public String oldPrice;
    public String price;
    public String purchaser;
    public String shareImg;
    public String stock;
    public String teacherIntroduce;
    public java.lang.CharSequence timeArrange;

    public boolean isDiscountedLimit() {
        return isDiscountedLimit;
    }
}
