/*
 * The Parcelable state of a pre-class exercise, passed between components: flags for what exists
 * and how the exercise was answered, the path and exercise ids, three answer ids held as strings,
 * and the question id list. Getters cover eight of the eleven fields, and only the homework and
 * paper answer ids have setters. writeToParcel and the Parcel constructor must handle the fields
 * in the same order.
 */
package com.velrono.data.server.cspro.entity.preclass;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CSProPreClassExerciseInfo implements Parcelable {
    public boolean hasLo;
    public boolean hasLocalRecord;
    public boolean isAnswered;
    public boolean isHomeWorkType;
    public boolean isPaperType;
    public long pathId;
    public String preClassAnswerId;
    public long preClassExerciseId;
    public String preClassHomeworkAnswerId;
    public String preClassPaperAnswerId;
    public List<Long> preClassQuestionIdList;

    public CSProPreClassExerciseInfo() {
    }

    /**
     * Reads in write order: the five flags, then pathId, the answer id, the exercise id, the
     * homework and paper answer ids, and last the list.
     */
    protected CSProPreClassExerciseInfo(Parcel in) {
        // Flags travel as ints, and any nonzero value reads back as true.
        hasLo = in.readInt() != 0;
        hasLocalRecord = in.readInt() != 0;
        isAnswered = in.readInt() != 0;
        isHomeWorkType = in.readInt() != 0;
        isPaperType = in.readInt() != 0;
        pathId = in.readLong();
        preClassAnswerId = in.readString();
        preClassExerciseId = in.readLong();
        preClassHomeworkAnswerId = in.readString();
        preClassPaperAnswerId = in.readString();
        // Comes back as the ArrayList written below, or as null when a null list was sent.
        preClassQuestionIdList = (ArrayList<Long>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hasLo ? 1 : 0);
        dest.writeInt(hasLocalRecord ? 1 : 0);
        dest.writeInt(isAnswered ? 1 : 0);
        dest.writeInt(isHomeWorkType ? 1 : 0);
        dest.writeInt(isPaperType ? 1 : 0);
        dest.writeLong(pathId);
        dest.writeString(preClassAnswerId);
        dest.writeLong(preClassExerciseId);
        dest.writeString(preClassHomeworkAnswerId);
        dest.writeString(preClassPaperAnswerId);
        // Copies the list into an ArrayList so the serialized value matches the cast on read,
        // whatever List type the field held; for example, an unmodifiable list becomes a plain
        // ArrayList. A null list is written as null.
        dest.writeSerializable(preClassQuestionIdList == null ? null : new ArrayList<>(preClassQuestionIdList));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static field that Android's Parcelable mechanism looks up; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<CSProPreClassExerciseInfo> CREATOR = new Creator<CSProPreClassExerciseInfo>() {
        @Override
        public CSProPreClassExerciseInfo createFromParcel(Parcel in) {
            return new CSProPreClassExerciseInfo(in);
        }

        @Override
        public CSProPreClassExerciseInfo[] newArray(int size) {
            return new CSProPreClassExerciseInfo[size];
        }
    };

    public long getPreClassExerciseId() {
        return preClassExerciseId;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public boolean isHomeWorkType() {
        return isHomeWorkType;
    }

    public boolean isPaperType() {
        return isPaperType;
    }

    public long getPathId() {
        return pathId;
    }

    public String getPreClassHomeworkAnswerId() {
        return preClassHomeworkAnswerId;
    }

    public void setPreClassHomeworkAnswerId(String preClassHomeworkAnswerId) {
        this.preClassHomeworkAnswerId = preClassHomeworkAnswerId;
    }

    public String getPreClassPaperAnswerId() {
        return preClassPaperAnswerId;
    }

    public void setPreClassPaperAnswerId(String preClassPaperAnswerId) {
        this.preClassPaperAnswerId = preClassPaperAnswerId;
    }

    public List<Long> getPreClassQuestionIdList() {
        return preClassQuestionIdList;
    }
}
