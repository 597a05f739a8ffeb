/*
 * A Parcelable record of one answer paragraph: its id, its judgement, its comma-separated question
 * ids, content type and answer detail JSON, a single question id and an id list, the user's
 * homework answer id, the pass rule and a submit flag. It moves between Android components through
 * writeToParcel and CREATOR, which rebuilds it with the protected Parcel constructor, so both
 * sides must handle the same fields in the same order.
 */
package com.velrono.data.server.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CSProParagraphInfo implements Parcelable {
    public int id;
    /** 1 right, 2 wrong, 3 not judged. */
    public int isRight;
    /** The paragraph's question ids, comma separated. */
    public String content;
    public int contentType;
    public String answerDetailJsonStr;
    public long questionId;
    public ArrayList<Long> questionIdList;
    public String userHomeworkAnswerIdStr;
    /** How the paragraph is passed: 1 = every question right. */
    public int rule;
    /** Set once the paragraph's questions were submitted. */
    public boolean hasSubmit;

    public CSProParagraphInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing the order on one
     * side only would shift every later value and misread the parcel.
     */
    protected CSProParagraphInfo(Parcel in) {
        id = in.readInt();
        isRight = in.readInt();
        content = in.readString();
        contentType = in.readInt();
        answerDetailJsonStr = in.readString();
        questionId = in.readLong();
        // The list was written with writeSerializable, so it comes back as a deserialized object
        // that is cast to ArrayList; a null list round-trips as null.
        questionIdList = (ArrayList<Long>) in.readSerializable();
        userHomeworkAnswerIdStr = in.readString();
        rule = in.readInt();
        // The flag travels as an int, 1 or 0, and any nonzero value reads back as true.
        hasSubmit = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(isRight);
        dest.writeString(content);
        dest.writeInt(contentType);
        dest.writeString(answerDetailJsonStr);
        dest.writeLong(questionId);
        dest.writeSerializable(questionIdList);
        dest.writeString(userHomeworkAnswerIdStr);
        dest.writeInt(rule);
        dest.writeInt(hasSubmit ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract: Android finds this static field by name to rebuild
     * single instances and arrays.
     */
    public static final Creator<CSProParagraphInfo> CREATOR = new Creator<CSProParagraphInfo>() {
        @Override
        public CSProParagraphInfo createFromParcel(Parcel in) {
            return new CSProParagraphInfo(in);
        }

        @Override
        public CSProParagraphInfo[] newArray(int size) {
            return new CSProParagraphInfo[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setAnswerDetailJsonStr(String answerDetailJsonStr) {
        this.answerDetailJsonStr = answerDetailJsonStr;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public long getQuestionId() {
        return questionId;
    }
}
