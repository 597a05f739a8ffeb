/*
 * Binds a tree node whose content is TreeNodeData to a row showing its name and an icon. The icon
 * is visible only for nodes that have children, and the row is reported as item type 1.
 */
package com.zaltenex.newclass.faq.ui.treelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrono.data.server.faq.entity.TreeNodeData;
import com.lorlanex.android.studycenter.R;

/**
 * 带有图标的文本条目的Adapter
 */
public class IconNodeAdapter extends TreeNodeAdapterBase<IconNodeAdapter.IconViewHolder> {

    @Override
    public void bindView(IconViewHolder holder, int pos, TreeNode2 node) {
        // The node's content must be TreeNodeData or the cast throws.
        TreeNodeData data = (TreeNodeData) node.getContent();
        holder.getNameView().setText(data.name);
        if (node.hasNoChildren()) {
            // INVISIBLE rather than GONE keeps the icon's space, so names in childless rows stay
            // aligned with the others.
            holder.getIconView().setVisibility(View.INVISIBLE);
        } else {
            holder.getIconView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public IconViewHolder provideViewHolder(View itemView) {
        return new IconViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tree_icon_node_item;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Looks up both views once per inflated row, using the same ids as the other tree row layouts.
     */
    public static class IconViewHolder extends BaseViewHolder {
        private ImageView iconView;
        private TextView nameView;

        public IconViewHolder(View v) {
            super(v);
            iconView = v.findViewById(R.id.tree_node_icon);
            nameView = v.findViewById(R.id.tree_node_name);
        }

        public ImageView getIconView() {
            return iconView;
        }

        public TextView getNameView() {
            return nameView;
        }
    }
}
