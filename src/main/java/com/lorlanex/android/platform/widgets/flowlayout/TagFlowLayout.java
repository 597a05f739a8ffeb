/*
 * Builds one clickable child view per adapter item and keeps the selected positions in a set that
 * mirrors each child's selected state. setAdapter rebuilds everything: it clears the selection and
 * the children, then addTag asks the adapter for each view and whether it starts selected. Because
 * views are added in adapter order, a child's index equals its adapter position. A click goes
 * through onTagClicked, which applies maxSelectCount and then calls the click listener and the
 * select listener, in that order.
 */
package com.lorlanex.android.platform.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A flow of tags from a {@link TagAdapter}. Clicking an enabled tag toggles its selection (views
 * show it through setSelected) and tells the listeners.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(TagFlowLayout parent, Set<Integer> selectedPositions, Boolean contains);
    }

    private TagAdapter<?> adapter;
    /**
     * Positions in the order they were selected. Each entry is also the child index that
     * onTagClicked uses to clear earlier selections.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    /**
     * -1 means no limit. With 1, a new click moves the selection instead of being refused.
     */
    private int maxSelectCount = -1;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        selected.clear();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addTag(adapter, i);
        }
    }

    private <T> void addTag(TagAdapter<T> adapter, final int position) {
        T item = adapter.getItem(position);
        final View view = adapter.getView(this, position, item);
        if (adapter.isSelected(position, item)) {
            selected.add(position);
            view.setSelected(true);
        }
        view.setEnabled(adapter.isEnable(position));
        // The click reaches onTagClicked with the view and index captured here.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTagClicked(view, position);
            }
        });
        addView(view);
    }

    private void onTagClicked(View view, int position) {
        if (!view.isEnabled()) {
            return;
        }
        // Passed to the select listener: true means this click removed the tab from the selection.
        boolean contains = selected.contains(position);
        if (contains) {
            selected.remove(position);
            view.setSelected(false);
        } else if (maxSelectCount == 1) {
            for (Integer index : selected) {
                getChildAt(index).setSelected(false);
            }
            selected.clear();
            selected.add(position);
            view.setSelected(true);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            view.setSelected(true);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
        if (onSelectListener != null) {
            // A copy, so a listener that keeps or edits the set does not change this layout's
            // selection.
            onSelectListener.onSelected(this, new LinkedHashSet<>(selected), contains);
        }
    }

    /** How many tags can be selected at once; -1 for any number. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }
}
