/*
 * Holds one chapter-tree node's practice numbers (done and total counts, accuracy) on top of the
 * id, parent, level and position kept by ChapterTreeNodeMeta. getExerciseType turns these numbers
 * into a button state. It first checks whether the node's id is in a set of recent practice
 * records, and only then checks whether the node is finished. Completion has two forms:
 * isCompleted and completed need totalCount > 0, while isDoubleAllCompleted and completedFlagTwo
 * do not. So an empty node (0/0) counts as done only by the second pair.
 */
package com.lorlanex.android.tiku.ui.welsanex.model

import com.lorlanex.android.tiku.presenter.ChapterTreeNodeMeta
import com.lorlanex.android.tiku.ui.monthly.ExerciseButtonType

/**
 * 树的数据模型
 *
 */
class ChapterKnowledgeNodeModel(id: Long,
                                val knowledgeName: String? = null,
                                // 参考值：60，代表正确率60%
                                val accuracy: Int = 0,
                                // 参考值：10
                                val doneCount: Int = 0,
                                // 参考值：15
                                val totalCount: Int = 0,
                                // 参考值：2
                                position: Int = 1,
                                // 参考值：9999
                                parentId: Long = 0,
                                // 层级
                                level: Int = 0): ChapterTreeNodeMeta(id, parentId, level, position) {

    /**
     * 根据最近练习记录得出练习按钮类型
     */
    fun getExerciseType(recordSet: Set<Long>): ExerciseButtonType {

        // A recorded id wins over completion: a node at 15/15 whose id is in recordSet still gets
        // TYPE_CONTINUE.
        return if (recordSet.contains(id)) {
            ExerciseButtonType.TYPE_CONTINUE
        } else if (totalCount > 0 && doneCount >= totalCount) {
            // For example, 15/15 or 16/15 gives TYPE_REDO, while 0/0 fails the totalCount > 0
            // check and falls through to TYPE_EXERCISE.
            ExerciseButtonType.TYPE_REDO
        } else {
            ExerciseButtonType.TYPE_EXERCISE
        }
    }

    /**
     * 节点类型，即层级：1 章，2 节，3 小节，4 知识点
     */
    val nodeType: Int
        get() = level

    /**
     * 所有题目是否都做了
     *
     */
    val isCompleted: Boolean
        get() = totalCount > 0 && doneCount >= totalCount

    /**
     * 已做的是否到达总数
     */
    val isDoubleAllCompleted: Boolean
        get() = doneCount >= totalCount

    /** The chapter pages' name for isCompleted. */
    val completed: Boolean
        get() = isCompleted

    /** The chapter pages' name for isDoubleAllCompleted. */
    fun completedFlagTwo(): Boolean = isDoubleAllCompleted
}
