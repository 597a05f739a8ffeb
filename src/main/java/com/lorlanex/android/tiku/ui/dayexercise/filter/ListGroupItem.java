package com.lorlanex.android.tiku.ui.dayexercise.filter;

import android.view.View;

import com.lorlanex.android.platform.model.ListItemModel;

/**
 * An option cell (type 2) of a filter group; the listener is told after the adapter has updated
 * the group's selection, with the clicked view tagged with this item.
 */
public class ListGroupItem implements ListItemModel {
    private final View.OnClickListener onClickListener;
    private String name;
    private int value;
    private ListGroup parent;
    private boolean selected;
    /** Hidden items are left out of the list. */
    public boolean isshow = true;

    public ListGroupItem(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int type() {
        return 2;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public ListGroup getParent() {
        return parent;
    }

    public void setParent(ListGroup parent) {
        this.parent = parent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
