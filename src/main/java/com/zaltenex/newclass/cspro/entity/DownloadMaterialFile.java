package com.zaltenex.newclass.cspro.entity;

import com.zaltenex.newclass.studycenter.coursedetail.download.BaseDownloadListFragment;

import java.io.File;
import java.io.Serializable;

/**
 * A material file of a CSPro lesson in the download list: what it is (downloadInfo), where it is
 * saved, and how far its download is.
 */
public class DownloadMaterialFile implements Serializable, BaseDownloadListFragment.DownloadRow {
    /** Not in the downloads yet: the only state that can be downloaded. */
    public static final int STATE_NONE = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_DOWNLOADED = 4;
    public static final int STATE_FAILED = 5;

    public CSProDownloadInfo downloadInfo;
    public String filePath;
    public String fileName;
    public long fileSize;
    public long downloadId;
    public int state;

    public CSProDownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean hasDownloaded() {
        return state == STATE_DOWNLOADED && filePath != null && new File(filePath).exists();
    }

    @Override
    public String getRowName() {
        return fileName;
    }

    @Override
    public long getRowSize() {
        return fileSize;
    }

    @Override
    public String toString() {
        return "DownloadMaterialFile{fileName=" + fileName + ", state=" + state + ", downloadId=" + downloadId + "}";
    }
}
