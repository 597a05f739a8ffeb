/*
 * Flattens a list of filter groups into one adapter list, with each group's header followed by its
 * shown items. It also keeps each group's selection current when an item row is tapped.
 * addGroupData and setGroupData rebuild the flat list from the stored groups. Each row's view type
 * is its model's type(), so headers and items can get different holders from the subclass that
 * creates them. A tap runs select, which updates the selected flags, selectedSet and
 * currentSelectedIndex, then redraws every row and only then calls the item's own listener.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.ListItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows groups as a flat list: each group's header followed by its shown items. A click on an item
 * selects it in its group (the question-type group, id 1, allows several values, "全部" = -1 clears
 * the others) and then runs the item's own listener.
 */
public abstract class BaseGroupRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * The groups as given; the row list mData is derived from these by rebuild.
     */
    private final List<ListGroup> mGroups = new ArrayList<>();
    private final List<ListItemModel> mData = new ArrayList<>();

    public BaseGroupRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list adds no groups, but the rows are still rebuilt and redrawn.
     */
    public void addGroupData(List<ListGroup> groups) {
        if (groups != null) {
            mGroups.addAll(groups);
        }
        rebuild();
        notifyDataSetChanged();
    }

    /**
     * Replaces all groups; passing null leaves the adapter with no rows at all.
     */
    public void setGroupData(List<ListGroup> groups) {
        mGroups.clear();
        addGroupData(groups);
    }

    /**
     * Every group gets a header row, even one whose items are null, and items with isshow false
     * get no row, so adapter positions skip hidden items.
     */
    private void rebuild() {
        mData.clear();
        for (ListGroup group : mGroups) {
            mData.add(group);
            if (group.getItems() == null) {
                continue;
            }
            for (ListGroupItem item : group.getItems()) {
                if (item.isshow) {
                    mData.add(item);
                }
            }
        }
    }

    /**
     * This is the adapter's own row list, so changes made through it last only until the next add
     * or set rebuilds it.
     */
    public List<ListItemModel> getAllData() {
        return mData;
    }

    public ListItemModel getItem(int position) {
        return mData.get(position);
    }

    /** The index of an item among the shown items of its group; headers give -1. */
    public int getPositionInParentGroup(int position) {
        // Walks back to the nearest header, counting the rows it passes; starting at -1 makes a
        // header return -1. For rows [G, a, b, G2, c], position 2 (b) counts b and a, then meets G
        // and returns 1.
        int index = -1;
        for (int i = position; i >= 0; i--) {
            if (mData.get(i).type() == 1) {
                return index;
            }
            index++;
        }
        return index;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ListItemModel model = mData.get(position);
        // Holders that are not BaseViewHolder are not bound here; only item rows get the click
        // handling below.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<ListItemModel>) holder).onBindViewHolder(mContext, model, position);
        }
        if (model instanceof ListGroupItem) {
            // The listener receives this view, so it can read the tapped model back from the tag.
            holder.itemView.setTag(model);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ListGroupItem item = (ListGroupItem) model;
                    select(item);
                    // Every row is redrawn because select can change the flags of other items in
                    // the group, not just the tapped one.
                    notifyDataSetChanged();
                    // The item's own listener runs after the selection is updated, so it sees the
                    // new state.
                    if (item.getOnClickListener() != null) {
                        item.getOnClickListener().onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Group id 1 is multi-choice: selectedSet holds either -1 for the all item or the chosen
     * values. Example with all(-1), A(10), B(20), all selected and set {-1}: tapping A selects A,
     * clears all and leaves {10} with index 1. Tapping A again empties the set, so all is selected
     * again and the set is {-1} with index 0.
     */
    private void select(ListGroupItem item) {
        ListGroup group = item.getParent();
        if (group == null || group.getItems() == null) {
            return;
        }
        List<ListGroupItem> items = group.getItems();
        // This index counts every item of the group, hidden ones included, unlike
        // getPositionInParentGroup, which counts shown rows only.
        int index = items.indexOf(item);
        if (group.getId() == 1) {
            if (item.getValue() == -1) {
                group.getSelectedSet().clear();
                for (ListGroupItem other : items) {
                    other.setSelected(false);
                }
                item.setSelected(true);
            } else {
                item.setSelected(!item.isSelected());
                ListGroupItem all = null;
                for (ListGroupItem other : items) {
                    if (other.getValue() == -1) {
                        all = other;
                    }
                }
                group.getSelectedSet().remove(-1);
                if (all != null) {
                    all.setSelected(false);
                }
                if (item.isSelected()) {
                    group.getSelectedSet().add(item.getValue());
                } else {
                    group.getSelectedSet().remove(item.getValue());
                }
                if (group.getSelectedSet().isEmpty() && all != null) {
                    all.setSelected(true);
                    item = all;
                    index = items.indexOf(all);
                }
            }
            // When an item is deselected and other values remain, currentSelectedIndex keeps its
            // previous value.
            if (item.isSelected()) {
                group.getSelectedSet().add(item.getValue());
                group.setCurrentSelectedIndex(index);
            }
            return;
        }
        // Every other group is single choice: only the tapped item stays selected, and tapping the
        // selected item again keeps it selected.
        for (ListGroupItem other : items) {
            other.setSelected(other == item);
        }
        group.setCurrentSelectedIndex(index);
    }
}
