package com.lorlanex.android.tiku.widgets;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.widgets.SectionListAdapter;

import java.util.List;

/**
 * A list made of sections for screens with their own view holders; see SectionListAdapter.
 */
public abstract class SectionAdapter extends SectionListAdapter<RecyclerView.ViewHolder> {

    /** Replaces the sections and shows them. */
    @Override
    public void setMPairs(List<Pair<Integer, List<?>>> pairs) {
        super.setMPairs(pairs);
        notifyDataSetChanged();
    }
}
