/*
 * Shows a tree of chapters and knowledge points as a flat list whose rows expand and collapse.
 * setData or updateData turns ExerciseTreeModel items into sorted nodes with TreeHelper and stores
 * them in allNodes. visibleNodes is kept as the filtered subset the list actually shows, and
 * getCount, getItem and getView all work on it. A tap on a row's node view reads the row position
 * from its tag and calls toggleExpand, which flips that node and filters again. updateNodes swaps
 * new data into existing nodes without rebuilding, and the currentId, showArrow and showRightCount
 * setters change how rows are drawn on the next bind.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public class WelsaNexTreeAdapter extends BaseAdapter {

    /**
     * Every node of the current tree, as built by buildNodes. visibleNodes is always recomputed
     * from this list, so setData or updateData must run before toggleExpand or updateNodes.
     */
    private List<Node> allNodes;

    /**
     * Rows the list displays, in display order. List positions index into this list, not into
     * allNodes. It starts empty, so getCount returns 0 before any data is set.
     */
    private List<Node> visibleNodes = new ArrayList<>();

    private OnChapterClickListener listener;

    private LayoutInflater inflater;

    private Context context;

    /**
     * Id of the row that shows the continue tag. getView compares each row's id with it.
     */
    private long currentId;

    /**
     * Row height in dp, converted to pixels on each bind.
     */
    private final int itemHeight = 100;

    /**
     * Passed to TreeHelper.getSortedNodes on every rebuild. It is set only in the constructor, so
     * node order follows one mode for this adapter.
     */
    private int sortMode;

    /**
     * Applies only to chapter rows. Other rows always show the arrow.
     */
    private boolean showArrow = true;

    private boolean showRightCount;

    public WelsaNexTreeAdapter(Context context, int sortMode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sortMode = sortMode;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Finds the existing node holding the same item as obj, or returns null. Knowledge points
     * match on knowledge_id alone. Chapters match on id and also need parentIds that are both null
     * or both equal, so a chapter with id 5 under parent 2 does not match id 5 under parent 3. The
     * first match in allNodes wins.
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
     * Sorts the models into nodes, then fills in correct and total counts. If TreeHelper throws
     * IllegalAccessException, the stack trace is printed and null is returned.
     */
    private List<Node> buildNodes(List<ExerciseTreeModel> treeModels) {
        try {
            List<Node> nodes = TreeHelper.getSortedNodes(treeModels, sortMode);
            TreeHelper.countCorrectAndTotal(nodes);
            return nodes;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Shows the bar and the count text, treating a null total or done count as 0. For example, 3
     * done out of 10 sets max 10, progress 3 and the text 3/10.
     */
    private void bindProgress(final ChapterViewHolder viewHolder, final ExerciseTreeModel.ChapterOrKnowledge item) {

        viewHolder.progressBar.setVisibility(View.VISIBLE);
        viewHolder.countRatio.setVisibility(View.VISIBLE);
        int question_total = 0, done_total = 0;
        if (item.question_total != null) {
            question_total = item.question_total;
        }
        if (item.done_total != null) {
            done_total = item.done_total;
        }
        viewHolder.progressBar.setMax(question_total);
        viewHolder.progressBar.setProgress(done_total);
        viewHolder.countRatio.setText(done_total + "/" + question_total);
        // The right percent is printed as stored, with a percent sign appended.
        viewHolder.rightPercent.setText(item.right_percent + "%");
    }

    /**
     * Colours only the number. For count 12 the text is 答对12题， with length 6, and the span covers
     * indices 2 to 4, which is the 12. The two leading and two trailing characters keep the
     * default colour.
     */
    public SpannableString buildRightText(int count) {
        String countText = "答对" + count + "题，";

        SpannableString ss = new SpannableString(countText);
        ss.setSpan(new ForegroundColorSpan(context.getResources()
                .getColor(R.color.tree_item_horizontal_progressbar_progress_end_color)), 2,
                countText.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public int passThrough(int position) {
        return position;
    }

    /**
     * Leaves are ignored. Otherwise the expand flag flips and visibleNodes is rebuilt from
     * allNodes, so the rows under a collapsed node drop out, and the list is told to redraw.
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

    /**
     * Rebuilds the tree but copies each node's expand flag from a visible node with the same id,
     * so open chapters stay open. Only visible nodes are checked, so a node hidden under a
     * collapsed parent keeps the flag the new build gave it. If buildNodes returns null, the loop
     * throws NullPointerException, as the signature declares.
     */
    public void updateData(List<ExerciseTreeModel> treeModels) throws NullPointerException {
        List<Node> nodes = buildNodes(treeModels);
        for (Node newNode : nodes) {
            for (Node node : visibleNodes) {
                if (newNode.getId() == node.getId()) {
                    newNode.setExpand(node.isExpand());
                }
            }
        }
        // Unlike toggleExpand, this does not call notifyDataSetChanged.
        allNodes = nodes;
        visibleNodes = TreeHelper.filterVisibleNode(allNodes);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        final ChapterViewHolder viewHolder;
        final Node node = visibleNodes.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chapter_exercise_tree, parent, false);
            viewHolder = new ChapterViewHolder();
            viewHolder.nodeView = (TreeNodeView) convertView.findViewById(R.id.rlyt_navi);
            viewHolder.dividingLine = convertView.findViewById(R.id.dividing_line);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.pro_capacity_progress);
            viewHolder.countRatio = (TextView) convertView.findViewById(R.id.tv_countratio);
            viewHolder.title = (TextView) convertView.findViewById(com.tanodxyz.itext722g.R.id.tv_title);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.llyt_item);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.rlyt_container_2);
            viewHolder.continueTag = (TextView) convertView.findViewById(R.id.tv_continue);
            viewHolder.rightPercent = (TextView) convertView.findViewById(R.id.text_right_percent);
            viewHolder.rightCount = (TextView) convertView.findViewById(R.id.text_right_count);
            viewHolder.arrow = (ImageView) convertView.findViewById(com.tanodxyz.itext722g.R.id.iv_arrow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChapterViewHolder) convertView.getTag();
        }
        // clickListener reads this position tag to know which row was tapped, so it is set again
        // each time a reused row is bound.
        viewHolder.nodeView.setTag(position);
        viewHolder.nodeView.setOnClickListener(clickListener);
        viewHolder.nodeView.reset();
        viewHolder.nodeView.setLevel(node);
        viewHolder.nodeView.isLast(node.isLast());
        viewHolder.nodeView.setState(node);
        viewHolder.nodeView.isStart(node.isStart());

        ExerciseTreeModel.ChapterOrKnowledge chapterOrKnowledge = (ExerciseTreeModel
                .ChapterOrKnowledge) node.getObj();
        // The dividing line shows only under a node marked last.
        if (node.isLast()) {
            viewHolder.dividingLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.dividingLine.setVisibility(View.GONE);
        }
        // Chapters and knowledge points both get progress. They differ in title weight, wrapping,
        // padding and the 知识点 prefix.
        if (!chapterOrKnowledge.isKnowledge()) {

            // 是章节
            bindProgress(viewHolder, chapterOrKnowledge);
            // Top-level chapters are bold and flush left. Other chapters are indented by 9 dp.
            if (chapterOrKnowledge.isFirstChapter()) {
                viewHolder.title.setTypeface(null, Typeface.BOLD);
                viewHolder.container.setPadding(0, 0, 0, 0);
            } else {
                viewHolder.title.setTypeface(null, Typeface.NORMAL);
                viewHolder.container.setPadding(DpUtils.dp2px(context.getResources(), 9), 0, 0, 0);
            }
            viewHolder.title.setSingleLine(false);
            viewHolder.title.setText(chapterOrKnowledge.name);
            // Both branches set the node view's height to itemHeight dp converted to pixels, i.e.
            // 100 dp for every row.
            ViewGroup.LayoutParams params = viewHolder.nodeView.getLayoutParams();
            params.height = DpUtils.dp2px(context.getResources(), itemHeight);
        } else {
            // 是知识点
            bindProgress(viewHolder, chapterOrKnowledge);
            viewHolder.title.setTypeface(null, Typeface.NORMAL);
            // Knowledge titles stay on one line and are cut with an ellipsis at the end, while
            // chapter titles may wrap.
            viewHolder.title.setSingleLine(true);
            viewHolder.title.setEllipsize(TextUtils.TruncateAt.END);
            viewHolder.container.setPadding(DpUtils.dp2px(context.getResources(), 9), 0, 0, 0);
            viewHolder.title.setText("知识点 " + chapterOrKnowledge.name);
            ViewGroup.LayoutParams params = viewHolder.nodeView.getLayoutParams();
            params.height = DpUtils.dp2px(context.getResources(), itemHeight);
        }

        // isChapter is tested on its own, apart from isKnowledge. For chapters the arrow follows
        // showArrow, and INVISIBLE still keeps the arrow's space in the layout.
        if (chapterOrKnowledge.isChapter()) {
            if (showArrow) {
                viewHolder.arrow.setVisibility(View.VISIBLE);
            } else {
                viewHolder.arrow.setVisibility(View.INVISIBLE);
            }

            // Chapters get a white background and other rows a light grey one.
            convertView.setBackgroundColor(0xffffffff);
        } else {
            convertView.setBackgroundColor(Color.parseColor("#fafafa"));
            viewHolder.arrow.setVisibility(View.VISIBLE);
        }

        // Only the row whose id equals currentId shows the continue tag.
        if (chapterOrKnowledge.id.intValue() == currentId) {
            viewHolder.continueTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.continueTag.setVisibility(View.GONE);
        }

        if (showRightCount) {
            // The correct count is done minus wrong, e.g. 10 done and 3 wrong shows 答对7题，.
            viewHolder.rightCount.setText(buildRightText(chapterOrKnowledge.done_total - chapterOrKnowledge.err_total));
            viewHolder.rightCount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rightCount.setVisibility(View.GONE);
        }
        return convertView;
    }

    private final class ChapterViewHolder {

        TextView title;
        View dividingLine;
        ProgressBar progressBar;
        TextView countRatio;
        RelativeLayout container;
        TextView continueTag;
        TextView rightPercent;
        TextView rightCount;
        ImageView arrow;
        TreeNodeView nodeView;
    }

    /**
     * Replaces the whole tree without carrying over any expand flags, unlike updateData.
     */
    public void setData(List<ExerciseTreeModel> treeModels) throws NullPointerException {

        allNodes = buildNodes(treeModels);
        visibleNodes = TreeHelper.filterVisibleNode(allNodes);
    }

    public void setListener(OnChapterClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shared by all rows. It finds the row through the Integer tag set in getView and toggles it
     * before the analytics call.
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

    /**
     * Takes effect on the next bind. No redraw is requested here.
     */
    public void setCurrentId(long currentId) {
        this.currentId = currentId;
    }

    public void setShowArrow(boolean show) {
        this.showArrow = show;
    }

    public void setShowRightCount(boolean showRightCount) {
        this.showRightCount = showRightCount;
    }

    /**
     * Replaces the data object of each node that findNode matches and skips models with no match.
     * The tree's shape, order and expand flags stay as they are, and the counts from
     * countCorrectAndTotal are not recomputed.
     */
    public void updateNodes(List<ExerciseTreeModel> models) {

        for (ExerciseTreeModel model : models) {
            Node n = findNode(model.data);
            if (n != null) {
                n.setObj(model.data);
            }
        }
    }

    public interface OnChapterClickListener {

        void onChapterClick(ExerciseTreeModel.ChapterOrKnowledge chapterOrKnowledge, int position);
    }


}
