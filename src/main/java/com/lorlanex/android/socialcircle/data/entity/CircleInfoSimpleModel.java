package com.lorlanex.android.socialcircle.data.entity;

import com.lorlanex.android.socialcircle.model.SocialCircleRepository;

import java.io.Serializable;

/** The circle a post belongs to, as much as its detail page shows: name and how the circle is sold. */
public class CircleInfoSimpleModel implements Serializable {
    public int circleId;
    public String name = "";
    /** 3: sold with the goods group goodsGroupId; else through its first course firstCourseId. */
    public int courseType;
    public long goodsGroupId;
    public String firstCourseId = "";
    /** The signed-in user's place in the circle; null when not signed in. */
    public SocialCircleRepository.CircleUserInfo userInfo;
}
