package com.lorlanex.android.tiku.presenter

import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.widgets.recyclertree.LazyLoadTreeNode

// The list form of buildTreeFromChapters: one node per chapter, linked by parentId
fun <T : Chapter, M : ChapterTreeNodeMeta> List<T>.buildTreeFromChapters(createModel: (T, Int) -> M): List<LazyLoadTreeNode<M>> {
    return buildTree(map { LazyLoadTreeNode(createModel(it, 0), false) })
}
