package com.halzhang.android.download;

import android.database.Cursor;

/** One row of the download table. */
public class MyDownloadInfo {
    public long id;
    public String uri;
    public String fileName;
    public String title;
    public int status;
    public long totalBytes;
    public long currentBytes;

    public long getDownloadId() {
        return id;
    }

    static MyDownloadInfo from(Cursor c) {
        MyDownloadInfo info = new MyDownloadInfo();
        info.id = c.getLong(c.getColumnIndexOrThrow(Downloads._ID));
        info.uri = c.getString(c.getColumnIndexOrThrow(Downloads.COLUMN_URI));
        info.fileName = c.getString(c.getColumnIndexOrThrow(Downloads.COLUMN_FILE_NAME));
        info.title = c.getString(c.getColumnIndexOrThrow(Downloads.COLUMN_TITLE));
        info.status = c.getInt(c.getColumnIndexOrThrow(Downloads.COLUMN_STATUS));
        info.totalBytes = c.getLong(c.getColumnIndexOrThrow(Downloads.COLUMN_TOTAL_BYTES));
        info.currentBytes = c.getLong(c.getColumnIndexOrThrow(Downloads.COLUMN_CURRENT_BYTES));
        return info;
    }
}
