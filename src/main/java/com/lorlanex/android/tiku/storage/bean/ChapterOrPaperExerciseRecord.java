/*
 * A serializable saved exercise state: the owner's uid, box, chapter or paper id, exercise mode,
 * type and a JSON record string. WelsaNexRecordManager stores these.
 */
package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class ChapterOrPaperExerciseRecord implements Serializable {
    /**
     * This is null until the row is stored; WelsaNexRecordManager treats a null id as new and
     * reuses the id of a matching stored row.
     */
    public Long id;
    public Long uid;
    public long boxId;
    public long chapterIdOrPaperId;
    public int exerciseMode;
    public String recordJson;
    public int type;

    public long getSafeId() {
        return id == null ? 0 : id;
    }

    public long getSafeChapterIdOrPaperId() {
        return chapterIdOrPaperId;
    }

    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    public void setChapterIdOrPaperId(long chapterIdOrPaperId) {
        this.chapterIdOrPaperId = chapterIdOrPaperId;
    }

    public void setExerciseMode(int exerciseMode) {
        this.exerciseMode = exerciseMode;
    }

    public String getRecordJson() {
        return recordJson;
    }

    public void setRecordJson(String recordJson) {
        this.recordJson = recordJson;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
