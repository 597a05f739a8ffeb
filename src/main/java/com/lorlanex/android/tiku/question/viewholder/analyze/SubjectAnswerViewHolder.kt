/*
 * Shows a learner's answer to a subjective question together with the total score and the awarded
 * score. bind stores the topic in root.tag and runs handleTopicType inside a try, so an exception
 * is only logged. If the first answer is a URL, the answers appear in a three-column image grid
 * whose adapter is built once and then reused. Tapping an image reads the topic back from root.tag
 * and opens the image viewer at that position.
 */
package com.lorlanex.android.tiku.question.viewholder.analyze

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.velrono.data.server.entity.Homework
import com.velrono.data.server.entity.PaperSubjectiveQuestionReviewResultData
import com.lorlanex.android.ai.markwon.MarkwonFactory
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.SpaceItemDecoration
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.subject.QuestionImageViewerActivity
import com.lorlanex.android.tiku.question.subject.SubjectSubmitRecyclerAdapter
import com.lorlanex.android.tiku.question.utils.AnswerUtils
import com.lorlanex.android.tiku.question.utils.NumberParser
import com.lorlanex.android.tiku.question.viewholder.QuestionViewHolder
import com.yy.android.educommon.log.Logger
import io.noties.markwon.Markwon
import ui.binding.SubjectAnswerBinding

@SuppressLint("SetTextI18n")
class SubjectAnswerViewHolder(val binding: SubjectAnswerBinding) : QuestionViewHolder(binding.root) {

    /**
     * Created on first use by createMarkWon and reused on later calls.
     */
    private var markwon: Markwon? = null
    /**
     * Built once by createAdapter; later binds only replace its data.
     */
    private var adapter: SubjectSubmitRecyclerAdapter? = null

    init {
        // 拦截点击
        binding.layoutContent.setOnClickListener {
        }
    }

    private fun createAdapter() {
        // The guard makes sure the decoration and layout manager are added only once, because
        // repeated addItemDecoration calls would stack the spacing.
        if (adapter == null) {
            val recyclerView = binding.rvPic
            val context = binding.root.context

            // This is the width left after three 106dp cells in a 337dp row. At 2px per dp, that
            // is 674 − 3×212 = 38 px, which is halved to 19 px of horizontal spacing.
            val screenWidth = DensityUtils.dp2px(context, 337f) - DensityUtils.dp2px(context, 106f) * 3
            val horizontalSpace = screenWidth / 2
            val verticalSpace = DensityUtils.dp2px(context, 17f)
            val spaceItemDecoration = SpaceItemDecoration(horizontalSpace, verticalSpace)
            recyclerView.addItemDecoration(spaceItemDecoration)
            val layoutParams = GridLayoutManager(context, 3)
            recyclerView.layoutManager = layoutParams
            adapter = SubjectSubmitRecyclerAdapter(context)
            recyclerView.adapter = adapter
            adapter?.setBaseOnItemClickListener { v, position ->
                val t = binding.root.tag
                if (t is Homework.Topic) {
                    t?.apply {
                        val images = answerDetail?.answer
                        if (!images.isNullOrEmpty()) {
                            // The viewer's list comes from answerDetail.answer, which must be an
                            // ArrayList at runtime for this cast to succeed.
                            QuestionImageViewerActivity.start(context, images as ArrayList<String>, position)
                        }
                    }
                }
            }
        }
    }

    private fun createMarkWon(): Markwon {
        if (null == markwon) {
            val context = binding.root.context
            markwon = MarkwonFactory.create(context)
        }
        return markwon!!
    }

    private fun setCorrectResultDetail(readOverResult: String?) {
        Logger.debug(this, "keepon setCorrectResultDetail readOverResult=$readOverResult")
        if (TextUtils.isEmpty(readOverResult)) {
            binding.tvCorrectResult.visibility = View.GONE
        } else {
            binding.tvCorrectResult.visibility = View.VISIBLE
            val str = readOverResult ?: ""
            val charSequence = createMarkWon().toMarkdown(str)
            binding.tvCorrectResult.text = charSequence
        }
    }

    private fun handleTopicType(topic: BaseTopic) {
        showItemView(true)
        val userAnswer = AnswerUtils.getFirstUserAnswer(topic) ?: ""
        if (userAnswer.startsWith("http://") || userAnswer.startsWith("https://")) {
            val answers = topic.userAnswer?.answer
            Logger.debug(this, "keepon handleTopicType answerList=$answers")
            createAdapter()
            adapter?.setData(answers)
            // After setData, the whole grid is refreshed.
            adapter?.notifyDataSetChanged()
            binding.tvUserAnswer.visibility = View.GONE
            binding.rvPic.visibility = View.VISIBLE
        } else {
            binding.tvUserAnswer.visibility = View.VISIBLE
            binding.rvPic.visibility = View.GONE
        }
        // 显示得分和总分
        showScore(topic)
        // This holder always hides the correction-status view.
        binding.viewCorrectStatus.visibility = View.GONE
    }

    /**
     * Codes 2 and 5 return the same label, 4 returns a different one, and null or any other value
     * returns null.
     */
    fun getCorrectedStatusString(correctStatus: Int?): String? {
        return if (correctStatus != null && correctStatus == 4) {
            "AI已批改"
        } else if (correctStatus != null && correctStatus == 2) {
            "老师已批改"
        } else if (correctStatus != null && correctStatus == 5) {
            "老师已批改"
        } else {
            null
        }
    }

    override fun bind(data: Any?) {
        super.bind(data)
        val questionItem = data as? BaseQuestion ?: return
        val topic = getCurrentTopic(questionItem) ?: return
        binding.root.tag = topic
        // If rendering fails partway, the error is logged and the views keep whatever state they
        // reached.
        try {
            handleTopicType(topic)
        } catch (e: Exception) {
            Logger.e(this, "handleTopicType error", e)
        }
    }

    private fun showScore(topic: BaseTopic) {
        // 显示总分
        val showScoreWhenAnalyze = isShowScoreWhenAnalyze()
        // One flag controls both the total score and the awarded score.
        if (showScoreWhenAnalyze) {
            val score = NumberParser.formatDecimal(topic!!.getShowScore())
            binding.tvTotalScore.text = "(总分:${score}分)"
            binding.tvTotalScore.visibility = View.VISIBLE
        } else {
            // 总分
            binding.tvTotalScore.visibility = View.GONE
        }
        // 显示得分
        val detail = topic?.getAnswerDetail()
        // The awarded score needs both the flag and an answer detail; otherwise the score and its
        // unit are hidden together.
        if (showScoreWhenAnalyze && detail != null) {
            val score = NumberParser.formatDecimal(detail.score)
            binding.tvScore.text = score
            binding.tvScore.visibility = View.VISIBLE
            binding.tvScoreUnit.visibility = View.VISIBLE
        } else {
            // 得分 分
            binding.tvScore.visibility = View.GONE
            binding.tvScoreUnit.visibility = View.GONE
        }

        // 显示答案
        val firstUserAnswer: String? = AnswerUtils.getFirstUserAnswer(topic)
        // A null or empty first answer shows NOT_ANSWERED. In grid mode the text is still set, but
        // tvUserAnswer is GONE.
        if (TextUtils.isEmpty(firstUserAnswer)) {
            binding.tvUserAnswer.text = NOT_ANSWERED
        } else {
            binding.tvUserAnswer.text = firstUserAnswer
        }
    }

    private fun handleCorrectResultDetail(topic: PaperSubjectiveQuestionReviewResultData) {

    }

    companion object {
        const val NOT_ANSWERED = "未作答"
    }
}
