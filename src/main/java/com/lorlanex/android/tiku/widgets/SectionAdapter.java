package com.lorlanex.android.tiku.widgets;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list made of sections for screens with their own view holders. Each pair is one section: its
 * type (also the view type of its rows) and its items, one row per item. Positions run through
 * the sections in order.
 */
public abstract class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<Pair<Integer, List<?>>> mPairs = new ArrayList<>();

    public List<Pair<Integer, List<?>>> getMPairs() {
        return mPairs;
    }

    /** Replaces the sections and shows them. */
    public void setMPairs(List<Pair<Integer, List<?>>> pairs) {
        mPairs = pairs != null ? pairs : new ArrayList<Pair<Integer, List<?>>>();
        notifyDataSetChanged();
    }

    private int sectionSize(int section) {
        List<?> items = mPairs.get(section).second;
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < mPairs.size(); i++) {
            count += sectionSize(i);
        }
        return count;
    }

    /** The section the position falls in, or -1. */
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < mPairs.size(); i++) {
            int size = sectionSize(i);
            if (position < start + size) {
                return i;
            }
            start += size;
        }
        return -1;
    }

    /** The position of the section's first row. */
    public int getPositionForSection(int section) {
        int start = 0;
        for (int i = 0; i < section && i < mPairs.size(); i++) {
            start += sectionSize(i);
        }
        return start;
    }

    /** Whether the position is the last row of its section. */
    public boolean isSectionLast(int position) {
        int section = getSectionForPosition(position);
        return section >= 0 && position == getPositionForSection(section) + sectionSize(section) - 1;
    }

    /** The item of the row, or null. */
    public Object getItem(int position) {
        int section = getSectionForPosition(position);
        return section < 0 ? null : mPairs.get(section).second.get(position - getPositionForSection(section));
    }

    /** A row's view type is its section's type. */
    @Override
    public int getItemViewType(int position) {
        int section = getSectionForPosition(position);
        Integer type = section < 0 ? null : mPairs.get(section).first;
        return type == null ? 0 : type;
    }
}
