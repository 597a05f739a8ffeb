/*
 * Shows a question's correct-answer rate and attempt count, and hides the row when the topic has
 * no statistics or is a short-answer or fill-in type. bind gets the current topic from the base
 * class. It then formats each number with getSpanSpannableStringForTwoString, which renders the
 * unit suffix at a fixed smaller size.
 */
package com.lorlanex.android.tiku.question.viewholder.analyze

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.viewholder.QuestionViewHolder
import ui.binding.AccuracyStatsBinding

class AccuracyStatsViewHolder(val binding: AccuracyStatsBinding) : QuestionViewHolder(binding.root) {

    override fun bind(data: Any?) {
        super.bind(data)
        // If data is not a BaseQuestion or no current topic is found, bind returns without calling
        // showItemView, so the row keeps the visibility from its previous bind.
        val questionItem = data as? BaseQuestion ?: return
        val topic = getCurrentTopic(questionItem) ?: return
        val statisticsVo = topic.al_question_statistics
        if (statisticsVo == null || topic.isShortAnswerType || topic.isFillAnswerType) {
            showItemView(false)
            return
        }
        showItemView(true)
        // The rate is scaled by 100 and truncated: for example, 0.876 becomes 87.6, then 87, and
        // is shown as "87%".
        val rightRate = (statisticsVo.rightRate * 100).toInt()
        val rightRateText = getSpanSpannableStringForTwoString(rightRate.toString(), "%")
        binding.tvRightRate.text = rightRateText
        val totalCountText = getSpanSpannableStringForTwoString(
            statisticsVo.totalCount.toString(),
            "次"
        )
        binding.tvTotalCount.text = totalCountText
        binding.tvOption.text = statisticsVo.option ?: ""

    }

    /**
     * 前面部分大后面部分小
     */
    fun getSpanSpannableStringForTwoString(firstString: String, secondString: String, srcSize: Int = 10): SpannableString {
        val spanString = SpannableString(firstString + secondString)
        // The span covers only the suffix: for "87" + "%", start is 2 and end is 3, so only "%" is
        // set to srcSize dip.
        val start = firstString.length
        val end = start + secondString.length
        val absoluteSizeSpan = AbsoluteSizeSpan(srcSize, true)
        spanString.setSpan(absoluteSizeSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spanString
    }
}
