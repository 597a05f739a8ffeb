package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;

/** The user who wrote a post, a comment or a file. */
public class PostUser implements Serializable {
    public long uid;
    public String nickName;
    public String avatarUrl;
    /** The user's role in the circle. */
    public int role;
}
