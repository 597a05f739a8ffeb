package com.lorlanex.android.examchannel.model;

import java.io.Serializable;
import java.util.List;

public class IconModel implements Serializable {
    public List<Object> iconRes;

    public void setIconRes(List<Object> iconRes) {
        this.iconRes = iconRes;
    }
}
