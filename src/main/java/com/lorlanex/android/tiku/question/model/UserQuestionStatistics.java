/*
 * Site-wide statistics: right rate as a fraction, answer count and most-missed option.
 */
package com.lorlanex.android.tiku.question.model;

import java.io.Serializable;

/**
 * 试题的全站作答统计：正确率（小数）、作答次数、易错项
 */
public class UserQuestionStatistics implements Serializable {
    public double rightRate;
    public int totalCount;
    public String option;
}
