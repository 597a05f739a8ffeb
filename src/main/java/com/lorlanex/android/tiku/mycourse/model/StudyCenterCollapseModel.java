package com.lorlanex.android.tiku.mycourse.model;

import java.io.Serializable;
import java.util.List;

public class StudyCenterCollapseModel implements Serializable {
    public java.lang.String endChild;
    public java.lang.String firstChild;
    public android.view.View.OnClickListener itemClickListener;

    public java.lang.String getEndChild() {
        return endChild;
    }

    public void setEndChild(java.lang.String endChild) {
        this.endChild = endChild;
    }

    public java.lang.String getFirstChild() {
        return firstChild;
    }

    public void setFirstChild(java.lang.String firstChild) {
        this.firstChild = firstChild;
    }

    public void setItemClickListener(android.view.View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
