package com.lorlanex.android.examchannel.stat;

/**
 * What the statistics of the exam channel pages need to know across pages: the exam (category)
 * whose page is in front, and the position of the channel page shown. Exposure of a list starts
 * only when its page is the current one.
 */
public class ExamStatSession {

    private static final ExamStatSession INSTANCE = new ExamStatSession();

    private int currentCategoryId;
    private int currentPosition;

    public static ExamStatSession getInstance() {
        return INSTANCE;
    }

    public int getCurrentCategoryId() {
        return currentCategoryId;
    }

    public void setCurrentCategoryId(int currentCategoryId) {
        this.currentCategoryId = currentCategoryId;
    }

    public int currentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
