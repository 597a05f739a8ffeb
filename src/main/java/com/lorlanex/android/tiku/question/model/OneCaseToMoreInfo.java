/*
 * Data class with a question id, a question count and a title.
 */
package com.lorlanex.android.tiku.question.model;

import java.io.Serializable;

/**
 * 一案多问：同一案例下的其他试题数
 */
public class OneCaseToMoreInfo implements Serializable {
    public long questionId;
    public int questionCount;
    public String title;
}
