/*
 * Extends the base download record (type, name and file address) with the ids of the category,
 * product, path, resource and subject a material belongs to. All of these are read through plain
 * getters.
 */
package com.zaltenex.newclass.cspro.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable like its base, so it can be kept inside the Serializable DownloadMaterialFile that
 * refers to it.
 */
public class CSProDownloadInfo extends CSProBaseDownloadInfo implements Serializable {
    public String backValue;
    public long categoryId;
    public long objId;
    public long pathId;
    public int pathSource;
    public int pathType;
    public long productId;
    public long resourceId;
    public long secondCategoryId;
    public int subjectId;

    public String getBackValue() {
        return backValue;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getObjId() {
        return objId;
    }

    public long getPathId() {
        return pathId;
    }

    public int getPathSource() {
        return pathSource;
    }

    public int getPathType() {
        return pathType;
    }

    public long getProductId() {
        return productId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public long getSecondCategoryId() {
        return secondCategoryId;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
