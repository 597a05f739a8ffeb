package com.zaltenex.newclass.download.bean;

import java.io.Serializable;
import java.util.List;

public class MaterialDownloadBean implements Serializable {
    public long downloadId;
    public java.lang.String downloadInfo;
    public boolean firstSetting;
    public String info;
    public String startDownload;

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadInfo(java.lang.String downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public String getInfo() {
        return info;
    }
}
