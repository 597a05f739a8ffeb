package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class ChapterOrPaperExerciseRecord implements Serializable {
    public long boxId;
    public long chapterIdOrPaperId;
    public int exerciseMode;
    public java.lang.String recordJson;
    public long safeChapterIdOrPaperId;
    public long safeId;
    public int type;
    public java.lang.Long uid;

    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    public void setChapterIdOrPaperId(long chapterIdOrPaperId) {
        this.chapterIdOrPaperId = chapterIdOrPaperId;
    }

    public void setExerciseMode(int exerciseMode) {
        this.exerciseMode = exerciseMode;
    }

    public java.lang.String getRecordJson() {
        return recordJson;
    }

    public void setRecordJson(java.lang.String recordJson) {
        this.recordJson = recordJson;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(java.lang.Long uid) {
        this.uid = uid;
    }
}
