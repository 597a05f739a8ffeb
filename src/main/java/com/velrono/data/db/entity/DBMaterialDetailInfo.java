package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBMaterialDetailInfo implements Serializable {
    public long downloadID;
    public long goodsId;
    public Long id;
    public String materialDownloadUrl;
    public String materialSizeByte;

    public void setDownloadID(long downloadID) {
        this.downloadID = downloadID;
    }

    public String getMaterialDownloadUrl() {
        return materialDownloadUrl;
    }

    public String getMaterialSizeByte() {
        return materialSizeByte;
    }
}
