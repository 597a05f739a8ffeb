/*
 * A serializable record of three strings, a picture, a title and a URL, each null until set.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class NewBanner implements Serializable {
    public String pic;
    public String title;
    public String url;
}
