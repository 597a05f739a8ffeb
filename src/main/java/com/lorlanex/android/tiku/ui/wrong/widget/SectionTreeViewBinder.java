/*
 * Binds second-level section rows as item type 1, using the chapter row layout and a holder
 * derived from the chapter holder. The title is never bold, and the divider is never set here. A
 * node whose model type is 3 is drawn as a row that cannot expand: its icon is hidden and disabled
 * and its title is grey.
 */
package com.lorlanex.android.tiku.ui.wrong.widget;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder;

import model.WrongChapterTreeNodeModel;

/**
 * 小节树节点
 */

public class SectionTreeViewBinder extends TreeViewBinder<SectionTreeViewBinder.SectionViewHolder> {

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public void bindView(SectionViewHolder holder, int position, TreeNode node) {
        WrongChapterTreeNodeModel nodeModel = (WrongChapterTreeNodeModel) node.getContent();
        holder.titleView.setText(nodeModel.getName());
        holder.countView.setText(String.valueOf(nodeModel.getErrorCount()));
        // Set on every bind, so a recycled holder never keeps bold text from an earlier bind.
        holder.titleView.getPaint().setFakeBoldText(false);
        if (node.isExpand()) {
            holder.expandIcon.setImageResource(R.mipmap.img_minus_level_2);
        } else {
            holder.expandIcon.setImageResource(R.mipmap.img_plus_level_2);
        }
        // Both branches set visibility, enabled state and colour, so a recycled holder never mixes
        // the type 3 look with the expandable look.
        if (nodeModel.getType() == 3) {
            holder.expandIcon.setVisibility(View.INVISIBLE);
            holder.expandIcon.setEnabled(false);
            holder.titleView.setTextColor(Color.parseColor("#616A73"));
        } else {
            holder.expandIcon.setVisibility(View.VISIBLE);
            holder.expandIcon.setEnabled(true);
            holder.titleView.setTextColor(Color.parseColor("#010B16"));
        }
    }

    @Override
    public SectionViewHolder provideViewHolder(View itemView) {
        return new SectionViewHolder(itemView, getAdapter());
    }

    @Override
    public int getLayoutId() {
        // Shares the chapter layout, so the inherited holder finds the same ids, including the
        // divider, which this binder leaves as it is.
        return R.layout.item_tree_chapter;
    }

    public static class SectionViewHolder extends ChapterTreeViewBinder.ChapterViewHolder {

        public SectionViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }
    }
}
