package com.lorlanex.android.tiku.widgets.recyclertree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree as a list: each root, and below an expanded node its children. A node's view type
 * is its depth (root 0) unless a subclass decides otherwise, and the binder with that item type
 * makes its row. A tap on a row goes to the listener first; unless the listener takes it, the
 * node is expanded or collapsed.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeNodeListener {
        /** @return true when the tap is handled and the node must not be toggled */
        boolean onClick(TreeNode<?> node, RecyclerView.ViewHolder holder);

        /**
         * @param isExpand whether the node is expanded now, before the toggle
         * @return true when handled (e.g. children are being loaded) and the node must not be toggled
         */
        boolean onToggle(TreeNode<?> node, boolean isExpand, RecyclerView.ViewHolder holder);
    }

    protected List<TreeNode<?>> displayNodes = new ArrayList<>();
    protected List<TreeViewBinder<?>> viewBinders;
    private List<TreeNode<?>> rootNodes = new ArrayList<>();
    private OnTreeNodeListener onTreeNodeListener;

    @SuppressWarnings("unchecked")
    public TreeViewAdapter(List<? extends TreeNode<?>> nodes, List<? extends TreeViewBinder<?>> viewBinders) {
        this.viewBinders = new ArrayList<>(viewBinders);
        for (TreeViewBinder<?> binder : this.viewBinders) {
            binder.setAdapter(this);
        }
        if (nodes != null) {
            rootNodes = new ArrayList<>(nodes);
            findDisplayNodes(rootNodes);
        }
    }

    /** Appends the given nodes, and the shown part of their subtrees, to the display list. */
    public void findDisplayNodes(List<TreeNode<?>> nodes) {
        for (TreeNode<?> node : nodes) {
            displayNodes.add(node);
            if (node.isExpand() && !node.getChildList().isEmpty()) {
                findDisplayNodes(new ArrayList<TreeNode<?>>(node.getChildList()));
            }
        }
    }

    /** Shows the given roots, e.g. after children were added or nodes toggled. */
    public void refresh(List<? extends TreeNode<?>> treeNodes) {
        rootNodes = treeNodes == null ? new ArrayList<TreeNode<?>>() : new ArrayList<TreeNode<?>>(treeNodes);
        rebuild();
    }

    private void rebuild() {
        displayNodes.clear();
        findDisplayNodes(rootNodes);
        notifyDataSetChanged();
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    /** The view type of the node shown at position: its depth. */
    public int getNodeViewType(int position) {
        int depth = 0;
        for (TreeNode<?> p = displayNodes.get(position).getParent(); p != null; p = p.getParent()) {
            depth++;
        }
        return depth;
    }

    @Override
    public int getItemViewType(int position) {
        return getNodeViewType(position);
    }

    /** The binder for a view type; the last binder when none has that type. */
    private TreeViewBinder<?> binderFor(int viewType) {
        for (TreeViewBinder<?> binder : viewBinders) {
            if (binder.getItemType() == viewType) {
                return binder;
            }
        }
        return viewBinders.get(viewBinders.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TreeViewBinder<?> binder = binderFor(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutId(), parent, false);
        return binder.provideViewHolder(view);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeViewBinder binder = binderFor(getItemViewType(position));
        binder.bindView((TreeViewBinder.ViewHolder) holder, position, displayNodes.get(position));
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    private TreeNode<?> nodeOf(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= displayNodes.size()) {
            return null;
        }
        return displayNodes.get(position);
    }

    /** A tap on a row: the listener's, or else the node is toggled. */
    public void onItemClick(RecyclerView.ViewHolder holder) {
        TreeNode<?> node = nodeOf(holder);
        if (node == null) {
            return;
        }
        if (onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder)) {
            return;
        }
        toggle(node);
    }

    /** A tap on a row's expand control: the listener may handle it, or else the node is toggled. */
    public void onToggle(RecyclerView.ViewHolder holder) {
        TreeNode<?> node = nodeOf(holder);
        if (node == null) {
            return;
        }
        if (onTreeNodeListener != null && onTreeNodeListener.onToggle(node, node.isExpand(), holder)) {
            return;
        }
        toggle(node);
    }

    private void toggle(TreeNode<?> node) {
        if (node.isLeaf()) {
            return;
        }
        node.toggle();
        rebuild();
    }

    public void selectAll() {
        setSelected(rootNodes, true);
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        setSelected(rootNodes, false);
        notifyDataSetChanged();
    }

    private void setSelected(List<? extends TreeNode<?>> nodes, boolean selected) {
        for (TreeNode<?> node : nodes) {
            node.setSelected(selected);
            setSelected(node.getChildList(), selected);
        }
    }

    /** The selected nodes among those shown, in list order. */
    public List<TreeNode<?>> getDisPlaySelectedNodes() {
        List<TreeNode<?>> result = new ArrayList<>();
        for (TreeNode<?> node : displayNodes) {
            if (node.isSelected()) {
                result.add(node);
            }
        }
        return result;
    }
}
