package com.zaltenex.newclass.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProBaseDownloadInfo implements Serializable {
    public int resourceType;

    public int getResourceType() {
        return resourceType;
    }
}
