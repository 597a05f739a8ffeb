package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

/** The user's record of one question: the answer last given, one entry per blank or topic, and whether it was right. */
public class QuestionStatistic implements Serializable {
    public List<PaperAnswerDetail.AnswerDetail> answer_detail;
    /** 2: right, 0: wrong, -1: not answered. */
    public int is_right;
}
