/*
 * Keeps the items in one list that callers and subclasses change through the add, set and remove
 * methods; none of these notify the RecyclerView, so callers must. Each item's type() becomes its
 * view type, and rows whose holder is the typed BaseViewHolder are bound from their item here,
 * while other holders are left for subclasses to bind.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.ListItemModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A RecyclerView adapter over items of several kinds; each item's type() is its view type.
 */
public abstract class AbstractMultiRecycleViewAdapter<T extends ListItemModel>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> datas = new ArrayList<>();

    public AbstractMultiRecycleViewAdapter(Context context) {
        mContext = context;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * The same live list as getDatas; changes made through it show in the adapter.
     */
    public List<T> getData() {
        return datas;
    }

    /**
     * Copies the items into a new list, so later changes to the caller's list do not reach the
     * adapter.
     */
    public void setData(List<T> data) {
        datas = new ArrayList<>();
        if (data != null) {
            datas.addAll(data);
        }
    }

    public void addData(List<T> data) {
        if (data != null) {
            datas.addAll(data);
        }
    }

    public void addData(T item) {
        datas.add(item);
    }

    public void addData(int index, T item) {
        datas.add(index, item);
    }

    public void addData(T[] data) {
        if (data != null) {
            datas.addAll(Arrays.asList(data));
        }
    }

    /** Adds the list's items from position start on. */
    public void addData(List<T> data, int start) {
        // A start at or past the end adds nothing; a negative start counts as 0.
        if (data != null && start < data.size()) {
            datas.addAll(data.subList(Math.max(start, 0), data.size()));
        }
    }

    public void addData(int index, List<T> data) {
        if (data != null) {
            // index must lie between 0 and the current size, both included.
            datas.addAll(index, data);
        }
    }

    public void setData(T[] data) {
        setData(data == null ? null : Arrays.asList(data));
    }

    /** Removes the items from fromIndex (inclusive) to toIndex (exclusive). */
    public void removeRangeData(int fromIndex, int toIndex) {
        // Bounds outside the list, or fromIndex above toIndex, throw as List.subList does.
        datas.subList(fromIndex, toIndex).clear();
    }

    public void clearData() {
        datas.clear();
    }

    public T getItem(int position) {
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    /** A row whose holder is a typed {@link com.lorlanex.android.platform.adapter.BaseViewHolder} is bound from its item. */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof com.lorlanex.android.platform.adapter.BaseViewHolder) {
            ((com.lorlanex.android.platform.adapter.BaseViewHolder<T>) holder).onBindViewHolder(mContext, getItem(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItem, a position outside the list throws here.
        return datas.get(position).type();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
