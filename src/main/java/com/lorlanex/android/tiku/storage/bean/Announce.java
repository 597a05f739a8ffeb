/*
 * A serializable announcement with its title, push time, read flag and owning user id.
 */
package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class Announce implements Serializable {
    public Boolean is_read;
    public long push_time;
    public String title;
    public long uid;

    /**
     * Returns the boxed flag as it is, so callers may get null.
     */
    public Boolean getIs_read() {
        return is_read;
    }

    public long getPush_time() {
        return push_time;
    }

    public java.lang.CharSequence getTitle() {
        return title;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
