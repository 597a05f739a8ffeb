/*
 * Binds the question-type label and the stem text of a question into the title layout, in two
 * modes chosen by the base class's isCaseType(). In case mode, the label and text come from the
 * topic returned by getCurrentTopic. Otherwise they come from the question itself, and an empty
 * stem falls back to the first topic's content. One CSProContentProxyV2 is created on the first
 * text bind and reused through updateContent on later binds, then attached to questionText with
 * setView. Taps on the text reach the listener only outside case mode, and a long press on the
 * type label copies the question id.
 */
package com.lorlanex.android.tiku.question.viewholder

import android.text.TextUtils
import android.view.View
import com.lorlanex.android.platform.utils.ClipboardUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.CSProContentProxyV2
import com.lorlanex.android.tiku.question.model.QType
import callback.QuestionTitleClickListener
import ui.binding.QuestionTitleBinding2

/**
 * 题干 title view holder
 */
class QuestionTitleViewHolder2(
    val binding: QuestionTitleBinding2,
    var listener: QuestionTitleClickListener? = null
) : QuestionViewHolder(binding.root) {

    /**
     * Created lazily and then reused, so a recycled holder updates one proxy instead of building a
     * new one on every bind.
     */
    private var contentProxy: CSProContentProxyV2? = null

    init {
        // The case-mode check runs when the tap happens, not at construction; with a null listener
        // the tap is ignored.
        binding.questionText.setOnClickListener {
            if (!isCaseType()) {
                listener?.onQuestionTitleClick(it)
            }
        }
    }

    override fun bind(data: Any?) {
        super.bind(data)
        // Null or non-BaseQuestion data returns early and leaves every view as the previous bind
        // left it.
        val question: BaseQuestion? = data as? BaseQuestion
        if (question == null) {
            return
        }

        // Set before the mode split so the copy-id gesture works in both modes, and replaced on
        // each bind so it captures the current question.
        bindLongClick(question)

        // Reapplied on every bind so a recycled holder picks up the current font style;
        // setLineSpacing(0f, m) adds no extra spacing and only scales by the multiplier.
        binding.questionText.textSize = getFontStyle().questionTitleTextSize
        binding.questionText.setLineSpacing(0f, getFontStyle().questionTitleSpacingMultiplier)

        // 案例类型
        if (isCaseType()) {
            // Without a current topic this returns after the font and long-click setup but before
            // any visibility change, so the label and text keep their previous state.
            val topic = getCurrentTopic(question) ?: return
            if (question.isCaseNoTitleTypeAnswer()) {
                binding.questionTypeText.visibility = View.GONE
            } else {
                // A null or empty type string hides the label instead of showing a blank one.
                val qType = QType.getQuestionTypeString(topic.questionType)
                if (!TextUtils.isEmpty(qType)) {
                    binding.questionTypeText.text = qType
                    binding.questionTypeText.visibility = View.VISIBLE
                } else {
                    binding.questionTypeText.visibility = View.GONE
                }
            }

            if (question.isCaseNoTitleAnswer()) {
                binding.questionText.visibility = View.GONE
            } else {
                var content = topic.safeContent
                if ((question.isReadingTypeBAnswer() || question.isReadingAnswer())
                    && TextUtils.isEmpty(content)
                ) { // 阅读类作答且无内容时隐藏
                    binding.questionText.visibility = View.GONE
                } else {
                    binding.questionText.visibility = View.VISIBLE
                    if (contentProxy == null) {
                        contentProxy = CSProContentProxyV2(content)
                    } else {
                        contentProxy!!.updateContent(content)
                    }
                    // Called after every create or update so the view shows the content of the
                    // current bind.
                    contentProxy!!.setView(binding.questionText)
                }
            }
        } else {
            // 设置题型title
            var subType = question.questionSubTypeName
            if (TextUtils.isEmpty(subType)) {
                subType = QType.getQuestionTypeName(question.questionType)
            }
            if (!TextUtils.isEmpty(subType)) {
                binding.questionTypeText.text = subType
                binding.questionTypeText.visibility = View.VISIBLE
            } else {
                binding.questionTypeText.visibility = View.GONE
            }
            // 设置content，为空时尝试取第一个topic的content
            var content = question.safeContent ?: ""
            if (TextUtils.isEmpty(content)) {
                var topic = question.firstTopic
                if (topic != null) {
                    content = topic.safeContent ?: ""
                }
            }
            if (contentProxy == null) {
                contentProxy = CSProContentProxyV2(content)
            } else {
                contentProxy!!.updateContent(content)
            }
            contentProxy!!.setView(binding.questionText)
        }
    }

    // 长按题型复制题目id
    private fun bindLongClick(question: BaseQuestion) {
        // This local listener shadows the listener property; returning true consumes the long
        // press.
        val listener = View.OnLongClickListener {
            ClipboardUtils.copyToClipboard(
                binding.root.context,
                question
                    .questionId.toString()
            )
            ToastUtils2.showToast(
                binding.root.context,
                "已复制题目id到剪切板"
            )
            true
        }
        binding.questionTypeText.setOnLongClickListener(listener)
    }
}
