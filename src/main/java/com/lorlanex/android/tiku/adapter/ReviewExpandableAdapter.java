/*
 * Drives a two-level expandable list in which each group is a course section and its children are
 * question boxes with a saved count. groups and children are parallel lists: children.get(i) holds
 * the boxes shown under groups.get(i), so both must have the same length. The overridden getters
 * hand off to buildGroupView and buildChildView, which reuse rows through holders kept in the view
 * tag. A tap on a child's check button is passed, with its group and child positions, to the
 * listener given to the constructor.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.storage.bean.CourseSecond;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 快速回顾的适配器
 */

public class ReviewExpandableAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;

    private List<CourseSecond> groups;

    /**
     * Indexed first by group position, then by child position. getChildrenCount and getChild fail
     * with an index error if a group has no matching inner list.
     */
    private List<List<QuestionBox>> children;

    /**
     * Receives every check-button tap from child rows. The adapter does nothing else with the tap.
     */
    private OnQuestionBoxClickListener treeAdapter;

    public ReviewExpandableAdapter(Context context, OnQuestionBoxClickListener treeAdapter,
                                   List<CourseSecond> groups, List<List<QuestionBox>> children) {
        inflater = LayoutInflater.from(context);
        this.treeAdapter = treeAdapter;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public QuestionBox getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds reports false, so the list does not rely on ids
        // surviving data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        return buildChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        return buildGroupView(groupPosition, isExpanded, convertView, parent);
    }

    private View buildChildView(final int groupPosition, final int childPosition,
                                boolean isLastChild, View convertedView, ViewGroup parent) {
        ChildViewHolder holder;
        QuestionBox questionBox = children.get(groupPosition).get(childPosition);
        if (convertedView == null) {

            convertedView = inflater.inflate(R.layout.item_review_child, null);
            holder = new ChildViewHolder(convertedView);

            convertedView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertedView.getTag();
        }

        // The bold divider marks the end of a group. For a group with 3 boxes, child 2 gets the
        // bold line and children 0 and 1 get the thin one. The end is worked out from the list
        // size, not from isLastChild.
        if (childPosition + 1 == children.get(groupPosition).size()) {
            holder.divider.setVisibility(View.GONE);
            holder.dividerBold.setVisibility(View.VISIBLE);

        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.dividerBold.setVisibility(View.GONE);
        }

        holder.title.setText(questionBox.getName());
        holder.errorNum.setText(questionBox.total + "道收藏");

        // A new listener is set on each bind, so the captured positions always match the child now
        // shown, even when the view is reused for another child.
        holder.checkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // The callback runs before the analytics tracking call.
                treeAdapter.onCheckClick(v, groupPosition, childPosition);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }


        });

        return convertedView;
    }

    private View buildGroupView(int groupPosition, boolean isExpanded, View convertedView,
            ViewGroup parent) {
        GroupViewHolder holder;
        CourseSecond group = groups.get(groupPosition);
        if (convertedView == null) {

            convertedView = inflater.inflate(R.layout.item_review_group, null);
            holder = new GroupViewHolder(convertedView);
            convertedView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertedView.getTag();
        }

        // Only the first group hides its divider, so a divider appears on every group after it.
        if (groupPosition == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.title.setText(group.getName());
        // Marks the group row clickable so that it handles taps itself.
        convertedView.setClickable(true);
        return convertedView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, whatever its position.
        return true;
    }


    /**
     * The positions passed are the ones captured when the tapped row was last bound.
     */
    public interface OnQuestionBoxClickListener {

        void onCheckClick(View checkBtn, int groupPosition, int childPosition);
    }

    private class ChildViewHolder {

        TextView errorNum;
        TextView title;
        Button checkButton;
        View dividerBold;
        View divider;

        public ChildViewHolder(View view) {
            errorNum = (TextView) view.findViewById(R.id.tv_error_question_num);
            title = (TextView) view.findViewById(R.id.ttx_text);
            checkButton = (Button) view.findViewById(R.id.btn_check);
            // The button label is set once when the holder is created, since it is the same on
            // every child row.
            checkButton.setText("查看");
            dividerBold = view.findViewById(R.id.menu_divider_bold);
            divider = view.findViewById(R.id.menu_divider);
        }
    }

    private class GroupViewHolder {

        TextView title;
        ImageView arrow;
        View divider;

        public GroupViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.group_text);
            arrow = (ImageView) view.findViewById(R.id.img_arrow);
            divider = view.findViewById(R.id.menu_divider);
        }
    }
}
