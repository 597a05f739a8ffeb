package com.lorlanex.android.socialcircle.data.entity.tag;

import java.io.Serializable;
import java.util.ArrayList;

/** The tags a user can pick in a circle: the admins' tags and the ones the user used lately. */
public class CircleUserTagsModel implements Serializable {
    public int circleId;
    public ArrayList<CircleTagModel> adminTags = new ArrayList<>();
    public ArrayList<CircleTagModel> recentUserTags = new ArrayList<>();
}
