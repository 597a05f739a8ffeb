/*
 * One row of the estimate report that shows the score for a single question type and its type
 * name, plus an optional divider line. setData fills both texts and sets the divider; showLine can
 * toggle the divider on its own later.
 */
package com.lorlanex.android.tiku.common.ui.question

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.QuestionItemBinding
import com.lorlanex.android.tiku.estimatescore.data.entity.EstimateScoreInfo
import com.lorlanex.android.tiku.model.QType
import com.lorlanex.android.tiku.utils.StringUtils

class EstimateReportQuestionItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init, so it is ready for use as soon as the view is built.
     */
    lateinit var binding: QuestionItemBinding

    init {
        binding = QuestionItemBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The score goes through the same StringUtils formatting as the header score, and the type
     * name comes from QType's mapping of the type code.
     */
    fun setData(questionTypeScore: EstimateScoreInfo.QuestionTypeScore, lineVisible: Boolean) {
        binding.countText.text = StringUtils.getOptimizeShowDoubleString(questionTypeScore.score)
        binding.questionTypeText.text = QType.getQuestionTypeString(questionTypeScore.getqType())
        showLine(lineVisible)
    }

    fun showLine(lineVisible: Boolean) {
        // GONE takes the divider out of the layout, so the row gets shorter instead of leaving an
        // empty gap.
        binding.lineSplit.visibility = if (lineVisible) VISIBLE else GONE
    }
}
