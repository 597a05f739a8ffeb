/*
 * Shows one question page: a pull-refresh question list, plus a bottom sheet that holds a
 * ViewPager with one answer page per topic. onCreate registers with EventBus. onCreateView
 * inflates the binding, reads the arguments, creates the sheet behaviour in its hidden state (5),
 * builds the pager adapter and registers a local video broadcast receiver. onViewCreated then
 * binds the question, and updateBottomSheetState picks the sheet layout from qType. Events from
 * the case pages arrive through callback, which forwards them to answerListener and moves to the
 * next topic, or to the next question after the last one. onDestroyView and onDestroy undo the
 * registrations made in onCreateView and onCreate.
 */
package com.lorlanex.android.tiku.frg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import biz.laenger.android.vpbs.BottomSheetUtils
import com.velrono.data.server.response.UploadFileRes
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.tiku.activity.BaseQuestionActivity
import com.lorlanex.android.tiku.comment.question.presenter.IQuestionCommentContract
import com.lorlanex.android.tiku.question.behavior.QuestionStopOverBottomSheetBehavior
import com.lorlanex.android.tiku.question.behavior.StopOverBottomSheetBehavior
import com.lorlanex.android.tiku.question.listener.IUploadImageListener
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.model.KnowledgePoint
import com.lorlanex.android.tiku.question.model.OneCaseToMoreInfo
import com.lorlanex.android.tiku.question.model.ScreenshotConfig
import com.lorlanex.android.tiku.question.model.TopicAnswer
import com.lorlanex.android.tiku.question.model.UserQuestionStatistics
import com.lorlanex.android.tiku.question.utils.QuestionScreenshotHelper
import com.lorlanex.android.tiku.question.viewholder.QuestionItemBuilder
import com.lorlanex.android.tiku.ui.dayexercise.filter.ExerciseMode
import com.livefront.bridge.Bridge
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.yy.android.educommon.log.KLog
import ui.binding.IncludedBinding
import ui.binding.TabPageBinding
import de.greenrobot.event.EventBus
import callback.AiAnalysisView
import callback.IQuestionFragment
import callback.IQuestionView
import upload.LocalPicMedia
import upload.UploadInfo
import com.lorlanex.android.tiku.theme.FontSizeManager
import upload.UploadProgress
import com.lorlanex.android.platform.utils.ViewUtils
import java.io.Serializable

/**
 * Open for subclasses, which can override caseViewPager, getItemFragment, initIntentParams,
 * getQuestionCategoryId, triggerCaseAiAnalysis and handlePaperSubjectiveQuestionReviewResult.
 * question, answerListener, questionListManager, player and historyQuestionId are inherited, not
 * declared here.
 */
open class TkNewQuestionViewFragment :
        TkBaseQuestionViewFragment(),
        IQuestionView,
        IQuestionFragment,
        AiAnalysisView,
        IUploadImageListener {

    /**
     * Only categoryId is filled in this class, by initIntentParams. goodsId and productId stay 0
     * unless a caller or subclass sets them. All three are read through commentParams.
     */
    var categoryId = 0
    var goodsId = 0
    var productId: Long = 0
    /**
     * Read from the "isPreHomework" argument, false when the key is absent, and returned by
     * isPreHomeworkType.
     */
    protected var isPreHomework = false

    /**
     * Assigned only in onCreateView. Any access before that, including caseViewPager and the
     * keyboard handlers, throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: TabPageBinding
    /**
     * Null until onCreateView. Each sheet helper below returns early while it is null, so calling
     * them too early does nothing.
     */
    private var bottomSheetBehavior: StopOverBottomSheetBehavior<*>? = null
    /**
     * Null until onCreateView. currentCaseFragment and getCaseFragmentAt then return null, so
     * per-page actions are skipped.
     */
    private var caseAdapter: CaseAnswerPagerAdapter? = null
    /**
     * Each getter reads the fragment's field at call time rather than copying it, so later changes
     * to productId, categoryId or goodsId are seen by the comment code.
     */
    private val commentParams: IQuestionCommentContract.HqQuestionCommentParams =
            object : IQuestionCommentContract.HqQuestionCommentParams {

                override fun getProductId(): Long {
                    return this@TkNewQuestionViewFragment.productId
                }

                override fun getSource(): String {
                    val activity = this@TkNewQuestionViewFragment.activity
                    val source = if (activity is IQuestionView) {
                        activity.getQuestionNoteSource()
                    } else {
                        null
                    }
                    // An activity that is an IQuestionView and returns a non-empty source wins. If
                    // it returns "" or null, or is not an IQuestionView, the fragment's own
                    // getQuestionNoteSource ("SOURCE_UC" unless overridden) is used.
                    return if (!TextUtils.isEmpty(source)) source!! else this@TkNewQuestionViewFragment.getQuestionNoteSource()
                }

                override fun getCategoryId(): Int {
                    return this@TkNewQuestionViewFragment.categoryId
                }

                override fun getGoodsId(): Int {
                    return this@TkNewQuestionViewFragment.goodsId
                }
            }

    /**
     * Receives case-page events. Most methods only forward to answerListener. Option selection,
     * can't-do and confirm events also drive paging through nextPageForCaseFragment.
     */
    var callback: CaseAnswerListener = object : CaseAnswerListener {
        override fun onOptionSelected(
            seq: String,
            qType: Int,
            answers: ArrayList<String>
        ) {
            val fragment = this@TkNewQuestionViewFragment
            // With no question, nothing happens at all: answerListener is not told either.
            val questionInfo= fragment.question ?: return
            // The qType passed on is the question's own safe type. The branch checks below use the
            // page's qType argument instead.
            fragment.answerListener?.onOptionSelected(seq, questionInfo.getSafeQType(), answers)
            val questionModel = questionInfo.questionModel
            // Test mode with qType 0 or 3 always moves on after a choice; study-exercise mode
            // reveals the analysis; every other mode only forwards the selection to
            // answerListener.
            val isTestModel = (questionModel != null) && (questionModel == ExerciseMode.MODE_TEST.getModeName()) && ((qType == 0) || (qType == 3))
            // There is no else branch, so other modes, or other qTypes in these modes, stop after
            // the forward above.
            when {
                isTestModel -> {
                    nextPageForCaseFragment()
                }
                questionModel == ExerciseMode.MODE_STUDY_EXERCISE.getModeName() && ((qType == 0) || (qType == 3)) -> {
                    if (questionInfo.isAutoNext()) {
                        val curPageIndex = caseViewPager.getCurrentItem()
                        val topic: BaseTopic? = questionInfo.question?.topic_list?.get(curPageIndex)
                        // Commas are stripped from the topic's answerOption before comparing. For
                        // example "A,C" becomes "AC", which matches only a seq of "AC".
                        val answerSeq = topic?.answerOption?.replace(",".toRegex(), "")
                        if (seq == answerSeq) {
                            //选择答案正确时显示下一题
                            showCurrentPageAnalyzeForCaseFragment()
                            nextPageForCaseFragment()
                        } else {
                            //选择答案错误时,只展示解析
                            showCurrentPageAnalyzeForCaseFragment()
                        }
                    } else {
                        showCurrentPageAnalyzeForCaseFragment()
                    }
                }
            }
        }

        override fun onMediaSelected(
            questionInfo: BaseQuestion,
            topic: BaseTopic,
            media: LocalPicMedia
        ) {
            answerListener?.onMediaSelected(questionInfo, topic, media)
        }

        override fun onOptionBlankContentChange(content: String?) {
            answerListener?.onOptionBlankContentChange(content)
        }

        override fun onScoreChange(score: Float) {
            answerListener?.onScoreChange(score)
        }

        override fun putUploadInfo(
            key: String,
            uploadInfo: UploadInfo
        ) {
            answerListener?.putUploadInfo(key, uploadInfo)
        }

        // Returns null when there is no answerListener.
        override fun getUploadInfo(key: String): UploadInfo? {
            val listener = answerListener
            return if (listener != null) {
                listener.getUploadInfo(key)
            } else null
        }

        // Goes to the fragment's own onOneCaseToMoreInfo, which is empty here, so only a subclass
        // override acts on it.
        override fun onOneCaseToMoreInfo(
            questionId: Long,
            info: OneCaseToMoreInfo
        ) {
            this@TkNewQuestionViewFragment.onOneCaseToMoreInfo(questionId, info)
        }

        override fun isShowScoreWhenAnalyze(): Boolean {
            return answerListener?.isShowScoreWhenAnalyze() ?: false
        }

        // seq and answer are ignored. The list manager is only told to re-read the case answers.
        override fun onCaseFillBlankOptionChange(
            seq: String?,
            answer: String?
        ) {
            with(this@TkNewQuestionViewFragment) {
                questionListManager?.notifyCaseAnswerChanged()
            }
        }

        override fun onCanNotDoClick(isReciteMode: Boolean) {
            KLog.i(this, "keepon onCanNotDoClick isReciteMode=$isReciteMode")
            // Recite mode keeps the current page. Any other mode advances exactly as
            // nextPageForCaseFragment decides.
            if (isReciteMode) {
                return
            }
            nextPageForCaseFragment()
        }

        override fun onConfirmAnswerClick(isSave: Boolean) {
            // Only a saved confirmation moves on; the log line runs either way.
            if (isSave) {
                nextPageForCaseFragment()
            }
            KLog.i(this, "keepon onConfirmAnswerClick ")
        }
    }

    /**
     * Attached to the case pager by showCaseSheet. It only reacts to page selection; scrolling and
     * scroll-state callbacks are empty.
     */
    val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(index: Int) {
            // The subclass hook runs before the question null check, so it fires even when no
            // question is set.
            handlePaperSubjectiveQuestionReviewResult()
            val questionInfo = this@TkNewQuestionViewFragment.question ?: return
            val baseQuestion = questionInfo.getBaseQuestion()
            // Only case fill-blank questions trigger a re-read of case answers when the page
            // changes.
            if (baseQuestion != null && QuestionItemBuilder.isCaseFillBlankQuestion(baseQuestion)) {
                questionListManager?.notifyCaseAnswerChanged()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Empty hook called on each case page change; subclasses fill it in.
     */
    protected open fun handlePaperSubjectiveQuestionReviewResult() {}

    private fun refreshAnswerView() {
        val presenter = questionListManager
        // Does nothing while questionListManager is null.
        questionListManager?.refreshAnswerState()
    }

    /**
     * Finds the page fragment at the pager's current index through the adapter's tag map. It is
     * null when there is no adapter, the page has not been instantiated, or getItemFragment
     * returned another Fragment type.
     */
    private val currentCaseFragment: NewCaseAnswerFragment?
        get() {
            val fragment = caseAdapter?.getFragment(caseViewPager.getCurrentItem())
            return if (fragment is NewCaseAnswerFragment) {
                fragment as NewCaseAnswerFragment?
            } else {
                null
            }
        }

    private fun getCaseFragmentAt(index: Int): NewCaseAnswerFragment? {
        // Same lookup as currentCaseFragment, for any index. The safe cast gives null for pages
        // that are not NewCaseAnswerFragment.
        return caseAdapter?.getFragment(index) as? NewCaseAnswerFragment
    }

    private fun appendBitmaps(result: MutableList<Bitmap>, bitmaps: List<Bitmap>) {
        result.addAll(bitmaps)
    }

    /**
     * Builds a TopicAnswer for the question's first topic, taking the ids from that topic and the
     * answers from questionListManager.getUserAnswers(). The answer list stays empty if the
     * manager or its result is null. The method returns null when there is no question or no first
     * topic.
     */
    private fun buildUserAnswer(): TopicAnswer? {
        val questionInfo = question
        if (questionInfo != null) {
            val topic = questionInfo.getFirstTopic()
            if (topic != null) {
                val answer = TopicAnswer()
                answer.answer = ArrayList()
                answer.id = topic.topicId
                answer.question_id = topic.questionId
                val answers = questionListManager?.getUserAnswers()
                KLog.i(this, "keepon getUserAnswer 大题 answers=$answers ")
                answers?.let { answer.answer.addAll(it) }
                return answer
            }
        }
        return null
    }

    /**
     * Used for qType 6 and 7. It shows the pager with its tab strip and links the tabs to the
     * pager before setting the adapter. It is then made non-hideable so it cannot be dismissed.
     */
    private fun showCaseSheet() {
        val sheetBehavior = bottomSheetBehavior ?: return

        binding.caseAnswerLayout.visibility = View.VISIBLE
        binding.caseAnswerViewpager.visibility = View.VISIBLE
        binding.caseTabLayout.visibility = View.VISIBLE

        binding.caseTabLayout.setupWithViewPager(caseViewPager)
        caseViewPager.adapter = caseAdapter
        // Removing before adding keeps exactly one copy of the listener when this runs again for
        // the same pager.
        caseViewPager.removeOnPageChangeListener(pageChangeListener)
        caseViewPager.addOnPageChangeListener(pageChangeListener)
        BottomSheetUtils.setupViewPager(caseViewPager)
        // 6: 半展开
        sheetBehavior.setState(6)
        sheetBehavior.setHideable(false)
    }

    /**
     * Used for qType 5. While the analysis is hidden, it shows the pager without tabs, with a 348
     * dp peek height, and non-hideable. Once the analysis is shown, or when there is no question,
     * the whole sheet layout is hidden instead.
     */
    private fun handleShortAnswerSheet() {
        val sheetBehavior = bottomSheetBehavior ?: return
        // False when there is no question, which sends the method to the hiding branch.
        val isAnswerType = question != null && !question!!.getIsShowAnalyze()
        KLog.i(
                this,
                "keepon handleBottomSheetLayoutByShortAnswerType questionId =" + (question?.questionId?.toString()
                        ?: "null") + " isAnswerType=" + isAnswerType
        )
        if (isAnswerType) {
            ViewUtils.setOffset(binding.caseAnswerViewpager, 0)
            binding.caseAnswerLayout.visibility = View.VISIBLE
            binding.caseAnswerViewpager.visibility = View.VISIBLE
            binding.caseTabLayout.visibility = View.GONE
            caseViewPager.adapter = caseAdapter
            BottomSheetUtils.setupViewPager(caseViewPager)
            sheetBehavior.setPeekHeight(DensityUtils.dpToPx(binding.root.context, 348f))
            sheetBehavior.setHideable(false)
        } else {
            binding.bottomSheetLayout.visibility = View.GONE
            hideBottomSheet()
        }
    }

    private fun noopHandler() {}

    /**
     * True only when a question is set, it is short-answer type, it is in recite mode and its
     * analysis is not shown.
     */
    private fun isShortAnswerReciteMode(): Boolean {
        return question != null && question!!.isShortAnswerType() && question!!.isReciteMode() && !question!!.getIsShowAnalyze()
    }

    private fun scrollToNoteList(fragment: TkNewQuestionViewFragment) {
        fragment.questionListManager?.scrollToNoteList()
    }

    /**
     * True when the pager sits on the last topic_list entry. For example, with 4 topics and
     * current item 3, 3 + 1 == 4 gives true. An empty or null topic_list gives size 0, which never
     * matches. Any exception thrown here returns false.
     */
    private fun isEndPageForCase(): Boolean {
        try {
            val questionInfo = question
            if (questionInfo != null) {
                val question = questionInfo.question ?: return false
                val pageSize = question.topic_list?.size ?: 0
                val pageIndex = caseViewPager.getCurrentItem()
                if (pageIndex + 1 == pageSize) {
                    return true
                }
            }
        } catch (e: Exception) {
            Log.e(TAG4, e.message!!)
            return false
        }
        return false
    }

    /**
     * Called on keyboard hide. Requests state 6, the same value showCaseSheet uses, through
     * setStateOnly rather than setState.
     */
    private fun collapseSheet() {
        val sheetBehavior = bottomSheetBehavior
        if (sheetBehavior == null) {
            return
        }
        sheetBehavior.setStateOnly(6)
    }

    /**
     * Called on keyboard show; requests state 7 through setStateOnly.
     */
    private fun expandSheet() {
        val sheetBehavior = bottomSheetBehavior
        if (sheetBehavior == null) {
            return
        }
        sheetBehavior.setStateOnly(7)
    }

    /**
     * 隐藏bottomSheet
     */
    private fun hideBottomSheet() {
        val sheetBehavior = bottomSheetBehavior
        if (sheetBehavior == null) {
            return
        }
        // Made hideable first because the case and short-answer paths leave the sheet
        // non-hideable.
        sheetBehavior.setHideable(true)
        // 5: 隐藏
        bottomSheetBehavior?.setState(5)
    }

    /**
     * Inside a case question it moves to the next topic page. On the last topic it asks the host
     * to move to the next question, and it does nothing if the activity is not a
     * BaseQuestionActivity.
     */
    private fun nextPageForCaseFragment() {
        if (!isEndPageForCase()) {
            caseViewPager.setCurrentItem(caseViewPager.getCurrentItem() + 1)
        } else {
            (activity as? BaseQuestionActivity)?.moveToNextPage()
        }
    }

    override fun getConstraintLayouts(): List<ConstraintLayout>? {
        // The two share layouts, in the same order that populateShareViews fills them: question
        // first, then analysis.
        return mutableListOf(binding.xhsShareLayout1, binding.xhsShareLayout2)
    }

    override fun getBottomSheetBehaviorOrNull(): StopOverBottomSheetBehavior<*>? {
        return bottomSheetBehavior
    }

    /**
     * Stores the points and names on the first topic, checks them, and then always calls
     * checkFromOneToOtherQuestions, even when no question is set.
     */
    override fun onKnowledgePointsLoaded(knowledges: List<KnowledgePoint>, knowledgeNames: List<String>) {
        val questionInfo = question
        if (questionInfo != null) {
            val question = questionInfo.question
            val topic = question?.firstTopic
            topic?.setKnowledges(knowledges)
            topic?.setKnowledge_names(knowledgeNames)
            topic?.checkKnowledgePoint()
        }
        checkFromOneToOtherQuestions()
    }

    /**
     * The received value is stored as a score. For qType 6 or 7 it goes to the current case page
     * via saveScore; otherwise it goes into the first entry of answers. It returns early when
     * detached, when there is no question, or when topic_list is null.
     */
    override fun onFontScaleChanged(fontScale: Float) {
        if (!isAdded) {
            return
        }
        val questionInfo = question ?: return
        val question = questionInfo.question ?: return
        if (question.topic_list == null) {
            return
        }
        if (questionInfo.getSafeQType() == 6 || questionInfo.getSafeQType() == 7) {
            val fragment = currentCaseFragment ?: return
            fragment.saveScore(fontScale)
        } else {
            val answers = questionInfo.answers
            if (answers != null && answers.size > 0) {
                answers[0].setScore(fontScale)
            }
            KLog.i(
                this, "3699 saveScore  " + questionInfo.questionId + "--"
                        + questionInfo.getSafeQType() + "--" + (questionInfo.getFirstTopic()?.topicId?.toString()
                    ?: "null") + " ---" + fontScale
            )
        }
    }

    /**
     * Default of 0; subclasses return their own value.
     */
    open fun getQuestionSecondCategory(): Int {
        return 0
    }

    override fun isCSProType(): Boolean {
        return false
    }

    override fun isCSProV7Type(): Boolean {
        return false
    }

    /**
     * Never consumes the key, so the caller's default handling proceeds.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun getQuestionCommentParams(): IQuestionCommentContract.HqQuestionCommentParams {
        return commentParams
    }

    override fun onQuestionTitleClick(v: View) {
    }

    override fun getRefreshLayout(): HqwxRefreshLayout {
        return binding.questionRecyclerView
    }

    /**
     * The list is returned as soon as captureBitmaps returns. It therefore holds only the bitmaps
     * that were handed to the callback before then.
     */
    fun collectBitmaps(): List<Bitmap> {
        val result: MutableList<Bitmap> = ArrayList()
        captureBitmaps { bitmaps: List<Bitmap> ->
            appendBitmaps(
                    result,
                    bitmaps
            )
        }
        return result
    }

    override fun getScreenshotConfigs(): List<ScreenshotConfig>? {
        // Two configs in a fixed order: the question part with this id list, then the analysis
        // part with its own list. Each config passes true as its third argument.
        val batchOneViewIds: MutableList<Int> = mutableListOf(1, 2, 3, 4, 5, 6, 7, 10)
        val batchOneViewIdConfig = ScreenshotConfig(
                "题目部分",
                batchOneViewIds,
                true
        )
        val batchTwoViewIds: MutableList<Int> = mutableListOf(12, 14)
        val batchTwoViewIdConfig = ScreenshotConfig(
                "解析部分",
                batchTwoViewIds,
                true
                )
        return mutableListOf(batchOneViewIdConfig, batchTwoViewIdConfig)
    }

    /**
     * Runs from onViewCreated. Without a context nothing is rendered. A rendering exception is
     * logged and swallowed, so view creation continues.
     */
    override fun populateShareViews() {
        try {
            val context = context
            if (context != null) {
                val question = question
                val baseQuestion = question?.question
                QuestionScreenshotHelper.renderQuestionLayout(context, binding.xhsShareLayout1, baseQuestion)
                QuestionScreenshotHelper.renderAnalysisLayout(context, binding.xhsShareLayout2, question)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(
                    "QuestionViewFragmentV2",
                    "小红书分享视图渲染出错populateQuestionViews error",
                    e
            )
        }
    }

    /**
     * Keys that are missing read as 0, 0L and false. newInstance only writes "extra_question_ids"
     * when it was given an id.
     */
    open fun initIntentParams(bundle: Bundle) {
        categoryId = bundle.getInt("extra_category_id")
        historyQuestionId = bundle.getLong("extra_question_ids")
        isPreHomework = bundle.getBoolean("isPreHomework", false)
    }


    /**
     * Case or discuss questions hand off to the current case page. Every other question goes to
     * the list manager. It is also reached through the "tiku_question_refresh_ai_analyze" event.
     */
    override fun triggerAiAnalysisResult() {
        if (!isAdded || question == null) {
            return
        }
        KLog.i(this, "keepon triggerAiAnalysisResult ")
        if (question?.isCaseOrDiscussAnswerType()!!) {
            triggerCaseAiAnalysis()
        } else {
            questionListManager?.triggerAiAnalysisResult()
        }
    }

    /**
     * Progress is forwarded only to the case page currently shown, and only for case, discuss or
     * short-answer questions. Any other question drops it.
     */
    override fun notifyUploadFileProgress(
            questionId: Long,
            topicId: Long,
            filePath: String,
            progress: UploadProgress
    ) {
        if (!isAdded) {
            return;
        }
        val questionInfo = getCurrentQuestionInfo() ?: return
        val hasCase = questionInfo.isCaseOrDiscussAnswerType()
        val hasShort = questionInfo.isShortAnswerType()
        KLog.i(this, "notifyUploadFileProgress $hasShort")
        (if (hasCase || hasShort) currentCaseFragment else null)?.notifyUploadFileProgress(questionId, topicId, filePath, progress)
    }

    /**
     * Same routing as notifyUploadFileProgress: only the case page currently shown receives the
     * result, and only for case, discuss or short-answer questions.
     */
    override fun notifyUploadFileComplete(
            questionId: Long,
            topicId: Long,
            filePath: String,
            upload: UploadFileRes.DataBean?
    ) {
        if (!isAdded) {
            return;
        }
        val questionInfo = getCurrentQuestionInfo() ?: return
        val hasCase = questionInfo.isCaseOrDiscussAnswerType()
        val hasShort = questionInfo.isShortAnswerType()
        KLog.i(this, "notifyUploadFileComplete $hasShort")
        (if (hasCase || hasShort) currentCaseFragment else null)?.notifyUploadFileComplete(questionId, topicId, filePath, upload)
    }

    /**
     * The height is only logged. The sheet is raised only when its layout is visible, so a hidden
     * sheet stays hidden.
     */
    override fun keyBoardShow(height: Int) {
        //不可见时,不弹出bottomSheet
        if (binding.bottomSheetLayout.visibility != View.VISIBLE) {
            KLog.i(this, "keepon keyBoardShow  return")
            return
        }
        KLog.i(this, "keepon keyBoardShow height=$height ")
        expandSheet()
    }

    /**
     * Mirrors keyBoardShow: when the layout is visible it returns the sheet to state 6, otherwise
     * it does nothing.
     */
    override fun keyBoardHide(height: Int) {
        if (binding.bottomSheetLayout.visibility != View.VISIBLE) {
            KLog.i(this, "keepon keyBoardHide  return")
            return
        }
        collapseSheet()
    }

    override fun isShowScoreWhenAnalyze(): Boolean {
        return answerListener?.isShowScoreWhenAnalyze() ?: false
    }

    /**
     * parent is unused. The bean is stored on the first topic before the list manager adds the
     * layout.
     */
    override fun addWechatLayout(parent: View?, bean: CrmSaleCodeBean?) {
        val questionInfo = question
        if (questionInfo != null) {
            questionInfo.question?.firstTopic?.setWechatSaleBean(bean)
        }
        questionListManager?.addWechatLayout(bean)
    }

    /**
     * Acts only when the behaviour is a QuestionStopOverBottomSheetBehavior. Any other behaviour
     * returns without logging.
     */
    fun handleCaseViewPagerHeight() {
        val stopOverBottomSheetBehavior =
                if (bottomSheetBehavior is QuestionStopOverBottomSheetBehavior) {
                    bottomSheetBehavior as QuestionStopOverBottomSheetBehavior?
                } else {
                    return
                }
        if (stopOverBottomSheetBehavior == null) {
            return
        }
        stopOverBottomSheetBehavior.setChildViewHeightByShowHeight()
        KLog.i(this, "keepon handleCaseViewPagerHeight ")
    }

    /**
     * Only the current case page is triggered, and only if it implements AiAnalysisView; pages
     * that are not shown are left alone.
     */
    protected open fun triggerCaseAiAnalysis() {
        val fragment = this.currentCaseFragment as? AiAnalysisView
        fragment?.triggerAiAnalysisResult()
    }

    /**
     * Overridable, but getCurrentCaseIndex reads binding.caseAnswerViewpager directly and ignores
     * any override.
     */
    open val caseViewPager: ViewPager
        get() = binding.caseAnswerViewpager

    override fun getCurrentCaseIndex(): Int? {
        return binding.caseAnswerViewpager.getCurrentItem()
    }

    override fun getHqQuestionCommentParams(): IQuestionCommentContract.HqQuestionCommentParams? {
        return commentParams
    }

    /**
     * Called by the adapter's getItem. The question and position go both into newInstance and into
     * setQuestionInfo.
     */
    open fun getItemFragment(pos: Int): Fragment {
        val caseAnswerFragment = NewCaseAnswerFragment.newInstance(pos, question)
        caseAnswerFragment.setQuestionInfo(question, pos)
        return caseAnswerFragment
    }

    /**
     * Parses the question's category_id. For example "12" returns 12 and null returns 0, while
     * non-numeric text throws NumberFormatException.
     */
    open fun getQuestionCategoryId(): Int {
        val questionInfo = question
        if (questionInfo != null) {
            val baseQuestion = questionInfo.question
            if (baseQuestion != null) {
                val categoryId = baseQuestion.category_id
                if (categoryId != null) {
                    return Integer.parseInt(categoryId)
                }
            }
        }
        return 0
    }

    override fun getQuestionNoteSource(): String {
        return "SOURCE_UC"
    }

    override fun isPreHomeworkType(): Boolean {
        return isPreHomework
    }

    /**
     * The base class acts first, then the list's answer state is refreshed so it matches the new
     * analysis state.
     */
    override fun handleShowAnalyze() {
        super.handleShowAnalyze()
        refreshAnswerView()
    }

    override fun handleShowWrongAnalyzeClick() {
        // refreshTitle only checks isAdded here, so in effect this runs handleShowAnalyze.
        refreshTitle()
        handleShowAnalyze()
    }

    override fun onPause() {
        super.onPause()
        player?.onHostPause()
    }

    /**
     * The answer state is refreshed on every resume, so changes made while paused are picked up.
     */
    override fun onResume() {
        super.onResume()
        refreshAnswerView()
        if (answerListener?.needToScrollToNoteList() == true) {
            // The scroll to the note list runs 1000 ms later, through questionListManager. If the
            // manager is null by then, nothing happens.
            binding.root.postDelayed({
                scrollToNoteList(this)
            }, 1000L)
        }
        player?.onHostResume()
    }

    /**
     * EventBus calls this on the main thread for each posted AppMessage while the fragment is
     * registered, from onCreate until onDestroy. Unknown types are ignored.
     */
    fun onEventMainThread(eventMessage: AppMessage) {
        when (eventMessage.type) {
            "tiku_question_change_font_size" -> {
                handleFontSize(FontSizeManager.getInstance().getFontSize())
            }

            "tiku_question_show_answer" -> {
                val event = eventMessage.data
                // Only an event whose Long data equals this question's id reacts. Other question
                // pages ignore the broadcast.
                if (event is Long) {
                    val questionId = event
                    val questionInfo = question
                    if (questionInfo != null && questionId == questionInfo.questionId) {
                        handleShowAnalyze()
                        updateBottomSheetState(question!!.getSafeQType())
                    }
                }
            }
            "tiku_question_refresh_ai_analyze" -> {
                triggerAiAnalysisResult()
            }
        }
    }

    /**
     * Does nothing before onCreateView. qType 5 takes the short-answer sheet path, 6 and 7 take
     * the case sheet, and any other value hides the sheet.
     */
    fun updateBottomSheetState(qType: Int) {
        val sheetBehavior = bottomSheetBehavior
        if (sheetBehavior == null) {
            return
        }
        when (qType) {
            5 -> handleShortAnswerSheet()
            6, 7 -> showCaseSheet()
            else -> {
                sheetBehavior.setState(5)
                sheetBehavior.setHideable(true)
                binding.bottomSheetLayout.setVisibility(View.GONE)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onCreateView, so each created view registers once and
        // unregisters once.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(videoPlayReceiver)
        player?.stopPlayback()
        player?.release()
    }

    /**
     * On "video_play_back" it seeks the player to the "videoPlayPosition" extra, 0 when absent,
     * and resumes playback. With no player it does nothing.
     */
    private val videoPlayReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            val action = intent.action
            if (action == "video_play_back") {
                val videoPlayPosition = intent.getIntExtra("videoPlayPosition", 0)
                intent.getIntExtra("id", 0)
                player?.seekTo(videoPlayPosition)
                player?.resume()
            }
        }
    }

    override fun scrollToTop() {
        questionListManager?.scrollToPosition(0)
    }

    /**
     * Uses the first entry of the current question's topics. When that list is null or empty it
     * falls back to the base implementation.
     */
    override fun getCurrentFirstTopic(): BaseTopic? {
        val currentQuestionInfo = getCurrentQuestionInfo()
        if (currentQuestionInfo?.getBaseQuestion() != null) {
            val topics = currentQuestionInfo.getBaseQuestion()?.topics
            if (!topics.isNullOrEmpty()) {
                return currentQuestionInfo.getBaseQuestion()!!.topics!![0]
            }
        }
        return super.getCurrentFirstTopic()
    }

    override fun onStatisticsLoaded(statistics: UserQuestionStatistics) {
        answerListener?.onStatisticsLoaded(statistics)
    }

    override fun onOneCaseToMoreInfo(questionId: Long, oneCaseToMoreInfo: OneCaseToMoreInfo) {
    }

    override fun getBottomSheetContainer(): ViewGroup? {
        return binding.bottomSheetLayout
    }

    override fun getCanNotDoLayout(): IncludedBinding {
        return binding.layoutCanNotDo
    }

    /** The question base's names for the same layout, views and parameters. */
    override fun getQuestionCommentView(): IncludedBinding = getCanNotDoLayout()

    override fun getBottomSheetLayout(): ViewGroup? = getBottomSheetContainer()

    override fun getBottomSheetBehavior(): StopOverBottomSheetBehavior<*>? = getBottomSheetBehaviorOrNull()

    override fun getRecyclerview(): RecyclerView = getRecyclerView()

    override fun getCommentParams(): IQuestionCommentContract.HqQuestionCommentParams = getQuestionCommentParams()

    override fun getHostFragment(): Fragment? {
        return this
    }

    /**
     * Returns the RecyclerView inside the refresh layout, which getRecyclerview also returns.
     */
    override fun getRecyclerView(): RecyclerView {
        return binding.questionRecyclerView.recyclerView
    }

    override fun onDestroy() {
        // 取消订阅
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Everything below depends on this binding, so it must come first.
        binding = TabPageBinding.inflate(inflater)
        val args = arguments
        if (args != null) {
            // Arguments are read here, before any view work, so fields such as isPreHomework are
            // set before the question is bound in onViewCreated.
            initIntentParams(args)
        }

        bottomSheetBehavior = StopOverBottomSheetBehavior.from(binding.bottomSheetLayout)
        // Starts hidden; updateBottomSheetState later opens it as qType requires.
        bottomSheetBehavior?.setState(5)

        // Uses childFragmentManager, the same manager that getFragment searches by tag.
        caseAdapter = CaseAnswerPagerAdapter(childFragmentManager)

        bottomSheetBehavior?.addBottomSheetCallback(object : StopOverBottomSheetBehavior.BottomSheetCallback {
            override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
            ) {
            }

            override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
            ) {
                // 3: 完全展开
                if (newState == 3) {
                    binding.expandedLayout.visibility = View.VISIBLE
                    binding.collapsedLayout.visibility = View.GONE
                } else {
                    binding.expandedLayout.visibility = View.GONE
                    binding.collapsedLayout.visibility = View.VISIBLE
                }
            }
        })

        initRecyclerView()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(videoPlayReceiver, IntentFilter("video_play_back"))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs binding, bottomSheetBehavior and caseAdapter, all created in onCreateView.
        handleQuestionWrapper()
        populateShareViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Saved state is restored only when the fragment is recreated.
            Bridge.restoreInstanceState(this, savedInstanceState)
        }
        // 订阅事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Case or discuss questions delegate to the current page. Nothing happens if that page is not
     * instantiated yet.
     */
    override fun handleConfirmAnswerViewVisible() {
        if (!this.isAdded()) {
            return
        }
        if (question != null && question!!.isCaseOrDiscussAnswerType()) {
            val fragment = currentCaseFragment ?: return
            fragment.handleConfirmAnswerViewVisible()
        } else {
            questionListManager?.handleConfirmAnswerViewVisible()
        }
    }

    /**
     * User answers are prepared before binding so the list shows them. The sheet state is chosen
     * last, from qType.
     */
    override fun handleQuestionWrapper() {
        question?.handleUserAnswer()
        questionListManager?.bindQuestion()
        handleConfirmAnswerViewVisible()
        if (question != null) {
            val qType = question!!.getSafeQType()
            updateBottomSheetState(qType)
        }
    }

    /**
     * Every case page that has been instantiated shows its analysis. Pages not created yet return
     * null and are skipped. isShowAnalytic is not read.
     */
    override fun handelCaseAnswerTypeAnalyze(isShowAnalytic: Boolean) {
        if (question == null) {
            return;
        }
        //大题需要显示每一题的解析
        var questionInfo = question
        if (questionInfo?.isCaseOrDiscussAnswerType() ?: false) {
            val pageSize: Int = questionInfo?.question?.topics?.size ?: 0
            (0 until pageSize).forEach { position ->
                getCaseFragmentAt(position)?.handleShowAnalyze()
            }
        }
    }


    override fun handleFontSize(fontSize: Int) {
        if (!isAdded) {
            return
        }
        // Does nothing while questionListManager is null.
        questionListManager?.handleFontSize(fontSize)
    }

    fun refreshTitle() {
        if (!isAdded) {
            return
        }
    }

    /**
     * Forwards only to answerListener; it does not page. Paging on confirm happens in callback.
     */
    override fun onConfirmAnswerClick(isSave: Boolean) {
        answerListener?.onConfirmAnswerClick(isSave)
    }

    override fun onTextSizeChanged(size: Float) {
        super<TkBaseQuestionViewFragment>.onTextSizeChanged(size)
    }

    override fun onOptionSelectedChange(
            seq: String,
            qType: Int,
            answers: ArrayList<String>,
            content:String?,
    ) {
        // The base handling runs first, and this runs even when there is no current question.
        super.onOptionSelectedChange(seq, qType, answers, content)
        val questionInfo = getCurrentQuestionInfo() ?: return
        // In recite mode, a choice with qType 0 or 3 refreshes the answer view immediately.
        if (questionInfo.questionModel == ExerciseMode.MODE_RECITE.getModeName()) {
            if (qType == 0 || qType == 3) {
                refreshAnswerView()
            }
        }
    }

    override fun onCanNotDoClick(isReciteMode: Boolean) {
        // Forwards only; callback.onCanNotDoClick is where paging happens.
        answerListener?.onCanNotDoClick(isReciteMode)
    }

    fun onShareToFriendClick(questionId: Long) {
        KLog.i(this, "keepon onShareToFriendClick ")
    }

    /**
     * The topic is marked as showing its analysis even if its page fragment is not found. The
     * fragment, when found, then refreshes its view.
     */
    override fun showCurrentPageAnalyzeForCaseFragment() {
        if (question == null || question?.question == null) {
            return;
        }
        val current = caseViewPager.getCurrentItem()
        val topic = question!!.question!!.getTopicByIndex(current)
        if (topic == null) {
            return
        }
        topic.setShowAnalyze(true)
        val fragment = getCaseFragmentAt(current)
        KLog.i(this, "keepon showCurrentPageAnalyze2 fragment=$fragment ")
        fragment?.handleShowAnalyze()
    }

    /**
     * qType 5, 6 and 7 save through the current case page. Other types build a TopicAnswer, store
     * it on the first topic, and copy its list into answers[0]. For example ["A","C"] becomes
     * optionAnswers [A, C] and blankAnswers arrayOf("A","C").
     */
    override fun saveUserAnswer() {
        if (!isAdded) {
            return
        }
        val questionInfo = question ?: return
        val question = questionInfo.question ?: return
        if (question.topic_list == null) {
            return
        }
        if (questionInfo.getSafeQType() == 6 || questionInfo.getSafeQType() == 7 || questionInfo.getSafeQType() == 5
        ) {
            val fragment = currentCaseFragment ?: return
            fragment.saveUserAnswer()
        } else {
            //取出已经添加进去的
            val topic = questionInfo.getFirstTopic()
                    ?: return
            val answer = buildUserAnswer() ?: return
            topic.setUserAnswer(answer)
            val answers = questionInfo.answers
            if (answers != null && answers.isNotEmpty()) {
                answers[0].run {
                    optionAnswers = answer.answer
                    blankAnswers = answer.answer.toTypedArray()
                }
            }
        }
    }

    companion object {
        /**
         * Tag used by the log call in isEndPageForCase.
         */
        private const val TAG4 = "QuestionViewFragmentV2"

        @JvmStatic
        fun newInstance(historyQuestionId: Long? = null): TkNewQuestionViewFragment {
            val fragment = TkNewQuestionViewFragment()
            val bundle = Bundle()
            historyQuestionId?.let {
                bundle.putLong("extra_question_ids", it)
            }
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Inner class, so it can reach the fragment's current question and childFragmentManager. A
     * null fm throws at construction.
     */
    private inner class CaseAnswerPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!),
            Serializable {
        /**
         * Maps pager position to fragment tag, filled in instantiateItem, so getFragment can find
         * live pages in childFragmentManager.
         */
        private val fragmentTags = SparseArray<String>()

        /**
         * The page count is the number of topics in the current question, or 0 when any part is
         * null.
         */
        override fun getCount(): Int {
            val questionInfo = getCurrentQuestionInfo()
            return if (questionInfo != null && questionInfo.getBaseQuestion() != null && questionInfo.getBaseQuestion()!!.topics != null) questionInfo.getBaseQuestion()!!.topics!!.size else 0
        }

        fun getFragment(position: Int): Fragment? {
            val fragmentTag = fragmentTags.get(position)
            // Returns null for positions never instantiated. A recorded tag whose fragment is gone
            // also yields null, from findFragmentByTag.
            return if (TextUtils.isEmpty(fragmentTag)) {
                null
            } else childFragmentManager.findFragmentByTag(fragmentTag)

        }

        override fun getItem(position: Int): Fragment {
            return getItemFragment(position)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles count from 1: position 0 gives "1题".
            return "" + (position + 1) + "题"
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The super call returns the existing or new page. Its tag is recorded every time, so
            // the map tracks the fragment currently held for that position.
            val fragment = super.instantiateItem(container, position)
            if (fragment is Fragment) {
                fragmentTags.put(position, fragment.tag)
            }
            return fragment
        }
    }

}
