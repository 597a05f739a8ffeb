/*
 * Holds one estimate paper's list entry as parsed from the server: its count, name, id and the
 * user's flags for it.
 */
package com.lorlanex.android.tiku.estimatescore.data.entity;

import java.io.Serializable;
import java.util.List;

public class EstimatePaperInfo implements Serializable {
    public int count;
    /** The estimate paper id, as the server sends it. */
    public String id;
    public boolean isHasLocalRecord;
    public boolean isOpened;
    public boolean isSubmited;
    public boolean isSubscribed;
    public String paperName;
    /**
     * The subscription is kept in two separate places: setSubscribed(String) sets only this
     * string, setSubscribed() sets only the isSubscribed flag, and isSubscribed() reads just the
     * flag.
     */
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

    /** Marks the paper as reserved by the user. */
    public void setSubscribed() {
        this.isSubscribed = true;
    }

    /**
     * Reads the same field as isHasLocalRecord.
     */
    public boolean getHasLocalRecord() {
        return isHasLocalRecord;
    }

    public void setHasLocalRecord(boolean hasLocalRecord) {
        this.isHasLocalRecord = hasLocalRecord;
    }
}
