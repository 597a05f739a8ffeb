/*
 * Draws the top level of a collapsible tree of selectable rows: a bold title, a plus or minus
 * icon, and a check box. Its view holder also serves the section and knowledge rows. bindView
 * stores the TreeNode as a tag on both the row and the check box. The click handlers read that tag
 * back, set the node and all its descendants to the opposite of the node's current state, and then
 * refresh the whole adapter, so every visible row shows the new state. Clicks on the expand icon
 * are passed to the adapter's onToggle when the adapter is a TreeViewAdapter.
 */
package com.lorlanex.android.tiku.print.adapter.node;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.utils.ViewUtils;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter;
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import tree.TreeItem;

public class ChapterNodeBinder extends TreeViewBinder<ChapterNodeBinder.ChapterViewHolder> {

    @Override
    public void bindView(ChapterViewHolder holder, int position, TreeNode node) {
        TreeItem name = (TreeItem) node.getContent();
        holder.titleView.getPaint().setFakeBoldText(true);
        holder.titleView.setText(name.getName());
        // Hides the divider only on the first row of the list. INVISIBLE keeps its space, so row
        // heights stay the same.
        if (position == 0) {
            holder.topDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        if (node.isExpand()) {
            holder.expandIcon.setImageResource(R.mipmap.img_minus_level_1);
        } else {
            holder.expandIcon.setImageResource(R.mipmap.img_plus_level_1);
        }
        holder.checkBox.setChecked(node.isSelected());
        // The check box and the whole row get the same node tag, so both click paths can find the
        // node.
        holder.checkBox.setTag(R.id.cb_select, node);
        holder.itemView.setTag(R.id.cb_select, node);
    }

    @Override
    public ChapterViewHolder provideViewHolder(View itemView) {
        return new ChapterViewHolder(itemView, getAdapter());
    }

    @Override
    public int getItemType() {
        // Item type 0 marks chapter rows. The section binder uses 1 and the knowledge binder uses
        // 2.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.print_question_item_tree_chapter;
    }

    public static class ChapterViewHolder extends TreeViewBinder.ViewHolder {
        ImageView expandIcon;
        TextView titleView;
        View topDivider;
        RecyclerView.Adapter adapter;
        CheckBox checkBox;

        public ChapterViewHolder(View rootView, RecyclerView.Adapter adapter) {
            super(rootView);
            this.adapter = adapter;
            expandIcon = rootView.findViewById(R.id.middle_img);
            titleView = rootView.findViewById(com.tanodxyz.itext722g.R.id.tv_title);
            topDivider = rootView.findViewById(R.id.top_divider);
            checkBox = rootView.findViewById(R.id.cb_select);
            // Adds 10dp of padding on every side of the expand icon, which makes the area that
            // reacts to taps larger than the image.
            int padding = DensityUtils.dp2px(10.0F);
            ViewUtils.setPadding(expandIcon, padding, padding, padding, padding);
            expandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (ChapterViewHolder.this.adapter instanceof TreeViewAdapter) {
                        ((TreeViewAdapter) ChapterViewHolder.this.adapter).onToggle(ChapterViewHolder.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            itemView.setOnClickListener(this::onItemClick);
            checkBox.setOnClickListener(this::onCheckBoxClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            // The row click changes and refreshes only when the adapter is a TreeViewAdapter. The
            // check-box click below does this without that check.
            if (adapter instanceof TreeViewAdapter) {
                TreeNode treeNode = (TreeNode) v.getTag(R.id.cb_select);
                setNodeSelected(treeNode, !treeNode.isSelected());
                // A full refresh is needed because the change can reach rows the clicked holder
                // does not show.
                adapter.notifyDataSetChanged();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onCheckBoxClick(View v) {
            TreeNode treeNode = (TreeNode) v.getTag(R.id.cb_select);
            setNodeSelected(treeNode, !treeNode.isSelected());
            adapter.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Recurses depth-first, so the whole subtree takes one value. For example, a chapter with
         * two sections of three items each sets 1 + 2 + 6 = 9 nodes.
         */
        private void setNodeSelected(TreeNode node, boolean isSelected) {
            if (node == null) {
                return;
            }
            node.setSelected(isSelected);
            if (!node.isLeaf()) {
                for (int i = 0; i < node.getChildList().size(); i++) {
                    setNodeSelected((TreeNode) node.getChildList().get(i), isSelected);
                }
            }
        }
    }
}
