package com.lorlanex.android.socialcircle.data.entity.tag;

import java.io.Serializable;

/** A tag posts of a circle are filed under. */
public class CircleTagModel implements Serializable {
    public long tagId;
    public String tagName;
    /** The circle the tag was made in; 0 for a tag every circle can use. */
    public int circleId;
    /** 0 while the tag may be used; anything else when it has been switched off. */
    public int status;
    /** Set on the page while the user has picked the tag. */
    public transient boolean isUserAdded;
}
