package com.lorlanex.android.tiku.ui.home.index.model;

import java.io.Serializable;
import java.util.List;

public class HomeChapterRecordModel implements Serializable {
    public long categoryId;
    public String clockInModel;
    public com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel.Data data;
    public String dataBean;
    public String dayExerciseModel;
    public boolean isContinue;
    public boolean isContinuePractice;
    public boolean isEquityCardOpened;
    public String lastWelsaNexData;

    public com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel.Data getData() {
        return data;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public boolean isContinuePractice() {
        return isContinuePractice;
    }

    public boolean isEquityCardOpened() {
        return isEquityCardOpened;
    }

    public static class Data implements Serializable {
        public boolean isRedo;
        public int lastPracticeRightRate;
        public String lastPracticeTitle;
        public String tikuLastWelsaNex;
    }
}
