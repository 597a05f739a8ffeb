package com.lorlanex.android.platform.widgets.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a {@link TagFlowLayout}: one view per item, whether it starts selected, and whether
 * it can be clicked.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T item);

    public boolean isSelected(int position, T item) {
        return isSetSelected(position, item);
    }

    /** Whether the tag starts selected; the adapters that preselect override this or isSelected. */
    public boolean isSetSelected(int position, T item) {
        return false;
    }

    public boolean isEnable(int position) {
        return true;
    }
}
