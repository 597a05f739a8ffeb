package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;

/** A paper the user worked on, as the record list shows it; kept in the table PAPER_RECORD. */
public class PaperRecordItem implements Serializable {
    public String name;
    public long updateTime;
    public String paperId;
    /** The paper (practice) type. */
    public int paperType;
    public String uid;
    /** The category (the type id the records are listed by). */
    public String categoryId;
    /** The record's id. */
    public long id;

    public PaperRecordItem() {
    }

    public PaperRecordItem(String name, long updateTime, String paperId, int paperType, String uid, String categoryId, long id) {
        this.name = name;
        this.updateTime = updateTime;
        this.paperId = paperId;
        this.paperType = paperType;
        this.uid = uid;
        this.categoryId = categoryId;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
