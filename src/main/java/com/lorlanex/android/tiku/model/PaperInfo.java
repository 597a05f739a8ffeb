package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class PaperInfo implements Serializable {
    public long answerId;
    public long answer_time;
    public int category_id;
    public String exerciseRecord;
    public boolean isDoneStatus;
    public boolean isMonthExamOpen;
    public boolean is_lock;
    public int level;
    public long paperId;
    public int paper_score;
    public Object paper_year;
    public long realPeopleNum;
    public String recommendLive;
    public java.lang.CharSequence remark;
    public int textAnalyseConfig;
    public String title;
    public int type;

    public String getExerciseRecord() {
        return exerciseRecord;
    }

    public boolean isDoneStatus() {
        return isDoneStatus;
    }

    public boolean isMonthExamOpen() {
        return isMonthExamOpen;
    }

    public boolean is_lock() {
        return is_lock;
    }

    public long getPaperId() {
        return paperId;
    }

    public long getRealPeopleNum() {
        return realPeopleNum;
    }

    public int getTextAnalyseConfig() {
        return textAnalyseConfig;
    }
}
