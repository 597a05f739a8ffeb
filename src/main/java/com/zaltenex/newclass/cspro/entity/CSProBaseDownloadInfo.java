package com.zaltenex.newclass.cspro.entity;

import java.io.Serializable;

/** A CSPro resource to download: its type, its name and the address of its file (pakurl). */
public class CSProBaseDownloadInfo implements Serializable {
    public int resourceType;
    public String objName;
    public String pakurl;

    public int getResourceType() {
        return resourceType;
    }

    public String getObjName() {
        return objName;
    }

    public String getPakurl() {
        return pakurl;
    }

    public void setPakurl(String pakurl) {
        this.pakurl = pakurl;
    }
}
