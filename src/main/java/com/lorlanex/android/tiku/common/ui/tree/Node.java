package com.lorlanex.android.tiku.common.ui.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a tree list: its id, its parent's id, the item it shows and its place in the tree.
 */
public class Node {
    private long id;
    private long pId;
    private Object obj;
    private boolean isExpand;
    private Node parent;
    private final List<Node> children = new ArrayList<>();

    public Node(long id, long pId, Object obj) {
        this.id = id;
        this.pId = pId;
        this.obj = obj;
    }

    public long getId() {
        return id;
    }

    public long getpId() {
        return pId;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** Collapsing a node collapses its whole subtree. */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /** 0 for a root, one more for each level below. */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /** Whether the parent is expanded all the way up, so that this node shows. */
    public boolean isParentExpand() {
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }

    /** First among its siblings. */
    public boolean isStart() {
        List<Node> siblings = parent == null ? null : parent.getChildren();
        return siblings == null || siblings.indexOf(this) == 0;
    }

    /** Last among its siblings. */
    public boolean isLast() {
        List<Node> siblings = parent == null ? null : parent.getChildren();
        return siblings == null || siblings.indexOf(this) == siblings.size() - 1;
    }
}
