package com.zaltenex.newclass.cspro.v2.forgettingconsolidate.review

import android.content.Context
import android.view.Gravity
import com.lorlanex.android.platform.widgets.CommonDialogV1
import com.zaltenex.newclass.cspro.widget.CSProV7Dialog

/**
 * Asked when a forgetting-curve review is all done but some cards are not mastered or some
 * questions are wrong: study those again, or submit the review as it is.
 */
class ForgettingConsolidateResultDialog(
    private val context: Context,
    private val result: ForgettingConsolidateResult,
    private val listener: Listener,
) {

    /** The cards not mastered and the questions wrong or unanswered. */
    class ForgettingConsolidateResult(val unmasteredCardCount: Int, val wrongQuestionCount: Int)

    interface Listener {
        fun onRestudy()

        fun onSubmit()
    }

    private fun message(): String {
        val parts = ArrayList<String>()
        if (result.unmasteredCardCount > 0) {
            parts.add("${result.unmasteredCardCount}张记忆卡未熟记")
        }
        if (result.wrongQuestionCount > 0) {
            parts.add("${result.wrongQuestionCount}道题目未答对")
        }
        return parts.joinToString("，") + "，是否重新学习？"
    }

    fun showAtBottom() {
        val dialog = CSProV7Dialog.Builder(context)
            .setTitle("复习结果")
            .setMessage(message())
            .setLeftButton("提交", CommonDialogV1.OnButtonClickListener { d, _ ->
                d.dismiss()
                listener.onSubmit()
            })
            .setRightButton("重新学习", CommonDialogV1.OnButtonClickListener { d, _ ->
                d.dismiss()
                listener.onRestudy()
            })
            .show()
        dialog.window?.setGravity(Gravity.BOTTOM)
    }
}
