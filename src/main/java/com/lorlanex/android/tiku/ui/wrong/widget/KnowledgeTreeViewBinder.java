/*
 * Binds leaf knowledge-point rows as item type 2 with layout item_tree_knowledge, reusing the
 * chapter view holder and its click wiring.
 */
package com.lorlanex.android.tiku.ui.wrong.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder;

import model.WrongChapterTreeNodeModel;

/**
 * 知识点树节点
 */

public class KnowledgeTreeViewBinder extends TreeViewBinder<KnowledgeTreeViewBinder.KnowledgeViewHolder> {
    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public void bindView(KnowledgeViewHolder holder, int position, TreeNode node) {
        WrongChapterTreeNodeModel nodeModel = (WrongChapterTreeNodeModel) node.getContent();
        holder.titleView.setText(nodeModel.getName());
        // A fixed, fully opaque ARGB colour, set on every bind.
        holder.titleView.setTextColor(0xff616a73);
        holder.countView.setText(String.valueOf(nodeModel.getErrorCount()));
        // The expand icon is hidden on every knowledge row; INVISIBLE keeps its space, so titles
        // line up with the other rows.
        holder.expandIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public KnowledgeViewHolder provideViewHolder(View itemView) {
        return new KnowledgeViewHolder(itemView, getAdapter());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tree_knowledge;
    }

    /**
     * Adds nothing to ChapterViewHolder, so the knowledge layout must contain the same view ids
     * the parent constructor looks up, or setting the icon's listener fails.
     */
    public static class KnowledgeViewHolder extends ChapterTreeViewBinder.ChapterViewHolder {

        public KnowledgeViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }
    }
}
