package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProSimpleResource implements Serializable {
    public java.lang.String resourceName;

    public void setResourceName(java.lang.String resourceName) {
        this.resourceName = resourceName;
    }
}
