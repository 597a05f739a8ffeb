/*
 * Callback fired when an analysis area expands or collapses; the wrapper may be null.
 */
package callback

import com.lorlanex.android.tiku.question.model.BaseQuestionWrapper

/**
 * 解析区的展开
 */
interface AnalyzeActionListener {
    fun onAnalyzeExpand(expand: Boolean, wrapper: BaseQuestionWrapper?)
}
