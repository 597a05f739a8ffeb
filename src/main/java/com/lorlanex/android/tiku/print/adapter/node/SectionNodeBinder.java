/*
 * Draws the middle level of the tree (item type 1) with the chapter layout and holder, so clicking
 * a row selects its subtree the same way. It uses level-2 plus and minus icons and a title that is
 * not bold. Bold text, icon visibility, the enabled state and text color are set on every bind, so
 * a recycled holder never keeps earlier values for them.
 */
package com.lorlanex.android.tiku.print.adapter.node;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder;

import tree.TreeItem;

public class SectionNodeBinder extends TreeViewBinder<SectionNodeBinder.SectionViewHolder> {

    @Override
    public void bindView(SectionViewHolder holder, int position, TreeNode node) {
        TreeItem name = (TreeItem) node.getContent();
        holder.titleView.setText(name.getName());
        holder.titleView.getPaint().setFakeBoldText(false);
        if (node.isExpand()) {
            holder.expandIcon.setImageResource(R.mipmap.img_minus_level_2);
        } else {
            holder.expandIcon.setImageResource(R.mipmap.img_plus_level_2);
        }
        // Set on each bind instead of relying on the layout default, so a reused view always shows
        // an enabled icon.
        holder.expandIcon.setVisibility(View.VISIBLE);
        holder.expandIcon.setEnabled(true);
        holder.titleView.setTextColor(Color.parseColor("#010B16"));
        holder.checkBox.setChecked(node.isSelected());
        holder.checkBox.setTag(R.id.cb_select, node);
        holder.itemView.setTag(R.id.cb_select, node);
    }

    @Override
    public SectionViewHolder provideViewHolder(View itemView) {
        return new SectionViewHolder(itemView, getAdapter());
    }

    @Override
    public int getItemType() {
        // This type value must differ from the chapter (0) and knowledge (2) binders, even though
        // this binder uses the chapter's layout.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.print_question_item_tree_chapter;
    }

    public static class SectionViewHolder extends ChapterNodeBinder.ChapterViewHolder {
        public SectionViewHolder(View rootView, RecyclerView.Adapter adapter) {
            super(rootView, adapter);
        }
    }
}
