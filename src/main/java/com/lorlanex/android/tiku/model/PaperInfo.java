package com.lorlanex.android.tiku.model;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import java.io.Serializable;
import java.util.List;

public class PaperInfo implements Serializable {
    public long analyseLiveSubscribeId;
    public long answerId;
    public long answer_time;
    public int category_id;
    public String exerciseRecord;
    public boolean isDoneStatus;
    public boolean isMonthExamOpen;
    public int is_lock;
    public int level;
    public String paperId;
    public int paper_score;
    public int paper_year;
    public long realPeopleNum;
    public GoodsLiveDetailBean recommendLive;
    public String remark;
    public int textAnalyseConfig;
    public String title;
    public int type;
    public String categoryName;
    /** When the (weekly or monthly) test opens and closes, in milliseconds. */
    public long startTime;
    public long endTime;

    /** The weekly test has opened at the time given. */
    public boolean isWeeklyTestOpen(long now) {
        return now >= startTime;
    }

    /** A monthly exam ending at endTime (milliseconds) is still open now. */
    public static boolean isMonthExamOpen(long endTime) {
        return System.currentTimeMillis() < endTime;
    }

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
        return is_lock == 1;
    }

    public String getPaperId() {
        return paperId;
    }

    public long getRealPeopleNum() {
        return realPeopleNum;
    }

    public int getTextAnalyseConfig() {
        return textAnalyseConfig;
    }
}
