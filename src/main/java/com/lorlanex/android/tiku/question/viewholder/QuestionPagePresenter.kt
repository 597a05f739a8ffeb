/*
 * Presents one question page by forwarding lookups of the adapter, question helper, current
 * question and activity to a QuestionPageView, which the secondary constructor builds as a
 * QuestionPageListView. The banner fetch loads banner data, stores it on the current topic and
 * then asks the adapter, on the main thread, to refresh only the banner item. The comment input
 * listener turns saved popup text into a second-level comment, adding an "@name " mention of the
 * comment it answers. Two nested interfaces set out what the surrounding page must supply: its
 * layouts, and its answers to the list's events.
 */
package com.lorlanex.android.tiku.question.viewholder

import account.AccountManager
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.velrono.data.server.tikuquestion.response.TikuBannerRes
import com.lorlanex.android.platform.kt.ext.await
import com.lorlanex.android.platform.widgets.popwindow.InputPopupWindow
import com.lorlanex.android.tiku.model.QuestionComment
import com.lorlanex.android.tiku.question.api.TikuApiFactory
import com.lorlanex.android.tiku.question.model.AdapterUpdateKey
import com.lorlanex.android.tiku.question.model.KnowledgePoint
import com.yy.android.educommon.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import callback.UploadImageCallback
import com.lorlanex.android.platform.utils.KeyboardUtils
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.tiku.comment.question.presenter.IQuestionCommentContract
import com.lorlanex.android.tiku.question.behavior.StopOverBottomSheetBehavior
import com.lorlanex.android.tiku.question.model.BaseQuestionWrapper
import com.lorlanex.android.tiku.question.model.OneCaseToMoreInfo
import com.lorlanex.android.tiku.question.model.ScreenshotConfig
import com.lorlanex.android.tiku.question.model.UserQuestionStatistics
import com.lorlanex.android.tiku.question.player.SpeedControlPlayer
import com.lorlanex.android.tiku.question.viewholder.choice.BaseQuestionChoiceTypeViewHolder
import questionview.QuestionEventListener
import ui.binding.IncludedBinding

/**
 * Every lookup below reads through view at the moment of the call, so the presenter holds no copy
 * of the page's state.
 */
class QuestionPagePresenter(private val view: QuestionPageView) : LifecyclePresenter(view) {

    private var currentViewerClass: AbstractQuestionTextViewer? = null

    /** A question page's list of one topic: the view the presenter works on is built from these. */
    @JvmOverloads
    constructor(
        context: Context,
        host: Fragment,
        keyboardListener: KeyboardUtils.KeyboardListener,
        viewGetter: QuestionPageViewGetter,
        commentParams: IQuestionCommentContract.HqQuestionCommentParams,
        topicIndex: Int,
        isCaseType: Boolean,
        callback: QuestionPageCallback,
        isTransparentBg: Boolean = false,
        uploadImageCallback: UploadImageCallback? = null
    ) : this(
        QuestionPageListView(
            context, host, keyboardListener, viewGetter, commentParams, topicIndex, isCaseType, callback,
            isTransparentBg, uploadImageCallback
        )
    )

    override fun findAdapter() = view.getAdapter()

    override fun getCurrentViewerClass(): AbstractQuestionTextViewer? = currentViewerClass

    override fun getQuestionHelper() = view.getQuestionHelper()

    override fun findCurrentQuestion() = view.findCurrentQuestion()

    override fun isAnalyzeHidden() = getQuestionHelper().isAnalyzeHidden()

    override fun getActivity() = view.getActivity()

    /**
     * Asks the helper for the whole-topic type and uses it as the key into the current question's
     * topicList; gives null when the helper has no type, or there is no current question or topic
     * list.
     */
    override fun findCurrentTopic() = getQuestionHelper().getWholeTopicType()?.let { findCurrentQuestion()?.topicList?.get(it) }

    fun isTopicAnswerType(): Boolean = getQuestionHelper().isTopicAnswerType()

    fun isQuestionAnswerType(): Boolean = getQuestionHelper().isQuestionAnswerType()

    fun getCallback(): QuestionPageView = view

    /**
     * Suspends on the banner request, and any failure ends in the catch below, so a missing banner
     * never reaches the caller as an error.
     */
    private suspend infix fun CoroutineScope.fetchQuestionBanner(fragment: Fragment) {
        try {
            val tikuApi = TikuApiFactory.create()
            // The intent id is read as a string and parsed with Integer.parseInt; a non-numeric
            // value throws NumberFormatException, which the catch below logs.
            val intentId = AccountManager.getInstance().getIntentIdString(fragment.context)
            val result: TikuBannerRes? = tikuApi.getTikuBanner(Integer.parseInt(intentId), 3).await()
            // A null, unsuccessful or empty response returns before anything is stored or
            // refreshed, so banners already on the topic stay as they are.
            if (result == null || !result.isSuccessful || result.data.isNullOrEmpty()) return
            // With no current topic the data is dropped, but the refresh below still runs.
            findCurrentTopic()?.let { questionBean ->
                questionBean.banners = result.data
            }
            // 26 is the item type of the banner section
            val position: Int = getQuestionHelper().getPositionByType(26)
            // Adapter notifications go to the main thread because RecyclerView must be updated
            // there.
            withContext(Dispatchers.Main) {
                // getPositionByType gives -1 when the list has no banner item, and then nothing is
                // refreshed.
                if (position != -1) {
                    getAdapter()?.notifyKeyChanged(
                        AdapterUpdateKey.KEY_UPDATE_TK_BANNER,
                        position,
                        AdapterUpdateKey.KEY_UPDATE_TK_BANNER
                    )
                }
            }
        } catch (e: Exception) {
            // In this extension function, this is the CoroutineScope receiver, so that is what is
            // passed to the logger.
            Logger.e(this, "Failed to fetch question banner", e)
        }
    }

    class AnswersCallback : AbstractAnswerViewHolder.AnswersChangedListener {
        override fun onAnswersChanged(answers: ArrayList<String>) {
            // Answer changes need no handling here.
        }
    }

    /**
     * Declared inner so that it can reach the presenter's questionId and addSecondComment.
     */
    inner class CommentInputListener(
        private val comment: QuestionComment?
    ) : InputPopupWindow.OnInputSavedListener {
        override fun onInputSaved(text: CharSequence) {
            val textString = text.toString()
            var resultString: String = textString
            // The mention is added only for a comment with a non-empty name: saved text "Agree"
            // with name "X" gives "Agree@X ".
            if (comment != null && !TextUtils.isEmpty(comment.name)) {
                resultString = textString + StringBuilder().append("@").append(comment.name).append(" ").toString()
            }
            // Without a comment to answer, the id passed is null and the text is sent as typed.
            addSecondComment(questionId, resultString, comment?.id)
        }
    }

    /**
     * Redraws the whole item rather than sending a keyed payload, and tells the page about the new
     * points even when position is -1.
     */
    private fun updateKnowledgePoints(position: Int, knowledgePoints: List<KnowledgePoint>, labels: List<String>) {
        val adapter = getAdapter()
        if (position != -1) {
            adapter?.notifyItemChanged(position)
        }
        getCallback().onKnowledgePointsChanged(knowledgePoints, labels)
    }

    /**
     * Sends the statistics key as a payload, so the holder can refresh only its statistics part.
     */
    private fun updateQuestionStatistics(position: Int) {
        if (position != -1) {
            getAdapter()?.notifyKeyChanged(
                AdapterUpdateKey.KEY_UPDATE_TK_QUESTION_STATISTICS,
                position,
                AdapterUpdateKey.KEY_UPDATE_TK_QUESTION_STATISTICS
            )
        }
    }

    /** The views of the page around the list. */
    interface QuestionPageViewGetter {
        /**
         * Of these views only the RecyclerView is required to exist; every other getter may return
         * null.
         */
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

        /**
         * Defaults to null, so the default onFixBugClick forwards nothing unless this is
         * overridden.
         */
        fun getHostFragment(): Fragment? = null

        /**
         * Null when the page is not showing a case.
         */
        fun getCurrentCaseIndex(): Int?

        fun getCurrentQuestionInfo(): BaseQuestionWrapper?

        fun getPlayerOrInit(): SpeedControlPlayer?

        fun getScreenshotConfigs(): List<ScreenshotConfig>?

        fun isShowScoreWhenAnalyze(): Boolean

        fun onCanNotDoClick(isReciteMode: Boolean)

        /**
         * isSave is passed on as is, for the page to interpret.
         */
        fun onConfirmAnswerClick(isSave: Boolean)

        /** A subjective topic's own score. */
        fun onTextSizeChanged(size: Float)

        fun applyOpenAnalyze(opened: Boolean, questionData: BaseQuestionWrapper?)

        fun checkFromOneToOtherQuestions()

        fun onOneCaseToMoreInfo(questionId: Long, oneCaseToMoreInfo: OneCaseToMoreInfo) {}

        fun onStatisticsLoaded(statistics: UserQuestionStatistics) {}

        /**
         * These three load callbacks default to doing nothing, so a page implements only those it
         * shows.
         */
        fun onKnowledgePointsLoaded(knowledges: List<KnowledgePoint>, knowledgeNames: List<String>) {}

        /** 纠错 under the analysis: a case topic's list passes it to the page that holds it. */
        fun onFixBugClick(view: View) {
            (getHostFragment()?.parentFragment as? QuestionPageCallback)?.onFixBugClick(view)
        }
    }
}
