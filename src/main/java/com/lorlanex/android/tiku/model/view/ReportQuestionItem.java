package com.lorlanex.android.tiku.model.view;

import java.io.Serializable;
import java.util.List;

/** One question of a report's answer card: its place, its group and whether it was answered right. */
public class ReportQuestionItem implements Serializable {
    /** Position among all the report's questions, from 0. */
    public int childIndex;
    public int groupIndex;
    public String groupName;
    /** 2: right, 0: wrong, -1: not answered. */
    public int isCorrect;
    public long questionId;
    public int qType;
    /** The text on the answer card ("1", "2", ...). */
    public String answerCardItemText;

    public int isCorrect() {
        return isCorrect;
    }

    public boolean isAnswerWrong() {
        return isCorrect == 0;
    }
}
