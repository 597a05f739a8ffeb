package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProResourceDetailBean implements Serializable {
    public String pakurl;
    public long resourceId;

    public String getPakurl() {
        return pakurl;
    }

    public long getResourceId() {
        return resourceId;
    }
}
