package com.zaltenex.newclass.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class DownloadMaterialFile implements Serializable {
    public String downloadInfo;
    public String filePath;

    public String getDownloadInfo() {
        return downloadInfo;
    }

    public String getFilePath() {
        return filePath;
    }
}
