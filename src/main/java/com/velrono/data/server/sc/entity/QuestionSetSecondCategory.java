/*
 * Serializable pair of a second-level category id and its name, each returned unchanged by a plain
 * getter.
 */
package com.velrono.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionSetSecondCategory implements Serializable {
    public int secondCategoryId;
    public String secondCategoryName;

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }
}
