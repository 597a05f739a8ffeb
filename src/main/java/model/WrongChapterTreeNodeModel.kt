package model

import com.lorlanex.android.tiku.presenter.ChapterTreeNodeMeta
import java.io.Serializable

/**
 * One node of the wrong-question chapter tree: a chapter, section or sub-section (levels 1-3) or a
 * knowledge point (level 4), with the number of wrong questions under it.
 */
class WrongChapterTreeNodeModel @JvmOverloads constructor(
    level: Int,
    val name: String?,
    count: Int,
    id: Long,
    parentId: Long = 0,
    val sort: Int = 0
) : ChapterTreeNodeMeta(id, parentId, level), Serializable {

    /** The wrong questions counted under this node. */
    val errorCount: Int = count

    /** The node's kind, which is its level in the tree. */
    val type: Int
        get() = level

    /** The text the tree row and the practice pages show. */
    val title: String?
        get() = name
}
