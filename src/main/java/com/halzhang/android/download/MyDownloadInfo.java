/*
 * Holds one row of the download table, read by from out of a cursor positioned on it, and maps its
 * status to the state number a download list shows.
 */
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

    /**
     * The state a download list shows for info: 0 not started, 1 waiting, 3 downloading, 4 paused,
     * 5 done, 6 failed.
     */
    public static int stateOf(MyDownloadInfo info) {
        if (info == null) {
            return 0;
        }
        switch (info.status) {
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

    /**
     * Every column is required: getColumnIndexOrThrow throws if one is absent, so queries must
     * project all seven, as a null projection does.
     */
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
