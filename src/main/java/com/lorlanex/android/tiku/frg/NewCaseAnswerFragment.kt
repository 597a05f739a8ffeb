/*
 * Shows one topic of a case question inside a parent TkNewQuestionViewFragment and relays the page
 * presenter's events to that parent. onCreate registers with EventBus. onCreateView reads the
 * arguments and builds a QuestionPagePresenter over the layout's views. onViewCreated creates the
 * video player and the equity-card checker, which later drives the similar-question entry. Most
 * presenter events are forwarded to a CaseAnswerListener taken from the parent, and video-analysis
 * and similar-question actions are gated on equity-card state. The user's selected answers and
 * score are written into the wrapper's answers list at topicIndex.
 */
package com.lorlanex.android.tiku.frg

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import callback.AiAnalysisTrigger
import callback.CommentParamsProvider
import callback.CsProTypeProvider
import callback.UploadImageCallback
import com.velrono.data.server.response.UploadFileRes
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.KeyboardUtils
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.tiku.activity.exercise.FromOneToOtherExerciseActivity
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity
import com.lorlanex.android.tiku.comment.question.presenter.IQuestionCommentContract
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.common.ui.question.present.FromOneToOtherChecker
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.question.behavior.StopOverBottomSheetBehavior
import com.lorlanex.android.tiku.question.listener.IUploadImageListener
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.BaseQuestionWrapper
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.model.KnowledgePoint
import com.lorlanex.android.tiku.question.model.OneCaseToMoreInfo
import com.lorlanex.android.tiku.question.model.QType
import com.lorlanex.android.tiku.question.model.RichText
import com.lorlanex.android.tiku.question.model.ScreenshotConfig
import com.lorlanex.android.tiku.question.model.Topic
import com.lorlanex.android.tiku.question.model.TopicAnswer
import com.lorlanex.android.tiku.question.model.UserQuestionStatistics
import com.lorlanex.android.tiku.question.player.SpeedControlPlayer
import com.lorlanex.android.tiku.question.player.cover.PlayerCoverHelper
import com.lorlanex.android.tiku.question.viewholder.QuestionPagePresenter
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardBenefitChecker
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.yy.android.educommon.log.Logger
import databinding.FragmentNewCaseAnswerBinding
import ui.binding.IncludedBinding
import de.greenrobot.event.EventBus
import upload.LocalPicMedia
import upload.UploadInfo
import account.AccountManager
import com.lorlanex.android.tiku.theme.FontSizeManager
import tracker.EquityCardTracker
import upload.UploadProgress

/**
 * The implemented provider interfaces let the presenter query comment params, type flags, AI
 * analysis and upload progress through this fragment. Params and type flags are read from the
 * parent fragment rather than held here.
 */
class NewCaseAnswerFragment : AppScreenAutoBaseFragment(), CommentParamsProvider, KeyboardUtils.KeyboardListener, CsProTypeProvider, AiAnalysisTrigger, IUploadImageListener {
    private lateinit var binding: FragmentNewCaseAnswerBinding
    /**
     * Built and registered in onViewCreated and unregistered in onDestroyView. setEquityCardHelper
     * can replace it, and onVideoUrlClick and onSimilarQuestionClick read it through
     * getEquityCardHelper.
     */
    private var equityCardHelper: EquityCardBenefitChecker? = null
    /**
     * Created on the first checkFromOneToOtherBenefit call that gets past the benefit and context
     * checks, then reused for later checks.
     */
    private var fromOneToOtherChecker: FromOneToOtherChecker? = null
    /**
     * Cache for resolveCaseCallback. It stays null, and lookup is retried on each call, until a
     * parent or setCaseCallback supplies a listener.
     */
    private var caseCallback: CaseAnswerListener? = null
    /**
     * Registered during construction, because the Activity Result API requires launchers to be
     * registered before the fragment is created. The result is ignored unless it is RESULT_OK,
     * carries data and has a video_url extra; the player then seeks to playback_position, which
     * defaults to 0.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
        val playPosition = data.getIntExtra("playback_position", 0)
        if (data.getStringExtra("video_url") == null) return@registerForActivityResult
        player?.seekTo(playPosition)
    }
    /**
     * Selects both the topic within questionWrapper and the entry in its answers list. It is set
     * from the "topicIndex" argument or from setQuestionInfo.
     */
    private var topicIndex = 0
    /**
     * Null until onViewCreated creates it, unless setPlayer was called first.
     */
    private var player: SpeedControlPlayer? = null
    private var questionWrapper: QuestionWrapper? = null

    private var commentView: QuestionPagePresenter? = null

    /**
     * Falls back to 0 when there is no wrapper or no question. The value is passed to the
     * similar-question check.
     */
    private val questionId: Long
        get() {
            return questionWrapper?.question?.safeId ?: 0L
        }

    /**
     * Returns without creating the presenter when the parent supplies no comment params or no
     * context is available. In that case commentView stays null and every commentView?. call in
     * this class does nothing. topicIndex is passed as its current Int value, so a later
     * setQuestionInfo does not reach the presenter.
     */
    private fun initRecyclerView() {
        val params = getHqQuestionCommentParams() ?: return
        val context: Context = activity ?: getContext() ?: return
        // The view getter hands the presenter the can-not-do include, the refresh layout and its
        // RecyclerView. It returns null for the constraint layouts, the bottom sheet and the sheet
        // behaviour.
        commentView = QuestionPagePresenter(context, this, this, object : QuestionPagePresenter.QuestionPageViewGetter {

            override fun getConstraintLayouts(): MutableList<ConstraintLayout>? {
                return null
            }

            override fun getBinding(): IncludedBinding {
                return this@NewCaseAnswerFragment.binding.layoutCanNotDo
            }

            override fun getRecyclerview(): RecyclerView {
                return this@NewCaseAnswerFragment.binding.caseRefreshLayout.getRecyclerView()
            }

            override fun getRefreshLayout(): HqwxRefreshLayout {
                return this@NewCaseAnswerFragment.binding.caseRefreshLayout
            }

            override fun getBottomSheetLayout(): ViewGroup? {
                return null
            }

            override fun getStopOverBottomSheetBehavior(): StopOverBottomSheetBehavior<*>? {
                return null
            }
        }, params, topicIndex, true, object : QuestionPagePresenter.QuestionPageCallback {

            override fun getHostFragment(): Fragment {
                return this@NewCaseAnswerFragment
            }

            override fun getCurrentCaseIndex(): Int? {
                return null
            }

            override fun onQuestionTitleClick(view: View) {
            }

            // Returns false when there is no rich text or URL, or when the equity card needs
            // opening, in which case the dialog is shown. It returns true otherwise.
            override fun onVideoUrlClick(richText: RichText?): Boolean {
                if (richText == null) return false
                val url = richText.url ?: return false
                url.startsWith("http")
                val equityCardHelper = getEquityCardHelper()
                // Tracking runs before the open-card check, so the event is sent even when the
                // click is then blocked by the dialog.
                if (equityCardHelper != null && equityCardHelper.hasBenefitByType(0L, 1)) {
                    val secondCategoryId = SpStorage.getInstance().getSecondCategoryId(context)
                    val secondCategoryName = SpStorage.getInstance().getSecondCategoryName(context)
                    EquityCardTracker.track(context, "答题解析页", "观看视频解析", secondCategoryId, secondCategoryName, EquityCardManager.getInstance().isEquityCardOpened)
                }
                if (needsEquityCardOpen()) {
                    activity?.let { OpenEquityCardDialog.show(it) }
                    return false
                }
                return true
            }

            override fun onOneCaseToMoreInfo(questionId: Long, oneCaseToMoreInfo: OneCaseToMoreInfo) {
                resolveCaseCallback()?.onOneCaseToMoreInfo(questionId, oneCaseToMoreInfo)
            }

            // Unlocking only shows the open-card dialog when needed and has no other effect.
            override fun onUnlock() {
                if (needsEquityCardOpen()) {
                    activity?.let { OpenEquityCardDialog.show(it) }
                }
            }

            override fun onCanNotDoClick(isSingleSelect: Boolean) {
                resolveCaseCallback()?.onCanNotDoClick(isSingleSelect)
            }

            // Uses the same track-then-gate order as onVideoUrlClick. Only after the gate passes
            // is the exercise activity launched with the stored category id, which must be present
            // because of the !! conversion.
            override fun onSimilarQuestionClick(topic: Topic) {
                val equityCardHelper = getEquityCardHelper()
                if (equityCardHelper != null && equityCardHelper.hasBenefitByType(0L, 2)) {
                    val secondCategoryId = SpStorage.getInstance().getSecondCategoryId(context)
                    val secondCategoryName = SpStorage.getInstance().getSecondCategoryName(context)
                    EquityCardTracker.track(context, "答题解析页", "举一反三", secondCategoryId, secondCategoryName, EquityCardManager.getInstance().isEquityCardOpened)
                }
                if (needsEquityCardOpen()) {
                    activity?.let { OpenEquityCardDialog.show(it) }
                    return
                }
                val categoryId = SpStorage.getInstance().getCategoryId(this@NewCaseAnswerFragment.context)
                val hostActivity = activity
                if (hostActivity != null) {
                    // Nothing is launched when the fragment has no host activity.
                    FromOneToOtherExerciseActivity.launch(hostActivity, categoryId!!.toLong(), topic.knowledgeId, topic.knowledgeIdList, 2, "举一反三", 5)
                }
            }

            override fun onConfirmAnswerClick(confirmFromAnalyze: Boolean) {
                resolveCaseCallback()?.onConfirmAnswerClick(confirmFromAnalyze)
            }

            override fun onStatisticsLoaded(statistics: UserQuestionStatistics) {
            }

            // Every change is forwarded first, even an empty one. Only non-empty selections go on
            // to the subtype check, where subtypes 0, 1 and 2 also get onCaseFillBlankOptionChange
            // with the raw optionValue.
            override fun onOptionSelectedChange(seq: String, questionType: Int, answers: ArrayList<String>, optionValue: String?) {
                resolveCaseCallback()?.onOptionSelected(seq, questionType, answers)
                if (answers.isEmpty()) return
                Logger.info(this, "keepon onOptionSelectedChange questionType=$questionType optionValue=$optionValue")
                val answer = answers[0]
                val currentQuestionInfo = getCurrentQuestionInfo()
                val baseQuestion = currentQuestionInfo?.getBaseQuestion()
                if (baseQuestion != null) {
                    when (baseQuestion.getSafeSubType()) {
                        0, 1, 2 -> resolveCaseCallback()?.onCaseFillBlankOptionChange(seq, optionValue)
                    }
                }
            }

            override fun onOptionBlankContentChange(content: String?, answers: ArrayList<String>) {
                resolveCaseCallback()?.onOptionBlankContentChange(content)
            }

            override fun checkFromOneToOtherQuestions() {
                checkFromOneToOtherBenefit()
            }

            // Stores the flag on the first topic of this fragment's own wrapper, whatever
            // topicIndex is.
            override fun applyOpenAnalyze(openAnalyze: Boolean, baseQuestionWrapper: BaseQuestionWrapper?) {
                val firstTopic = questionWrapper?.getFirstTopic()
                if (firstTopic != null) {
                    firstTopic.openAnalyze = openAnalyze
                }
            }

            override fun onKnowledgePointsLoaded(points: List<KnowledgePoint>, headText: List<String>) {
            }

            // The new text size is stored as the score of the answer at topicIndex, then the
            // listener is told through onScoreChange.
            override fun onTextSizeChanged(size: Float) {
                saveScore(size)
                val cb = resolveCaseCallback()
                if (cb != null) cb.onScoreChange(size)
            }

            // Returns the fragment's current wrapper, which is null when no "questionInfo"
            // argument was given.
            override fun getCurrentQuestionInfo(): BaseQuestionWrapper? {
                return questionWrapper
            }

            // Defaults to false when no case listener can be resolved.
            override fun isShowScoreWhenAnalyze(): Boolean {
                return resolveCaseCallback()?.isShowScoreWhenAnalyze() ?: false
            }

            override fun getScreenshotConfigs(): List<ScreenshotConfig> {
                return listOf(
                    ScreenshotConfig("题目部分", listOf(1, 2, 3, 4, 5, 6, 7, 10), true),
                    ScreenshotConfig("解析部分", listOf(11, 12, 15, 16, 14), true)
                )
            }

            // Returns the current player and never creates one, so it is null before onViewCreated
            // unless setPlayer was used.
            override fun getPlayerOrInit(): SpeedControlPlayer? {
                return getPlayer()
            }
        }, false, object : UploadImageCallback {

            // Upload state is stored by the case listener. Without a listener, uploads are dropped
            // and getUploadInfo returns null.
            override fun uploadImage(question: BaseQuestion, topic: BaseTopic, picMedia: LocalPicMedia) {
                resolveCaseCallback()?.onMediaSelected(question, topic, picMedia)
            }

            override fun getUploadInfo(key: String): UploadInfo? {
                return resolveCaseCallback()?.getUploadInfo(key)
            }

            override fun putUploadInfo(key: String, uploadInfo: UploadInfo) {
                resolveCaseCallback()?.putUploadInfo(key, uploadInfo)
            }
        })
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread. Only the font-size key is
     * handled, and the size comes from FontSizeManager rather than from the message.
     */
    fun onEventMainThread(message: AppMessage) {
        if (message.getKey() == "tiku_question_change_font_size") {
            val fontSize = FontSizeManager.getInstance().getFontSize()
            handleFontSize(fontSize)
        }
    }

    /**
     * The lookup fills the cache only when the parent is a TkNewQuestionViewFragment. A non-null
     * value set through setCaseCallback is never overwritten.
     */
    private fun resolveCaseCallback(): CaseAnswerListener? {
        if (caseCallback == null) {
            val `object` = parentFragment
            caseCallback = if (`object` is TkNewQuestionViewFragment) {
                `object`.callback
            } else null
        }
        return caseCallback
    }

    /**
     * The player is paused before the base class runs its pause handling.
     */
    override fun onPause() {
        player?.onFragmentPause()
        super.onPause()
    }

    /**
     * The presenter may re-request analysis data each time the fragment becomes visible, and
     * playback resumes afterwards.
     */
    override fun onResume() {
        super.onResume()
        commentView?.requestAnalyzeDataIfNeeded()
        player?.onFragmentResume()
    }

    /**
     * Undoes what onCreateView and onViewCreated set up: the presenter, the playback receiver, the
     * player and the equity checker. The player field keeps its reference after release and
     * destroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        commentView?.handleDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(videoPlayBackReceiver)
        player?.release()
        player?.destroy()
        equityCardHelper?.unregister()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without a parent container.
        binding = FragmentNewCaseAnswerBinding.inflate(inflater)
        val args = getArguments()
        // Arguments are read before initRecyclerView, because the presenter is built with
        // topicIndex. A missing "questionInfo" leaves questionWrapper null.
        if (args != null) {
            topicIndex = args.getInt("topicIndex")
            questionWrapper = args.getParcelable("questionInfo")
        }
        initRecyclerView()
        // Registered once per view and unregistered in onDestroyView, so receivers do not pile up
        // across view recreation.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(videoPlayBackReceiver, IntentFilter("video_play_back"))
        return binding.getRoot()
    }

    override fun triggerAiAnalysisResult() {
        // Calls that arrive while the fragment is detached are ignored.
        if (!isAdded()) return
        commentView?.handleAiAnalysis()
    }

    /**
     * Lets the parent recompute its case ViewPager height. onViewCreated schedules this 1000 ms
     * after the view is created.
     */
    private fun notifyParentRefresh() {
        val `object` = getParentFragment()
        if (`object` is TkNewQuestionViewFragment) {
            `object`.handleCaseViewPagerHeight()
        }
    }

    /**
     * Each type flag is false unless the parent fragment implements CsProTypeProvider.
     */
    override fun isCSProType(): Boolean {
        val `object` = parentFragment
        return if (`object` is CsProTypeProvider) {
            `object`.isCSProType()
        } else false
    }

    override fun isCSProV7Type(): Boolean {
        val `object` = parentFragment
        return if (`object` is CsProTypeProvider) {
            `object`.isCSProV7Type()
        } else false
    }

    override fun isPreHomeworkType(): Boolean {
        val `object` = parentFragment
        return if (`object` is CsProTypeProvider) {
            `object`.isPreHomeworkType()
        } else false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player is created here. This replaces any player passed earlier through setPlayer,
        // and a receiver group from PlayerCoverHelper is attached to it.
        player = SpeedControlPlayer.create(requireContext())
        val group = PlayerCoverHelper.getInstance().createReceiverGroup(getContext(), null)
        player?.setReceiverGroup(group)
        // Refreshes the topic on the presenter built in onCreateView, if one exists.
        commentView?.refreshCurrentTopic()
        // 延迟通知父页面刷新
        binding.getRoot().postDelayed({ notifyParentRefresh() }, 1000L)
        val context: Context? = getContext()
        // The equity checker calls checkFromOneToOtherBenefit when equity info arrives. Without a
        // context no checker is made and nothing is registered.
        equityCardHelper = if (context != null) {
            EquityCardBenefitChecker(context, object : EquityCardBenefitChecker.OnEquityInfoListener {

                override fun onGetEquityInfo() {
                    checkFromOneToOtherBenefit()
                }
            }, null)
        } else null
        equityCardHelper?.register()
    }

    /**
     * Local broadcasts with the "video_play_back" action move the player to videoPlayPosition,
     * which defaults to 0, and resume playback.
     */
    private val videoPlayBackReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            val action = intent.action
            if ("video_play_back" == action) {
                val playbackPosition = intent.getIntExtra("videoPlayPosition", 0)
                intent.getIntExtra("id", 0)
                getPlayer()?.seekTo(playbackPosition)
                getPlayer()?.resume()
            }
        }
    }

    /**
     * Writes the current selection in two places. The topic's userAnswer is set, and the wrapper's
     * answers entry at topicIndex gets the same list as optionAnswers and as a blankAnswers array.
     * For example, topicIndex 2 needs at least 3 entries; otherwise only the topic is updated.
     * When there is no topic at topicIndex, buildUserAnswer returns null and nothing is stored.
     */
    fun saveUserAnswer() {
        val firstTopic = getTopicAt(questionWrapper, topicIndex)
        firstTopic?.userAnswer = buildUserAnswer()

        val answers = buildUserAnswer()
        val wrapper = questionWrapper
        if (answers != null && wrapper != null) {
            val wrapperAnswers = wrapper.answers
            if (wrapperAnswers != null && wrapperAnswers.size > topicIndex) {
                val ans = wrapperAnswers[topicIndex]
                ans.optionAnswers = answers.answer
                ans.blankAnswers = answers.answer.toTypedArray()
                val seq = wrapper.questionId
                val topicId = wrapper.getFirstTopic()?.topicId
                val questionType = wrapper.getSafeQType()
                Logger.info(this, "3699 saveUserAnswer  $seq--$topicId--$questionType --${ans.optionAnswers}--${ans.blankAnswers}")
            }
        }
    }

    /**
     * Applies the same bounds rule as saveUserAnswer but changes only the score. It returns early
     * when there is no wrapper or no answers list.
     */
    fun saveScore(score: Float) {
        val wrapper = questionWrapper ?: return
        val wrapperAnswers = wrapper.answers ?: return
        if (wrapperAnswers.size > topicIndex) {
            val ans = wrapperAnswers[topicIndex]
            ans.score = score
            val seq = wrapper.questionId
            val questionType = wrapper.getSafeQType()
            val topicId = wrapper.getFirstTopic()?.topicId
            Logger.info(this, "3699 saveScore  $seq--$questionType--$topicId --${ans.optionAnswers}--${ans.blankAnswers}--${ans.score}")
        }
    }

    /**
     * Font changes that arrive while the fragment is detached are dropped.
     */
    fun handleFontSize(fontSize: Int) {
        if (!isAdded()) return
        commentView?.setFontSize(fontSize)
    }

    fun handleConfirmAnswerViewVisible() {
        Logger.info(this, "keepon handleConfirmAnswerViewVisible ")
        commentView?.notifyAdapterChanged()
    }

    fun handleShowAnalyze() {
        commentView?.showAnalyzeNow()
    }

    override fun notifyUploadFileComplete(questionId: Long, topicId: Long, filePath: String, dataBean: UploadFileRes.DataBean?) {
        if (!isAdded()) return
        Logger.info(this, "notifyUploadFileComplete")
        commentView?.notifyUploadFileComplete(questionId, topicId, filePath, dataBean)
    }

    override fun notifyUploadFileProgress(questionId: Long, topicId: Long, filePath: String, progress: UploadProgress) {
        if (!isAdded()) return
        Logger.info(this, "notifyUploadFileProgress")
        commentView?.notifyUploadFileProgress(questionId, topicId, filePath, progress)
    }

    /**
     * Only the fields are updated; a presenter that already exists keeps the topic index it was
     * built with.
     */
    fun setQuestionInfo(wrapper: QuestionWrapper?, index: Int) {
        questionWrapper = wrapper
        topicIndex = index
    }

    fun setPlayer(speedPlayer: SpeedControlPlayer?) {
        player = speedPlayer
    }

    fun setCaseCallback(callback: CaseAnswerListener?) {
        caseCallback = callback
    }

    fun setEquityCardHelper(helper: EquityCardBenefitChecker?) {
        equityCardHelper = helper
    }

    fun getResultLauncher(): ActivityResultLauncher<Intent> = resultLauncher

    fun getEquityCardHelper(): EquityCardBenefitChecker? = equityCardHelper

    fun getPlayer(): SpeedControlPlayer? = player

    companion object {

        /**
         * Uses the same argument keys that onCreateView reads. When questionInfo is null it is
         * left out, so questionWrapper stays null.
         */
        fun newInstance(topicIndex: Int, questionInfo: QuestionWrapper?): NewCaseAnswerFragment {
            val fragment = NewCaseAnswerFragment()
            val bundle = Bundle()
            bundle.putInt("topicIndex", topicIndex)
            if (questionInfo != null) {
                bundle.putParcelable("questionInfo", questionInfo)
            }
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate, so the fragment stops receiving font-size
        // messages once destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check prevents registering the same instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 根据当前小题和已选答案构建用户答案。
     */
    private fun buildUserAnswer(): TopicAnswer? {
        // Returns null when topicIndex is outside the wrapper's topics. Otherwise the answer list
        // starts empty and gets the presenter's selected answers, if there are any.
        val topic = getTopicAt(questionWrapper, topicIndex)
            ?: return null
        val userAnswer = TopicAnswer()
        userAnswer.id = topic.topicId
        userAnswer.question_id = topic.questionId
        userAnswer.answer = ArrayList()
        val selectedAnswers = commentView?.getSelectedAnswers()
        val questionTypeName = QType.getQuestionTypeName(topic.qType)
        Logger.info(this@NewCaseAnswerFragment, "keepon getUserAnswer 小题 answers=$selectedAnswers questionTypeName=$questionTypeName ")
        if (selectedAnswers != null) {
            userAnswer.answer.addAll(selectedAnswers)
        }
        return userAnswer
    }

    private fun findFirstTopic(): BaseTopic? {
        // Returns null when the wrapper, its base question or its topic list is missing or empty.
        // Otherwise it returns element 0, regardless of topicIndex.
        val question = questionWrapper ?: return null
        val baseQuestion = question.getBaseQuestion() ?: return null
        val topics = baseQuestion.topics
        if (topics == null || topics.isEmpty()) return null
        return baseQuestion.getTopics().get(0)
    }

    /**
     * 判断权益卡是否需要打开
     */
    private fun needsEquityCardOpen(): Boolean {
        // False when the user has no equity card.
        val card = EquityCardManager.getInstance().userEquityCard
        return card != null && card.isNeedOpenEquityCard
    }

    /**
     * 检查举一反三权益
     * - 有权益且不在练习上下文中 → 查询是否有题目 → 显示入口
     * - 否则隐藏
     */
    fun checkFromOneToOtherBenefit() {
        // Hides the entry immediately when there is no benefit or the activity is an exercise
        // context. Otherwise the result arrives asynchronously through CheckCallback.
        val cardInfo = EquityCardManager.getInstance().equityCardInfo
        val hasBenefit = cardInfo != null && cardInfo.hasFromOneCaseToAnotherBenefits()
        if (!hasBenefit || isExerciseContext()) {
            commentView?.updateTkOneToOther(false, 0, "")
            return
        }
        if (fromOneToOtherChecker == null) fromOneToOtherChecker = FromOneToOtherChecker()
        // The subject id is read from storage and narrowed to Int. The knowledge ids come from the
        // first topic, not from the topic at topicIndex.
        val subjectId = SpStorage.getInstance().getSubjectId(context).toInt()
        val firstTopic = findFirstTopic()
        val knowledgeId = firstTopic?.knowledgeId
        val knowledgeIdList = firstTopic?.knowledgeIdList
        // Without a knowledge id on the first topic no check is made and the entry stays hidden.
        // The values 2 and 5 match those passed to FromOneToOtherExerciseActivity.launch.
        if (knowledgeId != null) {
            fromOneToOtherChecker?.checkHasQuestions(
                questionId, subjectId, knowledgeId, knowledgeIdList,
                2, 5, CheckCallback(firstTopic, this)
            )
        } else {
            commentView?.updateTkOneToOther(false, 0, "")
        }
    }

    /**
     * 检查当前是否在 FromOneToOtherExerciseActivity 或类型为 11 的 HomeworkSolutionActivity 中。
     * 在这些上下文中，举一反三入口不重复展示。
     */
    protected fun isExerciseContext(): Boolean {
        // Any activity other than these two counts as outside an exercise context.
        val act = activity
        if (act is FromOneToOtherExerciseActivity) return true
        if (act is HomeworkSolutionActivity) {
            val logPrefix = act.logPrefix
            return logPrefix == 11
        }
        return false
    }

    /** 根据是否有举一反三题目显示或隐藏入口 */
    internal class CheckCallback(private val topic: BaseTopic?, private val fragment: NewCaseAnswerFragment) : (Boolean) -> Unit {

        override operator fun invoke(hasQuestions: Boolean) {
            if (hasQuestions) {
                topic?.setHasFromOneToOtherQuestion(true)
                fragment.commentView?.updateTkOneToOther(true, 0, "")
            } else {
                fragment.commentView?.updateTkOneToOther(false, 0, "")
            }
        }
    }

    override fun keyBoardShow(keyboardHeight: Int) {
    }

    override fun keyBoardHide(keyboardHeight: Int) {
    }

    /**
     * Indexes are checked against getTopicListSize. For example, with 3 topics, index 3 or -1
     * gives null, index 0 uses getFirstTopic and index 1 uses getTopicByIndex. A null wrapper
     * counts as 0 topics.
     */
    fun getTopicAt(wrapper: BaseQuestionWrapper?, index: Int): BaseTopic? {
        val topicCount = wrapper?.getTopicListSize() ?: 0
        if (index < 0 || index >= topicCount) return null
        return if (index == 0) wrapper?.getFirstTopic() else wrapper?.getTopicByIndex(index)
    }

    /**
     * Returns null when the parent is not a CommentParamsProvider, which stops initRecyclerView
     * from creating a presenter.
     */
    override fun getHqQuestionCommentParams(): IQuestionCommentContract.HqQuestionCommentParams? {
        val `object` = parentFragment
        return if (`object` is CommentParamsProvider) {
            `object`.getHqQuestionCommentParams()
        } else null
    }
}
