/*
 * Renders an AI solution analysis with an optional collapsible reasoning section and an unlock
 * prompt. bind decides visibility from the item's text and two AccountManager flags. It stores the
 * item in ivSwitch.tag, which the switch's click handler reads back, so clicks only work after a
 * bind. The expanded state is read through the item's showContent(), so each bind restores it from
 * the item rather than from the holder.
 */
package com.lorlanex.android.tiku.question.viewholder.analyze

import android.text.TextUtils
import android.view.View
import com.velrono.data.server.studycenter.aianalysis.AiAnalysisItem
import com.lorlanex.android.tiku.question.viewholder.QuestionViewHolder
import res.R
import ui.binding.AiAnalysisBinding
import account.AccountManager

class AiAnalysisViewHolder(val binding: AiAnalysisBinding, val listener: AiAnalysisListener? = null) : QuestionViewHolder(binding.root) {

    init {
        // The toggle works only when the tag holds an AiAnalysisItem. It flips the item's state,
        // then syncs the icon and reasoning visibility to the new showContent() value.
        binding.ivSwitch.setOnClickListener {
            val item = it.tag as? AiAnalysisItem
            if (item != null) {
                item?.handleSwitch()
                if (item?.showContent() == true) {
                    binding.ivSwitch.setImageResource(R.drawable.ic_ai_analysis_collapse)
                } else {
                    binding.ivSwitch.setImageResource(R.drawable.ic_ai_analysis_expand)
                }
                showReasoningText(item.showContent())
            }
        }
        // The click is always tracked. The unlock itself happens only through the listener, and
        // with a null listener the click just records the event.
        binding.tvUnlock.setOnClickListener {
            AccountManager.getInstance().trackClick(it.context, "答案解析页", "AI解析去解锁")
            listener?.onUnlock()
        }
    }

    private fun showReasoningText(show: Boolean) {
        if (show) {
            binding.tvReasoning.visibility = View.VISIBLE
            binding.viewReasoningLine.visibility = View.VISIBLE
        } else {
            binding.tvReasoning.visibility = View.GONE
            binding.viewReasoningLine.visibility = View.GONE
        }
    }

    override fun bind(data: Any?) {
        super.bind(data)
        val aiAnalysisItem = data as? AiAnalysisItem
        val solutionAnalysis = aiAnalysisItem?.solutionAnalysis
        // The row is hidden when the analysis text is null or empty, or when the feature is
        // disabled; in that case no other view is updated.
        if (TextUtils.isEmpty(solutionAnalysis) || !AccountManager.getInstance().isAiAnalysisEnabled()) {
            showItemView(false)
        } else {
            showItemView(true)
            // 需解锁时显示解锁入口并截断解析
            if (AccountManager.getInstance().isAiAnalysisLocked()) {
                binding.layoutUnlock.visibility = View.VISIBLE
                binding.layoutReasoning.visibility = View.GONE
                // When locked, the analysis is cut to two lines with a trailing ellipsis; when
                // unlocked, the line limit is lifted.
                binding.tvAnalysis.maxLines = 2
                binding.tvAnalysis.ellipsize = TextUtils.TruncateAt.END
            } else {
                binding.layoutUnlock.visibility = View.GONE
                binding.layoutReasoning.visibility = View.VISIBLE
                binding.tvAnalysis.maxLines = Integer.MAX_VALUE
            }
            // Here data is the AiAnalysisItem, because solutionAnalysis is only non-empty when the
            // cast succeeded.
            binding.ivSwitch.tag = data
            binding.tvAnalysis.text = solutionAnalysis
            // 有深度思考则输出深度思考
            val reasoningContent = aiAnalysisItem?.reasoningContent
            if (!TextUtils.isEmpty(reasoningContent)) {
                // When reasoning exists, this overrides the GONE set in the locked branch, so the
                // reasoning section shows whether or not the analysis is locked.
                binding.layoutReasoning.visibility = View.VISIBLE
                binding.tvReasoningTitle.text = "已深度思考（R1 大模型)"
                binding.tvReasoning.text = reasoningContent
                // Each bind restores the item's expanded state and the matching icon.
                val expanded = aiAnalysisItem?.showContent() == true
                binding.ivSwitch.setImageResource(if (expanded) R.drawable.ic_ai_analysis_collapse else R.drawable.ic_ai_analysis_expand)
                showReasoningText(expanded)
            } else {
                // Without reasoning, the section stays hidden, and the switch keeps whatever icon
                // it had.
                binding.layoutReasoning.visibility = View.GONE
            }



        }
    }

    interface AiAnalysisListener {

        fun onUnlock()

    }

}
