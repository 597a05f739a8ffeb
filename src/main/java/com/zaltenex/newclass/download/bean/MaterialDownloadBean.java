package com.zaltenex.newclass.download.bean;

import java.io.Serializable;
import java.util.List;

public class MaterialDownloadBean implements Serializable {
    public long downloadId;
    public String downloadInfo;
    public boolean firstSetting;
    public String info;
    public String startDownload;

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadInfo(String downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public String getInfo() {
        return info;
    }
}
