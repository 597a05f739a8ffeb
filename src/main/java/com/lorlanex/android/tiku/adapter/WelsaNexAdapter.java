/*
 * Renders the chapter and knowledge-point nodes of an exercise tree in a ListView, built on
 * TreeListViewAdapter, which supplies the node lists, inflater and context. For each node,
 * getConvertView draws the tree connector state and shows a progress bar and done/total text from
 * the node's ChapterOrKnowledge. It styles the title by whether the node is a first chapter,
 * another chapter or a knowledge point. Taps on a row go to the ChapterClickListener set through
 * setListener, with the node's data and its list position.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.tree.Node;
import com.lorlanex.android.tiku.common.ui.tree.TreeListViewAdapter;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeView;
import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class WelsaNexAdapter extends TreeListViewAdapter {

    private ChapterClickListener listener;

    /**
     * Row height in dp; every row, of either kind, is set to this height after conversion to
     * pixels.
     */
    private final int defaultHeight = 100;

    private final class ChapterViewHolder {
        TreeNodeView treeNodeView;
        TextView titleView;
        View divider;
        ProgressBar progressBar;
        TextView countText;
        RelativeLayout itemLayout;
        RelativeLayout containerLayout;
    }

    public WelsaNexAdapter(ListView tree, Context context, List datas, int defaultItemHeight)
            throws IllegalArgumentException, IllegalAccessException {
        super(tree, context, datas,defaultItemHeight);
    }

    /**
     * Clears mAllNodes and mNodes together, so no node is left either to show or to expand later.
     */
    public void clearNodes() {
        this.mAllNodes.clear();
        this.mNodes.clear();
        notifyDataSetChanged();
    }

    public void setListener(ChapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        ChapterViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_chapter_exercise_tree, parent, false);
            holder = new ChapterViewHolder();
            holder.treeNodeView = (TreeNodeView) convertView.findViewById(R.id.rlyt_navi);
            holder.divider = convertView.findViewById(R.id.dividing_line);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pro_capacity_progress);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_countratio);
            holder.titleView = (TextView) convertView.findViewById(com.tanodxyz.itext722g.R.id.tv_title);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.llyt_item);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rlyt_container_2);
            convertView.setTag(holder);
        } else {
            holder = (ChapterViewHolder) convertView.getTag();
        }
        // reset runs before the level, last, state and start values are applied, so each bind
        // starts the connector view from its reset state and not from the previous node's.
        holder.treeNodeView.reset();
        holder.treeNodeView.setLevel(node);
        holder.treeNodeView.isLast(node.isLast());
        holder.treeNodeView.setState(node);
        holder.treeNodeView.isStart(node.isStart());

        // The node payload is cast to ChapterOrKnowledge, so the tree must be built from that
        // type.
        final ExerciseTreeModel.ChapterOrKnowledge knowledge = (ExerciseTreeModel.ChapterOrKnowledge) node.getObj();

        // Nodes reporting isLast show the divider and all others hide it, which also clears what a
        // recycled row left.
        if (node.isLast()) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        if (!knowledge.isKnowledge()) {
            bindProgress(holder, knowledge);

            // A first chapter gets a bold title and no left padding; other chapters get a normal
            // title and a 9dp indent. Chapter titles may wrap over several lines.
            if (knowledge.isFirstChapter()) {
                holder.titleView.setTypeface(null, Typeface.BOLD);
                holder.itemLayout.setPadding(0, 0, 0, 0);
            } else {
                holder.titleView.setTypeface(null, Typeface.NORMAL);
                holder.itemLayout.setPadding(DpUtils.dp2px(mContext.getResources(), 9f), 0, 0, 0);
            }
            holder.titleView.setSingleLine(false);
            holder.titleView.setText(knowledge.name);
            holder.treeNodeView.getLayoutParams().height = DpUtils.dp2px(
                    mContext.getResources(), defaultHeight);
        } else {
            // Knowledge points are always indented 9dp, kept to one line with an ellipsis at the
            // end, and given a fixed label before their name.
            bindProgress(holder, knowledge);
            holder.titleView.setTypeface(null, Typeface.NORMAL);
            holder.titleView.setSingleLine(true);
            holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
            holder.itemLayout.setPadding(DpUtils.dp2px(mContext.getResources(), 9f), 0, 0, 0);
            holder.titleView.setText("知识点 " + knowledge.name);
            holder.treeNodeView.getLayoutParams().height = DpUtils.dp2px(
                    mContext.getResources(), defaultHeight);
        }

        // A new listener is attached on each bind and captures this bind's knowledge and position.
        // The listener field is read at click time, so setListener may still be called after rows
        // are shown.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChapterClick(knowledge, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    /**
     * 设置答题进度
     */
    private void bindProgress(ChapterViewHolder holder, ExerciseTreeModel.ChapterOrKnowledge knowledge) {

        // Both views are made visible on every bind, so none stays hidden from an earlier row.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.countText.setVisibility(View.VISIBLE);
        // Null totals count as zero. For example, question_total 20 and done_total 5 give a bar
        // with max 20 at progress 5 and the text 5/20.
        int max = knowledge.question_total == null ? 0 : knowledge.question_total;
        int progress = knowledge.done_total == null ? 0 : knowledge.done_total;
        holder.progressBar.setMax(max);
        holder.progressBar.setProgress(progress);
        holder.countText.setText(progress + "/" + max);

    }

    public interface ChapterClickListener {
        void onChapterClick(ExerciseTreeModel.ChapterOrKnowledge knowledge, int position);
    }
}
