/*
 * A serializable entry with an image name, a display name and a pro flag, each exposed by a
 * getter.
 */
package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class HomeItem implements Serializable {
    public String imgName;
    public java.lang.CharSequence name;
    public boolean pro;

    public String getImgName() {
        return imgName;
    }

    public java.lang.CharSequence getName() {
        return name;
    }

    public boolean getPro() {
        return pro;
    }
}
