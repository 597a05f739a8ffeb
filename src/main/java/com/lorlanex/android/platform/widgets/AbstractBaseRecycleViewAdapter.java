package com.lorlanex.android.platform.widgets;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T. Subclasses create and bind the rows and report clicks
 * through mOnItemClickListener.
 */
public abstract class AbstractBaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    protected OnItemClickListener<T> mOnItemClickListener;

    public AbstractBaseRecycleViewAdapter(Context context) {
        mContext = context;
    }

    public AbstractBaseRecycleViewAdapter(Context context, List<T> data) {
        this(context);
        setData(data);
    }

    public void setBaseOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener<T> getBaseOnItemClickListener() {
        return mOnItemClickListener;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /** Replaces the items; null clears them. */
    public void setData(List<T> data) {
        mDatas = new ArrayList<>();
        if (data != null) {
            mDatas.addAll(data);
        }
    }

    public void addData(List<T> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
    }

    public void addData(T item) {
        mDatas.add(item);
    }

    public boolean isEmpty() {
        return mDatas.isEmpty();
    }

    public void clearData() {
        mDatas.clear();
    }

    /** The item at the position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** The items, read with setData as the property data. */
    public List<T> getData() {
        return mDatas;
    }

    /** Called when the adapter's screen goes away; subclasses release what their items hold. */
    public void onDestroy() {
    }
}
