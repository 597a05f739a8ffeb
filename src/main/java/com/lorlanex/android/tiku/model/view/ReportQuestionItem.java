/*
 * Extends IAnswerCard so that a report's answer card draws each question from its isCorrect code,
 * and parcels itself so that it can travel in a Parcel. Every answer-state getter is derived from
 * isCorrect rather than from the inherited flags, and the position comes from childIndex. The
 * Parcel constructor reads fields in the same order writeToParcel writes them.
 */
package com.lorlanex.android.tiku.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * One question of a report's answer card: its place (childIndex, from 0, and the card text from
 * IAnswerCard), its group and whether it was answered right.
 */
public class ReportQuestionItem extends IAnswerCard implements Serializable, Parcelable {
    public int groupIndex;
    public String groupName;
    /** 2: right, 0: wrong, -1: not answered. */
    public int isCorrect;
    public long questionId;
    public int qType;

    public int isCorrect() {
        return isCorrect;
    }

    /**
     * Codes map one to one: 0 wrong, 1 half right, 2 right, -1 unfinished; another value such as 3
     * matches none of these, yet it still counts as finished.
     */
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

    /**
     * Finished means anything but -1, so 0, 1 and 2 all count as finished.
     */
    @Override
    public boolean isAnswerFinish() {
        return isCorrect != -1;
    }

    /** A report's question sits where its childIndex says. */
    @Override
    public int getQuestionPosition() {
        return childIndex;
    }

    public ReportQuestionItem() {
    }

    protected ReportQuestionItem(Parcel in) {
        // The inherited card fields are read first, then this class's own, matching writeToParcel;
        // reordering either side breaks the other.
        answerCardItemText = in.readString();
        childIndex = in.readInt();
        questionPosition = in.readInt();
        groupIndex = in.readInt();
        groupName = in.readString();
        isCorrect = in.readInt();
        questionId = in.readLong();
        qType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited answer-state flags are not written, because every getter here derives its
        // state from isCorrect.
        dest.writeString(answerCardItemText);
        dest.writeInt(childIndex);
        dest.writeInt(questionPosition);
        dest.writeInt(groupIndex);
        dest.writeString(groupName);
        dest.writeInt(isCorrect);
        dest.writeLong(questionId);
        dest.writeInt(qType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportQuestionItem> CREATOR = new Creator<ReportQuestionItem>() {
        @Override
        public ReportQuestionItem createFromParcel(Parcel in) {
            return new ReportQuestionItem(in);
        }

        @Override
        public ReportQuestionItem[] newArray(int size) {
            return new ReportQuestionItem[size];
        }
    };
}
