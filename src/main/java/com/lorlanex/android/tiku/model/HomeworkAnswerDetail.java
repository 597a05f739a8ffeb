package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class HomeworkAnswerDetail implements Serializable {
    public String answer_detail;
    public boolean is_right;
    public int qType;
    public long question_id;

    public boolean is_right() {
        return is_right;
    }

    public static class AnswerDetail implements Serializable {
        public String answer;
        public int is_right;
        public long question_id;
        public long topic_id;
    }
}
