package com.lorlanex.android.tiku.ui.home.index.model;

import java.io.Serializable;
import java.util.List;

public class HomeFeatureModel implements Serializable {
    public Object data;
    public long examId;
    public int featureType;
    public List<Object> iconRes;
    public long paperId;
    public String subTitle;
    public String title;

    public Object getData() {
        return data;
    }

    public List<Object> getIconRes() {
        return iconRes;
    }

    public void setIconRes(List<Object> iconRes) {
        this.iconRes = iconRes;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
