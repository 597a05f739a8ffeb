package com.lorlanex.android.tiku.widgets.recyclertree;

/**
 * A node whose children are loaded when it is first expanded: until then it has none and still
 * counts as a branch, unless it was made as a leaf.
 */
public class LazyLoadTreeNode<T> extends TreeNode<T> {
    private final boolean leaf;

    public LazyLoadTreeNode(T content) {
        this(content, false);
    }

    public LazyLoadTreeNode(T content, boolean leaf) {
        super(content);
        this.leaf = leaf;
    }

    @Override
    public boolean isLeaf() {
        return leaf;
    }
}
