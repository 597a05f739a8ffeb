package com.lorlanex.android.tiku.ui.home.index.model;

import java.io.Serializable;
import java.util.List;

public class HomeFeatureModel implements Serializable {
    public Object data;
    public long examId;
    public int featureType;
    public java.util.List<java.lang.Object> iconRes;
    public long paperId;
    public java.lang.String subTitle;
    public java.lang.String title;

    public Object getData() {
        return data;
    }

    public java.util.List<java.lang.Object> getIconRes() {
        return iconRes;
    }

    public void setIconRes(java.util.List<java.lang.Object> iconRes) {
        this.iconRes = iconRes;
    }

    public void setSubTitle(java.lang.String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
    }
}
