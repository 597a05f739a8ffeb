package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class PaperRecordItem implements Serializable {
    public java.lang.CharSequence name;
    public long updateTime;

    public java.lang.CharSequence getName() {
        return name;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
