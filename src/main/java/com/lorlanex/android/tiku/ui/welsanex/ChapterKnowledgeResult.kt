/*
 * Carries the result of loading one chapter's knowledge tree: the chapter id, its tree nodes, a
 * success flag that defaults to true and an optional error message.
 */
package com.lorlanex.android.tiku.ui.welsanex

import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode

data class ChapterKnowledgeResult(
        val chapterId: Long,
        val nodes: List<TreeNode<ChapterKnowledgeNodeModel>>,
        val isSuccess: Boolean = true,
        val errorMsg : String? = null,
)
