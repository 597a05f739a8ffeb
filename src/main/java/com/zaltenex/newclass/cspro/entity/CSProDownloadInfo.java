package com.zaltenex.newclass.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProDownloadInfo implements Serializable {
    public String backValue;
    public long categoryId;
    public long objId;
    public String objName;
    public java.lang.CharSequence pakurl;
    public long pathId;
    public String pathSource;
    public int pathType;
    public long productId;
    public long resourceId;
    public int resourceType;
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

    public String getObjName() {
        return objName;
    }

    public java.lang.CharSequence getPakurl() {
        return pakurl;
    }

    public void setPakurl(java.lang.CharSequence pakurl) {
        this.pakurl = pakurl;
    }

    public long getPathId() {
        return pathId;
    }

    public String getPathSource() {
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

    public int getResourceType() {
        return resourceType;
    }

    public long getSecondCategoryId() {
        return secondCategoryId;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
