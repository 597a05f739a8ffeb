/*
 * Saves one question's answering state (its id, whether it is finished and the answers given) in a
 * Parcel. The Parcel constructor reads in the order that writeToParcel writes, and the answers
 * list relies on QuestionWrapper.Answer's CREATOR to rebuild each element.
 */
package com.lorlanex.android.tiku.model.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 一道题的作答，页面被回收时存下、重建时还原
 */
public class QuestionStoreState implements Parcelable {
    public long questionId;
    public boolean isFinish;
    public ArrayList<QuestionWrapper.Answer> answers;

    public QuestionStoreState() {
    }

    public long getQuestionId() {
        return questionId;
    }

    protected QuestionStoreState(Parcel in) {
        questionId = in.readLong();
        // isFinish travels as an int, 1 for true.
        isFinish = in.readInt() == 1;
        // Because writeTypedList writes a marker for null, a null answers list comes back as null,
        // not as an empty list.
        answers = in.createTypedArrayList(QuestionWrapper.Answer.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(questionId);
        dest.writeInt(isFinish ? 1 : 0);
        dest.writeTypedList(answers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionStoreState> CREATOR = new Creator<QuestionStoreState>() {
        @Override
        public QuestionStoreState createFromParcel(Parcel source) {
            return new QuestionStoreState(source);
        }

        @Override
        public QuestionStoreState[] newArray(int size) {
            return new QuestionStoreState[size];
        }
    };
}
