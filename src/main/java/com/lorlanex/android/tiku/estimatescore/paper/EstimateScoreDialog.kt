/*
 * Dialog for entering a manual score for one question, capped at the question's full score. The
 * title shows the full score, and the input is pre-filled only when the initial score is positive.
 * On confirm it passes the parsed score to onScoreConfirmed, or null for empty input, and then
 * closes.
 */
package com.lorlanex.android.tiku.estimatescore.paper

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import app.ui.binding.EstimateDialogManualScoreBinding

import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.utils.getNeatString
import com.tanodxyz.itext722g.R

/**
 * 评分Dialog
 *
 */
class EstimateScoreDialog(
    context: Context,
    private val fullScore: Double,
    private val initialScore: Double,
    val onScoreConfirmed: (Double?) -> Unit
) : Dialog(context, R.style.common_dialog) {

    val binding = EstimateDialogManualScoreBinding.inflate(layoutInflater)

    init {
        // The content is set in init, so the binding's views exist before onCreate attaches the
        // listeners.
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 取消操作
        binding.closeIcon.setOnClickListener the@ { view ->
            onCancelClick(view)
        }

        // An initial score of zero or less leaves the input empty.
        if (initialScore > 0) {
            binding.scoreInput.setText(getNeatString(initialScore))
        }
        binding.titleText.text = "本题分值:" + getNeatString(fullScore) + "分"

        // 确定按钮
        binding.bottomText.setOnClickListener the@ { view ->
            onConfirmClick(view)
        }
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        val scoreString: String? = binding.scoreInput.text?.toString()?.trim()

        if (!TextUtils.isEmpty(scoreString)) {
            // Text that does not parse as a number returns silently, which leaves the dialog open
            // with no callback.
            val score = scoreString!!.toDoubleOrNull() ?: return
            // With fullScore 5, an input of 6 shows a toast and keeps the dialog open, while an
            // input of 5 is accepted.
            if (score > fullScore) {
                ToastUtils2.showToast(context, "估分大于本题分值")
                return
            } else {
                onScoreConfirmed(score)
            }
        } else {
            onScoreConfirmed(null)
        }

        dismiss()
    }
}
