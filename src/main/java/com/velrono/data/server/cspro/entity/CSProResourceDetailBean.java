package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProResourceDetailBean implements Serializable {
    public java.lang.CharSequence pakurl;
    public long resourceId;

    public java.lang.CharSequence getPakurl() {
        return pakurl;
    }

    public long getResourceId() {
        return resourceId;
    }
}
