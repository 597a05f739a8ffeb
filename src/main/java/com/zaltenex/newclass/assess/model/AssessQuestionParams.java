/*
 * Carries what an assessment paper screen needs, passed between activities as a Parcelable. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * is what Android uses to rebuild the object from a Parcel. Setters exist for only four fields,
 * and goodsId is set through setCourseId.
 */
package com.zaltenex.newclass.assess.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AssessQuestionParams implements Parcelable {
    public long answerRecordId;
    public long categoryId;
    public long evaluationId;
    public int goodsId;
    public boolean isShowAllAnalyze;
    public boolean isShowWrongAnalyze;
    public boolean isStudyReport;
    public int paperId;
    public String selectedQuestionIds;
    /** Where the assessment was opened from (1 = CSPro home). */
    public int source;

    /** The course (goods) of the assessment. */
    public void setCourseId(int courseId) {
        this.goodsId = courseId;
    }

    /**
     * The int argument widens into the long field.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * The long is cast to int, and values past the int range wrap. For example, 4294967301L is
     * stored as 5.
     */
    public void setPaperId(long paperId) {
        this.paperId = (int) paperId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getAnswerRecordId() {
        return answerRecordId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getEvaluationId() {
        return evaluationId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public boolean isShowAllAnalyze() {
        return isShowAllAnalyze;
    }

    public boolean isShowWrongAnalyze() {
        return isShowWrongAnalyze;
    }

    public boolean isStudyReport() {
        return isStudyReport;
    }

    public int getPaperId() {
        return paperId;
    }

    public String getSelectedQuestionIds() {
        return selectedQuestionIds;
    }

    public AssessQuestionParams() {
    }

    /**
     * Must match writeToParcel field for field and type for type. A field added or moved in one
     * method but not the other makes every later value read wrongly.
     */
    protected AssessQuestionParams(Parcel in) {
        answerRecordId = in.readLong();
        categoryId = in.readLong();
        evaluationId = in.readLong();
        goodsId = in.readInt();
        // Each boolean travels as one byte, and any non-zero byte reads back as true.
        isShowAllAnalyze = in.readByte() != 0;
        isShowWrongAnalyze = in.readByte() != 0;
        isStudyReport = in.readByte() != 0;
        paperId = in.readInt();
        // The question ids are written with writeString and read with readString, so a null value
        // comes back as null.
        selectedQuestionIds = in.readString();
        source = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(answerRecordId);
        dest.writeLong(categoryId);
        dest.writeLong(evaluationId);
        dest.writeInt(goodsId);
        dest.writeByte((byte) (isShowAllAnalyze ? 1 : 0));
        dest.writeByte((byte) (isShowWrongAnalyze ? 1 : 0));
        dest.writeByte((byte) (isStudyReport ? 1 : 0));
        dest.writeInt(paperId);
        dest.writeString(selectedQuestionIds);
        dest.writeInt(source);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to unparcel the class, for example for
     * getParcelableExtra.
     */
    public static final Creator<AssessQuestionParams> CREATOR = new Creator<AssessQuestionParams>() {
        @Override
        public AssessQuestionParams createFromParcel(Parcel in) {
            return new AssessQuestionParams(in);
        }

        @Override
        public AssessQuestionParams[] newArray(int size) {
            // Lets Android build typed arrays of the class when unparcelling.
            return new AssessQuestionParams[size];
        }
    };
}
