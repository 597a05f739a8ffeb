package com.lorlanex.android.tiku.ui.home.index.model;

import com.lorlanex.android.tiku.ui.home.index.response.UserLastWelsaNexRes;

import java.io.Serializable;

/**
 * The chapter-practice card: the category (question box category), the user's chapter progress
 * with the last chapter exercise, whether a local record of that exercise exists (then practice
 * continues instead of starting), and the day-exercise (clock-in) data shown beside it. Callers
 * read the progress as data, dataBean, lastWelsaNexData or lastWelsaNex, and the local-record flag
 * as isContinue, isContinuePractice or hasRecord.
 */
public class HomeChapterRecordModel implements Serializable {
    private int categoryId;
    private UserLastWelsaNexRes.DataBean data;
    private boolean hasRecordLocal;
    private HomeClockInModel dayExerciseModel;
    private boolean isEquityCardOpened;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getType() {
        return categoryId;
    }

    public void setType(int type) {
        this.categoryId = type;
    }

    public UserLastWelsaNexRes.DataBean getData() {
        return data;
    }

    public void setData(UserLastWelsaNexRes.DataBean data) {
        this.data = data;
    }

    public UserLastWelsaNexRes.DataBean getDataBean() {
        return data;
    }

    public UserLastWelsaNexRes.DataBean getLastWelsaNexData() {
        return data;
    }

    public UserLastWelsaNexRes.DataBean getLastWelsaNex() {
        return data;
    }

    public UserLastWelsaNexRes.DataBean.TikuLastWelsaNex getTikuLastWelsaNex() {
        return data == null ? null : data.tikuLastWelsaNex;
    }

    public void setHasRecordLocal(boolean hasRecordLocal) {
        this.hasRecordLocal = hasRecordLocal;
    }

    public boolean getHasRecord() {
        return hasRecordLocal;
    }

    public void setHasRecord(boolean hasRecord) {
        this.hasRecordLocal = hasRecord;
    }

    public boolean isContinue() {
        return hasRecordLocal;
    }

    public boolean isContinuePractice() {
        return hasRecordLocal;
    }

    public HomeClockInModel getDayExerciseModel() {
        return dayExerciseModel;
    }

    public void setDayExerciseModel(HomeClockInModel dayExerciseModel) {
        this.dayExerciseModel = dayExerciseModel;
    }

    public HomeClockInModel getClockInModel() {
        return dayExerciseModel;
    }

    public boolean isEquityCardOpened() {
        return isEquityCardOpened;
    }

    public void setEquityCardOpened(boolean equityCardOpened) {
        isEquityCardOpened = equityCardOpened;
    }
}
