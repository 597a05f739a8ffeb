/*
 * Wraps an optional tree node together with a subtitle type, a lock state, a lesson id and a size.
 * The companion names the integer codes that the type and lockType fields take. Because lockType
 * is a var, it can change after the object is built.
 */
package com.lorlanex.android.tiku.ui.welsanex.model

import androidx.annotation.Keep
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode

/**
 * 设置树的数据模型
 *
 */
@Keep
class WelsaNexKnowledgeModel(val node: TreeNode<ChapterKnowledgeNodeModel>?,
                                    /**
                                     * 副标题类型
                                     * @see .BAOXIAN_TYPE
                                     * @see .KNOWLEDGE_TYPE
                                     */
                                    val type: Int,
                                    /**
                                     * 是否能查看
                                     * @see .OPEN_TYPE
                                     * @see .LOCK_TYPE
                                     */
                                    var lockType: Int, val lessonId: Long, val size: Int) {

    /**
     * The codes overlap across groups: OPEN_TYPE and KNOWLEDGE_TYPE are both 0, CLOSE_TYPE and
     * BAOXIAN_TYPE are both 1, and LOCK_TYPE and GGLX_TYPE are both 2. A bare number therefore
     * only means something next to the field it was read from.
     */
    companion object {

        //是否展开
        const val OPEN_TYPE = 0
        //是否关闭
        const val LOCK_TYPE = 2
        //包线的班级点击状态
        const val CLOSE_TYPE = 1
        //包线的班级点击状态
        const val BAOXIAN_TYPE = 1
        //面授的点击状态
        const val KNOWLEDGE_TYPE = 0
        //公营在线
        const val GGLX_TYPE = 2
    }

}
