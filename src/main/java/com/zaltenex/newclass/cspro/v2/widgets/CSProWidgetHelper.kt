package com.zaltenex.newclass.cspro.v2.widgets

/**
 * Per-goods switches of the CSPro screens: chapter analysis (chapter-consolidate papers), the
 * "next task" button and the private-class layout. A goods turns a feature on through its
 * configuration; goods without one (and goods id 0 or less) keep every feature off.
 */
object CSProWidgetHelper {

    private val chapterAnalysisGoods = HashSet<Int>()
    private val nextTaskGoods = HashSet<Int>()
    private val privateClassGoods = HashSet<Int>()

    @JvmStatic
    fun enableChapterAnalysis(goodsId: Int): Boolean = goodsId > 0 && goodsId in chapterAnalysisGoods

    fun isNextTaskEnabled(goodsId: Int): Boolean = goodsId > 0 && goodsId in nextTaskGoods

    @JvmStatic
    fun isPrivateClass(goodsId: Int): Boolean = goodsId > 0 && goodsId in privateClassGoods
}
