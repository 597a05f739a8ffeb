package com.lorlanex.android.examchannel.model;

import java.io.Serializable;
import java.util.List;

public class IconModel implements Serializable {
    public java.util.List<java.lang.Object> iconRes;

    public void setIconRes(java.util.List<java.lang.Object> iconRes) {
        this.iconRes = iconRes;
    }
}
