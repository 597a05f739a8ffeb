package com.lorlanex.android.tiku.question.viewholder

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.AnalyzeActionListener
import callback.ManualScoreListener
import callback.PlayerHost
import callback.QuestionTitleClickListener
import callback.UploadImageCallback
import com.velrono.data.server.response.UploadFileRes
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean
import com.lorlanex.android.platform.utils.KeyboardUtils
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.tiku.comment.question.presenter.IQuestionCommentContract
import com.lorlanex.android.tiku.question.behavior.StopOverBottomSheetBehavior
import com.lorlanex.android.tiku.question.listener.IUploadImageListener
import com.lorlanex.android.tiku.question.model.AdapterUpdateKey
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.BaseQuestionWrapper
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.model.KnowledgePoint
import com.lorlanex.android.tiku.question.model.OneCaseToMoreInfo
import com.lorlanex.android.tiku.question.model.RichText
import com.lorlanex.android.tiku.question.model.ScreenshotConfig
import com.lorlanex.android.tiku.question.model.TkOneToOther
import com.lorlanex.android.tiku.question.model.Topic
import com.lorlanex.android.tiku.question.model.UserQuestionStatistics
import com.lorlanex.android.tiku.question.player.SpeedControlPlayer
import com.lorlanex.android.tiku.question.viewholder.analyze.AiAnalysisViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.AnalyzeYesNoViewHolder
import com.lorlanex.android.tiku.question.viewholder.choice.BaseQuestionChoiceTypeViewHolder
import com.yy.android.educommon.log.Logger
import app.ui.fontsize.DefaultFontStyle
import app.ui.fontsize.FontStyleConfig
import listener.ConfirmClickListener
import listener.OnTopicActionListener
import questionview.QuestionEventListener
import ui.binding.IncludedBinding
import upload.UploadProgress

/**
 * Shows one topic of a question as a list: the builder lays out the sections (title, options,
 * answer, analysis...), the adapter draws them, and what the user does in the list goes to the
 * page's callback. A case question has one presenter a topic (isCaseType, topicIndex).
 */
class QuestionPagePresenter @JvmOverloads constructor(
    private val context: Context,
    private val host: Fragment,
    private val keyboardListener: KeyboardUtils.KeyboardListener,
    private val viewGetter: QuestionPageViewGetter,
    private val commentParams: IQuestionCommentContract.HqQuestionCommentParams,
    private val topicIndex: Int,
    private val isCaseType: Boolean,
    private val callback: QuestionPageCallback,
    isTransparentBg: Boolean = false,
    private val uploadImageCallback: UploadImageCallback? = null
) : QuestionItemBuilder.Callback2, QuestionViewHolder.AdapterStateProvider {

    private val questionHelper = QuestionItemBuilder(this, isCaseType)

    private val adapter = QuestionListAdapter(this, isTransparentBg)

    private var fontStyle: FontStyleConfig = DefaultFontStyle()

    /** The options chosen, or the texts typed, last in this topic. */
    private val selectedAnswers = ArrayList<String>()

    init {
        adapter.choiceListener = object : BaseQuestionChoiceTypeViewHolder.OnOptionSelectedChangeListener {
            override fun onOptionSelectedChange(seq: String, qType: Int, answers: ArrayList<String>, content: String?) {
                keepAnswers(answers)
                callback.onOptionSelectedChange(seq, qType, answers, content)
            }
        }
        adapter.fillAnswerListener = object : QuestionTypeFillAnswerViewHolder.OptionBlankListener {
            override fun onOptionBlankContentChange(content: String?, answers: ArrayList<String>) {
                keepAnswers(answers)
                callback.onOptionBlankContentChange(content, answers)
            }
        }
        adapter.analyzeListener = AnswersCallback()
        adapter.playerHost = object : PlayerHost {
            override fun getPlayer(): SpeedControlPlayer? = callback.getPlayerOrInit()
        }
        adapter.imageListener = object : QuestionTitleClickListener {
            override fun onQuestionTitleClick(view: View) = callback.onQuestionTitleClick(view)
        }
        adapter.noteAnalyzeListener = object : AiAnalysisViewHolder.AiAnalysisListener {
            override fun onUnlock() = callback.onUnlock()
        }
        adapter.oneToOtherListener = object : OnTopicActionListener {
            override fun onFromOneToOtherQuestionClick(topic: Topic) = callback.onSimilarQuestionClick(topic)

            override fun onRichTextClick(richText: RichText?): Boolean = callback.onVideoUrlClick(richText)
        }
        adapter.attachListener = object : AnalyzeActionListener {
            override fun onAnalyzeExpand(expand: Boolean, wrapper: BaseQuestionWrapper?) {
                callback.applyOpenAnalyze(expand, wrapper)
            }
        }
        adapter.answerAnalyzeListener = object : ManualScoreListener {
            override fun onManualScoreChanged(score: Float) = callback.onTextSizeChanged(score)
        }
        adapter.analyzeStatListener = object : AnalyzeYesNoViewHolder.AnalyzeYesNoListener {
            override fun needToHide(): Boolean = false

            override fun onYesOrNo(view: View, isYes: Boolean) = questionHelper.refreshYesOrNo(isYes)

            override fun onFixBugClick(view: View) {}
        }
        adapter.uploadListener = object : ConfirmClickListener {
            override fun onConfirmClick() = callback.onConfirmAnswerClick(true)
        }
        val recyclerView = viewGetter.getRecyclerview()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        (context as? Activity)?.let { KeyboardUtils.registerKeyboardListener(it, keyboardListener) }
    }

    private fun keepAnswers(answers: List<String>) {
        selectedAnswers.clear()
        selectedAnswers.addAll(answers)
    }

    fun findAdapter() = adapter

    fun getAdapter(): QuestionListAdapter? = adapter

    fun getQuestionHelper() = questionHelper

    fun findCurrentQuestion(): BaseQuestion? = callback.getCurrentQuestionInfo()?.getBaseQuestion()

    fun isAnalyzeHidden() = !isAnalyzeMode()

    fun getActivity() = host.activity

    fun findCurrentTopic(): BaseTopic? = questionHelper.getTopicAt(findCurrentQuestion(), topicIndex)

    fun getCallback(): QuestionPageCallback = callback

    /** Lays the current question's topic out again from its wrapper. */
    fun bindQuestion() {
        val wrapper = callback.getCurrentQuestionInfo()
        questionHelper.mPairs.clear()
        selectedAnswers.clear()
        questionHelper.handleQuestionWrapper(wrapper, topicIndex)
        if (wrapper?.getIsShowAnalyze() == true) {
            questionHelper.handleShowAnalyze(topicIndex)
        }
        notifyItemChanged()
        callback.checkFromOneToOtherQuestions()
    }

    fun refreshCurrentTopic() = bindQuestion()

    /** Adds the analysis sections under the answer. */
    fun showAnalyzeNow() {
        questionHelper.handleShowAnalyze(topicIndex)
        handleAiAnalysis()
    }

    fun requestAnalyzeDataIfNeeded() {
        if (isAnalyzeMode()) {
            handleAiAnalysis()
        }
    }

    /** Shows the topic's AI analysis once it has arrived. */
    fun handleAiAnalysis() {
        val topic = findCurrentTopic() ?: return
        val aiAnalysis = topic.aiAnalysis ?: return
        questionHelper.updateAiAnalysis(aiAnalysis, topic)
    }

    fun triggerAiAnalysisResult() = handleAiAnalysis()

    fun refreshAiAnalysisItem() {
        val position = questionHelper.getSectionPositionOfType(QuestionItemBuilder.TYPE_AI_ANALYSIS)
        if (position != -1) {
            adapter.notifyItemChanged(position)
        }
    }

    fun refreshAnswerAnalyze() {
        val position = questionHelper.getTopicItemPosition()
        if (position != -1) {
            adapter.notifyKeyChanged(
                AdapterUpdateKey.KEY_UPDATE_TK_ANALYZE_ANSWER_ANALYZE, position,
                AdapterUpdateKey.KEY_UPDATE_TK_ANALYZE_ANSWER_ANALYZE
            )
        }
    }

    fun updateTkOneToOther(show: Boolean, knowledgeId: Int, knowledgeIdList: String) {
        val item = TkOneToOther()
        item.show = show
        item.knowledgeId = knowledgeId
        item.knowledgeIdList = knowledgeIdList
        questionHelper.updateOneToOtherItem(questionHelper.getSectionPositionOfType(QuestionItemBuilder.TYPE_ONE_TO_OTHER), item)
    }

    fun addWechatLayout(bean: CrmSaleCodeBean?) {
        bean ?: return
        questionHelper.updateWechatItem(questionHelper.getSectionPositionOfType(QuestionItemBuilder.TYPE_WECHAT), bean)
    }

    fun getUserAnswers(): List<String> = ArrayList(selectedAnswers)

    fun getSelectedAnswers(): List<String> = getUserAnswers()

    fun notifyCaseAnswerChanged() = notifyAdapterChanged()

    fun refreshAnswerState() = notifyAdapterChanged()

    fun handleConfirmAnswerViewVisible() = notifyAdapterChanged()

    fun notifyAdapterChanged() {
        adapter.notifyDataSetChanged()
    }

    fun setFontSize(size: Float) {
        val scale = size / DEFAULT_FONT_SIZE
        fontStyle = object : DefaultFontStyle() {
            override val questionTitleTextSize: Float = super.questionTitleTextSize * scale
            override val questionAnalyzeTextSize: Int = (super.questionAnalyzeTextSize * scale).toInt()
            override val questionOptionTextSize: Float = super.questionOptionTextSize * scale
        }
        notifyAdapterChanged()
    }

    fun setFontSize(size: Int) = setFontSize(size.toFloat())

    fun updateFontSize(size: Int) = setFontSize(size)

    fun handleFontSize(size: Int) = setFontSize(size)

    fun scrollToPosition(position: Int) {
        val layoutManager = viewGetter.getRecyclerview().layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    fun scrollToNoteList() {
        val position = questionHelper.getNotePosition()
        if (position != -1) {
            scrollToPosition(position)
        }
    }

    fun notifyUploadFileComplete(questionId: Long, topicId: Long, filePath: String, data: UploadFileRes.DataBean?) {
        notifyPhotoHolders(
            AdapterUpdateKey.KEY_UPLOAD_TK_QUESTION_COMPLETE,
            IUploadImageListener.UploadImageUpdateInfo(questionId, topicId, filePath, null, data)
        )
    }

    fun notifyUploadFileProgress(questionId: Long, topicId: Long, filePath: String, progress: UploadProgress) {
        notifyPhotoHolders(
            AdapterUpdateKey.KEY_UPLOAD_TK_QUESTION_PROGRESS,
            IUploadImageListener.UploadImageUpdateInfo(questionId, topicId, filePath, progress, null)
        )
    }

    /** The upload state goes to the photo answer rows shown now. */
    private fun notifyPhotoHolders(key: String, info: IUploadImageListener.UploadImageUpdateInfo) {
        val recyclerView = viewGetter.getRecyclerview()
        for (position in 0 until adapter.itemCount) {
            if (recyclerView.findViewHolderForAdapterPosition(position) is PhotoUploadAnswerViewHolder) {
                adapter.notifyKeyChanged(key, position, info)
            }
        }
    }

    fun handleDestroy() {
        viewGetter.getRecyclerview().adapter = null
    }

    class AnswersCallback : AbstractAnswerViewHolder.AnswersChangedListener {
        override fun onAnswersChanged(answers: ArrayList<String>) {
            // Answer changes need no handling here.
        }
    }

    private fun updateKnowledgePoints(position: Int, knowledgePoints: List<KnowledgePoint>, labels: List<String>) {
        val adapter = getAdapter()
        if (position != -1) {
            adapter?.notifyItemChanged(position)
        }
        // The callback runs even when position is -1 and nothing was redrawn.
        getCallback().onKnowledgePointsLoaded(knowledgePoints, labels)
    }

    private fun updateQuestionStatistics(position: Int) {
        if (position != -1) {
            getAdapter()?.notifyKeyChanged(
                AdapterUpdateKey.KEY_UPDATE_TK_QUESTION_STATISTICS,
                position,
                AdapterUpdateKey.KEY_UPDATE_TK_QUESTION_STATISTICS
            )
        }
    }

    // ---------------------------------------------------------------- the builder's callback

    override fun onQuestionMissing() {
        Logger.w(this, "keepon question missing topicIndex=$topicIndex")
    }

    override fun onKeyUpdate(key: String, dest: Int, payload: Any?) {
        if (dest != -1) {
            adapter.notifyKeyChanged(key, dest, payload)
        }
    }

    override fun onKnowledgeMissing() {}

    override fun onBannerMissing() {}

    override fun getPositionForSection(sectionIndex: Int): Int = adapter.getPositionForSection(sectionIndex)

    override fun notifyItemChanged() {
        adapter.mPairs = questionHelper.mPairs
        adapter.notifyDataSetChanged()
    }

    override fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    // ---------------------------------------------------------------- what the rows ask

    override fun getCurrentCaseIndex(): Int? = callback.getCurrentCaseIndex()

    override fun getTopicIndex(): Int = topicIndex

    override fun isAnalyzeMode(): Boolean {
        val wrapper = callback.getCurrentQuestionInfo() ?: return false
        return wrapper.getIsShowAnalyze() || findCurrentTopic()?.isShowAnalyze == true
    }

    override fun isCaseType(): Boolean = isCaseType

    override fun getFontStyle(): FontStyleConfig = fontStyle

    override fun isReciteMode(): Boolean = callback.getCurrentQuestionInfo()?.isReciteMode() ?: false

    override fun isShowScoreWhenAnalyze(): Boolean = callback.isShowScoreWhenAnalyze()

    /** The views of the page around the list. */
    interface QuestionPageViewGetter {
        fun getConstraintLayouts(): List<ConstraintLayout>?

        fun getRefreshLayout(): HqwxRefreshLayout?

        fun getBinding(): IncludedBinding?

        fun getBottomSheetLayout(): ViewGroup?

        fun getRecyclerview(): RecyclerView

        fun getStopOverBottomSheetBehavior(): StopOverBottomSheetBehavior<*>?
    }

    /** What the list of a question's topic tells its page, and asks of it. */
    interface QuestionPageCallback : QuestionEventListener,
        BaseQuestionChoiceTypeViewHolder.OnOptionSelectedChangeListener,
        QuestionTypeFillAnswerViewHolder.OptionBlankListener {

        fun getHostFragment(): Fragment? = null

        fun getCurrentCaseIndex(): Int?

        fun getCurrentQuestionInfo(): BaseQuestionWrapper?

        fun getPlayerOrInit(): SpeedControlPlayer?

        fun getScreenshotConfigs(): List<ScreenshotConfig>?

        fun isShowScoreWhenAnalyze(): Boolean

        fun onCanNotDoClick(isReciteMode: Boolean)

        fun onConfirmAnswerClick(isSave: Boolean)

        /** A subjective topic's own score. */
        fun onTextSizeChanged(size: Float)

        fun applyOpenAnalyze(opened: Boolean, questionData: BaseQuestionWrapper?)

        fun checkFromOneToOtherQuestions()

        fun onOneCaseToMoreInfo(questionId: Long, oneCaseToMoreInfo: OneCaseToMoreInfo) {}

        fun onStatisticsLoaded(statistics: UserQuestionStatistics) {}

        fun onKnowledgePointsLoaded(knowledges: List<KnowledgePoint>, knowledgeNames: List<String>) {}
    }

    companion object {
        private const val DEFAULT_FONT_SIZE = 16f
    }
}
