/*
 * Carries a submission's category, source type and user answer id. The fields are public, and two
 * of them also have getters.
 */
package com.zaltenex.newclass.studycenter.homework.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionPostInfo implements Serializable {
    public int categoryId;
    public int sourceType;
    public String userAnswerId;

    public int getSourceType() {
        return sourceType;
    }

    public String getUserAnswerId() {
        return userAnswerId;
    }
}
