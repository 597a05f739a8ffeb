package com.lorlanex.android.tiku.mycourse.model;

import java.io.Serializable;
import java.util.List;

public class StudyCenterCollapseModel implements Serializable {
    public String endChild;
    public String firstChild;
    public android.view.View.OnClickListener itemClickListener;

    public String getEndChild() {
        return endChild;
    }

    public void setEndChild(String endChild) {
        this.endChild = endChild;
    }

    public String getFirstChild() {
        return firstChild;
    }

    public void setFirstChild(String firstChild) {
        this.firstChild = firstChild;
    }

    public void setItemClickListener(android.view.View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
