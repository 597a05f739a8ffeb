/*
 * Renders the answer part of an analysis item for the current topic of a BaseQuestion. bind passes
 * the question to dispatchAnswer, and bindAnswerByType then picks the choice, fill-in or
 * short-answer renderer from topic.qType, or hides the item with showItemView(false). Each
 * renderer clears and refills rightAnswerContainer and userAnswerContainer, so rows never pile up
 * on a recycled holder. All three also call bindTotalScore and bindAnswerScore, which show score
 * views only when isShowScoreWhenAnalyze() is true.
 */
package com.lorlanex.android.tiku.question.viewholder.analyze

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.question.model.BaseOption
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.utils.AnswerUtils
import com.lorlanex.android.tiku.question.utils.NumberParser
import com.lorlanex.android.tiku.question.viewholder.QuestionViewHolder
import com.yy.android.educommon.log.Logger
import ui.binding.AnalyzeAnswerBinding
import ui.binding.OptionItemBinding
import ui.binding.RightAnswerItemBinding
import ui.binding.UserAnswerItemBinding

class AnalyzeAnswerViewHolder(val binding: AnalyzeAnswerBinding) :
    QuestionViewHolder(binding.root) {

    companion object {
        /**
         * Shown for a missing user answer, and also compared with AnswerUtils.getAnswerText output
         * to detect an unanswered choice topic.
         */
        const val UNANSWERED = "未作答"
    }

    override fun bind(data: Any?) {
        super.bind(data)
        // Null data, non-BaseQuestion data or a missing topic returns without changing any
        // visibility.
        val question = data as? BaseQuestion ?: return

        val topic = getCurrentTopic(question) ?: return
        dispatchAnswer(question, topic)
    }

    /**
     * 根据topic类型分别处理 分为二大类 题干类和非题干类
     */
    private fun dispatchAnswer(question: BaseQuestion, topic: BaseTopic) {
        // 题型 6、7 仅在案例模式下展示答案，其余直接按topic类型处理
        if (question.questionType == 6 || question.questionType == 7) {
            if (isCaseType()) {
                bindAnswerByType(topic)
            } else {
                showItemView(false)
            }
        } else {
            bindAnswerByType(topic)
        }
    }

    private fun bindAnswerByType(topic: BaseTopic) {
        // Any qType outside 0 to 5 hides the whole item.
        when (topic.qType) {
            0, 1, 2, 3 -> { // 选择类
                showItemView(true)
                bindSingleChoiceAnswer(topic)
            }
            4 -> { // 填空
                showItemView(true)
                bindFillAnswer(topic)
            }
            5 -> { // 简答题
                showItemView(true)
                bindShortAnswer(topic)
            }
            else -> {
                showItemView(false)
            }
        }
    }

    /**
     * 单选或多选
     */
    private fun bindSingleChoiceAnswer(topic: BaseTopic) {
        bindTotalScore(topic)
        bindAnswerScore(topic)

        // 重置right answer container
        binding.rightAnswerContainer.visibility = View.VISIBLE
        binding.rightAnswerContainer.removeAllViews()
        binding.userAnswerContainer.removeAllViews()
        binding.userAnswerContainer.visibility = View.GONE

        DensityUtils.dp2px(itemView.context, 4f)
        binding.rightAnswerContainer.setPadding(0, 0, 0, 0)
        // Inflated with attachToRoot false and then added explicitly, so the container's layout
        // params apply and the row is added exactly once.
        val rightAnswerBinding = RightAnswerItemBinding.inflate(
            LayoutInflater.from(itemView.context), binding.rightAnswerContainer, false
        )
        binding.rightAnswerContainer.addView(rightAnswerBinding.root)

        val rightAnswerText: TextView = rightAnswerBinding.rightAnswerText
        val userAnswerText: TextView = rightAnswerBinding.userAnswerText
        val answerStateText = binding.answerResultLabel

        AnswerUtils.parseLastAnswer(topic.questionAnswerDetail)

        // 正确答案，去掉其中的,号
        val rightAnswerStr = topic.answerOption ?: ""
        // Commas are stripped before AnswerUtils.sortChars, for example "A,C" becomes "AC"; the
        // result must match getAnswerText exactly, because the check is plain string equality.
        val rightAnswer = AnswerUtils.sortChars(rightAnswerStr.replace(",".toRegex(), ""))
        rightAnswerText.text = rightAnswer
        // 用户答案
        var userAnswer = AnswerUtils.getAnswerText(topic)
        // isRight is fixed before the unanswered-to-不确定 substitution, so that substitution changes
        // only the displayed text.
        val isRight = rightAnswer == userAnswer

        answerStateText.text = if (isRight) "答案正确" else "答案错误"

        // 未作答且本题可标记为不会做时展示为不确定
        if (TextUtils.equals(userAnswer, UNANSWERED) && topic.iSCannotDoForThisQuestion()) {
            userAnswer = "不确定"
        }
        // 不确定和未作答使用较大字号
        if (TextUtils.equals(userAnswer, "不确定") || TextUtils.equals(
                userAnswer,
                UNANSWERED
            )
        ) {
            // The larger size cannot leak into later binds, because the row is inflated anew each
            // time.
            userAnswerText.textSize = 20f
        }
        // The colour depends only on isRight, so an answer shown as 不确定 takes the same colour as a
        // wrong one.
        userAnswerText.setTextColor(if (isRight) -11876436 else -1352870)
        userAnswerText.text = userAnswer

        // 解析
        val stringBuffer = StringBuffer()
        if (topic.analysisHtmlElements != null && !topic.analysisHtmlElements.isEmpty()) {
            for (element in topic.analysisHtmlElements) {
                if (element.type == "text") {
                    if (element.value == "\n" && stringBuffer.toString().contains("\n")) {
                        continue
                    }
                    stringBuffer.append(element.value)
                }
            }
        }
    }

    /**
     * The topic's optionList drives both lists, one row per blank; a null or empty list hides the
     * item.
     */
    private fun bindFillAnswer(topic: BaseTopic) {
        Logger.debug(this, "keepon handleAnswerForFillType ")
        val userAnswers = topic.optionList

        if (userAnswers != null && !userAnswers.isEmpty()) {
            binding.answerResultLabel.text = "正确答案"

            bindTotalScore(topic)
            bindAnswerScore(topic)

            //正确答案
            binding.rightAnswerContainer.visibility = View.VISIBLE
            binding.rightAnswerContainer.removeAllViews()
            // Null entries are skipped, but the loop index keeps the numbering; for example [a,
            // null, c] gives rows 1 and 3. The user-answer loop below does not skip, so it adds
            // one row for every index.
            for (i in userAnswers.indices) {
                if (userAnswers[i] == null) {
                    continue
                }
                addOptionView(
                    binding.rightAnswerContainer,
                    userAnswers,
                    userAnswers.size,
                    userAnswers[i],
                    i
                )
            }

            // 用户答案
            binding.userAnswerContainer.visibility = View.VISIBLE
            binding.userAnswerContainer.removeAllViews()
            for (i in userAnswers.indices) {
                addUserAnswerItem(binding.userAnswerContainer, topic, userAnswers.size, i)
            }
        } else { // 异常处理
            showItemView(false)
        }
    }

    /**
     * indexOffset is the option's position in the list; the shown number is indexOffset + 1, and
     * the number is hidden when there is only one option.
     */
    private fun addOptionView(
        container: ViewGroup,
        userAnswers: List<BaseOption>,
        optionSize: Int,
        user: BaseOption,
        indexOffset: Int
    ) {
        val context = itemView.context
        val optionItem = OptionItemBinding.inflate(LayoutInflater.from(context), container, false)
        optionItem.root.tag = user
        val sortNumber = indexOffset + 1
        optionItem.indexText.text = sortNumber.toString()
        optionItem.indexText.visibility = if (optionSize > 1) View.VISIBLE else View.GONE
        container.addView(optionItem.root)

        val contentView = optionItem.contentView
        // The optionSize > indexOffset guard falls back to empty HTML; when it passes, the content
        // comes from the same list entry as user.
        contentView.setHtml(if (optionSize > indexOffset) userAnswers[indexOffset].content else "")
        // 非首项设置上边距
        if (indexOffset > 0) {
            // Every row after the first gets an 18dp top margin, set on the params the row
            // received when it was added to the container.
            val optionViewlp = optionItem.root.layoutParams
            if (optionViewlp is ViewGroup.MarginLayoutParams) {
                optionViewlp.topMargin = DensityUtils.dp2px(context, 18f)
            }
        }
    }

    private fun addUserAnswerItem(
        container: ViewGroup, topic: BaseTopic, amount: Int, index: Int
    ) {
        // The answer is looked up by blank index; null or empty shows UNANSWERED, and the start
        // marker appears only on row 0.
        val userAnswer = AnswerUtils.getUserAnswerAt(topic, index)
        val root = UserAnswerItemBinding.inflate(
            LayoutInflater.from(itemView.context),
            container,
            false
        )
        root.indexText.text = (index + 1).toString()
        root.indexText.visibility = if (amount > 1) View.VISIBLE else View.GONE
        container.addView(root.root)

        // 第一行，显示开始标签
        if (index == 0) {
            root.firstMarker.visibility = View.VISIBLE
        } else {
            root.firstMarker.visibility = View.GONE
        }
        // 设置用户答案
        if (TextUtils.isEmpty(userAnswer)) {
            root.answerText.text = UNANSWERED
        } else {
            root.answerText.text = userAnswer
        }
    }

    private fun bindShortAnswer(topic: BaseTopic) {

        binding.answerResultLabel.text = "我的作答"

        bindTotalScore(topic)
        bindAnswerScore(topic)

        // Only the first user answer is shown, in one row with no index or marker, while the
        // correct-answer container is hidden.
        val shortAnswer = AnswerUtils.getFirstUserAnswer(topic)

        Logger.debug(
            this,
            "keepon handleAnswerForShortAnswerType shortAnswer=$shortAnswer  topic=$topic"
        )

        val context = itemView.context

        makeUserAnswerContainerInVisible()

        binding.userAnswerContainer.visibility = View.VISIBLE
        binding.userAnswerContainer.removeAllViews()

        val root = UserAnswerItemBinding.inflate(
            LayoutInflater.from(context),
            binding.userAnswerContainer,
            false
        )
        root.indexText.visibility = View.GONE
        root.firstMarker.visibility = View.GONE

        // 设置用户答案
        if (TextUtils.isEmpty(shortAnswer)) {
            root.answerText.text = UNANSWERED
        } else {
            root.answerText.text = shortAnswer
        }

        binding.userAnswerContainer.addView(root.root)
    }

    /**
     * Sets the right container to GONE, not INVISIBLE, so it takes no space.
     */
    private fun makeUserAnswerContainerInVisible() {
        binding.rightAnswerContainer.visibility = View.GONE// 隐藏正确答案
    }

    private fun bindAnswerScore(topic: BaseTopic) {

        val isShowScore = isShowScoreWhenAnalyze()

        val topicAnswerDetail = topic.answerDetail
        // The score is shown only when scores are enabled and answerDetail is present; otherwise
        // both the score and its label are hidden.
        if (isShowScore && topicAnswerDetail != null) {
            val score = topicAnswerDetail.score
            val formatScore = NumberParser.formatDecimal(score)

            binding.scoreText.text = formatScore
            binding.scoreText.visibility = View.VISIBLE
            binding.scoreLabel.visibility = View.VISIBLE
        } else {
            binding.scoreText.visibility = View.GONE
            binding.scoreLabel.visibility = View.GONE
        }
    }

    private fun bindTotalScore(topic: BaseTopic) {
        val showScore: Boolean = isShowScoreWhenAnalyze()

        Logger.debug(this, "keepon handleTopicTotalScore topic=$topic showScoreWhenAnalyze=$showScore")
        if (showScore) {
            // This formatted string shadows the Boolean of the same name and becomes the text
            // "(总分:X分)".
            val showScore =
                NumberParser.formatDecimal(topic.showScore)

            binding.totalScoreText.text = "(总分:" + showScore + "分)"
            binding.totalScoreText.visibility = View.VISIBLE
        } else {
            binding.totalScoreText.visibility = View.GONE
        }
    }
}
