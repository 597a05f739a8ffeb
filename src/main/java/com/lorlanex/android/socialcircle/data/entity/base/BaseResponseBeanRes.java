package com.lorlanex.android.socialcircle.data.entity.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A social-circle answer as a whole: its status and its data. */
public class BaseResponseBeanRes<T> implements Serializable {
    @SerializedName("status")
    public Status mStatus = new Status();
    public T data;

    public boolean isSuccessful() {
        return mStatus != null && mStatus.code == 0;
    }

    public static class Status implements Serializable {
        public int code;
        public String msg;
    }
}
