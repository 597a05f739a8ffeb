package com.lorlanex.android.tiku.common.ui.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a tree list: its id, its parent's id, the item it shows, its children, and whether
 * it is expanded. Level 0 is a root.
 */
public class Node {

    private long id;
    private long pId;
    private Object obj;
    private boolean expand;
    private Node parent;
    private final List<Node> children = new ArrayList<>();
    /** Correct answers and questions under this node, summed up from the leaves. */
    private int correctCount;
    private int totalCount;

    public Node() {
    }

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

    /** Depth in the tree: 0 for a root. */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return expand;
    }

    /** Collapsing a node collapses its whole subtree. */
    public void setExpand(boolean expand) {
        this.expand = expand;
        if (!expand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    public boolean isParentExpand() {
        return parent == null || parent.isExpand();
    }

    /** The first child of its parent (or the first root). */
    public boolean isStart() {
        return parent == null || parent.children.indexOf(this) == 0;
    }

    /** The last child of its parent. */
    public boolean isLast() {
        return parent != null && parent.children.indexOf(this) == parent.children.size() - 1;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
