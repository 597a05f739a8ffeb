/*
 * Abstract base fragment for one question page. It builds a QuestionPagePresenter whose views are
 * fetched on demand from the abstract getters that subclasses implement, and it relays font-size,
 * answer and analysis events between that presenter and an optional AiAnalysisView. The question
 * is resolved lazily, either from the host activity by historyQuestionId or through
 * restoreQuestion. An EquityCardBenefitChecker is registered in onViewCreated and unregistered in
 * onDestroyView; when equity info arrives, it re-runs the one-to-other check and refreshes the
 * presenter's analysis items. Until initRecyclerView runs, every call through questionListManager
 * does nothing.
 */
package com.lorlanex.android.tiku.frg

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ui.binding.IncludedBinding
import com.lorlanex.android.platform.utils.KeyboardUtils
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.tiku.activity.exercise.FromOneToOtherExerciseActivity
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity
import com.lorlanex.android.tiku.comment.question.presenter.IQuestionCommentContract
import com.lorlanex.android.tiku.common.ui.question.present.FromOneToOtherChecker
import com.lorlanex.android.tiku.frg.historyandsimulte.IGetQuestionWrapper
import com.lorlanex.android.tiku.question.behavior.StopOverBottomSheetBehavior
import com.lorlanex.android.tiku.question.model.BaseQuestionWrapper
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.model.RichText
import com.lorlanex.android.tiku.question.model.Topic
import com.lorlanex.android.tiku.question.player.SpeedControlPlayer
import com.lorlanex.android.tiku.question.player.cover.PlayerCoverHelper
import com.lorlanex.android.tiku.question.utils.QuestionScreenshotHelper
import com.lorlanex.android.tiku.question.viewholder.QuestionPagePresenter
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardBenefitChecker
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.utils.ToastUtils
import kotlinx.coroutines.launch
import callback.AiAnalysisView
import questionview.QuestionAnalyzeListener
import questionview.QuestionEventListener
import tracker.EquityCardTracker
import java.util.ArrayList

abstract class TkBaseQuestionViewFragment : QuestionFragment(),
    QuestionPagePresenter.QuestionPageCallback, QuestionAnalyzeListener,
    QuestionEventListener, KeyboardUtils.KeyboardListener {

    /**
     * Receives text-size, blank-content and option-selection changes; while it is null, those
     * events are dropped here.
     */
    var answerListener: AiAnalysisView? = null

    /**
     * Created on demand by getPlayerOrInit; initPlayer replaces whatever player was stored here.
     */
    var player: SpeedControlPlayer? = null

    /**
     * When this is nonzero and the host activity implements IGetQuestionWrapper,
     * getCurrentQuestionInfo looks the question up by this id instead of calling restoreQuestion.
     */
    var historyQuestionId = 0L

    /**
     * Assigned only by initRecyclerView; before that, or if the activity was null at that point,
     * every questionListManager?. call here is skipped.
     */
    var questionListManager: QuestionPagePresenter? = null

    /**
     * These layouts go to the presenter's view getter and are also the ones captureBitmaps
     * renders.
     */
    abstract fun getConstraintLayouts(): List<ConstraintLayout>?

    abstract override fun handelCaseAnswerTypeAnalyze(opened: Boolean)

    abstract fun getBottomSheetLayout(): ViewGroup?

    abstract fun getQuestionCommentView(): IncludedBinding

    abstract fun getRecyclerview(): RecyclerView

    abstract fun getRefreshLayout(): HqwxRefreshLayout?

    abstract fun getBottomSheetBehavior(): StopOverBottomSheetBehavior<*>?

    abstract fun getCommentParams(): IQuestionCommentContract.HqQuestionCommentParams

    /**
     * Shows the card dialog only when the user's card needs opening and the fragment still has an
     * activity; otherwise the unlock does nothing here.
     */
    override fun onUnlock() {
        if (needEquityCardDialog()) {
            activity?.let {
                OpenEquityCardDialog.show(it)
            }
        }
    }

    /**
     * A missing user card counts as not needing the dialog, because only an explicit true passes
     * the comparison.
     */
    private fun needEquityCardDialog(): Boolean {
        val equityCard = EquityCardManager.instance.userEquityCard
        return equityCard?.isNeedOpenEquityCard == true
    }

    /**
     * requireContext throws if the fragment is not attached, so this must run while it is
     * attached.
     */
    protected fun initPlayer() {
        player = SpeedControlPlayer.create(requireContext())
        val bindReceivers = PlayerCoverHelper.obtain()
            .buildReceiverGroup(context, null)
        player?.receiverGroup = bindReceivers
    }

    /**
     * True in FromOneToOtherExerciseActivity, or in HomeworkSolutionActivity when getLogPrefix()
     * returns 11. checkFromOneToOtherQuestions then passes false to updateTkOneToOther.
     */
    protected fun isFromOneToOneMode(): Boolean {
        return when {
            activity is FromOneToOtherExerciseActivity -> true
            activity is HomeworkSolutionActivity -> {
                val activity = activity as HomeworkSolutionActivity
                activity.getLogPrefix() == 11
            }
            else -> false
        }
    }

    /**
     * Hook for subclasses, called by onTextSizeChanged after the presenter has the new size; the
     * default ignores it.
     */
    open fun onFontScaleChanged(size: Float) {}

    /**
     * Only the first topic's flag changes; a null wrapper, or one without a first topic, is left
     * alone.
     */
    override fun applyOpenAnalyze(opened: Boolean, questionData: BaseQuestionWrapper?) {
        if (questionData?.getFirstTopic() != null) {
            questionData.getFirstTopic()?.isOpenAnalyze = opened
        }
    }


    override fun applyTheme() {
        super.applyTheme()
    }

    /**
     * The presenter font is updated first, then the subclass hook runs, then the listener if one
     * is set.
     */
    override fun onTextSizeChanged(size: Float) {
        questionListManager?.setFontSize(size)
        onFontScaleChanged(size)
        answerListener?.run {
            onTextSizeChanged(size)
        }
    }

    /**
     * Returns true only when the rich text has a non-empty url and no card dialog is needed. Every
     * false return has already shown a toast or the dialog.
     */
    override fun onVideoUrlClick(richText: RichText?): Boolean {
        richText ?: run {
            ToastUtils.showShort(context, "未找到视频资源。。。")
            return false
        }

        if (!richText.url.isNotEmpty()) {
            ToastUtils.showShort(context, "未找到视频资源。。。")
            return false
        }
        val videoUrl = richText.url
        val isNetUrl = videoUrl.startsWith("http")
        // Tracking runs before the dialog check, so a click that ends in the dialog is still
        // tracked when hasBenefitByType(0L, 1) is true.
        if (this.equityCardHelper?.hasBenefitByType(0L, 1) == true) {
            EquityCardTracker.track(
                context,
                "答题解析页",
                "观看视频解析",
                SpStorage.shared().getSecondCategoryId(context),
                SpStorage.shared().getSecondCategoryName(context),
                EquityCardManager.instance.isEquityCardOpened
            )
        }

        if (needEquityCardDialog()) {
            activity?.let { OpenEquityCardDialog.show(it) }
            return false
        }

        return true
    }

    /**
     * The result is cached in question, so lookups happen only while it is null; a null lookup is
     * retried on the next call.
     */
    override fun getCurrentQuestionInfo(): BaseQuestionWrapper? {
        if (question == null) {
            if (historyQuestionId != 0L && activity is IGetQuestionWrapper) {
                question =
                    (activity as IGetQuestionWrapper).findQuestionWrapper(historyQuestionId)
            } else {
                restoreQuestion()
            }
        }
        return question
    }

    /** The question's topic on this page, whose knowledge point the similar-question check reads. */
    override fun getFirstTopic(): BaseTopic? = getCurrentQuestionInfo()?.getFirstTopic()

    /** 纠错: the page's fault report for the question on screen. */
    override fun onFixBugClick(view: View) {
        getQuestionEventListener()?.onCommitBugClick(getQuestionId())
    }

    /**
     * Falls back to 0L when there is no question or no base question.
     */
    open fun getQuestionId(): Long {
        val questionWrapper = getCurrentQuestionInfo()
        return questionWrapper?.getBaseQuestion()?.safeId ?: 0L
    }

    /**
     * Uses the same track-then-gate order as onVideoUrlClick, with hasBenefitByType(0L, 2). If the
     * click is not blocked, it opens FromOneToOtherExerciseActivity for the topic's knowledge ids.
     */
    override fun onSimilarQuestionClick(model: Topic) {
        if (this.equityCardHelper?.hasBenefitByType(0L, 2) == true) {
            EquityCardTracker.track(
                context,
                "答题解析页", "举一反三",
                SpStorage.shared().getSecondCategoryId(context),
                SpStorage.shared().getSecondCategoryName(context),
                EquityCardManager.instance.isEquityCardOpened
            )
        }

        if (needEquityCardDialog()) {
            activity?.let { OpenEquityCardDialog.show(it) }
            return
        }

        // The goods id read here must be present and numeric, or the launch below throws.
        val goodsIdStr = SpStorage.shared().getGoodsId(context)
        activity?.let { activity ->
            FromOneToOtherExerciseActivity.launch(
                activity, goodsIdStr!!.toLong(),
                model.knowledgeId,
                model.knowledgeIdList,
                2,
                "举一反三",
                5
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Item decorations are invalidated whenever uiMode, masked with UI_MODE_NIGHT_MASK, is
        // non-zero.
        if (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK != 0)
            getRecyclerview().invalidateItemDecorations()
    }

    override fun handleFontSize(value: Int) {
        questionListManager?.updateFontSize(value)
    }

    /**
     * Ignored once the fragment is no longer added. After the presenter shows the analysis, case
     * or discussion questions also get handelCaseAnswerTypeAnalyze(true).
     */
    override fun handleShowAnalyze() {
        if (!isAdded) {
            return
        }
        questionListManager?.showAnalyzeNow()
        getCurrentQuestionInfo()?.let {
            if (it.isCaseOrDiscussAnswerType())
                handelCaseAnswerTypeAnalyze(true)
        }
    }

    /**
     * Does nothing if there is no activity. The anonymous getter forwards each view lookup to this
     * fragment's abstract methods, so the presenter reads the subclass's views when it asks for
     * them, not at construction.
     */
    fun initRecyclerView() {
        val activity = activity ?: return
        val callback = this
        questionListManager = QuestionPagePresenter(activity, this, this,
            object : QuestionPagePresenter.QuestionPageViewGetter {
                override fun getConstraintLayouts(): List<ConstraintLayout>? {
                    return this@TkBaseQuestionViewFragment.getConstraintLayouts()
                }

                override fun getRefreshLayout(): HqwxRefreshLayout? {
                    return this@TkBaseQuestionViewFragment.getRefreshLayout()
                }

                override fun getBinding(): IncludedBinding? {
                    return this@TkBaseQuestionViewFragment.getQuestionCommentView()
                }

                override fun getBottomSheetLayout(): ViewGroup? {
                    return this@TkBaseQuestionViewFragment.getBottomSheetLayout()
                }

                override fun getRecyclerview(): RecyclerView {
                    return this@TkBaseQuestionViewFragment.getRecyclerview()
                }

                override fun getStopOverBottomSheetBehavior(): StopOverBottomSheetBehavior<*>? {
                    return this@TkBaseQuestionViewFragment.getBottomSheetBehavior()
                }

            },
            getCommentParams(), 0, false, callback
        )

    }

    override fun getPlayerOrInit(): SpeedControlPlayer? {
        if (player == null) {
            initPlayer()
        }
        return player
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Releases the presenter and unregisters the benefit checker together with the view, pairing
     * with the register call in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        questionListManager?.handleDestroy()
        equityCardHelper?.unregister()
    }

    /**
     * Only the content is forwarded; the answers list is not passed on.
     */
    override fun onOptionBlankContentChange(content: String?, answers: ArrayList<String>) {
        answerListener?.onOptionBlankContentChange(content)
    }

    override fun onOptionSelectedChange(
        seq: String,
        qType: Int,
        answers: ArrayList<String>,
        content: String?
    ) {
        answerListener?.onAnswerSelected(seq, qType, answers)
    }

    /**
     * Created on the first check that passes the benefit and mode gate, then reused.
     */
    private var fromOneToOtherChecker: FromOneToOtherChecker? = null

    var equityCardHelper: EquityCardBenefitChecker? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when there is no context, which makes later equityCardHelper?. calls no-ops.
        // Each time equity info arrives, the one-to-other check re-runs and both analysis items
        // are refreshed.
        equityCardHelper = context?.let {
            EquityCardBenefitChecker(it, object : EquityCardBenefitChecker.OnEquityInfoListener {
                override fun onGetEquityInfo() {
                    checkFromOneToOtherQuestions()
                    questionListManager?.refreshAiAnalysisItem()
                    questionListManager?.refreshAnswerAnalyze()
                }
            }, null)
        }
        equityCardHelper?.register()
    }

    /**
     * The callback gets an empty list when the fragment is not added or has no activity. Otherwise
     * the layouts are captured inside lifecycleScope, so the callback never runs if that scope is
     * cancelled first.
     */
    fun captureBitmaps(callback: (List<Bitmap>) -> Unit) {
        if (!isAdded) {
            callback.invoke(emptyList())
            return
        }
        val activity = activity ?: run {
            callback.invoke(emptyList())
            return
        }

        lifecycleScope.launch {
            val bitmaps = QuestionScreenshotHelper.captureLayouts(
                activity,
                getConstraintLayouts()
            )

            callback.invoke(bitmaps)
        }
    }

    /**
     * Passes false to updateTkOneToOther when there is no card info, no such benefit, one-to-one
     * mode is active, or the first topic has no knowledge id. Otherwise the checker is queried
     * with the question, category and knowledge ids, and a positive answer marks the topic and
     * passes true.
     */
    override fun checkFromOneToOtherQuestions() {
        val equityCardInfo = EquityCardManager.instance.equityCardInfo
        if (equityCardInfo == null
            || !equityCardInfo.hasFromOneCaseToAnotherBenefits()
            || isFromOneToOneMode()
        ) {
            questionListManager?.updateTkOneToOther(false, 0, "")
            return
        }
        if (fromOneToOtherChecker == null) {
            fromOneToOtherChecker = FromOneToOtherChecker()
        }
        // The stored category id must parse as an Int, or the check below throws.
        val categoryIdStr = SpStorage.shared().getCategoryId(context)
        val topic = firstTopic
        val knowledgeId = topic?.knowledgeId
        val knowledgeIdList = topic?.knowledgeIdList
        if (knowledgeId != null) {
            fromOneToOtherChecker?.checkHasQuestions(
                getQuestionId(), categoryIdStr.toInt(), knowledgeId, knowledgeIdList,
                2,
                5
            ) { hasFromOneToOtherQuestion ->
                if (hasFromOneToOtherQuestion) {
                    topic?.setHasFromOneToOtherQuestion(true)
                    questionListManager?.updateTkOneToOther(true, 0, "")
                } else {
                    questionListManager?.updateTkOneToOther(false, 0, "")
                }
            }
        } else {
            questionListManager?.updateTkOneToOther(false, 0, "")
        }
    }
}
