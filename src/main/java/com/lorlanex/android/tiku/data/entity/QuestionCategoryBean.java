/*
 * Holds a question's category and second category as two plain int codes.
 */
package com.lorlanex.android.tiku.data.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionCategoryBean implements Serializable {
    public int category;
    public int secondCategory;
}
