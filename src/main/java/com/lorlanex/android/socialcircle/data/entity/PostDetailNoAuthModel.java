package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;
import java.util.List;

public class PostDetailNoAuthModel implements Serializable {
    public String articleContent;
    public boolean hasAuth;
    public String notifyChange;
}
