/*
 * Feeds an ExpandableListView with category groups and their question-box children, where each
 * group's children are found in childrenMap under the group's getId(). The list asks for counts
 * and views through the BaseExpandableListAdapter overrides, which hand row building to
 * buildGroupView and buildChildView. Selection is stored on the QuestionBox objects themselves:
 * toggleChildSelection clears the boxes in other groups, flips the tapped one and refreshes, and
 * buildChildView then colours the title and shows the active icon from that flag. setChildrenMap
 * swaps the whole map and refreshes.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

import java.util.List;
import java.util.Map;

public class CourseManagerAdapter extends BaseExpandableListAdapter {
    private List<Categories> groups;
    /**
     * Keyed by a group's getId(); a group with no entry counts as having zero children in
     * getChildrenCount.
     */
    private Map<Long,List<QuestionBox>> childrenMap;
    private LayoutInflater inflater;
    public CourseManagerAdapter(Context context, List<Categories> groups, Map<Long,List<QuestionBox>> childrenMap) {
        inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.childrenMap = childrenMap;
    }

    /**
     * Returns the map held by the adapter, so the selection flags read from it are the ones
     * toggleChildSelection changes.
     */
    public Map<Long, List<QuestionBox>> getChildrenMap() {
        return childrenMap;
    }

    /**
     * index is a group position and childIndex a position inside that group. Boxes in every other
     * group are deselected first, then the chosen box is flipped; other boxes in the same group
     * keep their flag. For example, with groups A and B, toggling B's second box clears all of A
     * and flips B[1] while B[0] stays as it was. The chosen group must have a list in childrenMap,
     * because it is read here without a null check.
     */
    public void toggleChildSelection(int index,int childIndex){
        for(int i=0;i<groups.size();i++){
            if(i!=index){
                List<QuestionBox> questionBoxList = childrenMap.get(groups.get(i).getId());
                // Groups missing from the map or holding empty lists are skipped, and null entries
                // inside a list are passed over.
                if(null!=questionBoxList&&questionBoxList.size()!=0){
                    for (QuestionBox questionBox:questionBoxList){
                        if(null!=questionBox){
                            questionBox.setIsSelected(false);
                        }
                    }
                }
            }
        }
        if(childrenMap.get(groups.get(index).getId()).get(childIndex).getIsSelected()){
            childrenMap.get(groups.get(index).getId()).get(childIndex).setIsSelected(false);
        }else{
            childrenMap.get(groups.get(index).getId()).get(childIndex).setIsSelected(true);
        }
        // Forces a rebind so buildChildView repaints the title colour and active icon of every
        // visible child.
        notifyDataSetChanged();
    }

    public void setChildrenMap(Map<Long, List<QuestionBox>> childrenMap) {
        this.childrenMap = childrenMap;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenMap.get(groups.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list cannot follow a row
        // across data changes by its id.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        return buildChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if(childrenMap.get(groups.get(groupPosition).getId())!=null){
            return childrenMap.get(groups.get(groupPosition).getId()).size();
        }else{
            return 0;
        }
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        return buildGroupView(groupPosition, isExpanded, convertView, parent);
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
     * A reused convertView must carry a ChildViewHolder tag; a view with no tag is replaced by a
     * fresh inflation instead of being bound.
     */
    private View buildChildView(int groupPosition, int childPosition, boolean lastChild,
                            View convertView, ViewGroup parent) {
        String title = childrenMap.get(groups.get(groupPosition).getId()).get(childPosition).getName();
        ChildViewHolder childHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_course_manager, null);
            childHolder = new ChildViewHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            // 已经创建，重复使用
            childHolder = (ChildViewHolder) convertView.getTag();
            if (childHolder == null) {
                // 还是没子项视图创建，则重新创建
                convertView = inflater.inflate(R.layout.item_course_manager, null);
                childHolder = new ChildViewHolder(convertView);
                convertView.setTag(childHolder);
            }
        }
        childHolder.titleText.setText(title);
        QuestionBox bean=childrenMap.get(groups.get(groupPosition).getId()).get(childPosition);
        // Permission 0 hides the arrow icon, while 1 and 2 show it with different images; any
        // other value leaves the icon as the recycled view last had it.
        switch (bean.getPermission()){
            case 0:childHolder.arrowIcon.setVisibility(View.INVISIBLE);
                break;
            case 1:childHolder.arrowIcon.setVisibility(View.VISIBLE);
                childHolder.arrowIcon.setImageResource(R.mipmap.menu_active);
                break;
            case 2:childHolder.arrowIcon.setVisibility(View.VISIBLE);
                childHolder.arrowIcon.setImageResource(R.mipmap.menu_inactive);
                break;
        }
        // Both branches set the title colour and the active icon, so a recycled row always drops
        // the previous child's highlight; unselected titles go back to black.
        if(bean.getIsSelected()){
            childHolder.titleText.setTextColor(convertView.getContext().getResources().getColor(com.tanodxyz.itext722g.R.color.primary_color));
            childHolder.activeIcon.setVisibility(View.VISIBLE);
        }else{
            childHolder.titleText.setTextColor(Color.parseColor("#000000"));
            childHolder.activeIcon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }


    /**
     * A reused convertView is expected to carry the GroupViewHolder tag set here when the view was
     * inflated.
     */
    private View buildGroupView(int groupPosition, boolean isExpanded, View convertView,
                                ViewGroup parent) {
        String title = groups.get(groupPosition).getName();
        GroupViewHolder groupHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_course_group, null);
            groupHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            // 已经创建，重复使用
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        groupHolder.titleText.setText(title);
        // The arrow image is set again on every bind from isExpanded, so it follows expand and
        // collapse whenever the list redraws the group.
        if (isExpanded) {
            groupHolder.arrowImage.setImageResource(R.mipmap.setting_coursemanager_expanded);
        } else {
            groupHolder.arrowImage.setImageResource(R.mipmap.setting_coursemanager_unexpanded);
        }
        return convertView;
    }

    private View buildTitleView(String title) {
        View convertView = inflater.inflate(R.layout.item_course_title, null);
        TextView titleText = (TextView) convertView.findViewById(com.tanodxyz.itext722g.R.id.tv_title);
        titleText.setText(title);
        return convertView;
    }

    /**
     * Caches the group row's title and arrow views so findViewById runs once per inflated view.
     */
    private class GroupViewHolder {
        TextView titleText;
        ImageView arrowImage;
        public GroupViewHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.group_text);
            arrowImage = (ImageView) view.findViewById(R.id.img_arrow);
        }
    }

    /**
     * Caches the child row's title, selection icon and permission arrow for the same reason.
     */
    private class ChildViewHolder {
        TextView titleText;
        ImageView activeIcon;
        ImageView arrowIcon;

        public ChildViewHolder(View view) {
            activeIcon = (ImageView) view.findViewById(R.id.img_active);
            titleText = (TextView) view.findViewById(R.id.ttx_text);
            arrowIcon = (ImageView) view.findViewById(R.id.img_arrow);
        }
    }
}
