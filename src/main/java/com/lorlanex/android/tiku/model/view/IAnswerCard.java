/*
 * Base for one answer-card cell: its text, its index and answer-state flags behind getters.
 * Subclasses may set the protected flags, or override the getters instead, as ReportQuestionItem
 * does.
 */
package com.lorlanex.android.tiku.model.view;

import java.io.Serializable;
import java.util.List;

public class IAnswerCard implements Serializable {
    public String answerCardItemText;
    public int childIndex;
    /**
     * Each flag is set on its own; nothing here ties the five together.
     */
    protected boolean isAnswerFinish;
    protected boolean isAnswerHalfRight;
    protected boolean isAnswerRight;
    protected boolean isAnswerUnFinish;
    protected boolean isAnswerWrong;
    protected int questionPosition;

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
