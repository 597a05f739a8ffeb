package com.lorlanex.android.tiku.model.view;

import java.io.Serializable;
import java.util.List;

public class IAnswerCard implements Serializable {
    public String answerCardItemText;
    public int childIndex;
    public boolean isAnswerFinish;
    public boolean isAnswerHalfRight;
    public boolean isAnswerRight;
    public boolean isAnswerUnFinish;
    public boolean isAnswerWrong;
    public int questionPosition;

    public String getAnswerCardItemText() {
        return answerCardItemText;
    }

    public boolean isAnswerFinish() {
        return isAnswerFinish;
    }

    public boolean isAnswerHalfRight() {
        return isAnswerHalfRight;
    }

    public boolean isAnswerRight() {
        return isAnswerRight;
    }

    public boolean isAnswerUnFinish() {
        return isAnswerUnFinish;
    }

    public boolean isAnswerWrong() {
        return isAnswerWrong;
    }

    public int getQuestionPosition() {
        return questionPosition;
    }
}
