/*
 * Serializable brand record with a name and two image urls, one in colour and one monochrome, each
 * returned unchanged by its getter.
 */
package com.velrono.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class BrandBean implements Serializable {
    public String colorImgUrl;
    public String monoImgUrl;
    public String name;

    public String getColorImgUrl() {
        return colorImgUrl;
    }

    public String getMonoImgUrl() {
        return monoImgUrl;
    }

    public String getName() {
        return name;
    }
}
