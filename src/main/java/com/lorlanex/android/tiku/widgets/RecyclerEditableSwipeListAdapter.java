package com.lorlanex.android.tiku.widgets;

import android.util.SparseIntArray;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

/**
 * A swipe list that has an edit mode in which rows can be checked. The checked positions are kept
 * in mSelectArray (position to position) and published through getLiveData after each change.
 */
public abstract class RecyclerEditableSwipeListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerSwipeAdapter<VH> {

    protected SparseIntArray mSelectArray = new SparseIntArray();
    protected MutableLiveData<SparseIntArray> mLiveData = new MutableLiveData<>();
    protected boolean mEditMode;

    /** How many rows can be checked; toggleSelectAll compares the checked count with it. */
    public abstract int getEditCount();

    public MutableLiveData<SparseIntArray> getLiveData() {
        return mLiveData;
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
    }

    public boolean isSelected(int position) {
        return mSelectArray.indexOfKey(position) > -1;
    }

    public void selectAll() {
        for (int i = 0; i < getItemCount(); i++) {
            mSelectArray.put(i, i);
        }
        mLiveData.setValue(mSelectArray);
    }

    public void unSelectAll() {
        mSelectArray.clear();
        mLiveData.setValue(mSelectArray);
    }

    /** Unchecks every row when all checkable rows are checked, else checks them all. */
    public void toggleSelectAll() {
        if (mSelectArray.size() > 0 && mSelectArray.size() >= getEditCount()) {
            unSelectAll();
        } else {
            selectAll();
        }
    }
}
