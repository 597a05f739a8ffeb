package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

/** The user's answer to one question of a paper: one entry per blank or topic, and the score it got. */
public class PaperAnswerDetail implements Serializable {
    public List<AnswerDetail> answer_detail;
    public double score;
    /** 2: right, 0: wrong, -1: not answered. */
    public int is_right;

    public static class AnswerDetail implements Serializable {
        public List<String> answer;
        /** 2: right, 0: wrong, -1: not answered. */
        public int is_right;
    }
}
