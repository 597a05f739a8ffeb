package com.lorlanex.android.tiku.model.view;

import java.io.Serializable;
import java.util.List;

/**
 * One question of a report's answer card: its place (childIndex, from 0, and the card text from
 * IAnswerCard), its group and whether it was answered right.
 */
public class ReportQuestionItem extends IAnswerCard implements Serializable {
    public int groupIndex;
    public String groupName;
    /** 2: right, 0: wrong, -1: not answered. */
    public int isCorrect;
    public long questionId;
    public int qType;

    public int isCorrect() {
        return isCorrect;
    }

    @Override
    public boolean isAnswerWrong() {
        return isCorrect == 0;
    }

    @Override
    public boolean isAnswerRight() {
        return isCorrect == 2;
    }

    @Override
    public boolean isAnswerHalfRight() {
        return isCorrect == 1;
    }

    @Override
    public boolean isAnswerUnFinish() {
        return isCorrect == -1;
    }

    @Override
    public boolean isAnswerFinish() {
        return isCorrect != -1;
    }
}
