/*
 * Binds a tree node whose content is TreeNodeData to a checkbox row, reported to the base adapter
 * as item type 2 with its own layout.
 */
package com.zaltenex.newclass.faq.ui.treelist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velrono.data.server.faq.entity.TreeNodeData;
import com.lorlanex.android.studycenter.R;

/**
 * 可选中的文本条目的Adapter
 */
public class CheckBoxNodeAdapter extends TreeNodeAdapterBase<CheckBoxNodeAdapter.CheckBoxViewHolder> {

    @Override
    public void bindView(CheckBoxViewHolder holder, int pos, TreeNode2 node) {
        // The cast requires the node's content to be TreeNodeData; anything else throws
        // ClassCastException. Only the name is set here; the checkbox's checked state is not
        // touched.
        TreeNodeData data = (TreeNodeData) node.getContent();
        holder.getTitleView().setText(data.name);
    }

    @Override
    public CheckBoxViewHolder provideViewHolder(View itemView) {
        return new CheckBoxViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tree_checkbox_node_item;
    }

    @Override
    public int getItemType() {
        // Distinct from the 0 and 1 returned by the other node adapters.
        return 2;
    }

    public static class CheckBoxViewHolder extends BaseViewHolder {

        public CheckBox checkBox;
        public TextView titleView;

        public CheckBoxViewHolder(View v) {
            super(v);
            checkBox = v.findViewById(R.id.tree_node_checkbox);
            titleView = v.findViewById(R.id.tree_node_name);
        }

        public TextView getTitleView() { return titleView; }

    }
}
