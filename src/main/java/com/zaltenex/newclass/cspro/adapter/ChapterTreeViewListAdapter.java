/*
 * Flattens a chapter tree into the rows of a list adapter. setData stores the roots, stamps each
 * node's depth into its level and clears every expansion. refreshVisibleNodes then walks the tree
 * and uses the shared expandedNodes set to decide which nodes become rows. getView indents each
 * row by its level and toggles expansion on tap, which rebuilds the rows before the listener hears
 * of the tap.
 */
package com.zaltenex.newclass.cspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.velrono.data.server.cspro.entity.CSProChapterKnowledge;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows a chapter tree in a TreeViewList: chapters first, a node's children below it once it is
 * expanded. A tap on a node with children opens or closes it, and every tap is reported with the
 * node's position among the visible rows.
 */
public class ChapterTreeViewListAdapter extends BaseAdapter {

    public interface OnChapterClickListener {
        void onChapterClick(CSProChapterKnowledge chapterKnowledge, boolean hasRedPoint, int position);
    }

    private final LayoutInflater inflater;
    private final List<CSProChapterKnowledge> roots = new ArrayList<>();
    /**
     * The rows in display order; every adapter method reads this list, and only
     * refreshVisibleNodes rebuilds it.
     */
    private final List<CSProChapterKnowledge> visibleNodes = new ArrayList<>();
    /**
     * Membership follows the node class's equals and hashCode; a collapsed parent's descendants
     * keep their entries, so reopening it restores their open state.
     */
    private final Set<CSProChapterKnowledge> expandedNodes = new HashSet<>();
    private OnChapterClickListener onChapterClickListener;

    public ChapterTreeViewListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnChapterClickListener(OnChapterClickListener listener) {
        onChapterClickListener = listener;
    }

    /** Replaces the tree; every node's level becomes its depth (0 for a chapter). */
    public void setData(List<CSProChapterKnowledge> chapterTree) {
        roots.clear();
        expandedNodes.clear();
        if (chapterTree != null) {
            roots.addAll(chapterTree);
            // Writes level onto the caller's node objects themselves.
            setLevels(roots, 0);
        }
        // Runs for a null tree too, so the list empties.
        refreshVisibleNodes();
    }

    private void setLevels(List<CSProChapterKnowledge> nodes, int level) {
        for (CSProChapterKnowledge node : nodes) {
            node.level = level;
            if (node.children != null) {
                setLevels(node.children, level + 1);
            }
        }
    }

    private void refreshVisibleNodes() {
        visibleNodes.clear();
        addVisible(roots);
        notifyDataSetChanged();
    }

    /**
     * Depth-first, parent before children: roots A (open, children A1 and A2) and B give the rows
     * A, A1, A2, B.
     */
    private void addVisible(List<CSProChapterKnowledge> nodes) {
        for (CSProChapterKnowledge node : nodes) {
            visibleNodes.add(node);
            if (expandedNodes.contains(node) && node.children != null) {
                addVisible(node.children);
            }
        }
    }

    private static boolean hasChildren(CSProChapterKnowledge node) {
        // A node with an empty children list counts as a leaf and gets no indicator and no toggle.
        return node.children != null && !node.children.isEmpty();
    }

    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    @Override
    public CSProChapterKnowledge getItem(int position) {
        return visibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes whenever rows above it are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : inflater.inflate(R.layout.item_chapter_tree_node, parent, false);
        final CSProChapterKnowledge node = visibleNodes.get(position);
        TextView indicator = view.findViewById(R.id.tv_tree_indicator);
        TextView name = view.findViewById(R.id.tv_tree_name);
        float density = view.getResources().getDisplayMetrics().density;
        // The indent is 16dp plus 20dp per level: a level-2 node gets 56dp, which is 112px at
        // density 2.
        view.setPadding((int) ((16 + 20 * node.level) * density), view.getPaddingTop(),
                view.getPaddingRight(), view.getPaddingBottom());
        name.setText(node.name);
        if (hasChildren(node)) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setText(expandedNodes.contains(node) ? "－" : "＋");
        } else {
            // INVISIBLE keeps the indicator's width, so leaf names line up with their siblings'.
            indicator.setVisibility(View.INVISIBLE);
        }
        view.setOnClickListener(v -> {
            if (hasChildren(node)) {
                // remove returns false when the node was closed, and the node is then opened.
                if (!expandedNodes.remove(node)) {
                    expandedNodes.add(node);
                }
                refreshVisibleNodes();
            }
            if (onChapterClickListener != null) {
                // The position was bound before the rebuild, but the tapped row keeps its index
                // because opening or closing only changes rows below it; hasRedPoint is always
                // false from here.
                onChapterClickListener.onChapterClick(node, false, position);
            }
        });
        return view;
    }
}
