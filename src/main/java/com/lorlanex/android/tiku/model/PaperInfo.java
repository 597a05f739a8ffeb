/*
 * Carries one paper's details (ids, score, year, lock and done flags, the saved exercise record
 * text and a recommended live) and moves them between screens as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so a field added or
 * moved must change in both places together. Two time checks use startTime and endTime: the weekly
 * one compares against a time passed in, the monthly one against the device clock.
 */
package com.lorlanex.android.tiku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import java.util.List;

/** Passed to the paper brief as a Parcelable extra (PaperBriefActivity reads it with getParcelableExtra). */
public class PaperInfo implements Parcelable {
    public long analyseLiveSubscribeId;
    public long answerId;
    public long answer_time;
    public int category_id;
    public String exerciseRecord;
    public boolean isDoneStatus;
    public boolean isMonthExamOpen;
    /**
     * Counts as locked only when it equals 1 (see is_lock()); 0 or any other value reads as
     * unlocked.
     */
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
        // Opening is inclusive: now equal to startTime already counts as open, and endTime is not
        // checked here.
        return now >= startTime;
    }

    /** A monthly exam ending at endTime (milliseconds) is still open now. */
    public static boolean isMonthExamOpen(long endTime) {
        // Static and clock-based, so it reads neither this object's endTime nor its
        // isMonthExamOpen flag; for an endTime of 1000, a clock at 999 gives true and a clock at
        // 1000 gives false.
        return System.currentTimeMillis() < endTime;
    }

    public String getExerciseRecord() {
        return exerciseRecord;
    }

    public boolean isDoneStatus() {
        return isDoneStatus;
    }

    /**
     * Returns the stored flag as parceled, not a fresh check against the clock like the static
     * overload.
     */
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

    public PaperInfo() {
    }

    protected PaperInfo(Parcel in) {
        analyseLiveSubscribeId = in.readLong();
        answerId = in.readLong();
        answer_time = in.readLong();
        category_id = in.readInt();
        exerciseRecord = in.readString();
        // Booleans travel as ints, 1 for true; any other value reads back as false.
        isDoneStatus = in.readInt() == 1;
        isMonthExamOpen = in.readInt() == 1;
        is_lock = in.readInt();
        level = in.readInt();
        paperId = in.readString();
        paper_score = in.readInt();
        paper_year = in.readInt();
        realPeopleNum = in.readLong();
        // recommendLive goes through Java serialization, so it may be null, and its class must
        // stay Serializable for this cast to hold.
        recommendLive = (GoodsLiveDetailBean) in.readSerializable();
        remark = in.readString();
        textAnalyseConfig = in.readInt();
        title = in.readString();
        type = in.readInt();
        categoryName = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(analyseLiveSubscribeId);
        dest.writeLong(answerId);
        dest.writeLong(answer_time);
        dest.writeInt(category_id);
        dest.writeString(exerciseRecord);
        dest.writeInt(isDoneStatus ? 1 : 0);
        dest.writeInt(isMonthExamOpen ? 1 : 0);
        dest.writeInt(is_lock);
        dest.writeInt(level);
        dest.writeString(paperId);
        dest.writeInt(paper_score);
        dest.writeInt(paper_year);
        dest.writeLong(realPeopleNum);
        dest.writeSerializable(recommendLive);
        dest.writeString(remark);
        dest.writeInt(textAnalyseConfig);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(categoryName);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform to rebuild a PaperInfo from a Parcel, for example when
     * getParcelableExtra reads it.
     */
    public static final Creator<PaperInfo> CREATOR = new Creator<PaperInfo>() {
        @Override
        public PaperInfo createFromParcel(Parcel in) {
            return new PaperInfo(in);
        }

        @Override
        public PaperInfo[] newArray(int size) {
            return new PaperInfo[size];
        }
    };
}
