package com.lorlanex.android.tiku.ui.home.index.model;

import java.io.Serializable;
import java.util.List;

public class HomeChapterRecordModel implements Serializable {
    public long categoryId;
    public String clockInModel;
    public Object data;
    public String dataBean;
    public String dayExerciseModel;
    public boolean isContinue;
    public boolean isContinuePractice;
    public boolean isEquityCardOpened;
    public String lastWelsaNexData;

    public Object getData() {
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
}
