/*
 * Parcelable holder for a media item's type, url and name.
 */
package com.lorlanex.android.tiku.question.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 题目里的图片、音频、视频、文件
 */
public final class RichText implements Parcelable {
    public String type;
    public String url;
    public String name;

    public RichText() {
    }

    protected RichText(Parcel in) {
        // Fields are read in the same order writeToParcel writes them: type, url, name. Changing
        // the order on one side but not the other mixes up the values.
        type = in.readString();
        url = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RichText> CREATOR = new Creator<RichText>() {
        @Override
        public RichText createFromParcel(Parcel source) {
            return new RichText(source);
        }

        @Override
        public RichText[] newArray(int size) {
            return new RichText[size];
        }
    };
}
