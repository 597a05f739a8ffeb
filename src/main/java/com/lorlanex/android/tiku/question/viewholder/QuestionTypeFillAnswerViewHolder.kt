/*
 * Shows a fill-in-the-blank topic as one numbered text field per option, each prefilled with the
 * user's saved answer for that index. Every edit collects the text of all fields into a list and
 * passes it to the answer and blank listeners. It then enables the confirm button if the topic's
 * stored answers contain any non-empty entry. A bound flag suppresses these callbacks while bind
 * fills the fields. In analyze mode, or when there are no options, the whole item collapses.
 */
package com.lorlanex.android.tiku.question.viewholder

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.Keep
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.question.model.BaseOption
import com.lorlanex.android.tiku.question.model.BaseTopic
import res.R
import listener.ConfirmClickListener
import ui.binding.FillAnswerBinding
import ui.binding.FillAnswerItemBinding

class QuestionTypeFillAnswerViewHolder(
    private val binding: FillAnswerBinding,
    private var optionBlankListener: QuestionTypeFillAnswerViewHolder.OptionBlankListener? = null,
    answersListener: AbstractAnswerViewHolder.AnswersChangedListener? = null,
    private var confirmListener: ConfirmClickListener? = null,
) : AbstractAnswerViewHolder(binding.root, answersListener) {

    /**
     * False during bind, so the setText calls in addOptionView don't fire the listeners; true at
     * all other times.
     */
    private var bound: Boolean = true

    init {
        binding.tvConfirmAnswer.setOnClickListener {
            confirmListener?.onConfirmClick()
        }
    }

    private fun handleTvConfirmAnswerEnable() {
        var isHasInput = false
        // Reads the topic that bind stored as the root tag, so the result follows the topic's
        // stored user answers rather than the field text; a null topic or null answers disables
        // the button.
        val topic = binding.root.getTag() as? BaseTopic
        val answers = topic?.userAnswer?.answer
        answers?.forEach {
            if (!TextUtils.isEmpty(it)) {
                isHasInput = true
            }
        }
        binding.tvConfirmAnswer.isEnabled = isHasInput
    }

    interface OptionBlankListener {

        fun onOptionBlankContentChange(content: String?, answers: ArrayList<String>)
    }

    override fun bind(o: Any?) {
        super.bind(o)
        bound = false
        val topic = o as? BaseTopic ?: return
        binding.root.tag = topic
        val questionOptions = topic.getOptions()
        // Analyze mode also collapses the item, so analysis never shows editable blanks.
        if (questionOptions.isNullOrEmpty() || isAnalyzeMode()) {
            showItemView(false)
        } else {
            showItemView(true)
            val optionContainer = binding.llContainer
            // Old fields are removed first because the holder is reused for other topics.
            optionContainer.removeAllViews()
            val length = questionOptions?.size ?: 0
            // Null options are skipped but still use up an index, so numbering and saved-answer
            // lookup follow the original positions; for example, options [a, null, c] give fields
            // "1" and "3".
            questionOptions?.forEachIndexed { index, baseOption ->
                if (baseOption != null) {
                    addOptionView(optionContainer, topic, baseOption, index, length)
                }
            }
            // The confirm button appears only in recite mode; INVISIBLE keeps its space in the
            // layout.
            val visible = isReciteMode() && !isAnalyzeMode()
            binding.tvConfirmAnswer.visibility = if (visible) View.VISIBLE else View.INVISIBLE

            // 校验确定按钮是否可点击
            handleTvConfirmAnswerEnable()
        }
        bound = true
    }

    private fun addOptionView(
        container: ViewGroup,
        topic: BaseTopic,
        questionOption: BaseOption,
        index: Int,
        length: Int,
    ): OptionItem {
        val itemBinding = FillAnswerItemBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        itemBinding.root.tag = questionOption
        // The topic and, later, the option item are stored under separate tag ids beside the
        // option in the default tag.
        itemBinding.root.setTag(R.id.tag_topic, topic)
        itemBinding.tvIndex.text = "${index + 1}"

        container.addView(itemBinding.root)
        // Outside analyze mode only the last field gets 30dp of bottom padding; with 3 options,
        // that is index 2.
        if (!isAnalyzeMode() && length - 1 == index) {
            itemBinding.root.setPadding(0, 0, 0, DensityUtils.dip2px(context, 30F))
        } else {
            itemBinding.root.setPadding(0, 0, 0, 0)
        }

        // Each newly inflated field gets exactly one watcher, because old fields are discarded
        // rather than reused.
        itemBinding.etAnswer.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (!bound) return
                val answers = getAnswers()
                answersListener?.onAnswersChanged(answers)
                optionBlankListener?.onOptionBlankContentChange(s.toString(), answers)
                // 校验确定按钮是否可点击
                handleTvConfirmAnswerEnable()
            }
        })

        val item = OptionItem(
            topic = topic,
            questionOption = questionOption,
            binding = itemBinding,
        )
        itemBinding.root.setTag(R.id.tag_option_item, item)

        // The saved answer is looked up by the option's original index; a null or empty answer
        // clears the field.
        val optionAnswer: String? = topic.userAnswer?.getAnswerForIndex(index)
        if (TextUtils.isEmpty(optionAnswer)) {
            itemBinding.etAnswer.setText("")
        } else {
            itemBinding.etAnswer.setText(optionAnswer)
        }
        return item
    }

    /**
     * Walks the container's children in order, adding one string per child that has an et_answer
     * field; an empty field adds "", so positions line up with the shown fields.
     */
    override fun getAnswers(): ArrayList<String> {
        val result = ArrayList<String>()
        val childCount = binding.llContainer.childCount
        for (i in 0 until childCount) {
            val optionRoot = binding.llContainer.getChildAt(i)
            val etAnswer = optionRoot.findViewById<EditText?>(R.id.et_answer)
            etAnswer?.also {
                result.add(it.text?.toString() ?: "")
            }
        }
        return result
    }

    @Keep
    data class OptionItem(
        val topic: BaseTopic,
        val questionOption: BaseOption,
        val binding: FillAnswerItemBinding
    )

    fun getBinding(): FillAnswerBinding = binding

    fun getConfirmListener(): ConfirmClickListener? = confirmListener

    fun getOptionBlankListener(): QuestionTypeFillAnswerViewHolder.OptionBlankListener? = optionBlankListener

    fun setOptionBlankListener(listener: QuestionTypeFillAnswerViewHolder.OptionBlankListener?){
        this.optionBlankListener = listener
    }

    fun setConfirmListener(confirmListener: ConfirmClickListener?){
        this.confirmListener = confirmListener
    }
}
