/*
 * Binds top-level chapter rows of a tree list as item type 0 with layout item_tree_chapter. Each
 * row shows a bold title, an error count and a plus or minus icon that follows the node's expand
 * state. Every view holder sends two kinds of click to its owning adapter: the enlarged expand
 * icon calls onToggle, and the whole row calls onItemClick. Both clicks are then reported to the
 * Sensors Data click tracker.
 */
package com.lorlanex.android.tiku.ui.wrong.widget;

import android.view.View;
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

import model.WrongChapterTreeNodeModel;

/**
 * 章节树节点
 */

public class ChapterTreeViewBinder extends TreeViewBinder<ChapterTreeViewBinder.ChapterViewHolder> {

    @Override
    public int getItemType() {
        // Type 0 marks chapter rows; the section binder uses 1 and the knowledge binder uses 2, so
        // each binder has its own number.
        return 0;
    }

    @Override
    public void bindView(ChapterViewHolder holder, int position, TreeNode node) {
        // The cast requires the node content to be a WrongChapterTreeNodeModel; any other content
        // throws ClassCastException.
        WrongChapterTreeNodeModel nodeModel = (WrongChapterTreeNodeModel) node.getContent();
        holder.titleView.getPaint().setFakeBoldText(true);
        holder.titleView.setText(nodeModel.getName());
        holder.countView.setText(String.valueOf(nodeModel.getErrorCount()));
        // Only the row at position 0 hides its divider, so no line sits above the list's top row;
        // INVISIBLE keeps the divider's space, so all rows keep the same height.
        if (0 == position) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // The icon is chosen on every bind, so after a toggle rebinds the row it switches between
        // minus and plus.
        if (node.isExpand()) {
            holder.expandIcon.setImageResource(R.mipmap.img_minus_level_1);
        } else {
            holder.expandIcon.setImageResource(R.mipmap.img_plus_level_1);
        }
    }

    @Override
    public ChapterViewHolder provideViewHolder(View itemView) {
        // The holder is given the binder's adapter so its click listeners can reach it.
        return new ChapterViewHolder(itemView, getAdapter());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tree_chapter;
    }

    public static class ChapterViewHolder extends TreeViewBinder.ViewHolder {
        ImageView expandIcon;
        TextView titleView;
        TextView countView;
        /**
         * Kept as a plain RecyclerView.Adapter; clicks act on it only when it is a
         * TreeViewAdapter.
         */
        RecyclerView.Adapter adapter;
        View dividerView;

        public ChapterViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView);
            this.adapter = adapter;
            expandIcon = itemView.findViewById(R.id.middle_img);
            titleView = itemView.findViewById(com.tanodxyz.itext722g.R.id.tv_title);
            countView = itemView.findViewById(R.id.total_error_count);
            dividerView = itemView.findViewById(R.id.top_divider);
            // Grows the icon's touch area by 10dp on each side, converted to pixels for the screen
            // density, e.g. 30px per side at density 3.
            int increaseClickAreaSize = DensityUtils.dp2px(10.0F);
            ViewUtils.expandTouchArea(expandIcon, increaseClickAreaSize, increaseClickAreaSize, increaseClickAreaSize, increaseClickAreaSize);
            expandIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // With any other adapter type the toggle is skipped, but the click is still
                    // tracked.
                    if (ChapterViewHolder.this.adapter instanceof TreeViewAdapter) {
                        ((TreeViewAdapter) ChapterViewHolder.this.adapter).onToggle(ChapterViewHolder.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Section and knowledge holders inherit this row listener and the icon listener.
            itemView.setOnClickListener(v -> {
                onRowClick(v);
            });
        }

        @SensorsDataInstrumented
        private void onRowClick(View v) {
            if (adapter instanceof TreeViewAdapter) {
                ((TreeViewAdapter) adapter).onItemClick(ChapterViewHolder.this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
