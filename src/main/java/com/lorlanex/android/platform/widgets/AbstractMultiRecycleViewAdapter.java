package com.lorlanex.android.platform.widgets;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.ListItemModel;

import java.util.ArrayList;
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
        if (item != null) {
            datas.add(item);
        }
    }

    public void clearData() {
        datas.clear();
    }

    public T getItem(int position) {
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    /** Rows built on the typed BaseViewHolder are bound with their item. */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<Object>) holder).onBindViewHolder(mContext, getItem(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).type();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
