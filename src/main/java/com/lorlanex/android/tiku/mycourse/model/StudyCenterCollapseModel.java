package com.lorlanex.android.tiku.mycourse.model;

import android.view.View;

import com.lorlanex.android.platform.model.ListItemModel;

/**
 * The row under expanded sub-courses that folds them away again; it keeps the first and last
 * sub-course rows it belongs to.
 */
public class StudyCenterCollapseModel implements ListItemModel {

    public static final int TYPE = 3;

    public ListItemModel endChild;
    public ListItemModel firstChild;
    public View.OnClickListener itemClickListener;

    public ListItemModel getEndChild() {
        return endChild;
    }

    public void setEndChild(ListItemModel endChild) {
        this.endChild = endChild;
    }

    public ListItemModel getFirstChild() {
        return firstChild;
    }

    public void setFirstChild(ListItemModel firstChild) {
        this.firstChild = firstChild;
    }

    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int type() {
        return TYPE;
    }
}
