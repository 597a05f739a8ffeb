/*
 * Implements the page that a question presenter drives: topic topicIndex of the current question,
 * drawn as a RecyclerView of sections. The init block routes the adapter's row listeners to the
 * page callback, keeps the last answers the rows report in selectedAnswers, and then attaches the
 * adapter. bindQuestion rebuilds the builder's section list from the callback's current wrapper
 * and hands it to the adapter. Later refreshes target a single row at the position the builder
 * reports, skipping -1. When the builder reports missing statistics, knowledge points or banners,
 * load fetches them off the main thread while the host fragment lives, stores them on the topic
 * and redraws that row.
 */
package com.lorlanex.android.tiku.question.viewholder

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account.AccountManager
import callback.AnalyzeActionListener
import callback.ManualScoreListener
import callback.PlayerHost
import callback.QuestionTitleClickListener
import callback.UploadImageCallback
import com.velrono.data.models.upload.BaseUploadMediaModel
import com.velrono.data.server.response.UploadFileRes
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean
import com.lorlanex.android.platform.kt.ext.await
import com.lorlanex.android.platform.utils.KeyboardUtils
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.tiku.comment.question.presenter.IQuestionCommentContract
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.question.api.TikuApiFactory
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
import com.lorlanex.android.tiku.question.subject.SubjectPicLayout
import com.lorlanex.android.tiku.question.player.SpeedControlPlayer
import com.lorlanex.android.tiku.question.viewholder.analyze.AiAnalysisViewHolder
import com.lorlanex.android.tiku.question.viewholder.analyze.AnalyzeYesNoViewHolder
import com.lorlanex.android.tiku.question.viewholder.choice.BaseQuestionChoiceTypeViewHolder
import com.lorlanex.android.tiku.theme.FontSizeManager
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import app.ui.fontsize.DefaultFontStyle
import app.ui.fontsize.FontStyleConfig
import listener.ConfirmClickListener
import listener.OnTopicActionListener
import questionview.QuestionEventListener
import ui.binding.IncludedBinding
import upload.LocalPicMedia
import upload.UploadInfo
import upload.UploadProgress

/**
 * The page a QuestionPagePresenter works on: one topic of a question shown as a list. The builder
 * lays out the sections (title, options, answer, analysis...), the adapter draws them, and what
 * the user does in the list goes to the page's callback. A case question has one page a topic
 * (isCaseType, topicIndex).
 */
class QuestionPageListView(
    private val context: Context,
    private val host: Fragment,
    private val keyboardListener: KeyboardUtils.KeyboardListener,
    private val viewGetter: QuestionPagePresenter.QuestionPageViewGetter,
    private val commentParams: IQuestionCommentContract.HqQuestionCommentParams,
    private val topicIndex: Int,
    private val isCaseType: Boolean,
    private val callback: QuestionPagePresenter.QuestionPageCallback,
    isTransparentBg: Boolean,
    private val uploadImageCallback: UploadImageCallback?
) : QuestionPageView, QuestionItemBuilder.Callback2, QuestionViewHolder.AdapterStateProvider {

    /**
     * Owns the section list (mPairs) and the row positions that every targeted refresh below looks
     * up.
     */
    private val questionHelper = QuestionItemBuilder(this, isCaseType)

    /**
     * The adapter is given this page, which supplies the page state its rows ask for (analyze
     * mode, font style, topic index).
     */
    private val adapter = QuestionListAdapter(this, isTransparentBg)

    /**
     * Replaced as a whole by setFontSize; rows read it through getFontStyle.
     */
    private var fontStyle: FontStyleConfig = DefaultFontStyle()

    /** The options chosen, or the texts typed, last in this topic. */
    private val selectedAnswers = ArrayList<String>()

    /**
     * setFontSize runs before the adapter is attached, so its redraw reaches no views, but
     * fontStyle is already scaled when the first rows bind.
     */
    init {
        setFontSize(FontSizeManager.getInstance().getFontSize()) // a page built later keeps the size chosen
        adapter.choiceListener = object : BaseQuestionChoiceTypeViewHolder.OnOptionSelectedChangeListener {
            override fun onOptionSelectedChange(seq: String, qType: Int, answers: ArrayList<String>, content: String?) {
                // Answers are kept before the callback runs, so a callback that reads
                // getUserAnswers() already gets the new ones.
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
        adapter.analyzeListener = QuestionPagePresenter.AnswersCallback()
        adapter.playerHost = object : PlayerHost {
            // The player is asked of the callback on each call instead of being held here.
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
            // Returning false means this listener never asks for the yes/no row to be hidden.
            override fun needToHide(): Boolean = false

            // The vote only updates the builder's section; nothing is sent from here.
            override fun onYesOrNo(view: View, isYes: Boolean) = questionHelper.refreshYesOrNo(isYes)

            override fun onFixBugClick(view: View) = callback.onFixBugClick(view)
        }
        adapter.uploadListener = object : ConfirmClickListener {
            // The photo row's confirm is passed on with true.
            override fun onConfirmClick() = callback.onConfirmAnswerClick(true)
        }
        // A photo answer's pictures: the page's host uploads them and keeps their state; the topic keeps the list.
        adapter.subjectPicListener = object : SubjectPicLayout.PicUploadCallback {
            override fun uploadImage(media: LocalPicMedia) {
                // An upload needs both the question and this page's topic; if either is missing,
                // the picture is not handed on.
                val question = findCurrentQuestion() ?: return
                val topic = findCurrentTopic() ?: return
                uploadImageCallback?.uploadImage(question, topic, media)
            }

            override fun getUploadInfo(path: String): UploadInfo? = uploadImageCallback?.getUploadInfo(path)

            override fun putUploadInfo(path: String, info: UploadInfo) {
                uploadImageCallback?.putUploadInfo(path, info)
            }

            override fun selectedPicListChange(imageList: List<LocalPicMedia>?) {
                // The topic gets a new list of the current pictures, or null when the row reports
                // none.
                findCurrentTopic()?.uploadPicList = imageList?.let { ArrayList<BaseUploadMediaModel>(it) }
                // the pictures left (one deleted) are the answer: their uploaded addresses
                val urls = ArrayList(imageList.orEmpty().mapNotNull { it.uploadUrl?.takeIf { url -> url.isNotEmpty() } })
                // Example: pictures with upload addresses "u1", null and "" give urls ["u1"]; with
                // no uploaded picture the list is empty.
                keepAnswers(urls)
                // The first address serves as the content, so an empty list sends null.
                callback.onOptionBlankContentChange(urls.firstOrNull(), urls)
            }
        }
        // The list needs a linear layout manager because scrollToPosition casts to
        // LinearLayoutManager.
        val recyclerView = viewGetter.getRecyclerview()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        (context as? Activity)?.let { KeyboardUtils.registerKeyboardListener(it, keyboardListener) }
    }

    /**
     * Copies the entries, so later changes a row makes to its own list do not alter what
     * getUserAnswers returns.
     */
    private fun keepAnswers(answers: List<String>) {
        selectedAnswers.clear()
        selectedAnswers.addAll(answers)
    }

    override fun getAdapter(): QuestionListAdapter? = adapter

    override fun getQuestionHelper() = questionHelper

    /**
     * Read fresh on each call from the callback's wrapper, so it is null whenever the callback has
     * no current question.
     */
    override fun findCurrentQuestion(): BaseQuestion? = callback.getCurrentQuestionInfo()?.getBaseQuestion()

    override fun getActivity(): Activity? = host.activity

    /**
     * The builder picks this page's topic from the question by topicIndex; with a null question
     * the result depends on the builder.
     */
    private fun findCurrentTopic(): BaseTopic? = questionHelper.getTopicAt(findCurrentQuestion(), topicIndex)

    /** Lays the current question's topic out again from its wrapper. */
    override fun bindQuestion() {
        // The wrapper may be null; handleQuestionWrapper receives it as it is.
        val wrapper = callback.getCurrentQuestionInfo()
        // The old sections are cleared first, so the list holds only what is built for this
        // wrapper.
        questionHelper.mPairs.clear()
        // Answers given on the previous question or topic must not show up in getUserAnswers after
        // a rebind.
        selectedAnswers.clear()
        questionHelper.handleQuestionWrapper(wrapper, topicIndex)
        // Analysis sections are added only when the wrapper itself shows analysis; a topic-level
        // flag alone does not add them here.
        if (wrapper?.getIsShowAnalyze() == true) {
            questionHelper.handleShowAnalyze(topicIndex)
        }
        // This hands mPairs to the adapter; without it the rebuilt sections would not be drawn.
        notifyItemChanged()
        // Runs after the list is built, so the callback's answer can update sections that now
        // exist.
        callback.checkFromOneToOtherQuestions()
    }

    /**
     * A refresh is a full rebind, so the kept answers are cleared too.
     */
    override fun refreshCurrentTopic() = bindQuestion()

    /** Adds the analysis sections under the answer. */
    override fun showAnalyzeNow() {
        // Unlike bindQuestion, this does not check the wrapper; it adds the analysis sections and
        // then any AI analysis the topic already holds.
        questionHelper.handleShowAnalyze(topicIndex)
        handleAiAnalysis()
    }

    override fun requestAnalyzeDataIfNeeded() {
        // Analysis data is requested only while either the wrapper or the topic shows analysis.
        if (isAnalyzeMode()) {
            handleAiAnalysis()
        }
    }

    /** Shows the topic's AI analysis once it has arrived. */
    override fun handleAiAnalysis() {
        // Nothing happens until the topic has its AI analysis; triggerAiAnalysisResult runs this
        // same step again later.
        val topic = findCurrentTopic() ?: return
        val aiAnalysis = topic.aiAnalysis ?: return
        questionHelper.updateAiAnalysis(aiAnalysis, topic)
    }

    override fun triggerAiAnalysisResult() = handleAiAnalysis()

    override fun refreshAiAnalysisItem() {
        // -1 means the builder has no AI analysis section, and then no row is redrawn.
        val position = questionHelper.getSectionPositionOfType(QuestionItemBuilder.TYPE_AI_ANALYSIS)
        if (position != -1) {
            adapter.notifyItemChanged(position)
        }
    }

    override fun refreshAnswerAnalyze() {
        val position = questionHelper.getTopicItemPosition()
        if (position != -1) {
            // The key is sent both as the update key and as the payload that the row receives.
            adapter.notifyKeyChanged(
                AdapterUpdateKey.KEY_UPDATE_TK_ANALYZE_ANSWER_ANALYZE, position,
                AdapterUpdateKey.KEY_UPDATE_TK_ANALYZE_ANSWER_ANALYZE
            )
        }
    }

    override fun updateTkOneToOther(show: Boolean, knowledgeId: Int, knowledgeIdList: String) {
        // A new item is built on each call and put at the builder's position for the one-to-other
        // section.
        val item = TkOneToOther()
        item.show = show
        item.knowledgeId = knowledgeId
        item.knowledgeIdList = knowledgeIdList
        questionHelper.updateOneToOtherItem(questionHelper.getSectionPositionOfType(QuestionItemBuilder.TYPE_ONE_TO_OTHER), item)
    }

    override fun addWechatLayout(bean: CrmSaleCodeBean?) {
        // A null bean changes nothing.
        bean ?: return
        questionHelper.updateWechatItem(questionHelper.getSectionPositionOfType(QuestionItemBuilder.TYPE_WECHAT), bean)
    }

    /**
     * Returns a copy, so callers cannot change selectedAnswers.
     */
    override fun getUserAnswers(): List<String> = ArrayList(selectedAnswers)

    override fun getSelectedAnswers(): List<String> = getUserAnswers()

    /**
     * Answer-state and confirm-visibility changes all redraw the whole list.
     */
    override fun notifyCaseAnswerChanged() = notifyAdapterChanged()

    override fun refreshAnswerState() = notifyAdapterChanged()

    override fun handleConfirmAnswerViewVisible() = notifyAdapterChanged()

    override fun notifyAdapterChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun setFontSize(size: Float) {
        // Example: size 18 gives scale 18 / 16 = 1.125; size 16 leaves the base sizes unchanged.
        val scale = size / DEFAULT_FONT_SIZE
        // Each style scales DefaultFontStyle's base sizes, not the previous style's, so repeated
        // calls do not compound.
        fontStyle = object : DefaultFontStyle() {
            override val questionTitleTextSize: Float = super.questionTitleTextSize * scale
            // The analyze size is an Int and is truncated: a base of 14 times 1.125 is 15.75,
            // which becomes 15.
            override val questionAnalyzeTextSize: Int = (super.questionAnalyzeTextSize * scale).toInt()
            override val questionOptionTextSize: Float = super.questionOptionTextSize * scale
        }
        notifyAdapterChanged()
    }

    /**
     * The Int overloads all go through the Float version.
     */
    override fun setFontSize(size: Int) = setFontSize(size.toFloat())

    override fun updateFontSize(size: Int) = setFontSize(size)

    override fun handleFontSize(size: Int) = setFontSize(size)

    override fun scrollToPosition(position: Int) {
        // Offset 0 puts the row at the top of the list; with any other layout manager nothing
        // scrolls.
        val layoutManager = viewGetter.getRecyclerview().layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    override fun scrollToNoteList() {
        // -1 means there is no note section, so the list stays where it is.
        val position = questionHelper.getNotePosition()
        if (position != -1) {
            scrollToPosition(position)
        }
    }

    /**
     * A completed upload carries the server data and no progress.
     */
    override fun notifyUploadFileComplete(questionId: Long, topicId: Long, filePath: String, data: UploadFileRes.DataBean?) {
        notifyPhotoHolders(
            AdapterUpdateKey.KEY_UPLOAD_TK_QUESTION_COMPLETE,
            IUploadImageListener.UploadImageUpdateInfo(questionId, topicId, filePath, null, data)
        )
    }

    /**
     * A progress update carries progress and no server data.
     */
    override fun notifyUploadFileProgress(questionId: Long, topicId: Long, filePath: String, progress: UploadProgress) {
        notifyPhotoHolders(
            AdapterUpdateKey.KEY_UPLOAD_TK_QUESTION_PROGRESS,
            IUploadImageListener.UploadImageUpdateInfo(questionId, topicId, filePath, progress, null)
        )
    }

    /** The upload state goes to the photo answer rows shown now. */
    private fun notifyPhotoHolders(key: String, info: IUploadImageListener.UploadImageUpdateInfo) {
        // Only rows that have a bound view holder are found, so photo rows with no bound holder
        // get no update.
        val recyclerView = viewGetter.getRecyclerview()
        for (position in 0 until adapter.itemCount) {
            // Each position is checked, so every bound photo row receives the same info and each
            // row's payload handling must pick out its own file.
            if (recyclerView.findViewHolderForAdapterPosition(position) is PhotoUploadAnswerViewHolder) {
                adapter.notifyKeyChanged(key, position, info)
            }
        }
    }

    override fun handleDestroy() {
        // Detaching the adapter releases the list's rows; the page is not meant to be drawn again
        // after this.
        viewGetter.getRecyclerview().adapter = null
    }

    override fun onKnowledgePointsChanged(knowledgePoints: List<KnowledgePoint>, labels: List<String>) {
        callback.onKnowledgePointsLoaded(knowledgePoints, labels)
    }

    // ---------------------------------------------------------------- the builder's callback

    /** 没有统计，就请求: the statistics go on the topic, its row is drawn again and the page is told. */
    override fun onQuestionMissing() {
        // Without a current question nothing is requested, and the warning is the only effect.
        Logger.w(this, "keepon question missing topicIndex=$topicIndex")
        val questionId = findCurrentQuestion()?.questionId ?: return
        // The statistics are written on whichever topic is current when the answer arrives.
        load({ ApiFactory.getInstance().jApi.getQuestionAllStatisticById(AccountManager.getInstance().passport, questionId) }) {
            val statistics = it.data ?: return@load
            findCurrentTopic()?.al_question_statistics = statistics
            // onKeyUpdate skips the redraw when the builder has no topic row (-1).
            onKeyUpdate(AdapterUpdateKey.KEY_UPDATE_TK_QUESTION_STATISTICS, questionHelper.getTopicItemPosition(),
                AdapterUpdateKey.KEY_UPDATE_TK_QUESTION_STATISTICS)
            // The page callback is told after the row has been refreshed.
            callback.onStatisticsLoaded(statistics)
        }
    }

    /**
     * The common guard for keyed updates: a -1 position means the section is absent.
     */
    override fun onKeyUpdate(key: String, dest: Int, payload: Any?) {
        if (dest != -1) {
            adapter.notifyKeyChanged(key, dest, payload)
        }
    }

    /** 没有知识点，就请求: the question's knowledge points (试题标签) go to the page, and the topic's row is drawn again. */
    override fun onKnowledgeMissing() {
        val questionId = findCurrentQuestion()?.questionId ?: return
        // The request takes ids as a string; the answer is a map keyed by the id string, and only
        // this question's entry is used.
        load({ ApiFactory.getInstance().jApi.getKnowledgeGraphByQuestionIds(questionId.toString(), null) }) {
            // Each entry becomes a KnowledgePoint whose id and knowledge_id are both the entry's
            // id.
            val points = it.data?.get(questionId.toString())?.map { k ->
                KnowledgePoint().apply { id = k.id; question_id = questionId; knowledge_id = k.id; name = k.name }
            }
            // A missing or empty entry changes nothing on the page.
            if (points.isNullOrEmpty()) return@load
            // The labels are the point names, in the same order as the points.
            onKnowledgePointsChanged(points, points.map { point -> point.name })
            val position = questionHelper.getSectionPositionOfType(QuestionItemBuilder.TYPE_TOPIC)
            if (position != -1) adapter.notifyItemChanged(position)
        }
    }

    /** The exam's banners under a question (position 3) go on the topic, and the banner row is drawn again. */
    override fun onBannerMissing() {
        // The intent id is parsed inside request, so a non-numeric id throws inside load's try and
        // is only logged.
        load({ TikuApiFactory.create().getTikuBanner(Integer.parseInt(AccountManager.getInstance().getIntentIdString(context)), 3) }) {
            // A failed or empty answer leaves the topic's current banners unchanged.
            if (!it.isSuccessful || it.data.isNullOrEmpty()) return@load
            findCurrentTopic()?.banners = it.data
            onKeyUpdate(AdapterUpdateKey.KEY_UPDATE_TK_BANNER, questionHelper.getPositionByType(QuestionItemBuilder.TYPE_TOPIC_2),
                AdapterUpdateKey.KEY_UPDATE_TK_BANNER)
        }
    }

    /** Asks the server off the main thread while the page lives; the answer comes back on the main thread. */
    private fun <T> load(request: () -> Observable<T>, onLoaded: (T) -> Unit) {
        // lifecycleScope is cancelled when the host fragment is destroyed, so onLoaded does not
        // run after that.
        host.lifecycleScope.launch {
            try {
                // A null result skips onLoaded; a failure in building or running the request is
                // caught below.
                request().subscribeOn(Schedulers.io()).await()?.let(onLoaded)
            } catch (e: Exception) {
                Logger.e(this@QuestionPageListView, "keepon page data not loaded", e)
            }
        }
    }

    override fun getPositionForSection(sectionIndex: Int): Int = adapter.getPositionForSection(sectionIndex)

    override fun notifyItemChanged() {
        // The builder's section list is handed to the adapter before the full redraw; bindQuestion
        // relies on this to show the sections it rebuilt.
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
        // Without a wrapper the page is never in analyze mode, even if the topic is marked to show
        // analysis.
        return wrapper.getIsShowAnalyze() || findCurrentTopic()?.isShowAnalyze == true
    }

    override fun isCaseType(): Boolean = isCaseType

    override fun getFontStyle(): FontStyleConfig = fontStyle

    /**
     * False while the callback has no current question.
     */
    override fun isReciteMode(): Boolean = callback.getCurrentQuestionInfo()?.isReciteMode() ?: false

    override fun isShowScoreWhenAnalyze(): Boolean = callback.isShowScoreWhenAnalyze()

    companion object {
        // The size at which scale is 1; the font sizes are scaled by their ratio to it.
        private const val DEFAULT_FONT_SIZE = 16f
    }
}
