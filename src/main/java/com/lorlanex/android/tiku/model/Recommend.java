/*
 * A recommended course offer: lesson and teacher text, schedule, prices, stock, buyer text and end
 * time.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class Recommend implements Serializable {
    public String curriculumSchedule;
    /**
     * Boxed fields such as endTime, prices, stock and marketingOpt stay null when not set, so
     * unbox them only after a null check.
     */
    public Long endTime;
    public int groupId;
    public boolean isDiscountedLimit;
    public String lessonIntroduce;
    public String lessonName;
    public Integer marketingOpt;
    public Double oldPrice;
    public Double price;
    public String purchaser;
    public String shareImg;
    public Integer stock;
    public String teacherIntroduce;
    public String timeArrange;

    public boolean isDiscountedLimit() {
        return isDiscountedLimit;
    }
}
