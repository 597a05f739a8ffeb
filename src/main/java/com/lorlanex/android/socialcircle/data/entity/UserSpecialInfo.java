package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;

/** What marks the writer of a post in the circle (e.g. a teacher's tag). */
public class UserSpecialInfo implements Serializable {
    public String specialTag;
}
