/*
 * Plain record of three strings: an image URL, a JSON URL and a target URL.
 */
package com.velrono.data.server.newgift.entity;

import java.io.Serializable;
import java.util.List;

public class GiftEntranceInfo implements Serializable {
    public String imgUrl;
    public String jsonUrl;
    public String url;
}
