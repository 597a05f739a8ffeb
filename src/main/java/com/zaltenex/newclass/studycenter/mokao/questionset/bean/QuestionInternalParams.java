package com.zaltenex.newclass.studycenter.mokao.questionset.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** What the question-set screen hands its tab pages: the goods, order and chosen category. */
public class QuestionInternalParams implements Serializable, Parcelable {
    public int buyType;
    public int categoryId;
    public String categoryName;
    public int goodsId;
    public long orderId;
    public long periodId;
    public String quoteSubjectIds;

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
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
