/*
 * Holds the goods, order, category and paper fields handed between the question-set screens, sent
 * either as a Serializable or as a Parcelable. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so a field added or moved must change in both places at
 * once, or every later field is read wrong.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** What the question-set screen hands its tab pages: the goods, order and chosen category. */
public class QuestionInternalParams implements Serializable, Parcelable {
    /**
     * Public fields with no checks; getters exist only for the paper fields and the template flag.
     */
    public int buyType;
    public int categoryId;
    public String categoryName;
    public int goodsId;
    public long orderId;
    public long periodId;
    public String quoteSubjectIds;
    public String paperName;
    public long paperId;
    public String paperType;
    public boolean template;

    public QuestionInternalParams() {
    }

    protected QuestionInternalParams(Parcel in) {
        buyType = in.readInt();
        categoryId = in.readInt();
        categoryName = in.readString();
        goodsId = in.readInt();
        orderId = in.readLong();
        periodId = in.readLong();
        quoteSubjectIds = in.readString();
        paperName = in.readString();
        paperId = in.readLong();
        paperType = in.readString();
        // The flag travels as an int, 1 for true; any other value reads back as false.
        template = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buyType);
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
        dest.writeInt(goodsId);
        dest.writeLong(orderId);
        dest.writeLong(periodId);
        dest.writeString(quoteSubjectIds);
        dest.writeString(paperName);
        dest.writeLong(paperId);
        dest.writeString(paperType);
        dest.writeInt(template ? 1 : 0);
    }

    public String getPaperName() {
        return paperName;
    }

    public long getPaperId() {
        return paperId;
    }

    public String getPaperType() {
        return paperType;
    }

    /** Whether the set's questions come from a template. */
    public boolean isTemplate() {
        return template;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel and Intent rebuild the params through the Parcel constructor; newArray only
     * allocates empty slots.
     */
    public static final Creator<QuestionInternalParams> CREATOR = new Creator<QuestionInternalParams>() {
        @Override
        public QuestionInternalParams createFromParcel(Parcel in) {
            return new QuestionInternalParams(in);
        }

        @Override
        public QuestionInternalParams[] newArray(int size) {
            return new QuestionInternalParams[size];
        }
    };
}
