package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class ChapterHomeworkRecord implements Serializable {
    public long chapterId;
    public com.lorlanex.android.tiku.model.ChapterHomeworkRecord fromJson;
    public boolean hasRecord;
    public int index;
    public String welsaNexRecordLocal;

    public String getWelsaNexRecordLocal() {
        return welsaNexRecordLocal;
    }
}
