/*
 * Adapts one EstimateQuestionWrapper to an AnswerCardItem for the answer card. The position and
 * label are fixed at construction, while the right, half-right and finished states are read from
 * the wrapper on every call, so they follow later changes to it.
 */
package com.lorlanex.android.tiku.estimatescore.paper

import com.lorlanex.android.tiku.model.wrapper.EstimateQuestionWrapper
import answercard.AnswerCardItem

class EstimateAnswerCardItem(private val questionPosition: Int, private val answerCardItemText: String,
    private val questionWrapper: EstimateQuestionWrapper
) : AnswerCardItem() {
    /**
     * Returns the same value as getQuestionPosition.
     */
    fun getQuestionIndex(): Int {
        return questionPosition
    }

    public override fun getQuestionPosition(): Int {
        return questionPosition
    }

    public override fun getAnswerCardItemText(): String {
        return answerCardItemText
    }

    public override fun isAnswerHalfRight(): Boolean {
        return questionWrapper.isHalfRight
    }

    public override fun isAnswerRight(): Boolean {
        return questionWrapper.isRight
    }

    /**
     * A question with no estimateSubmitInfo counts as unfinished, and otherwise its isFinish flag
     * decides.
     */
    public override fun isAnswerFinish(): Boolean {
        return questionWrapper.estimateSubmitInfo != null
                && questionWrapper.estimateSubmitInfo.isFinish
    }

    fun getQuestionWrapper(): EstimateQuestionWrapper {
        return questionWrapper
    }
}
