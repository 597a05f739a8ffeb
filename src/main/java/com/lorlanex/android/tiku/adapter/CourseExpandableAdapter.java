/*
 * Shows course categories as expandable groups, with each group's courses as child rows showing
 * the course name and validity period. groups and children are parallel lists: children at index i
 * holds the courses of group i, so setData must receive matching lists. setData copies both lists
 * into the adapter's own lists but does not call notifyDataSetChanged, so the caller must. Clicks
 * on child rows go to the listener from setListener, with the group and child positions.
 */
package com.lorlanex.android.tiku.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.model.HQCourse;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.utils.DateUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CourseExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Owned by the adapter, filled only by setData, and empty until its first call, so nothing is
     * shown before it.
     */
    private List<Categories> groups = new ArrayList<Categories>();
    /**
     * children.get(i) is looked up for every group index i, so this list needs at least as many
     * entries as groups.
     */
    private List<List<HQCourse>> children = new ArrayList<List<HQCourse>>();
    private OnChildClickListener listener;

    @Override
    public HQCourse getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list does not track rows
        // across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        return buildChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    private View buildChildView(final int groupPosition, final int childPosition,
                                boolean isLastChild,
                                View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        HQCourse course = children.get(groupPosition).get(childPosition);

        if (convertView == null) {
            // Inflated with no parent, so the layout root's own layout params are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder)convertView.getTag();
        }

        // Only the last child of a group shows the bold divider instead of the thin one; with 3
        // courses that is childPosition 2. Both dividers are set on every bind because rows are
        // recycled.
        if(childPosition + 1 == children.get(groupPosition).size()) {
            holder.divider.setVisibility(View.GONE);
            holder.boldDivider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.boldDivider.setVisibility(View.GONE);
        }

        // The validity text is derived by DateUtils from the course's start and end times.
        holder.timeText.setText("有效期：" + DateUtils.getClassDurationNew(course.start_time, course.end_time));
        holder.titleText.setText(course.name);
        // listener is read when a click happens, so it must be set before any child row can be
        // clicked.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onChildClick(v,groupPosition,childPosition);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Categories getGroup(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        return buildGroupView(groupPosition, isExpanded, convertView, parent);
    }

    private View buildGroupView(final int groupPosition,
                                boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        Categories categories = groups.get(groupPosition);

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder)convertView.getTag();
        }

        // The arrow is reset on every bind so that a recycled group view matches its current
        // expanded state.
        if (isExpanded) {
            holder.arrow.setImageResource(R.mipmap.ic_expand);
        } else {
            holder.arrow.setImageResource(R.mipmap.ic_collapse);
        }

        holder.groupText.setText(categories.getName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A null argument leaves that list unchanged, so passing only groups keeps the old children.
     * Non-null lists are copied, so later changes to the caller's lists are not seen until setData
     * is called again.
     */
    public void setData(List<Categories> groups,List<List<HQCourse>> children) {
        if (groups != null) {
            this.groups.clear();
            this.groups.addAll(groups);
        }
        if (children != null) {
            this.children.clear();
            this.children.addAll(children);
        }
    }

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnChildClickListener {
        void onChildClick(View v,int groupPosition,int childPosition);
    }

    /**
     * Cached in the child view's tag so that recycled rows skip the findViewById lookups.
     */
    private class ChildViewHolder {
        TextView titleText;
        TextView timeText;
        View divider;
        View boldDivider;

        public ChildViewHolder(View itemView) {
            titleText = (TextView) itemView.findViewById(R.id.ttx_text);
            timeText = (TextView) itemView.findViewById(R.id.ttx_time);
            boldDivider = itemView.findViewById(R.id.menu_divider_bold);
            divider = itemView.findViewById(R.id.menu_divider);
        }
    }

    private class GroupViewHolder {
        TextView groupText;
        ImageView arrow;
        View divider;

        public GroupViewHolder(View itemView) {
            groupText = (TextView) itemView.findViewById(R.id.group_text);
            arrow = (ImageView)itemView.findViewById(R.id.img_arrow);
            divider = itemView.findViewById(R.id.menu_divider);
        }
    }
}
