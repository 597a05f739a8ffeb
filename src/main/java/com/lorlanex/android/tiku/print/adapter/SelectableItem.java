package com.lorlanex.android.tiku.print.adapter;

import com.lorlanex.android.platform.model.ListItemModel;
import com.lorlanex.android.platform.model.Selectable;

/**
 * A list row that wraps an item of type T and can be checked; subclasses give its id and view
 * type.
 */
public abstract class SelectableItem<T> implements Selectable, ListItemModel {

    private final T item;
    private boolean checked;

    public SelectableItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** These rows are chosen one by one; none is chosen by a "select all". */
    @Override
    public boolean isAllSelectedState() {
        return false;
    }
}
