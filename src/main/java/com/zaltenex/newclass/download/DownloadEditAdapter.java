package com.zaltenex.newclass.download;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter with an edit mode in which rows are selected; the selected positions are
 * published through {@link #getLiveData()} on every change.
 */
public abstract class DownloadEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean editMode;
    private final SparseIntArray selected = new SparseIntArray();
    private final MutableLiveData<SparseIntArray> liveData = new MutableLiveData<>();

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** The selected positions (key and value both the position). */
    public LiveData<SparseIntArray> getLiveData() {
        return liveData;
    }

    /** Selects every row, or clears the selection when every row is already selected. */
    public void toggleSelectAll() {
        if (selected.size() == getItemCount()) {
            selected.clear();
        } else {
            for (int i = 0; i < getItemCount(); i++) {
                selected.put(i, i);
            }
        }
        liveData.setValue(selected);
    }

    /** Selects the row, or clears its selection when it is selected. */
    public void toggleSelect(int position) {
        if (selected.indexOfKey(position) >= 0) {
            selected.delete(position);
        } else {
            selected.put(position, position);
        }
        liveData.setValue(selected);
    }

    public boolean isSelected(int position) {
        return selected.indexOfKey(position) >= 0;
    }

    public void unSelectAll() {
        selected.clear();
        liveData.setValue(selected);
    }
}
