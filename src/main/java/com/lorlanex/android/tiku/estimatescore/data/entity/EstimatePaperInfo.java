package com.lorlanex.android.tiku.estimatescore.data.entity;

import java.io.Serializable;
import java.util.List;

public class EstimatePaperInfo implements Serializable {
    public int count;
    public long id;
    public boolean isHasLocalRecord;
    public boolean isOpened;
    public boolean isSubmited;
    public boolean isSubscribed;
    public String paperName;
    public String subscribed;

    public boolean isHasLocalRecord() {
        return isHasLocalRecord;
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

    public void setSubscribed(String subscribed) {
        this.subscribed = subscribed;
    }
}
