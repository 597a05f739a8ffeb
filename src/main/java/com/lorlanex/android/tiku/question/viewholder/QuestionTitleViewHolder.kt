/*
 * Renders a question's title area, a type label plus the stem content, which goes through a reused
 * content proxy into the title view. For case questions it shows the topic that the adapter's
 * topic index selects. Otherwise it shows the question's own content, falling back to its first
 * topic, and writes each topic's first user answer into the matching numbered blank before
 * refreshing the view. The holder registers itself as the title view's source for the case index,
 * and it forwards title clicks only outside case mode.
 */
package com.lorlanex.android.tiku.question.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.CSProContentProxyV2
import com.lorlanex.android.tiku.question.model.QType
import callback.FillBlankClickListener
import callback.QuestionTitleClickListener
import ui.binding.QuestionTitleBinding

class QuestionTitleViewHolder(
    private val binding: QuestionTitleBinding,
    private var clickListener: QuestionTitleClickListener? = null,
    private val transparentBg: Boolean = false,
    private var fillBlankClickListener: FillBlankClickListener? = null,
) : QuestionViewHolder(binding.root) {

    private var contentProxy: CSProContentProxyV2? = null

    init {
        binding.titleView.setOnClickListener {
            if (!isCaseType()) {
                clickListener?.onQuestionTitleClick(it)
            }
        }
        // The title view asks this holder for the current case index, and the holder in turn asks
        // the adapter.
        binding.titleView.currentCaseIndexGetter = this
        // The transparent background is applied once at construction; later binds don't change it.
        if (transparentBg) {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }
        binding.titleView.onFillBlankClickListener = fillBlankClickListener
    }

    override fun bind(o: Any?) {
        super.bind(o)
        // A payload that is not a question leaves the view as it stood after the base bind.
        val question = o as? BaseQuestion ?: return
        binding.titleView.setTextSize(getFontStyle().questionTitleTextSize)

        if (isCaseType()) {
            // An out-of-range topic index returns early, so the label and content keep whatever an
            // earlier bind showed, and onQuestionBound is skipped.
            val currentTopic = getCurrentTopic(question) ?: return
            val typeString = QType.getQuestionTypeString(currentTopic.getQuestionType())
            if (!TextUtils.isEmpty(typeString)) {
                binding.tvQuestionType.text = typeString
                binding.tvQuestionType.visibility = View.VISIBLE
            } else {
                binding.tvQuestionType.visibility = View.GONE
            }

            val optionContents = currentTopic.safeContent
            // The proxy is created on the first bind and only updated afterwards, so a reused
            // holder keeps one proxy.
            contentProxy?.let {
                it.updateContent(optionContents)
            } ?: kotlin.run {
                contentProxy = CSProContentProxyV2(optionContents, true)
            }
            contentProxy?.setView(binding.titleView)
        } else {
            // The sub-type name takes priority; the generic type string is used only when the
            // sub-type name is empty.
            var bigQuestionTypeName = question.getQuestionSubTypeName()
            if (TextUtils.isEmpty(bigQuestionTypeName)) {
                bigQuestionTypeName = QType.getQuestionTypeString(question.getQuestionType())
            }
            if (!TextUtils.isEmpty(bigQuestionTypeName)) {
                binding.tvQuestionType.text = bigQuestionTypeName
                binding.tvQuestionType.visibility = View.VISIBLE
            } else {
                binding.tvQuestionType.visibility = View.GONE
            }

            var optionContents = question.safeContent
            // Empty stem content falls back to the first topic's content; if there is no first
            // topic, the empty value is kept.
            if (TextUtils.isEmpty(optionContents)) {
                optionContents = question.firstTopic?.safeContent ?: optionContents
            }

            contentProxy?.let {
                it.updateContent(optionContents)
            } ?: kotlin.run {
                contentProxy = CSProContentProxyV2(optionContents, true)
            }
            contentProxy?.setView(binding.titleView)
            // Blank numbers are 1-based, so topic 0 fills blank "1"; topics without a first answer
            // leave their blank untouched.
            question.topics?.forEachIndexed { index, topic ->
                val seq = index + 1
                val answer: String? = topic.getUserAnswer()?.firstAnswer()
                if (!TextUtils.isEmpty(answer)) {
                    binding.titleView.changeSeqContent(
                        seq.toString(),
                        topic.getOptionValueBySeq(answer!!)
                    )
                }
            }
            // 重新刷新布局
            binding.titleView.refresh()
        }


        onQuestionBound(question)
    }

    /**
     * Empty hook reached after either branch completes without returning early.
     */
    fun onQuestionBound(questionInfo: BaseQuestion) {}

    fun getBinding(): QuestionTitleBinding = binding

    fun isTransparentBg(): Boolean = transparentBg

    fun getFillBlankClickListener(): FillBlankClickListener? = fillBlankClickListener

    fun getClickListener(): QuestionTitleClickListener? = clickListener

    /**
     * The listener is also pushed into the title view, which received the old value in init.
     */
    fun setFillBlankClickListener(imageClickListener: FillBlankClickListener?){
        this.fillBlankClickListener = imageClickListener
        binding.titleView.onFillBlankClickListener = imageClickListener
    }

    /**
     * Replaces only the stored field; the click lambda set in init reads it at click time, so the
     * change takes effect immediately.
     */
    fun setImageClickListener(imageClickListener: QuestionTitleClickListener?){
        this.clickListener = imageClickListener
    }
}
