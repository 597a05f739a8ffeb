/*
 * Shows a typed answer box for case-type questions, restores the topic's first saved answer on
 * bind and reports each edit to two listeners. The bound flag is cleared during bind, so the
 * restoring setText reports nothing. The confirm button forwards to uploadListener and is enabled
 * only while the box holds text.
 */
package com.lorlanex.android.tiku.question.viewholder

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.lorlanex.android.tiku.question.model.BaseTopic
import ui.binding.TextAnswerBinding
import listener.ConfirmClickListener

class TextAnswerViewHolder(
    val binding: TextAnswerBinding,
    var answerListener: QuestionTypeFillAnswerViewHolder.OptionBlankListener? = null,
    answersChangedListener: AbstractAnswerViewHolder.AnswersChangedListener? = null,
    var uploadListener: ConfirmClickListener? = null
) : AbstractAnswerViewHolder(binding.root, answersChangedListener) {
    /**
     * False only between the start and end of bind, which mutes the text watcher while the saved
     * answer is put back.
     */
    private var bound = false

    init {
        bound = true
        // Taps reach the listener only while the button is enabled, that is while the box holds
        // text.
        binding.tvConfirmAnswer.setOnClickListener {
            uploadListener?.onConfirmClick()
        }

        binding.etFillAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (!bound) {
                    return
                }

                val answer = s.toString() ?: ""
                // Each listener gets a freshly built list from getAnswers; answersListener gets
                // just the list, and answerListener also gets the raw text.
                answersListener?.onAnswersChanged(getAnswers())
                answerListener?.onOptionBlankContentChange(answer, getAnswers())
                handleTvConfirmAnswerEnable(answer)
            }
        })
    }

    private fun handleTvConfirmAnswerEnable(editTextStr: String?) {
        binding.tvConfirmAnswer.isEnabled = !TextUtils.isEmpty(editTextStr)
    }

    /**
     * Topics that are not case type, or are in analyze mode, hide the item and leave the edit text
     * untouched.
     */
    override fun bind(data: Any?) {
        super.bind(data)
        bound = false
        val topic = data as? BaseTopic ?: return
        if (isCaseType() && !isAnalyzeMode()) {
            showItemView(true)
            var tmpStringAnswer: String? = ""
            tmpStringAnswer = topic.userAnswer?.firstAnswer()
            if (TextUtils.isEmpty(tmpStringAnswer)) {
                binding.etFillAnswer.setText("")
            } else {
                binding.etFillAnswer.setText(tmpStringAnswer)
            }

            val isRecitableCorrectMode: Boolean = isReciteMode() && !isAnalyzeMode()
            binding.tvConfirmAnswer.visibility = if (isRecitableCorrectMode) View.VISIBLE else View.INVISIBLE
            // The enable state is read from the stored first answer, which is the same text just
            // placed in the box.
            handleTvConfirmAnswerEnable(topic.userAnswer?.firstAnswer())
        } else {
            showItemView(false)
        }

        bound = true
    }

    /**
     * Always a one-element list, so an empty box still yields [""].
     */
    override fun getAnswers(): ArrayList<String> {
        val answers = arrayListOf<String>()
        val text = binding.etFillAnswer.getText().toString()
        answers.add(text)
        return answers
    }
}
