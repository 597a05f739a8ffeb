package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;
import java.util.List;

public class PostArticleType implements Serializable {
    public static final String ANSWER = "";
    public static final String QUESTION = "";
}
