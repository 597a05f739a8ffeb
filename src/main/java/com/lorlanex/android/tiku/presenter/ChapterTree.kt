/*
 * Turns a flat list of chapter nodes into a forest. Nodes are linked to their parents by id,
 * children are ordered by level, and each node's position is set to its depth.
 * buildTreeFromChapters wraps each Chapter in a LazyLoadTreeNode before delegating to buildTree.
 */
package com.lorlanex.android.tiku.presenter

import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.widgets.recyclertree.LazyLoadTreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode

// Links each node to its parent by parentId; nodes with parentId 0 become roots
fun <M : ChapterTreeNodeMeta> buildTree(nodes: List<LazyLoadTreeNode<M>>): List<LazyLoadTreeNode<M>> {
    val roots = ArrayList<LazyLoadTreeNode<M>>()
    // Filling the map in a separate first pass lets children appear before their parents in the
    // input; with duplicate ids, the last node wins.
    val map = LinkedHashMap<Long, LazyLoadTreeNode<M>>(nodes.size.coerceAtLeast(16))
    nodes.forEach { node ->
        map[node.content.id] = node
    }
    nodes.forEach { node ->
        if (node.content.parentId == 0L) {
            roots.add(node)
        } else {
            // A node whose parentId matches no id is silently dropped, becoming neither a root nor
            // a child.
            map[node.content.parentId]?.addChild(node)
        }
    }
    roots.forEach { root ->
        sortChildren(root)
        assignPosition(root, 1)
    }
    return roots
}

fun <M : ChapterTreeNodeMeta> buildTreeFromChapters(
    chapterList: List<Chapter>,
    createModel: (Chapter, Int) -> M,
): List<LazyLoadTreeNode<M>> {
    return buildTree(chapterList.map { LazyLoadTreeNode(createModel(it, 0), false) })
}

fun <M : ChapterTreeNodeMeta> sortChildren(node: TreeNode<M>) {
    if (node.childList.size > 1) {
        // sortBy is stable, so siblings with equal level keep their input order.
        node.childList.sortBy { it.content.level }
    }
    node.childList.forEach { sortChildren(it) }
}

/**
 * Position is depth, not sibling index: roots get 1, their children 2, grandchildren 3.
 */
fun <M : ChapterTreeNodeMeta> assignPosition(node: TreeNode<M>, position: Int) {
    node.content.position = position
    node.childList.forEach { assignPosition(it, position + 1) }
}
