/*
 * Shows a tree of chapters and knowledge points as a flat, expandable list in which each row shows
 * its wrong-question count. setData sorts the models into nodes with TreeHelper and keeps allNodes
 * plus the filtered visibleNodes, which getCount, getItem and getView read. A tap on a row's node
 * view goes, through its position tag, to toggleExpand, which flips the node and filters again.
 * resetData rebuilds through setData, while updateData only swaps data into matching existing
 * nodes through updateNodes and findNode.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.tree.Node;
import com.lorlanex.android.tiku.common.ui.tree.TreeHelper;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeView;
import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionChapterAdapter extends BaseAdapter {

    /**
     * Full node list from the last sort. toggleExpand and findNode read it, so setData must run
     * before them.
     */
    private List<Node> allNodes;

    /**
     * Displayed rows, which list positions index into. It starts empty, so getCount is 0 before
     * setData.
     */
    private List<Node> visibleNodes = new ArrayList<>();

    private WelsaNexTreeAdapter.OnChapterClickListener listener;

    private LayoutInflater inflater;

    private Context context;

    private int selectedId;

    private final int itemHeight = 100;

    private int sortMode;

    public WrongQuestionChapterAdapter(Context context, int sortMode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sortMode = sortMode;
    }

    /**
     * Knowledge points match by knowledge_id. Chapters match by id plus parentIds that are equal
     * or both null. It returns the first match in allNodes, or null.
     */
    private Node findNode(ExerciseTreeModel.ChapterOrKnowledge obj) {
        if (obj.isKnowledge()) {
            for (Node node : allNodes) {
                ExerciseTreeModel.ChapterOrKnowledge item = (ExerciseTreeModel.ChapterOrKnowledge) node.getObj();
                if (item.isKnowledge() && item.knowledge_id == obj.knowledge_id) {
                    return node;
                }
            }
        } else {
            for (Node node : allNodes) {
                ExerciseTreeModel.ChapterOrKnowledge item = (ExerciseTreeModel.ChapterOrKnowledge) node.getObj();
                if (!item.isKnowledge() && item.id.longValue() == obj.id.longValue()) {
                    if (item.parentId != null && obj.parentId != null && item.parentId.intValue() == obj.parentId.intValue()) {
                        return node;
                    } else if (item.parentId == null && obj.parentId == null) {
                        return node;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Only nodes with children toggle. After the flip, visibleNodes is filtered again from
     * allNodes and the list redraws, so a collapsed chapter's rows leave the positions after it.
     */
    public void toggleExpand(int position) {
        Node expandNode = visibleNodes.get(position);
        if (expandNode != null && !expandNode.isLeaf()) {
            boolean isExpand = expandNode.isExpand();
            expandNode.setExpand(!isExpand);
            visibleNodes = TreeHelper.filterVisibleNode(allNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public Node getItem(int position) {
        return visibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    /**
     * A null wrong count is shown as 0. Being protected, it can be overridden to change the number
     * shown.
     */
    protected int getErrTotal(ExerciseTreeModel.ChapterOrKnowledge chapterOrKnowledge) {
        return chapterOrKnowledge.err_total == null ? 0 : chapterOrKnowledge.err_total;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        final WrongQuestionViewHolder viewHolder;
        final Node node = visibleNodes.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wrong_question_chapter, parent, false);
            viewHolder = new WrongQuestionViewHolder();
            viewHolder.nodeView = (TreeNodeView) convertView.findViewById(R.id.rlyt_navi);
            viewHolder.errorCount = (TextView) convertView.findViewById(R.id.total_error_count);
            viewHolder.title = (TextView) convertView.findViewById(com.tanodxyz.itext722g.R.id.tv_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WrongQuestionViewHolder) convertView.getTag();
        }
        // The tag carries the row position for clickListener and is set again on every bind.
        viewHolder.nodeView.setTag(position);
        viewHolder.nodeView.setOnClickListener(clickListener);
        viewHolder.nodeView.reset();
        viewHolder.nodeView.setLevel(node);
        viewHolder.nodeView.isLast(node.isLast());
        viewHolder.nodeView.setState(node);
        viewHolder.nodeView.isStart(node.isStart());

        ExerciseTreeModel.ChapterOrKnowledge chapterOrKnowledge = (ExerciseTreeModel
                .ChapterOrKnowledge) node.getObj();

        boolean isLast = node.isLast();
        // Styling here goes on the title itself. Top-level chapters are bold and unpadded. All
        // other rows, knowledge points included, have normal weight and 9 dp of left padding.
        if (chapterOrKnowledge.isFirstChapter()) {
            viewHolder.title.setTypeface(null, Typeface.BOLD);
            viewHolder.title.setPadding(0, 0, 0, 0);
        } else {
            viewHolder.title.setTypeface(null, Typeface.NORMAL);
            viewHolder.title.setPadding(DpUtils.dp2px(context.getResources(), 9), 0, 0, 0);
        }
        viewHolder.title.setSingleLine(false);

        if (!chapterOrKnowledge.isKnowledge()) {

            // 是章节
            viewHolder.title.setText(chapterOrKnowledge.name);

            // The last visible row gets a drawable with rounded bottom corners, white for a
            // chapter and grey for a knowledge point, while other rows get a flat colour. getCount
            // changes as chapters expand, so the row that counts as last moves with it.
            if (position == getCount() - 1) {
                convertView.setBackgroundResource(R.drawable.corner_bg_white_bottom_left_right);
            } else {
                convertView.setBackgroundColor(0xffffffff);
            }
        } else {
            // 是知识点
            viewHolder.title.setText("知识点 " + chapterOrKnowledge.name);
            if (position == getCount() - 1) {
                convertView.setBackgroundResource(R.drawable.corner_bg_gray_bottom_left_right);
            } else {
                convertView.setBackgroundColor(Color.parseColor("#fafafa"));
            }
        }
        // Every row is itemHeight dp tall, converted to pixels from the context's resources.
        ViewGroup.LayoutParams params = viewHolder.nodeView.getLayoutParams();
        params.height = DpUtils.dp2px(context.getResources(), itemHeight);
        // Joining with an empty string turns the int into text. Passed alone, setText would treat
        // the int as a resource id.
        viewHolder.errorCount.setText("" + getErrTotal(chapterOrKnowledge));
        return convertView;
    }

    private final class WrongQuestionViewHolder {
        /**
         * Holds the three views looked up once per inflated row.
         */
        TextView title;
        TextView errorCount;
        TreeNodeView nodeView;
    }

    /**
     * A null list is treated as empty. If either TreeHelper call throws IllegalAccessException,
     * the trace is printed and the earlier visibleNodes remains. allNodes is already replaced once
     * sorting has succeeded, because it is assigned before the counts are filled in.
     */
    public void setData(List<ExerciseTreeModel> treeModels) throws NullPointerException {
        if (treeModels == null) {
            treeModels = new ArrayList<>();
        }
        try {
            List<Node> nodes = TreeHelper.getSortedNodes(treeModels, sortMode);
            allNodes = nodes;
            TreeHelper.countCorrectAndTotal(nodes);
            visibleNodes = TreeHelper.filterVisibleNode(allNodes);
            inflater = LayoutInflater.from(context);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the tree again from the models, so it starts over from its first row with nothing
     * expanded.
     */
    public void resetData(List<ExerciseTreeModel> treeModels) {
        // Null models become an empty tree through setData.
        setData(treeModels);
    }

    /**
     * Puts the models' data into the rows already there, keeping what is expanded and where the
     * list stands.
     */
    public void updateData(List<ExerciseTreeModel> treeModels) {
        // models must not be null, since updateNodes loops over it directly. No redraw is
        // requested here.
        updateNodes(treeModels);
    }

    public void setListener(WelsaNexTreeAdapter.OnChapterClickListener listener) {
        this.listener = listener;
    }

    /**
     * One listener serves all rows. It reads the Integer position tag and toggles that row before
     * tracking the click.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            toggleExpand(position);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }


    };

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Overwrites data only in nodes that findNode returns. Shape, expand flags and the counts from
     * countCorrectAndTotal stay as they were.
     */
    public void updateNodes(List<ExerciseTreeModel> models) {

        for (ExerciseTreeModel model : models) {
            Node n = findNode(model.data);
            if (n != null) {
                n.setObj(model.data);
            }
        }
    }

}
