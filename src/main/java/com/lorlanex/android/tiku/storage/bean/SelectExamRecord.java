package com.lorlanex.android.tiku.storage.bean;

/**
 * An exam the user chose, and when; one row per exam.
 */
public class SelectExamRecord {

    public Long categoryId;
    public long createTime;

    public SelectExamRecord() {
    }

    public SelectExamRecord(Long categoryId, long createTime) {
        this.categoryId = categoryId;
        this.createTime = createTime;
    }

    public Long getCategoryId() {
        return categoryId;
    }
}
