package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;

/** A file (a material document) handed to the system download manager; kept in the table DOWNLOAD_FILE. */
public class DownloadFile implements Serializable {
    public Long id;
    /** The system download manager's id of the download. */
    public long downloadId;
    public String fileUrl;
}
