package com.velrono.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionSetSecondCategory implements Serializable {
    public long secondCategoryId;
    public java.lang.CharSequence secondCategoryName;

    public long getSecondCategoryId() {
        return secondCategoryId;
    }

    public java.lang.CharSequence getSecondCategoryName() {
        return secondCategoryName;
    }
}
