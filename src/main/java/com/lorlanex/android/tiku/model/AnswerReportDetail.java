/*
 * Serializable holder of an answer report's accuracy, counts, ranking and head count.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class AnswerReportDetail implements Serializable {
    public float accuracy;
    public int answer_num;
    public Double defeat;
    public int max_answer_num;
    public String ranking;
    public int total_head_count;
}
