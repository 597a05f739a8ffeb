/*
 * Turns a flat list of annotated data objects into a collapsible tree shown by a ListView. The
 * constructor sorts the data in place by the int field marked with TreeNodeId. TreeHelper then
 * builds every node into mAllNodes and counts correct and total answers. Only the visible nodes
 * are copied into mNodes, and that list alone backs getCount, getItem and getView. A row click is
 * mapped through correctPosition, then toggled by expandOrCollapse, which rebuilds mNodes from
 * mAllNodes. Subclasses draw each row in getConvertView.
 */
package com.lorlanex.android.tiku.common.ui.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description:为listview提供树状目录结构adapter
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * 存储所有可见的Node
     */
    protected List<Node> mNodes;
    protected LayoutInflater mInflater;

    /**
     * 存储所有的Node
     */
    protected List<Node> mAllNodes;

    /**
     * 点击的回调接口
     */
    private OnTreeNodeClickListener onTreeNodeClickListener;

    /**
     * @param mTree
     * @param context
     * @param datas           所有的节点数据集合
     * @param defaultExpandLevel 默认展开几级树
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas,
                               int defaultExpandLevel) throws IllegalArgumentException,
            IllegalAccessException, NullPointerException {
        this.mContext = context;
        // Each object's key is read by reflection from its TreeNodeId field. If several fields
        // carry the annotation, the last one found wins, and an object with none counts as 0. For
        // example, keys 3 and 7 give -4, so 3 sorts first. Collections.sort reorders the caller's
        // list itself.
        Collections.sort(datas, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                int f1 = 0;
                int f2 = 0;
                try {
                    Field[] fields = o1.getClass()
                            .getDeclaredFields();
                    int length = fields.length;
                    for (int i = 0; i < length; i++) {
                        Field f = fields[i];
                        TreeNodeId nodeId = f
                                .getAnnotation(TreeNodeId.class);
                        if (nodeId != null) {
                            f1 = f.getInt(o1);
                        }
                    }

                    fields = o2.getClass().getDeclaredFields();
                    length = fields.length;
                    for (int i = 0; i < length; i++) {
                        Field f = fields[i];
                        TreeNodeId nodeId = f
                                .getAnnotation(TreeNodeId.class);
                        if (nodeId != null) {
                            f2= f.getInt(o2);
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                return f1 - f2;
            }
        });
        /**
         * 对所有的node进行排序
         */
        mAllNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel);

        /**
         * 对所有节点进行遍历，统计正确数和总数
         */
        TreeHelper.countCorrectAndTotal(mAllNodes);

        /**
         * 过滤出可见的Node
         */
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);

        /**
         * 布局扩充器
         */
        mInflater = LayoutInflater.from(context);
        /**
         * 设置节点点击时，可以展开以及关闭；并且将ItemClick事件继续往外公布
         */
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The node is looked up only after expandOrCollapse has replaced mNodes, so the
                // listener reads the refreshed visible list at that index.
                int realPosition = correctPosition(position);
                expandOrCollapse(realPosition);

                if (onTreeNodeClickListener != null)
                {
                    onTreeNodeClickListener.onClick(mNodes.get(realPosition),
                            realPosition);
                }
                // Analytics tracking runs after the tree has changed and the listener has been
                // called, with the raw position rather than the corrected one.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * 响应用户点击时正常状态
     *
     * @param position
     * @return
     */
    public int correctPosition(int position) {
        // The identity mapping is the default. Subclasses can override it to shift list positions
        // onto indexes in mNodes.
        return position;
    }

    /**
     * 展开或关闭
     *
     * @param position
     */
    public void expandOrCollapse(int position) {
        // An empty list or a position past the end does nothing, so clicks on rows outside mNodes
        // are ignored.
        if (mNodes.isEmpty()) {
            return;
        }
        if (position >= mNodes.size()) {
            return;
        }
        Node n = mNodes.get(position);

        if (n != null)// 排除传入参数错误异常
        {
            // Leaves have no children to show, so they are never toggled.
            if (n.isLeaf()) {
                return;
            }
            n.setExpand(!n.isExpand());
            // Visibility depends on the expand state of every ancestor, so the visible list is
            // filtered again from all nodes. notifyDataSetChanged then makes the ListView ask for
            // its counts and rows again.
            mNodes = TreeHelper.filterVisibleNode(mAllNodes);
            notifyDataSetChanged();// 刷新视图
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so one node's id changes when rows above it expand or
        // collapse.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mNodes.get(position);
        return getConvertView(node, position, convertView, parent);
    }

    /**
     * Called by getView with the visible node at that row. The subclass builds or recycles the row
     * view here.
     */
    public abstract View getConvertView(Node node, int position,
                                        View convertView, ViewGroup parent);

    /**
     * 设置回调接口
     *
     * @param onTreeNodeClickListener
     */
    public void setOnTreeNodeClickListener(
            OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    /**
     * Receives the clicked visible node and its corrected position, after its expand state has
     * been toggled.
     */
    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }
}
