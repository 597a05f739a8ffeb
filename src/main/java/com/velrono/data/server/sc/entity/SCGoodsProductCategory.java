/*
 * Category of a goods product, with its id, its name and a study-plan flag, that can be passed as
 * Serializable or as an Android Parcelable. The Parcel constructor and writeToParcel must handle
 * the fields in the same order: the long category, the String name, then the flag as one byte.
 * Adding a field means changing both methods in step.
 */
package com.velrono.data.server.sc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class SCGoodsProductCategory implements Serializable, Parcelable {
    public long category;
    public String categoryName;
    public boolean isIsInStudyPlan;

    public boolean isIsInStudyPlan() {
        return isIsInStudyPlan;
    }

    public SCGoodsProductCategory() {
    }

    /** The question-set screen takes the chosen category in its arguments as a Parcelable. */
    protected SCGoodsProductCategory(Parcel in) {
        category = in.readLong();
        categoryName = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 or 0 that writeToParcel writes.
        isIsInStudyPlan = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(category);
        dest.writeString(categoryName);
        dest.writeByte((byte) (isIsInStudyPlan ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<SCGoodsProductCategory> CREATOR = new Creator<SCGoodsProductCategory>() {
        @Override
        public SCGoodsProductCategory createFromParcel(Parcel in) {
            return new SCGoodsProductCategory(in);
        }

        @Override
        public SCGoodsProductCategory[] newArray(int size) {
            return new SCGoodsProductCategory[size];
        }
    };
}
