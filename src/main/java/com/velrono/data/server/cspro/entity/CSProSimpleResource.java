package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProSimpleResource implements Serializable {
    public String resourceName;

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }
}
