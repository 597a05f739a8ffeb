/*
 * Backs an ExpandableListView from two parallel lists, categories and the papers in each, which
 * are set together and followed by a redraw. Both levels are plain TextViews built in code and
 * reused when the recycled view is a TextView. Children are indented further than groups. Each
 * child's click listener is rebuilt on every bind so it carries the row's current group and child
 * positions.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.storage.bean.Categories;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's papers grouped by category: a header row a category, a row a paper under it. A tap on
 * a paper goes to the listener.
 */
public class PaperExamAdapter extends BaseExpandableListAdapter {

    public interface OnPaperClickListener {
        void onPaperClick(View v, int groupPosition, int childPosition);
    }

    private final Context context;
    private List<Categories> groups = new ArrayList<>();
    private List<List<PaperInfo>> children = new ArrayList<>();
    private OnPaperClickListener onPaperClickListener;

    public PaperExamAdapter(Context context) {
        this.context = context;
    }

    public void setOnPaperClickListener(OnPaperClickListener listener) {
        onPaperClickListener = listener;
    }

    /** Group i of groups holds the papers in children.get(i). */
    public void setData(List<Categories> groups, List<List<PaperInfo>> children) {
        // Neither list may be null, and children needs an entry for each group index, because the
        // count and item methods index into it directly.
        this.groups = groups;
        this.children = children;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Categories getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public PaperInfo getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, and hasStableIds reports that they do not follow items across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Padding is in pixels: groups sit 32 from the left and children 64, so papers read as
        // nested under their category.
        view.setPadding(32, 24, 32, 24);
        view.setText(getGroup(groupPosition).name);
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(64, 24, 32, 24);
        view.setText(getChild(groupPosition, childPosition).title);
        // The listener is built anew on each bind so the captured positions match the row now
        // shown; a tap with no listener set does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPaperClickListener != null) {
                    onPaperClickListener.onPaperClick(v, groupPosition, childPosition);
                }
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
