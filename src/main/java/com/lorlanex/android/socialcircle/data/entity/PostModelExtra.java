package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;
import java.util.List;

public class PostModelExtra implements Serializable {
    public int statArticleType;

    public int getStatArticleType() {
        return statArticleType;
    }
}
