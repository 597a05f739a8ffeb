package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;

/** One member's place in the active-member ranking. */
public class ActiveRankModel implements Serializable {
    public int rank;
    public long uid;
    public String nickName;
    public String avatarUrl;
    public int activePoint;
}
