/*
 * A Parcelable carrier of an enhance exercise that passes between screens: the homework id, the
 * question id list, the user's answer id and two flags. writeToParcel flattens the list into a
 * long array and the Parcel constructor rebuilds it, so both sides must keep the same field order.
 * The setters let a caller record the answer id and the two flags after the object is created.
 */
package com.velrono.data.server.cspro.entity.preclass;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** An enhance exercise (增强练习): its homework, questions and the user's answer to it. */
public class CSProEnhanceExerciseInfo implements Parcelable {
    public long enhanceHomeworkId;
    public List<Long> enhanceQuestionList;
    public long enhanceUserAnswerId;
    /** Set on a redo: the questions are not merged into the screen's list again. */
    public boolean fromRedo;
    /** Whether the questions are answered together with the screen's own questions. */
    public boolean useCombineWithQuestionList;

    public CSProEnhanceExerciseInfo() {
    }

    /** The answer screens receive it in their intent as a Parcelable. */
    protected CSProEnhanceExerciseInfo(Parcel in) {
        enhanceHomeworkId = in.readLong();
        enhanceQuestionList = new ArrayList<>();
        // createLongArray reads the array that writeLongArray wrote; since writeToParcel always
        // writes a non-null array, the rebuilt list is never null and is empty for an empty array.
        long[] ids = in.createLongArray();
        for (long id : ids) {
            enhanceQuestionList.add(id);
        }
        enhanceUserAnswerId = in.readLong();
        // Booleans travel as 1 or 0, and only exactly 1 reads back as true.
        fromRedo = in.readInt() == 1;
        useCombineWithQuestionList = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(enhanceHomeworkId);
        // A null list is sent as an empty array, so the receiver gets an empty list instead of
        // null; for example, null becomes long[0].
        List<Long> list = enhanceQuestionList == null ? new ArrayList<>() : enhanceQuestionList;
        long[] ids = new long[list.size()];
        for (int i = 0; i < ids.length; i++) {
            // Unboxing throws a NullPointerException if the list contains a null element.
            ids[i] = list.get(i);
        }
        dest.writeLongArray(ids);
        dest.writeLong(enhanceUserAnswerId);
        dest.writeInt(fromRedo ? 1 : 0);
        dest.writeInt(useCombineWithQuestionList ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this field, which calls the Parcel constructor above.
     */
    public static final Creator<CSProEnhanceExerciseInfo> CREATOR = new Creator<CSProEnhanceExerciseInfo>() {
        @Override
        public CSProEnhanceExerciseInfo createFromParcel(Parcel in) {
            return new CSProEnhanceExerciseInfo(in);
        }

        @Override
        public CSProEnhanceExerciseInfo[] newArray(int size) {
            return new CSProEnhanceExerciseInfo[size];
        }
    };

    public long getEnhanceHomeworkId() {
        return enhanceHomeworkId;
    }

    public List<Long> getEnhanceQuestionList() {
        return enhanceQuestionList;
    }

    public long getEnhanceUserAnswerId() {
        return enhanceUserAnswerId;
    }

    public void setEnhanceUserAnswerId(long enhanceUserAnswerId) {
        this.enhanceUserAnswerId = enhanceUserAnswerId;
    }

    public void setFromRedo(boolean fromRedo) {
        this.fromRedo = fromRedo;
    }

    public boolean isFromRedo() {
        return fromRedo;
    }

    public boolean isUseCombineWithQuestionList() {
        return useCombineWithQuestionList;
    }

    public void setUseCombineWithQuestionList(boolean useCombineWithQuestionList) {
        this.useCombineWithQuestionList = useCombineWithQuestionList;
    }
}
