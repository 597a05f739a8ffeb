/*
 * Generic base for two-level expandable lists, where G is the group type, C the child type and ID
 * the key under which a group's children are stored in childrenMap. It answers the standard
 * BaseExpandableListAdapter queries itself by turning each group position into a key with the
 * subclass's getGroupKey and then indexing into that key's child list. Subclasses create the rows
 * in buildGroupView and buildChildView. Group and child ids are only positions, and hasStableIds
 * is false.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;
import java.util.Map;

public abstract class ExpandableGroupAdapter<G, ID, C> extends BaseExpandableListAdapter {

    protected List<G> groups;
    /**
     * A group whose key has no entry reports zero children, but getChild expects the entry to
     * exist.
     */
    protected Map<ID, List<C>> childrenMap;
    protected LayoutInflater inflater;


    public ExpandableGroupAdapter(Context context, List<G> groups, Map<ID, List<C>> childrenMap) {
        inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.childrenMap = childrenMap;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The key is worked out again on every call, so getGroupKey must return the same key for a
        // position while groups is unchanged, or counts and children would disagree.
        return childrenMap.get(getGroupKey(groupPosition, groups)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        return buildChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (childrenMap.get(getGroupKey(groupPosition, groups)) != null) {
            return childrenMap.get(getGroupKey(groupPosition, groups)).size();
        } else {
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
        // False tells the list that the position-based ids cannot identify rows across data
        // changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //获取groupkey
    protected abstract ID getGroupKey(int position, List<G> groups);

    /**
     * 创建二级条目View实例
     *
     * @param groupPosition  父条目所在父列表的中位置
     * @param childPosition  子条目在子列表中的位置
     * @param lastChild      此子条目是否为最后一个
     * @param view           可复用的View
     * @return               二级条目View
     */
    protected abstract View buildChildView(int groupPosition, int childPosition, boolean lastChild,
                                           View view, ViewGroup viewGroup);



    /**
     * 创建一级条目View实例
     *
     * @param groupPosition 父条目所在父列表的中位置
     * @param isExpanded    是否展开
     * @param view          可复用的View
     * @return              一级条目View
     */
    protected abstract View buildGroupView(int groupPosition, boolean isExpanded, View view,
                                           ViewGroup viewGroup);
}
