/*
 * Binds a tree node whose content is TreeNodeData to a row showing its name and an arrow. The
 * arrow is shown only when the node has children, and the row is reported as item type 0.
 */
package com.zaltenex.newclass.faq.ui.treelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrono.data.server.faq.entity.TreeNodeData;
import com.lorlanex.android.studycenter.R;

/**
 * 带箭头的文本条目的Adapter
 */
public class TextNodeAdapter extends TreeNodeAdapterBase<TextNodeAdapter.ArrowViewHolder> {

    @Override
    public void bindView(ArrowViewHolder holder, int pos, TreeNode2 node) {
        // The node's content must be TreeNodeData or the cast throws.
        TreeNodeData data = (TreeNodeData) node.getContent();
        holder.getTitleView().setText(data.name);
        if (node.hasNoChildren()) {
            // INVISIBLE keeps the arrow's space so titles align across rows with and without
            // children.
            holder.getArrowView().setVisibility(View.INVISIBLE);
        } else {
            holder.getArrowView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public TextNodeAdapter.ArrowViewHolder provideViewHolder(View itemView) {
        return new ArrowViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tree_text_node_item;
    }

    /**
     * 返回的View Type为0
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * The arrow is found under the same tree_node_icon id that IconNodeAdapter uses for its icon.
     */
    public static class ArrowViewHolder extends TreeNodeAdapterBase.BaseViewHolder {
        private ImageView arrowView;
        private TextView titleView;

        public ArrowViewHolder(View v) {
            super(v);
            arrowView = v.findViewById(R.id.tree_node_icon);
            titleView = v.findViewById(R.id.tree_node_name);
        }

        public ImageView getArrowView() {
            return arrowView;
        }

        public TextView getTitleView() {
            return titleView;
        }
    }
}
