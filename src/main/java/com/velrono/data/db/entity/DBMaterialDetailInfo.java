/*
 * Holds one downloadable material record as a Serializable bean with public fields and a few
 * accessors. The getters add logic only in getSafeMaterialSizeByte, which clamps the size, and
 * getMaterialID, which boxes the primitive id.
 */
package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBMaterialDetailInfo implements Serializable {
    public long downloadID;
    public int goodsId;
    public String goodsName;
    public Long id;
    public int materialCategoryID;
    public String materialDownloadUrl;
    public String materialFileFormat;
    public int materialFirstCategoryID;
    public long materialGroupID;
    public long materialID;
    public String materialName;
    public int materialSecondCategoryID;
    public long materialSizeByte;
    public int productId;
    public String productName;
    public long userID;
    /** 1: the regular material directory; any other value: the alternate one. */
    public int userType;

    public void setDownloadID(long downloadID) {
        this.downloadID = downloadID;
    }

    public String getMaterialDownloadUrl() {
        return materialDownloadUrl;
    }

    public long getMaterialSizeByte() {
        return materialSizeByte;
    }

    /** The size in bytes, 0 when unknown. */
    public long getSafeMaterialSizeByte() {
        // Math.max with 0L turns any negative size, e.g. -1, into 0, while 2048 stays 2048.
        return Math.max(materialSizeByte, 0L);
    }

    /** The file's format as its extension: "pdf", "epub", ... */
    public String getMaterialFileFormat() {
        return materialFileFormat;
    }

    public Long getMaterialID() {
        // materialID is a primitive long, so the autoboxed Long returned here is never null.
        return materialID;
    }

    public int getUserType() {
        return userType;
    }
}
