package com.zaltenex.newclass.ebook.download;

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
        return MyDownloadInfo.stateOf(downloadInfo);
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
