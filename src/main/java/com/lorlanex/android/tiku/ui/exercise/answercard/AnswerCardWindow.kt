/*
 * Adapts AnswerCardPopupWindow to answer-card items: each section becomes an untyped pair for the
 * adapter, and this class's listener is bridged onto the parent's, with reset reported as redo.
 * After the parent has set up the window, its init switches the legend between the test set and
 * the result set.
 */
package com.lorlanex.android.tiku.ui.exercise.answercard

import android.app.Activity
import android.view.View
import androidx.core.util.Pair
import answercard.AnswerCardItem
import com.lorlanex.android.tiku.model.view.IAnswerCard

/**
 * Bottom answer card of a paged exercise: the questions grouped by type, with submit and redo, in
 * AnswerCardPopupWindow. In test mode the legend shows done/not done, otherwise right/wrong/half
 * right.
 */
class AnswerCardWindow(
    activity: Activity,
    sections: List<Pair<String, List<AnswerCardItem>>>,
    listener: OnAnswerCardListener?,
    mode: Int,
    isTestMode: Boolean
) : AnswerCardPopupWindow(
    activity,
    sections.map { Pair<String, List<*>>(it.first, it.second) },
    listener?.let { cardListener ->
        object : AnswerCardPopupWindow.OnAnswerCardListener {
            // Each call forwards unchanged; with a null listener no bridge is built and the parent
            // just dismisses.
            override fun onCardClick(card: IAnswerCard) = cardListener.onItemClick(card)
            override fun onSubmitClick(clickView: View) = cardListener.onSubmitClick(clickView)
            override fun onResetClick(clickView: View) = cardListener.onRedoClick(clickView)
        }
    },
    mode
) {

    interface OnAnswerCardListener {
        fun onItemClick(iAnswerCard: IAnswerCard)
        fun onSubmitClick(view: View)
        fun onRedoClick(view: View)
    }

    // Runs after the parent's init, so binding is inflated and the window already set up.
    init {
        // The two visibilities are always opposite: test mode shows finished/unfinished and hides
        // the right, wrong and half-right legend, including its icon.
        val testVisibility = if (isTestMode) View.VISIBLE else View.GONE
        val resultVisibility = if (isTestMode) View.GONE else View.VISIBLE
        binding.tvFinish.visibility = testVisibility
        binding.tvUnfinish.visibility = testVisibility
        binding.tvRight.visibility = resultVisibility
        binding.tvWrong.visibility = resultVisibility
        binding.tvHalfRight.visibility = resultVisibility
        binding.iconHalfRight.visibility = resultVisibility
    }
}
