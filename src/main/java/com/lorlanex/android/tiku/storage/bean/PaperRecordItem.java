package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class PaperRecordItem implements Serializable {
    public String name;
    public long updateTime;

    public String getName() {
        return name;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
