/*
 * A total count together with an array of question ids.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class TotalQuestionIds implements Serializable {
    public long[] question_ids;
    public int total;
}
