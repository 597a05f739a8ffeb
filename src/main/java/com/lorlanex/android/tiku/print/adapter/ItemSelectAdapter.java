/*
 * Keeps track of which items in a list are selected, in single or multi mode, with optional lower
 * and upper limits on the selected count. The chosen items are held in a map keyed by each item's
 * id, and each item's own checked flag is kept in step with that map. Every click on a row's check
 * box, every item added in any form, and every call to setData goes through toggleItem. toggleItem
 * applies the mode and the limits, updates the map and the flags, refreshes the whole list, and
 * then calls the selection listener. Items that report the all-selected state are selected as soon
 * as they are added, and they cannot be deselected after that.
 */
package com.lorlanex.android.tiku.print.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.Selectable;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ItemSelectAdapter<V extends SelectableItem<?>> extends AbstractMultiRecycleViewAdapter<V> {
    /**
     * 单选模式(只能选中一个选项)
     */
    public static final int SELECT_SINGLE = 1;
    /**
     * 多选模式
     */
    public static final int SELECT_MULTI = 1 << 1;

    /**
     * 选择模式
     */
    protected int selectMode = SELECT_SINGLE;
    /**
     * Declared with a raw type, so its callbacks receive items without a generic check.
     */
    protected OnSelectionChangeListener selectionListener;
    private OnAllSelectedListener allSelectedListener;
    /**
     * Keyed by getItemId(), so two items that share an id count as one selection and the later one
     * replaces the earlier.
     */
    protected HashMap<Integer, V> selectedItems = new HashMap<>();
    /**
     * A value of zero or less, including the default -1, turns the limit off, because every check
     * requires a value greater than 0.
     */
    private int maxSelectedCount = -1;
    private int minSelectedCount = -1;

    public ItemSelectAdapter(Context context) {
        super(context);
    }

    /**
     * Goes through toggleItem, so mode and maximum still apply: in single mode an added
     * all-selected item replaces the current selection.
     */
    private void selectIfAllSelected(V item) {
        if (item.isAllSelectedState()) {
            toggleItem(item);
        }
    }

    private void setItemSelected(V item, boolean isSelected) {
        if (isSelected) {
            if (!selectedItems.containsKey(item.getItemId())) {
                selectedItems.put(item.getItemId(), item);
            }
            item.setChecked(true);
        } else {
            // Returns before touching the map, so an all-selected item stays in the map and stays
            // checked.
            if (item.isAllSelectedState()) {
                //全选时，不允许取消选择
                return;
            }
            if (selectedItems.containsKey(item.getItemId())) {
                selectedItems.remove(item.getItemId());
            }
            item.setChecked(false);
        }
    }

    @Override
    public void addData(V data) {
        super.addData(data);
        selectIfAllSelected(data);
    }

    @Override
    public void addData(int index, V data) {
        super.addData(index, data);
        selectIfAllSelected(data);
    }

    @Override
    public void addData(V[] data) {
        super.addData(data);
        for (V v : data) {
            selectIfAllSelected(v);
        }
    }

    @Override
    public void addData(List<V> data) {
        super.addData(data);
        for (V v : data) {
            selectIfAllSelected(v);
        }
    }

    @Override
    public void addData(List<V> data, int start) {
        super.addData(data, start);
        for (V v : data) {
            selectIfAllSelected(v);
        }
    }

    @Override
    public void addData(int index, List<V> data) {
        super.addData(index, data);
        for (V v : data) {
            selectIfAllSelected(v);
        }
    }

    public void clearSelection() {
        // Unchecks each item before removing it, so the checked flags and the map never disagree.
        final Iterator<Map.Entry<Integer, V>> iterator = selectedItems.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<Integer, V> entry = iterator.next();
            entry.getValue().setChecked(false);
            iterator.remove();
        }
    }

    public int getMaxSelectedCount() {
        return maxSelectedCount;
    }

    public int getMinSelectedCount() {
        return minSelectedCount;
    }

    /**
     * The order follows the HashMap's iteration order, not the items' positions in the adapter.
     */
    public List<V> getSelectedItems() {
        final List<V> selectedItemArr = new ArrayList<>(selectedItems.size());
        for (Map.Entry<Integer, V> entry : selectedItems.entrySet()) {
            selectedItemArr.add(entry.getValue());
        }
        return selectedItemArr;
    }

    public boolean isItemSelected(V item) {
        return selectedItems.containsKey(item.getItemId());
    }

    public void toggleItemAt(int position) {
        toggleItem(getItem(position));
    }

    public void toggleItem(V item) {
        if (selectMode == SELECT_SINGLE) {
            // In single mode, clicking the selected item again does nothing, including no refresh
            // and no listener call.
            if (isItemSelected(item)) {
                return;
            }
            clearSelection();
            setItemSelected(item, true);
        } else {
            if (isItemSelected(item)) {
                // Instead of deselecting, the all-selected listener is notified, and the method
                // returns without refreshing the list.
                if (item.isAllSelectedState()) {
                    if (allSelectedListener != null) {
                        allSelectedListener.onAllSelected(item);
                    }
                    return;
                }
                // Deselecting is refused once the count is at or below the minimum. For example,
                // with a minimum of 2 and two items selected, neither can be cleared.
                if (minSelectedCount > 0 && selectedItems.size() <= minSelectedCount) {
                    return;
                }
                setItemSelected(item, false);
            } else {
                if (maxSelectedCount > 0) {
                    // With a maximum of 1, a new pick replaces the current one, as in single mode,
                    // instead of being refused.
                    if (maxSelectedCount == 1 && selectedItems.size() == 1) {
                        if (selectedItems.containsKey(item.getItemId())) {
                            return;
                        } else {
                            clearSelection();
                        }
                    } else if (selectedItems.size() >= maxSelectedCount) {
                        if (selectionListener != null) {
                            selectionListener.onMaxSelectionReached();
                        }
                        return;
                    }
                }
                setItemSelected(item, true);
            }
        }
        // Reached only when the selection has actually changed, so the listener sees the state
        // after the change.
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(item);
        }
    }

    @Override
    public void setData(V[] data) {
        super.setData(data);
        // Toggles positions 0 through minSelectedCount-1 right after the new data is set, so the
        // list starts with the minimum already applied.
        if (minSelectedCount > 0) {
            for (int i = 0; i < minSelectedCount; i++) {
                toggleItemAt(i);
            }
        }
    }

    @Override
    public void setData(List<V> data) {
        super.setData(data);
        if (minSelectedCount > 0) {
            for (int i = 0; i < minSelectedCount; i++) {
                toggleItemAt(i);
            }
        }
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener<V> selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setOnAllSelectedListener(OnAllSelectedListener allSelectedListener) {
        this.allSelectedListener = allSelectedListener;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Rebuilds the map from each item's checked or all-selected flag. Call it after those flags
     * were changed outside toggleItem, so the map matches them again.
     */
    public void refreshSelectedItems() {
        final HashMap<Integer, V> selected = new HashMap<>();
        final Iterator<V> iterator = getDatas().iterator();
        while (iterator.hasNext()) {
            V item = iterator.next();
            if (item.isChecked() || item.isAllSelectedState()) {
                selected.put(item.getItemId(), item);
            }
        }
        selectedItems.clear();
        selectedItems.putAll(selected);
    }

    @Override
    public void clearData() {
        // Clears the selection too, so no selected entries are left for items that are gone.
        super.clearData();
        selectedItems.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final V item = getItem(position);
        final View checkbox = holder.itemView.findViewById(getCheckBoxId());
        if (checkbox != null) {
            // Tags the check box with the current item and reads the tag back inside the click
            // handler, so a recycled row toggles the item it shows now, not the item it was first
            // bound to.
            checkbox.setTag(getCheckBoxId(), item);
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    final V tag = (V) v.getTag(getCheckBoxId());
                    toggleItem(tag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 设置最多选择个数
     * @param maxSelectedCount
     */
    public void setMaxSelectedCount(int maxSelectedCount) {
        this.maxSelectedCount = maxSelectedCount;
    }

    /**
     * 设置最少选择个数
     * @param minSelectedCount
     */
    public void setMinSelectedCount(int minSelectedCount) {
        this.minSelectedCount = minSelectedCount;
    }

    /**
     * The view id of the check box in each row, looked up on every bind. It is also used as the
     * tag key for the bound item.
     */
    protected abstract int getCheckBoxId();

    public interface OnSelectionChangeListener<V extends Selectable> {
        void onSelectionChanged(V selectable);

        void onMaxSelectionReached();
    }

    public interface OnAllSelectedListener<V extends Selectable> {
        void onAllSelected(V selectable);
    }

}
