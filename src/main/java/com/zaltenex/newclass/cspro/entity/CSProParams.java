/*
 * Carries a CSPro course's context between screens as a Parcelable: goods, category, second
 * category, product, and related names and ids. Fields are public and can also be set through the
 * setters. The Parcel constructor and writeToParcel must read and write the same fields in the
 * same order, since a Parcel holds no field names.
 */
package com.zaltenex.newclass.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CSProParams implements Parcelable {
    public int categoryId;
    public int courseId;
    public String categoryName;
    public String extra;
    public int goodsId;
    public String goodsName;
    public long lessonId;
    /**
     * Kept as a string. setPathSource(int) turns a number into its decimal text, so 4 is stored as
     * "4".
     */
    public String pathSource;
    public long productId;
    public int secondCategoryId;
    public String secondCategoryName;
    public String subjectName;
    public long orderId;
    public String productName;

    public CSProParams() {
    }

    /**
     * Fills the seven course fields. courseId, lessonId and orderId stay 0, and extra, pathSource,
     * subjectName and productName stay null.
     */
    public CSProParams(int goodsId, String goodsName, int categoryId, String categoryName,
                       int secondCategoryId, String secondCategoryName, long productId) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.secondCategoryId = secondCategoryId;
        this.secondCategoryName = secondCategoryName;
        this.productId = productId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setPathSource(int pathSource) {
        setPathSource(String.valueOf(pathSource));
    }

    public void setPathSource(String pathSource) {
        this.pathSource = pathSource;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    /** Screens hand the params over in intents and arguments as a Parcelable. */
    protected CSProParams(Parcel in) {
        // This order mirrors writeToParcel exactly. A new field has to be added at the same place
        // in both, or every field read after it gets the wrong bytes.
        categoryId = in.readInt();
        courseId = in.readInt();
        categoryName = in.readString();
        extra = in.readString();
        goodsId = in.readInt();
        goodsName = in.readString();
        lessonId = in.readLong();
        pathSource = in.readString();
        productId = in.readLong();
        secondCategoryId = in.readInt();
        secondCategoryName = in.readString();
        subjectName = in.readString();
        orderId = in.readLong();
        productName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeInt(courseId);
        dest.writeString(categoryName);
        dest.writeString(extra);
        dest.writeInt(goodsId);
        dest.writeString(goodsName);
        dest.writeLong(lessonId);
        dest.writeString(pathSource);
        dest.writeLong(productId);
        dest.writeInt(secondCategoryId);
        dest.writeString(secondCategoryName);
        dest.writeString(subjectName);
        dest.writeLong(orderId);
        dest.writeString(productName);
    }

    @Override
    public int describeContents() {
        // 0 means the object carries no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable to rebuild params from a Parcel. newArray returns an array of nulls
     * of the given size.
     */
    public static final Creator<CSProParams> CREATOR = new Creator<CSProParams>() {
        @Override
        public CSProParams createFromParcel(Parcel in) {
            return new CSProParams(in);
        }

        @Override
        public CSProParams[] newArray(int size) {
            return new CSProParams[size];
        }
    };
}
