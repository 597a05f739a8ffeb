/*
 * Holds one e-book entry as a Serializable bean whose fields are public and also reachable through
 * setters, so callers may fill it either way. Only the download id carries any logic: reads
 * through getSafeDownloadId clamp a negative stored value to 0.
 */
package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBEBook implements Serializable {
    public String bookConverUrl;
    public long bookId;
    public String bookName;
    public long bookPublishTime;
    public String bookResourceUrl;
    public int bookType;
    public long endTime;
    public boolean isTry;
    public long productId;
    public int sort;
    public long userId;
    /** The id of the download started for the book's file; 0 when none was started. */
    public long downloadId;

    public long getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookResourceUrl() {
        return bookResourceUrl;
    }

    public String getBookConverUrl() {
        return bookConverUrl;
    }

    /**
     * Stores the value as given, negatives included; the clamp happens only on the way out,
     * through getSafeDownloadId.
     */
    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    /** The download id, never below 0. */
    public long getSafeDownloadId() {
        // Math.max against 0L folds every negative value to 0, e.g. -1 reads as 0 while 57 reads
        // as 57, so a caller can treat 0 as the only no-download value.
        return Math.max(downloadId, 0L);
    }

    public void setBookConverUrl(String bookConverUrl) {
        this.bookConverUrl = bookConverUrl;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookPublishTime(long bookPublishTime) {
        this.bookPublishTime = bookPublishTime;
    }

    public void setBookResourceUrl(String bookResourceUrl) {
        this.bookResourceUrl = bookResourceUrl;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIsTry(boolean isTry) {
        this.isTry = isTry;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
