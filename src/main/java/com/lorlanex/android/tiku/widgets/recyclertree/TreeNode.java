package com.lorlanex.android.tiku.widgets.recyclertree;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a tree shown in a {@link TreeViewAdapter}: its content, its parent and children, and
 * whether it is expanded and selected.
 */
public class TreeNode<T> {
    private T content;
    private TreeNode<?> parent;
    private List<TreeNode<T>> childList = new ArrayList<>();
    private boolean isExpand;
    private boolean selected;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public TreeNode<?> getParent() {
        return parent;
    }

    public void setParent(TreeNode<?> parent) {
        this.parent = parent;
    }

    public List<TreeNode<T>> getChildList() {
        return childList;
    }

    /** Replaces the children; each one gets this node as its parent. */
    public void setChildList(List<TreeNode<T>> childList) {
        this.childList = childList == null ? new ArrayList<TreeNode<T>>() : new ArrayList<>(childList);
        for (TreeNode<T> child : this.childList) {
            child.setParent(this);
        }
    }

    @SuppressWarnings("unchecked")
    public TreeNode<T> addChild(TreeNode node) {
        if (node != null) {
            node.setParent(this);
            childList.add((TreeNode<T>) node);
        }
        return this;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    /** Whether this is the last child of its parent; a root counts as last. */
    public boolean isLast() {
        if (parent == null) {
            return true;
        }
        List<? extends TreeNode<?>> siblings = parent.getChildList();
        return !siblings.isEmpty() && siblings.get(siblings.size() - 1) == this;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void expand() {
        isExpand = true;
    }

    /** Collapses this node and everything below it. */
    public void collapse() {
        isExpand = false;
        for (TreeNode<T> child : childList) {
            child.collapse();
        }
    }

    public void toggle() {
        if (isExpand) {
            collapse();
        } else {
            expand();
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
