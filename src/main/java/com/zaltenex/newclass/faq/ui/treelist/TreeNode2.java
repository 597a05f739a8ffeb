/*
 * A generic tree node holding content, a child list and a parent link, plus expand flags and the
 * select, disable and edit state inherited from BaseEditableItem. For a node with children,
 * selected and disabled status are derived from its direct children rather than from its own
 * stored flags. setSelectStatus and setEditMode push their values down to descendants, and
 * setDisableStatus also clears selection. getLevel caches its value, while getDepth walks the
 * parent chain on every call.
 */
package com.zaltenex.newclass.faq.ui.treelist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrono.data.server.studycenter.response.BaseEditableItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TreeNode2<T> extends BaseEditableItem implements Cloneable {

    /**
     * Stays null until setIndex is called.
     */
    private Integer index = null;
    private T content;
    private List<TreeNode2> children;
    private TreeNode2 parent;
    private boolean expanded;
    private boolean expandable;
    /**
     * Set by expand and cleared only by setExpandMarked; collapse leaves it unchanged.
     */
    private boolean expandMarked;

    /**
     * Sentinel meaning the level has not yet been computed.
     */
    private static final int LEVEL_UNSET = -1;
    private int level = LEVEL_UNSET;

    public TreeNode2(@NonNull T content) {
        this.content = content;
        children = new ArrayList<>();
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setParent(TreeNode2 parent) {
        this.parent = parent;
    }

    /**
     * Flips expanded and returns the new value, so a collapsed node returns true.
     */
    public boolean toggleExpanded() {
        return expanded ^= true;                //异或取反
    }

    /**
     * expandable is only a flag reported by isExpandable; expand and toggleExpanded do not check
     * it.
     */
    public TreeNode2<T> disableExpand() {
        this.expandable = false;
        return this;
    }

    /**
     * Sets the child's parent to this node but does not remove the child from any earlier parent's
     * list. Returns this node for chaining.
     */
    public TreeNode2 addChild(TreeNode2 treeNode) {
        if (this.children == null) {
            children = new ArrayList<>();
        }
        children.add(treeNode);
        treeNode.parent = this;

        return this;
    }

    @Override
    protected TreeNode2<T> clone() throws CloneNotSupportedException {
        // The copy shares the same content reference and takes only the expanded flag. Its
        // children, parent, index, level and inherited state start fresh, and super.clone is never
        // called.
        TreeNode2<T> cloneNode = new TreeNode2<T>(this.content);
        cloneNode.expanded = expanded;
        return cloneNode;
    }

    public void collapse() {
        if (expanded) {
            expanded = false;
        }
    }

    /**
     * Recurses depth-first, so every descendant ends up collapsed. expandMarked is left as it was
     * on each node.
     */
    public void collapseAll() {
        collapse();
        if (children != null && !children.isEmpty()) {
            for (TreeNode2 child : children) {
                child.collapseAll();
            }
        }
    }

    public void expand() {
        if (!expanded) {
            expanded = true;
        }
        expandMarked = true;
    }

    /**
     * Every descendant becomes both expanded and expand-marked.
     */
    public void expandAll() {
        expand();
        if (children != null && !children.isEmpty()) {
            for (TreeNode2 child : children) {
                child.expandAll();
            }
        }
    }

    /**
     * Counts direct children only, but each child's isDisableStatus may itself recurse into its
     * own children.
     */
    public int countDisabledChildren() {
        int ret = 0;
        if (children != null && !children.isEmpty()) {
            for (TreeNode2 child : children) {
                if (child.isDisableStatus()) {
                    ret++;
                }
            }
        }
        return ret;
    }

    @Nullable
    @Override
    public List<Long> getSelectedIdList() {
        return Collections.emptyList();
    }

    public List<TreeNode2> getChildren() {
        return children;
    }

    public int countSelectedChildren() {
        int ret = 0;
        if (children != null && !children.isEmpty()) {
            for (TreeNode2 child : children) {
                if (child.isSelectStatus()) {
                    ret++;
                }
            }
        }
        return ret;
    }

    @Override
    public boolean isDisableStatus() {
        // A node with children is disabled exactly when all of its children are, and its own
        // stored flag is ignored. For example, 3 children with 3 disabled gives true.
        if (children != null && !children.isEmpty()) {
            return children.size() == countDisabledChildren();
        } else {
            return super.isDisableStatus();
        }
    }

    @Override
    public boolean isEditMode() {
        return super.isEditMode();
    }

    @Override
    public boolean isSelectStatus() {
        // Disabled children count as satisfied, so 4 children with 1 disabled and 3 selected gives
        // 4 == 3 + 1, which is true. When every child is disabled, the node reports false. A
        // disabled leaf is never selected, which also keeps it from being counted twice in the
        // parent's sum.
        if (children != null && !children.isEmpty()) {
            if (children.size() != countDisabledChildren()) {
                return children.size() == (countSelectedChildren() + countDisabledChildren());
            }
        } else {    //子禁，子选，子非
            if (isDisableStatus()) {
                return false;
            } else {
                return super.isSelectStatus();
            }
        }
        return false;
    }

    public T getContent() {
        return content;
    }

    /**
     * @return 返回树中的层级，根节点的层级为0，子节点比父节点多1
     */
    public int getLevel() {
        // 注意：level 会被缓存，节点的父子关系改变后可能读到旧的 level
        if (isRoot()) {
            // A root always resets to 0, even if an earlier parent link had cached another value.
            level = 0;
        } else if (level == LEVEL_UNSET) {
            // Computed once from the parent chain, so a grandchild's first call yields 2 and later
            // calls return that cached value.
            level = parent.getLevel() + 1;
        }

        return level;
    }

    /**
     * Unlike getLevel, this is recomputed on each call and always reflects the current parent
     * links.
     */
    public int getDepth() {
        if (parent == null) {
            return 0;
        } else {
            return parent.getDepth() + 1;
        }
    }

    public Integer getIndex() {
        return index;
    }

    public TreeNode2 getParent() {
        return parent;
    }

    /**
     * True only for an expanded node with no children; a collapsed childless node returns false.
     */
    public boolean isLeaf() {
        return (expanded && (children == null || children.size() == 0));
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isExpandMarked() {
        return expandMarked;
    }

    @Override
    public void setDisableStatus(boolean disableStatus) {
        super.setDisableStatus(disableStatus);
        if (disableStatus) { setSelectStatus(false); }
    }

    @Override
    public void setEditMode(boolean editMode) {
        // Propagates to every descendant, recursively.
        super.setEditMode(editMode);
        if (children != null) {
            for (TreeNode2 child : children) {
                child.setEditMode(editMode);
            }
        }
    }

    @Override
    public void setSelectStatus(boolean selectStatus) {
        // The node's own flag is stored first, then the value is pushed to each non-disabled child
        // and so down the tree. Disabled children keep their cleared selection.
        super.setSelectStatus(selectStatus);
        if (children != null && !children.isEmpty()) {
            for (TreeNode2 child : children) {
                if (!child.isDisableStatus()) {child.setSelectStatus(selectStatus);		//禁用子不能选
                }
            }
        }
    }

    public boolean hasNoChildren() {
        return children == null || children.isEmpty();
    }

    @Override
    public String toString() {
        // Children are printed in full through their own toString, but the parent is printed by
        // content only, which avoids recursing back up the tree.
        return "TreeNode{" +
                "content=" + content +
                ", parent=" + (parent == null ? "null" : parent.getContent().toString()) +
                ", childList=" + (children != null ? children.toString() : "null") +
                ", isExpand=" + expanded +
                '}';
    }

    public boolean isExpandable() {
        return expandable;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public TreeNode2<T> enableExpand() {
        this.expandable = true;
        return this;
    }

    public void setChildren(List<TreeNode2> children) {
        // Clears this node's list, then re-adds each given node through addChild, which points its
        // parent at this node.
        this.children.clear();
        for (TreeNode2 child : children) {
            this.addChild(child);
        }
    }

    public void setContent(T content) {
        this.content = content;
    }

    public void setExpandMarked(boolean expandMarked) {
        this.expandMarked = expandMarked;
    }

}
