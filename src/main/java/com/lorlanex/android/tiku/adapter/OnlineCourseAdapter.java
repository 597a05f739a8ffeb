/*
 * Backs an ExpandableListView with two parallel lists set together by setData: category groups,
 * and at the same index the classes under each group. Group rows are inflated from a layout and
 * reused, and child rows reuse the view binding stored as the row's tag. Each child row gets a new
 * click listener on every bind. That listener passes the row's group and child positions to the
 * OnCourseClickListener, then reports the click to the Sensors analytics helper.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.model.OnlineCoureList;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.OnlineCourseChildBinding;

/**
 * 我的直播课：exam categories as groups, the live classes bought under each as children; a tap on
 * a class reports its group and child position.
 */
public class OnlineCourseAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    private List<OnlineCoureList.CategoryBean> groups = new ArrayList<>();
    private List<List<OnlineCoureList.CategoryBean.OnlineCourseBean>> children = new ArrayList<>();
    private OnCourseClickListener onCourseClickListener;

    public OnlineCourseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnCourseClickListener(OnCourseClickListener listener) {
        onCourseClickListener = listener;
    }

    /** children.get(i) holds the classes of groups.get(i). */
    public void setData(List<OnlineCoureList.CategoryBean> groups,
                        List<List<OnlineCoureList.CategoryBean.OnlineCourseBean>> children) {
        // children must hold one list for each group, or getChildrenCount and getChild fail with
        // an index error for any group without one.
        this.groups = groups;
        this.children = children;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public OnlineCoureList.CategoryBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public OnlineCoureList.CategoryBean.OnlineCourseBean getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds is false, so an id does not follow its item
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_review_group, parent, false);
        }
        // The first group's divider is hidden, and every later group's divider is shown.
        convertView.findViewById(R.id.menu_divider).setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.group_text)).setText(getGroup(groupPosition).name);
        // A clickable group row handles its own touches, so the list's group click, which would
        // expand or collapse the group, does not receive them.
        convertView.setClickable(true);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        OnlineCourseChildBinding binding;
        if (convertView == null) {
            binding = OnlineCourseChildBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            // The binding is kept in the row's tag so a recycled convertView reaches its views
            // without inflating again.
            convertView.setTag(binding);
        } else {
            binding = (OnlineCourseChildBinding) convertView.getTag();
        }
        // The last class of a group closes it with the bold divider.
        binding.menuDivider.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        binding.menuDividerBold.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        binding.ttxText.setText(getChild(groupPosition, childPosition).cls_name);
        // The listener is replaced on each bind because it captures this bind's positions;
        // otherwise a reused row would report the positions it held before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no listener set, the tap is still passed to the analytics helper but is not
                // reported to the page.
                if (onCourseClickListener != null) {
                    onCourseClickListener.onCourseClick(v, groupPosition, childPosition);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnCourseClickListener {

        void onCourseClick(View v, int groupPos, int childPos);
    }
}
