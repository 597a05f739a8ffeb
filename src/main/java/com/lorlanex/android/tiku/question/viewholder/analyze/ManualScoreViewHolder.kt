/*
 * Shows a manual-scoring row for the current topic of a BaseQuestionWrapper and lets the user
 * enter a score through an InputPopupWindow. bind shows the row only when the topic has a user
 * answer, showManualScore(topicIndex) is true and the first answer string is non-empty. In that
 * case it stores the wrapper in scoreContainer's tag, which the click handler set up in init reads
 * back to find the TopicAnswer and the maximum score. A valid input is written to
 * TopicAnswer.score and reported to the listener, while an invalid one clears the score text and
 * shows a toast.
 */
package com.lorlanex.android.tiku.question.viewholder.analyze

import android.text.TextUtils
import android.view.View
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.popwindow.InputPopupWindow
import com.lorlanex.android.tiku.question.model.BaseQuestionWrapper
import com.lorlanex.android.tiku.question.model.TopicAnswer
import com.lorlanex.android.tiku.question.viewholder.QuestionViewHolder
import callback.ManualScoreListener
import ui.binding.ManualScoreBinding

/**
 * 手动打分ViewHolder
 */
class ManualScoreViewHolder(
    val binding: ManualScoreBinding,
    val listener: ManualScoreListener? = null
) : QuestionViewHolder(binding.root) {

    init {
        binding.scoreContainer.setOnClickListener {
            // If bind never set the tag, qw is null, the user answer is null and showScoreInput
            // returns without a popup; the maximum falls back to 0f.
            val qw = it.tag as? BaseQuestionWrapper
            val userAnswer = qw?.getBaseQuestion()?.let { q -> getCurrentTopic(q) }?.userAnswer
            showScoreInput(
                it,
                userAnswer,
                qw?.getQuestionManualScore(getTopicIndex()) ?: 0f
            )
        }
    }

    override fun bind(data: Any?) {
        super.bind(data)
        val qw = data as? BaseQuestionWrapper ?: return
        val question = qw.getBaseQuestion() ?: return
        val topic = getCurrentTopic(question) ?: return
        val topicAnswer = topic.userAnswer
        val isVisible = if (topicAnswer != null && qw.showManualScore(getTopicIndex())) {
            val answer = topicAnswer.answer
            // Only the first answer string is checked; for example ["", "x"] hides the row.
            if (answer == null || answer.isEmpty() || TextUtils.isEmpty(answer[0])) {
                false
            } else {
                // score is the topic's manual-score maximum, shown as the total, and realScore is
                // the current score, shown only when above 0, so a score of 0 shows as empty.
                val score = qw.getQuestionManualScore(getTopicIndex())
                val realScore = qw.getScore(getTopicIndex())
                binding.scoreContainer.tag = qw
                binding.totalScoreText.tag = qw
                binding.totalScoreText.text = "本题总分" + score + "分"
                if (realScore > 0) {
                    binding.scoreText.text = realScore.toString()
                } else {
                    binding.scoreText.text = ""
                }
                true
            }
        } else {
            false
        }
        showItemView(isVisible)
    }

    /**
     * No popup opens without a TopicAnswer to write into.
     */
    private fun showScoreInput(view: View, topicAnswer: TopicAnswer?, maxScore: Float) {
        if (topicAnswer == null) {
            return
        }
        val context = binding.scoreText.context
        val inputListener = object : InputPopupWindow.OnInputSaveListener {
            override fun onInputSaved(input: CharSequence) {
                // Empty input is ignored and leaves the previous text as it was.
                if (!TextUtils.isEmpty(input)) {
                    val score = input.toString()
                    try {
                        // Parsing like "3.5" works and "abc" throws into the catch below; both
                        // bounds are inclusive, so with a maximum of 10, "10" is stored and "10.5"
                        // is rejected.
                        val inputScore = score.toFloat()
                        if (inputScore < 0f) {
                            ToastUtils2.showToast(
                                binding.scoreText.context,
                                "分数不能小于0"
                            )
                            binding.scoreText.text = ""
                        } else if (inputScore > maxScore) {
                            binding.scoreText.text = ""
                            ToastUtils2.showToast(
                                binding.scoreText.context,
                                "不能大于题目分数"
                            )
                        } else {
                            // The TopicAnswer is changed in place before the listener gets the
                            // parsed value, and the view shows the raw input text.
                            topicAnswer.score = inputScore
                            binding.scoreText.text = input
                            listener?.onManualScoreChanged(inputScore)
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        binding.scoreText.text = ""
                        ToastUtils2.showToast(
                            binding.scoreText.context,
                            "必须是数字"
                        )
                    }
                }
            }
        }
        // The popup is anchored to scoreText and titled 输入分数.
        InputPopupWindow(context, binding.scoreText, inputListener, "输入分数", true).show()
    }
}
