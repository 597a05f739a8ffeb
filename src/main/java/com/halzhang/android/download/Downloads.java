/*
 * Names of the download table's columns and its status codes, shared by the provider, the row
 * reader and the download manager.
 */
package com.halzhang.android.download;

import android.net.Uri;

/** Columns and states of the download table that {@link MyDownloadProvider} serves. */
public final class Downloads {

    /** Set by the application: content://&lt;package&gt;downloads/download */
    public static Uri CONTENT_URI;

    public static final String _ID = "_id";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_FILE_NAME = "_data";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_TOTAL_BYTES = "total_bytes";
    public static final String COLUMN_CURRENT_BYTES = "current_bytes";

    /**
     * The codes rise from pending to error; getUnfinishedCount relies on every code below 200
     * being unfinished.
     */
    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_PAUSED = 193;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_ERROR = 400;

    private Downloads() {
    }
}
