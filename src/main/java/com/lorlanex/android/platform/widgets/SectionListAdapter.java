package com.lorlanex.android.platform.widgets;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list made of sections, its rows held by VH. Each pair is one section: its key (also the view type of its rows) and
 * its items, one row per item. Positions run through the sections in order.
 */
public abstract class SectionListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<Pair<Integer, List<?>>> mPairs = new ArrayList<>();

    public List<Pair<Integer, List<?>>> getMPairs() {
        return mPairs;
    }

    /** Replaces the sections; callers refresh the list (SectionAdapter refreshes it itself). */
    public void setMPairs(List<Pair<Integer, List<?>>> pairs) {
        mPairs = pairs != null ? pairs : new ArrayList<Pair<Integer, List<?>>>();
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

    public int getPositionInSection(int position) {
        int section = getSectionForPosition(position);
        return section < 0 ? -1 : position - getPositionForSection(section);
    }

    public boolean isSectionFirst(int position) {
        return getPositionInSection(position) == 0;
    }

    public boolean isSectionLast(int position) {
        int section = getSectionForPosition(position);
        return section >= 0 && getPositionInSection(position) == sectionSize(section) - 1;
    }

    /** The item of the row, or null. */
    public Object getItem(int position) {
        int section = getSectionForPosition(position);
        if (section < 0) {
            return null;
        }
        return mPairs.get(section).second.get(position - getPositionForSection(section));
    }

    /** A row's view type is its section's key. */
    @Override
    public int getItemViewType(int position) {
        int section = getSectionForPosition(position);
        Integer key = section < 0 ? null : mPairs.get(section).first;
        return key == null ? 0 : key;
    }
}
