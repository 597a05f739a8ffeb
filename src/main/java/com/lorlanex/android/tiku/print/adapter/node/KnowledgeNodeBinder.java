/*
 * Draws the lowest rows of the tree (item type 2), whose content is either a TreeItem or an
 * uncategorized-question entry. A TreeItem row shows its name in grey and keeps the space of its
 * hidden icon. An entry row shows a fixed label in a darker color and drops the icon's space. Both
 * kinds reuse the chapter holder, so clicking them selects the node and its children in the same
 * way.
 */
package com.lorlanex.android.tiku.print.adapter.node;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder;

import tree.TreeItem;

public class KnowledgeNodeBinder extends TreeViewBinder<KnowledgeNodeBinder.KnowledgeViewHolder> {

    @Override
    public void bindView(KnowledgeViewHolder holder, int position, TreeNode node) {
        if (node.getContent() instanceof TreeItem) {
            TreeItem name = (TreeItem) node.getContent();
            holder.titleView.setText(name.getName());
            holder.titleView.setTextColor(0xFF616A73);
            holder.expandIcon.setVisibility(View.INVISIBLE);
        } else if (node.getContent() instanceof UnCategorizedQuestionIdsRes.DataBean) {
            UnCategorizedQuestionIdsRes.DataBean data = (UnCategorizedQuestionIdsRes.DataBean) node.getContent();
            holder.titleView.setText("未分类错题");
            holder.titleView.setTextColor(Color.parseColor("#FF010B16"));
            holder.expandIcon.setVisibility(View.GONE);
        }

        // Content of any other type leaves the title as it was on the holder's last bind, but the
        // check box is still updated.
        holder.checkBox.setChecked(node.isSelected());
        holder.checkBox.setTag(R.id.cb_select, node);
        holder.itemView.setTag(R.id.cb_select, node);
    }

    @Override
    public KnowledgeViewHolder provideViewHolder(View itemView) {
        return new KnowledgeViewHolder(itemView, getAdapter());
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.print_question_item_tree_knowledge;
    }

    public static class KnowledgeViewHolder extends ChapterNodeBinder.ChapterViewHolder {
        public KnowledgeViewHolder(View rootView, RecyclerView.Adapter adapter) {
            super(rootView, adapter);
        }
    }
}
