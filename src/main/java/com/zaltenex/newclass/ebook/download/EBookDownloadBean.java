package com.zaltenex.newclass.ebook.download;

import com.halzhang.android.download.Downloads;
import com.halzhang.android.download.MyDownloadInfo;
import com.velrono.data.db.entity.DBEBook;

/**
 * An e-book of a product and the download of its file, if one was started.
 * States: 0 not downloaded, 1 waiting, 3 downloading, 4 paused, 5 downloaded, 6 failed.
 */
public class EBookDownloadBean {

    private final DBEBook book;
    private MyDownloadInfo downloadInfo;

    public EBookDownloadBean(DBEBook book) {
        this.book = book;
    }

    public DBEBook getBook() {
        return book;
    }

    public int getBookId() {
        return book != null ? (int) book.getBookId() : 0;
    }

    public long getDownloadId() {
        return downloadInfo != null ? downloadInfo.id : (book != null ? book.getSafeDownloadId() : 0L);
    }

    public MyDownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(MyDownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public int getState() {
        if (downloadInfo == null) {
            return 0;
        }
        switch (downloadInfo.status) {
            case Downloads.STATUS_PENDING:
                return 1;
            case Downloads.STATUS_RUNNING:
                return 3;
            case Downloads.STATUS_PAUSED:
                return 4;
            case Downloads.STATUS_SUCCESS:
                return 5;
            default:
                return 6;
        }
    }

    /** The downloaded percentage, 0 while the size is unknown. */
    public int getProgress() {
        if (downloadInfo == null || downloadInfo.totalBytes <= 0) {
            return 0;
        }
        return (int) (downloadInfo.currentBytes * 100 / downloadInfo.totalBytes);
    }

    public String getFilePath() {
        return downloadInfo != null ? downloadInfo.fileName : null;
    }
}
