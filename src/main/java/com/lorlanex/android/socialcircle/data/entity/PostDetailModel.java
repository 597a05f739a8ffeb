package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;

/** A post as its detail page loads it, and whether the user may see all of it. */
public class PostDetailModel implements Serializable {
    public PostModel articleContent;
    public boolean hasAuth;
}
