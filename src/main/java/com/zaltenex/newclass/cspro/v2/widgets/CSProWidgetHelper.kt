package com.zaltenex.newclass.cspro.v2.widgets

/**
 * Per-goods switches of the CSPro screens: chapter analysis (chapter-consolidate papers), the
 * "next task" button and the private-class layout. The app holds no goods configuration that
 * turns them on (no response or setting carries these switches), so every goods keeps them off.
 */
object CSProWidgetHelper {

    @JvmStatic
    fun enableChapterAnalysis(goodsId: Int): Boolean = false

    fun isNextTaskEnabled(goodsId: Int): Boolean = false

    @JvmStatic
    fun isPrivateClass(goodsId: Int): Boolean = false
}
