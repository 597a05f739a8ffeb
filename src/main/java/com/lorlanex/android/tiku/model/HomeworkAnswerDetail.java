/*
 * Serializable result for one answered homework question: per-topic details, its type, id and
 * rightness code.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class HomeworkAnswerDetail implements Serializable {
    /** One entry per topic of the question. */
    public List<AnswerDetail> answer_detail;
    /** 2: right, 0: wrong. */
    public int is_right;
    public int qType;
    public long question_id;

    /**
     * Only 2 counts as right; 0 and any other value give false.
     */
    public boolean is_right() {
        return is_right == 2;
    }

    public static class AnswerDetail implements Serializable {
        public List<String> answer;
        public int is_right;
        public long question_id;
        public long topic_id;
    }
}
