/*
 * A yes/no feedback row for an analysis, plus a separate button for reporting an error.
 * analyzeStatus is the holder's copy of the choice. bind loads it from an Int, the two click
 * handlers overwrite it, and setAnalyzeKdView mirrors it into the buttons' selected states. The
 * listener decides whether to hide the row and receives each new choice.
 */
package com.lorlanex.android.tiku.question.viewholder.analyze

import android.view.View
import ui.binding.AnalyzeYesNoBinding
import com.lorlanex.android.tiku.question.viewholder.QuestionViewHolder
import account.AccountManager

class AnalyzeYesNoViewHolder(val binding: AnalyzeYesNoBinding, var listener: AnalyzeYesNoListener? = null) : QuestionViewHolder(binding.root) {

    // -1 未选择，1 是，0 否
    private var analyzeStatus = -1
    init {
        binding.tvYes.setOnClickListener {
            // Tapping the option that is already selected does nothing, so the listener is not
            // told twice and a choice cannot be cleared by tapping.
            if (it.isSelected) {
                return@setOnClickListener
            }
            analyzeStatus = 1
            setAnalyzeKdView()
            listener?.onYesOrNo(it, true)
        }
        binding.tvNo.setOnClickListener {
            if (it.isSelected) {
                return@setOnClickListener
            }
            analyzeStatus = 0
            setAnalyzeKdView()
            listener?.onYesOrNo(it, false)
        }
        binding.tvFixBug.setOnClickListener {
            listener?.onFixBugClick(it)
        }
    }

    private fun setAnalyzeKdView() {
        // Any value other than 0 or 1, including -1, leaves both options unselected.
        when (analyzeStatus) {
            0 -> {
                binding.tvYes.isSelected = false
                binding.tvNo.isSelected = true
            }
            1 -> {
                binding.tvYes.isSelected = true
                binding.tvNo.isSelected = false
            }
            else -> {
                binding.tvYes.isSelected = false
                binding.tvNo.isSelected = false
            }
        }
    }

    override fun bind(data: Any?) {
        super.bind(data)
        val kd = data as? Int
        // The row shows only when data is an Int and needToHide() is not true; a null listener
        // makes the comparison true, so the row shows.
        if (kd != null && listener?.needToHide() != true) {
            analyzeStatus = kd
            setAnalyzeKdView()
            showItemView(true)
            AccountManager.getInstance().isAiAnalysisEnabled()
        } else {
            showItemView(false)
        }
    }

    interface AnalyzeYesNoListener {
        fun needToHide() : Boolean

        fun onYesOrNo(view: View, isYes: Boolean)

        fun onFixBugClick(view: View)
    }

}
