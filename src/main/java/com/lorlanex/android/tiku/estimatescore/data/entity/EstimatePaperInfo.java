package com.lorlanex.android.tiku.estimatescore.data.entity;

import java.io.Serializable;
import java.util.List;

public class EstimatePaperInfo implements Serializable {
    public int count;
    public String id;
    /** A record of this paper is stored on the device (set by the list, not sent). */
    public boolean hasLocalRecord;
    public boolean isOpened;
    public boolean isSubmited;
    public boolean isSubscribed;
    public String paperName;

    public boolean isHasLocalRecord() {
        return hasLocalRecord;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public boolean isSubmited() {
        return isSubmited;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    /** The user has just booked the paper. */
    public void setSubscribed() {
        this.isSubscribed = true;
    }
}
