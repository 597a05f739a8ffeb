package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;

/** The circle a post belongs to, as much as its detail page shows: name and how the circle is sold. */
public class CircleInfoSimpleModel implements Serializable {
    public int circleId;
    public String name = "";
    /** 3: sold with the goods group goodsGroupId; else through its first course firstCourseId. */
    public int courseType;
    public long goodsGroupId;
    public String firstCourseId = "";
}
