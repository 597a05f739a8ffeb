package com.lorlanex.android.tiku.question.dragrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.BaseItemViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list adapter for a {@link DragRecyclerView}: holds the items, binds them into
 * {@link BaseItemViewHolder}s, and moves an item when it is dragged (telling the listener the data
 * changed).
 */
public abstract class DragRecyclerviewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements DragRecyclerAdapter {

    public interface OnItemDragListener {
        void onDataChanged();
    }

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    private final OnItemDragListener dragListener;

    public DragRecyclerviewAdapter(Context context, OnItemDragListener listener) {
        mContext = context;
        dragListener = listener;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /** The item at position, or null past the end of the list. */
    public T getItem(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    public void setData(List<T> data) {
        mDatas = data != null ? new ArrayList<>(data) : new ArrayList<T>();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
    }

    public void removeData(int position) {
        if (position >= 0 && position < mDatas.size()) {
            mDatas.remove(position);
        }
    }

    public void clearData() {
        mDatas.clear();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** Whether the item at position may be dragged; every item by default. */
    public boolean isItemDraggable(int position) {
        return true;
    }

    @Override
    public boolean isDraggable(int position) {
        return isItemDraggable(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= mDatas.size() || toPosition >= mDatas.size()) {
            return;
        }
        mDatas.add(toPosition, mDatas.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        if (dragListener != null) {
            dragListener.onDataChanged();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseItemViewHolder) {
            ((BaseItemViewHolder<T>) holder).onBindViewHolder(mContext, getItem(position), position);
        }
    }
}
