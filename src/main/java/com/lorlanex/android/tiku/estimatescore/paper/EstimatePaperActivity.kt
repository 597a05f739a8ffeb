/*
 * Runs a self-scoring session over one paper: it loads the questions, lets the user mark each
 * sub-question right, wrong, fewer or with a manual score, keeps a running total and submits the
 * scores. init asks the load presenter for the paper. showQuestions then stores the record
 * manager, builds the wrappers (reusing recorded EstimateSubmitInfo per question id), sets up the
 * pager and restores the saved position. Each scoring tap updates the current wrapper's
 * EstimateSubmitInfo, recomputes the header total and posts a delayed QuestionSeq message that
 * moves to the next sub-question or page. Submitting turns every EstimateSubmitInfo into JSON,
 * sends it through a lazily created submit presenter and, on success, deletes the record and opens
 * the report.
 */
package com.lorlanex.android.tiku.estimatescore.paper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.util.Pair
import androidx.viewpager.widget.ViewPager
import com.android.tiku.fireman.R
import app.ui.binding.ActEstimatePaperBinding
import com.velrono.data.server.faq.entity.HomeWorkListDialogItemBean
import com.lorlanex.android.platform.model.DialogItem
import com.lorlanex.android.platform.utils.ShareUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.platform.widgets.CommonListDialog
import com.lorlanex.android.tiku.activity.BaseQuestionActivityV2
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.common.ui.question.EstimateBottomLayout
import com.lorlanex.android.tiku.common.ui.question.EstimateHeaderLayout
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.estimatescore.data.entity.EstimateSubmitInfo
import com.lorlanex.android.tiku.estimatescore.data.entity.QuestionSeq
import com.lorlanex.android.tiku.estimatescore.record.EstimatePaperRecordManager
import com.lorlanex.android.tiku.estimatescore.report.EstimateReportActivity
import com.lorlanex.android.tiku.model.CategoryModel
import com.lorlanex.android.tiku.question.model.QType
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.lorlanex.android.tiku.model.wrapper.EstimateQuestionWrapper
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.model.Question
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.net.NetClient
import com.lorlanex.android.tiku.ui.exercise.answercard.AnswerCardDialog
import com.lorlanex.android.tiku.utils.TikuStatAgent
import com.lorlanex.android.tiku.widgets.GuidePedometer
import com.lorlanex.android.tiku.widgets.GuideWindow
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yy.android.educommon.log.Logger
import com.google.gson.Gson
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic
import upload.LocalPicMedia
import upload.UploadInfo
import event.HomeworkEvent
import account.AccountManager
import java.util.UUID

public class EstimatePaperActivity : BaseQuestionActivityV2<ActEstimatePaperBinding>(), EstimatePaperContract.View2, EstimateHeaderLayout.OnPracticeHeaderItemClickListener, EstimateBottomLayout.OnBottomLayoutItemClickListener, PaperSubmitContract.View2, ViewPager.OnPageChangeListener {

    private var loadPresenter: EstimatePaperContract.Presenter<EstimatePaperContract.View2>? = null
    private var submitPresenter: PaperSubmitContract.Presenter<PaperSubmitContract.View2>? = null
    /**
     * Last total computed by refreshScore, kept so showSubmitSuccess can pass it to the stats
     * call.
     */
    private var totalScore = 0.0
    /**
     * paperId, paperName and boxId come from the launch intent; if an extra is missing they keep
     * these defaults.
     */
    private var paperId = ""
    private var paperName = ""
    private var boxId = 0L
    /**
     * Created on the first scoring tap by sendSequenceMessage and reused afterwards, so pending
     * advance messages can be cancelled.
     */
    private var messageHandler: AppBaseActivity.UiHandler? = null
    /**
     * Becomes true once the score-complete dialog has been dismissed, which stops refreshScore
     * from showing it again.
     */
    private var scoreDialogDismissed = false
    /**
     * Set in showQuestions; while it is null, progress is not recorded, getRecordedSubmitInfos
     * returns null and saving or deleting does nothing.
     */
    private var recordHandler: EstimatePaperRecordManager? = null

    override fun createBinding(): ActEstimatePaperBinding = ActEstimatePaperBinding.inflate(LayoutInflater.from(this))

    /**
     * The extra keys match the ones written by launchPaper in the companion object.
     */
    override fun handleIntent(intent: Intent) {
        paperId = intent.getStringExtra("extra_es_paperId") ?: paperId
        paperName = intent.getStringExtra("extra_es_paperName") ?: paperName
        boxId = intent.getLongExtra("extra_box_id", boxId)
    }

    /**
     * The presenter is attached to this view before the request is made, so the request's result
     * can reach this view's contract callbacks.
     */
    override fun init() {
        super.init()
        loadPresenter = EstimatePaperPresenter<EstimatePaperContract.View2>(ApiFactory.getInstance().retrofitKjApi)
        loadPresenter?.onAttach(this)
        loadPresenter?.submitPaper(boxId, AccountManager.getInstance().hqToken, paperId)
    }

    override fun initView() {
        // Hands the layout's loading view to the base activity's mLoadingDataStatusView field.
        mLoadingDataStatusView = binding.loadingStatusView
        binding.estimateHeader.onPracticeHeaderItemClickListener = this
        binding.estimateBottomLayout.onBottomLayoutItemClickListener = this
    }

    override fun initListener() {
        // Every page change saves the page as progress and resets the bottom layout to the first
        // sub-question of that page.
        binding.practicesViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                recordPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
        binding.wechatShareIcon.setOnClickListener {
            shareToMiniProgram()
        }
    }

    override fun showLoadError(throwable: Throwable) {
        Logger.e(this, "keepon onGetEstimatePaperContentFailed ", throwable)
        showEmptyView()
    }

    /**
     * The record manager must be stored before buildQuestionWrappers runs, because
     * createQuestionWrapper looks up recorded submit infos through it. Without that order, saved
     * scores would be lost and new infos would not go into the record. The start position is the
     * record's answeredCount, and startTime marks the start of the session for the duration stat.
     */
    override fun showQuestions(questionList: List<Question>, exerciseRecordHandler: EstimatePaperRecordManager) {
        startTime = System.currentTimeMillis()
        this.recordHandler = exerciseRecordHandler
        startPosition = exerciseRecordHandler.getEstimatePaperRecord().answeredCount

        Logger.i(this, "keepon onGetEstimatePaperContentSuccess " + questionList.size)
        buildQuestionWrappers(questionList)
        setupViewPager()
        recordPageSelected(startPosition)
        refreshScore()
        showGuide()
    }

    /**
     * Removes the saved progress so the next launch starts fresh. It then posts the submit event,
     * closes this screen and opens the report for the same box and paper.
     */
    override fun showSubmitSuccess() {
        recordHandler?.delete()
        // lessonId holds the timestamp taken in requestSubmit, so this is the whole seconds from
        // showQuestions to the submit request. For example, 1,000,000 ms to 1,125,500 ms gives
        // 125, because Long division drops the remainder.
        val timeConsume = (lessonId - startTime) / 1000
        val model = CategoryModel.create(applicationContext)
        TikuStatAgent.homeworkAction(
            model.secondCategoryId,
            model.secondCategoryName,
            model.categoryId,
            model.categoryName,
            13,
            totalScore,
            timeConsume,
            startTime,
            lessonId,
            paperName
        )
        EventBus.getDefault().post(HomeworkEvent(HomeworkEvent.Type.ESTIMATE_PAPER_SUBMIT))
        finish()
        EstimateReportActivity.launch(this, boxId, paperId, paperName, true)
    }

    override fun showSubmitError(throwable: Throwable) {
        Logger.e(this, "keepon onSubmitEstimatePaperFailed ", throwable)
        ToastUtils2.showFail(this, "提交失败")
    }

    /**
     * Does nothing if the current page has no estimate wrapper or submit info. Otherwise it marks
     * the topic right, updates the total and queues the move forward.
     */
    override fun onRightItemClick(position: Int, topicIndex: Int, view: View) {
        val wrapper = getCurrentWrapper() ?: return
        val submitInfo = wrapper.estimateSubmitInfo ?: return
        submitInfo.setAnswerRight(topicIndex)
        refreshScore()
        // 轮询到下一个
        sendSequenceMessage(position, topicIndex, submitInfo.topListSize)
    }

    /**
     * Same flow as onRightItemClick, but the topic is marked wrong.
     */
    override fun onWrongItemClick(position: Int, topicIndex: Int, view: View) {
        val wrapper = getCurrentWrapper() ?: return
        val submitInfo = wrapper.estimateSubmitInfo ?: return
        submitInfo.setAnswerWrong(topicIndex)
        refreshScore()
        // 轮询到下一个
        sendSequenceMessage(position, topicIndex, submitInfo.topListSize)
    }

    /**
     * Marks the topic as fewer first, then opens the manual score dialog so the user also enters a
     * partial score.
     */
    override fun onFewerItemClick(position: Int, topicIndex: Int, view: View) {
        getCurrentWrapper()?.estimateSubmitInfo?.setAnswerFewer(topicIndex)
        onManualScoreItemClick(position, topicIndex, view)
    }

    /**
     * The dialog receives the topic's full score and its current estimate. Its callback looks up
     * the current wrapper again when the score comes back, so the score goes to whichever page is
     * showing at that moment, then the total is refreshed and the move forward is queued.
     */
    override fun onManualScoreItemClick(position: Int, topicIndex: Int, view: View) {
        val submitInfo = getCurrentWrapper()?.estimateSubmitInfo ?: return
        val topic = submitInfo.getTopic(topicIndex) ?: return
        EstimateScoreDialog(
            this,
            topic.topicScoreAfterParse,
            topic.estimateScore
        ) { score: Double? ->
            getCurrentWrapper()?.let { wrapper ->
                wrapper.estimateSubmitInfo?.let { info ->
                    info.setManualScore(topicIndex, score)
                    refreshScore()
                    sendSequenceMessage(position, topicIndex, info.topListSize)
                }
            }
        }.show()
    }

    /**
     * 小题内轮询或者组合题内轮询或者页面内轮询
     * @param questionPosition
     * @param topicIndex
     */
    private fun sendSequenceMessage(questionPosition: Int, topicIndex: Int, topListSize: Int) {
        // The handler is created lazily with this activity; onHandleMessage reads the QuestionSeq
        // back out of msg.obj.
        if (messageHandler == null) {
            messageHandler = AppBaseActivity.UiHandler(this)
        }
        // Cancelling any pending advance first means several quick taps lead to only one move,
        // based on the last tap.
        messageHandler?.removeMessages(MSG_QUESTION_SEQ)
        val msg = Message()
        msg.what = MSG_QUESTION_SEQ
        msg.obj = QuestionSeq(questionPosition, topicIndex, topListSize)
        // The 250 ms delay leaves the chosen state visible briefly before the pager moves.
        messageHandler?.sendMessageDelayed(msg, 250)
    }

    override fun findViewPager(): ViewPager = binding.practicesViewPager

    /**
     * Image upload does not apply to this screen, so these overrides store nothing and return
     * null.
     */
    override fun getUploadInfo(key: String): UploadInfo? {
        return null
    }

    override fun putUploadInfo(key: String, uploadInfo: UploadInfo) {
    }

    override fun uploadImage(
        questionInfo: BaseQuestion,
        topic: BaseTopic,
        media: LocalPicMedia
    ) {
    }

    /**
     * The position argument is used as the topic index, while the question position is read from
     * the main pager's current item.
     */
    override fun onPageSelected(position: Int) {
        val viewPager: ViewPager = viewPager ?: return
        val questionPos: Int = viewPager.currentItem
        updateBottomLayout(questionPos, position)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPracticeHeaderLeftClick(v: View) {
        onBackPressed()
    }

    override fun onPracticeHeaderAnswerCardClick(view: View) {
        // 显示答题卡
        showAnswerCard()
    }

    override fun onPracticeHeaderSubmitClick(view: View) {
        submitPaper()
    }

    /**
     * With no questions loaded there is no progress to keep, so it exits at once; otherwise the
     * user chooses between saving, submitting or continuing.
     */
    override fun onBackPressed() {
        if (questionWrappers == null || questionWrappers.size == 0) {
            finish()
        } else {
            showExitDialog()
        }
    }

    /**
     * Moves the current question's inner answer panel forward one sub-question; at the last
     * sub-question, or when no panel or adapter exists, nothing happens.
     */
    private fun scrollToNextQuestion() {
        getCurrentQuestionFragment()?.questionLayout?.let { layout ->
            layout.answerPanelViewPager?.let { panelPager ->
                if (panelPager.currentItem + 1 < (panelPager.adapter?.count ?: 0)) {
                    // 小题内滑动到下一道小题
                    panelPager.currentItem = panelPager.currentItem + 1
                }
            }
        }
    }

    override fun isShowAnswerEnabled(): Boolean {
        return true
    }

    /**
     * Messages whose obj is not a QuestionSeq are left to the base handling only. For example,
     * with topicSize 3, topicIndex 1 moves to sub-question 2 inside the page, and topicIndex 2
     * moves to the next page.
     */
    override fun onHandleMessage(activity: Activity?, msg: Message?) {
        super.onHandleMessage(activity, msg)
        val questionSeq = msg?.obj as? QuestionSeq ?: return
        Logger.i(this, "keepon onHandleMessage position=" + questionSeq.position + "  topicIndex=" + questionSeq.topicIndex)
        // 如果只有一道题 或者 滑动到最后一道小题，就要滑动到下一页
        if (questionSeq.topicSize == 1 || questionSeq.topicIndex == questionSeq.topicSize - 1) {
            goToNextPage()
        } else {
            scrollToNextQuestion()
        }
    }

    /**
     * Moves the main pager forward one question; it returns early when there are no wrappers.
     */
    private fun goToNextPage() {
        val currentItem = binding.practicesViewPager.currentItem
        if (questionWrappers.size == 0 || currentItem + 1 > questionWrappers.size) {
            return
        }
        binding.practicesViewPager.currentItem = currentItem + 1
    }

    /**
     * 优先使用记录中的估分信息，没有则按题目新建
     */
    override fun createQuestionWrapper(index: Int, question: Question): QuestionWrapper {
        // submitInfos is the record's map keyed by question safeId. It is null while no record
        // manager is set, and then a new info is built but not stored.
        val submitInfos = getRecordedSubmitInfos()
        var submitInfo: EstimateSubmitInfo? = submitInfos?.get(question.safeId)
        if (submitInfo == null) {
            // A new info gets one TopicInfo per topic, in topic order, so a topic index from the
            // bottom layout matches the same position in topicList.
            submitInfo = EstimateSubmitInfo(question.safeId, question.questionType, index)
            question.topic_list?.let {
                if (it.size > 0) {
                    for (topic in it) {
                        val topicInfo = EstimateSubmitInfo.TopicInfo(topic.topicId, topic.qType, topic.topicScore)
                        submitInfo.topicList.add(topicInfo)
                    }
                }
            }
            // Putting the new info into the record map means a later save also persists scores for
            // questions that were never recorded before.
            submitInfos?.put(question.safeId, submitInfo)
        }
        return EstimateQuestionWrapper(submitInfo)
    }

    /**
     * Does nothing for wrappers that are not estimate wrappers, for a missing submit info, or for
     * a topic index with no topic.
     */
    private fun updateBottomLayout(questionPos: Int, topicIndex: Int) {
        val questionWrapper = questionWrappers[questionPos]
        val wrapper = if (questionWrapper is EstimateQuestionWrapper) questionWrapper else return
        val submitInfo: EstimateSubmitInfo? = wrapper.estimateSubmitInfo
        if (submitInfo != null) {
            val topic: EstimateSubmitInfo.TopicInfo? = submitInfo.getTopic(topicIndex)
            if (topic != null) {
                binding.estimateBottomLayout.handleBottomLayoutStatus(questionPos, topicIndex, submitInfo.topListSize, submitInfo.getTopicQType(topicIndex), topic)
            }
        }
    }

    /**
     * Sums totalScore over the estimate wrappers that have a submit info; other wrappers add
     * nothing, and an empty list gives 0.0.
     */
    private fun calculateTotalScore(): Double {
        var score = 0.0
        questionWrappers.forEach {
            if (it is EstimateQuestionWrapper) {
                it.estimateSubmitInfo?.let { s ->
                    score += s.totalScore
                }
            }
        }
        return score
    }

    override fun isThemeEnable(): Boolean {
        return false
    }

    override fun onDestroy() {
        loadPresenter?.onDetach()
        submitPresenter?.onDetach()
        super.onDestroy()
    }

    /**
     * The dialog check runs on every score change, so the completion prompt shows as soon as the
     * last topic is scored, unless it was dismissed before.
     */
    private fun refreshScore() {
        val totalScore = calculateTotalScore()
        binding.estimateHeader.updateHeaderScore(totalScore)
        if (!scoreDialogDismissed && isAllFinished()) {
            showScoreCompleteDialog()
        }
        this.totalScore = totalScore
    }

    /**
     * Groups the questions by type for the answer card, and each section is added only if it has
     * items.
     */
    private fun showAnswerCard() {
        if (questionWrappers == null || questionWrappers.isEmpty()) {
            return
        }
        val cards = ArrayList<Pair<String, List<IAnswerCard>>>()
        val singleList = arrayListOf<EstimateAnswerCardItem>()
        val doubleList = arrayListOf<EstimateAnswerCardItem>()
        val threeList = arrayListOf<EstimateAnswerCardItem>()
        val fourList = arrayListOf<EstimateAnswerCardItem>()
        val fiveList = arrayListOf<EstimateAnswerCardItem>()
        val sixList = arrayListOf<EstimateAnswerCardItem>()
        val sevenList = arrayListOf<EstimateAnswerCardItem>()
        val eightList = arrayListOf<EstimateAnswerCardItem>()
        val length = questionWrappers.size
        var groupNum = 0
        for (i in 0 until length) {
            val questionWrapper = questionWrappers[i]
            // groupNum counts wrappers that carry a group, so they are left out of the shown
            // numbering. For example, wrappers [group, question, question] get the numbers "1" and
            // "2" at indices 1 and 2.
            if (null != questionWrapper.group) {
                groupNum++
            }
            if (null != questionWrapper.question) {
                val num = (i + 1 - groupNum).toString()
                // The cast requires every wrapper that has a question to be an
                // EstimateQuestionWrapper.
                val item = EstimateAnswerCardItem(
                    i,
                    num,
                    questionWrapper as EstimateQuestionWrapper
                )
                // Only question types 0 to 7 get a section; a question of any other type is left
                // off the card.
                when (questionWrapper.question?.questionType) {
                    0 -> singleList.add(item)
                    1 -> doubleList.add(item)
                    2 -> threeList.add(item)
                    3 -> fourList.add(item)
                    4 -> fiveList.add(item)
                    5 -> sixList.add(item)
                    6 -> sevenList.add(item)
                    7 -> eightList.add(item)
                }
            }
        }
        if (singleList.size > 0) cards.add(Pair(QType.getQuestionTypeString(0), singleList))
        if (doubleList.size > 0) cards.add(Pair(QType.getQuestionTypeString(1), doubleList))
        if (threeList.size > 0) cards.add(Pair(QType.getQuestionTypeString(2), threeList))
        if (fourList.size > 0) cards.add(Pair(QType.getQuestionTypeString(3), fourList))
        if (fiveList.size > 0) cards.add(Pair(QType.getQuestionTypeString(4), fiveList))
        if (sixList.size > 0) cards.add(Pair(QType.getQuestionTypeString(5), sixList))
        if (sevenList.size > 0) cards.add(Pair(QType.getQuestionTypeString(6), sevenList))
        if (eightList.size > 0) cards.add(Pair(QType.getQuestionTypeString(7), eightList))

        val dialog = AnswerCardDialog(
            this@EstimatePaperActivity,
            paperName,
            cards,
            object : AnswerCardDialog.OnButtonClickListener {
                override fun onAnswerCardClick(iAnswerCard: IAnswerCard) {
                    if (iAnswerCard is EstimateAnswerCardItem) {
                        // Jumps straight to the question without a page animation.
                        viewPager.setCurrentItem(iAnswerCard.questionPosition, false)
                    }
                }

                override fun onSubmitClick(view: View) {
                    submitPaper()
                }
            }
        )
        dialog.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        hideKeyboard()
    }

    private fun getCurrentWrapper(): EstimateQuestionWrapper? {
        val currentItem = binding.practicesViewPager.currentItem
        if (questionWrappers.size == 0 || currentItem > questionWrappers.size) {
            return null
        }
        val questionWrapper = questionWrappers[currentItem]
        return if (questionWrapper is EstimateQuestionWrapper) {
            questionWrapper
        } else null
    }

    /**
     * Stops at the first unfinished submit info. The final count check also fails when any wrapper
     * is not an estimate wrapper or has no submit info. For example, three wrappers of which only
     * two are finished estimate wrappers gives 2 != 3, so the result is false.
     */
    private fun isAllFinished(): Boolean {
        if (questionWrappers != null && !questionWrappers.isEmpty()) {
            var finishCount = 0
            questionWrappers.forEach {
                if (it is EstimateQuestionWrapper) {
                    it.estimateSubmitInfo?.let { s ->
                        if (s.isFinish) {
                            finishCount++
                        } else {
                            return false
                        }
                    }
                }
            }
            // 估分完成
            return finishCount == questionWrappers.size
        }
        return false
    }

    private fun showGuide() {
        // The guide shows only while this stored flag is false.
        if (!SpStorage.getBoolean(this, "TAG_SHOW_HOMEWORK_GUIDE")) {
            if (isFinishing) {
                return
            }
            // Posting to the root view delays the guide until the view has been laid out.
            binding.root.post {
                GuideWindow.show(
                    this,
                    binding.root
                ) { parent: GuidePedometer, index: Int ->
                    var rootView: View? = null
                    // The guide builder gives a view only for index 0, and its next button
                    // completes the guide.
                    when (index) {
                        0 -> {
                            rootView = layoutInflater.inflate(R.layout.homework_guide_layout, null)
                            rootView.findViewById<View>(R.id.btn_next).setOnClickListener {
                                parent.onComplete()
                            }
                        }
                    }
                    rootView!!
                }
            }
        }
    }

    /**
     * Stores the page as the record's progress and shows the bottom layout for its first
     * sub-question.
     */
    private fun recordPageSelected(pos: Int) {
        recordHandler?.setProgress(pos)
        updateBottomLayout(pos, 0)
    }

    private fun getRecordedSubmitInfos(): MutableMap<Long, EstimateSubmitInfo>? {
        return recordHandler?.getEstimatePaperRecord()?.submitInfos
    }

    private fun saveExerciseRecord() {
        recordHandler?.save()
    }

    /**
     * Options by index: 0 saves progress and exits, 1 runs the submit flow, and 2 only closes the
     * dialog so the user keeps scoring.
     */
    private fun showExitDialog() {
        val dialog =
            CommonListDialog<DialogItem>(this)
        dialog.setTitle(R.string.tips)
        dialog.setMessage("您还没完成估分")
        dialog.setData(
            *arrayOf(
                HomeWorkListDialogItemBean(0, getString(R.string.save_and_exit)),
                HomeWorkListDialogItemBean(1, "直接提交"),
                HomeWorkListDialogItemBean(2, "继续估分")
            )
        )
        dialog.setOnItemClickListener { _: DialogItem?, index: Int ->
            when (index) {
                0 -> {
                    // 保存进度退出
                    saveExerciseRecord()
                    finish()
                }

                1 -> {
                    // 提交
                    submitPaper()
                }
            }
            dialog.dismiss()
        }
        dialog.showAtCenter()
    }

    private fun showEmptyView() {
        binding.loadingStatusView.showEmptyView("暂无试题")
    }

    /**
     * Every available submit info is serialized, finished or not. A direct submit happens only
     * when the number of finished infos equals the number of wrappers; otherwise the user must
     * confirm in a dialog.
     */
    private fun submitPaper() {
        if (questionWrappers == null || questionWrappers.isEmpty()) {
            return
        }

        var finishCount = 0
        val submitInfos = ArrayList<EstimateSubmitInfo>()
        questionWrappers.forEach {
            if (it is EstimateQuestionWrapper) {
                it.estimateSubmitInfo?.let { s ->
                    submitInfos.add(s)
                    if (s.isFinish) {
                        // 估分完成
                        finishCount++
                    }
                }
            }
        }
        // The JSON is built once before the dialog, so a later confirmation sends the scores as
        // they were when submit was pressed.
        val jsonString = Gson()
            .toJson(submitInfos)
        if (questionWrappers.size == finishCount) {
            // 完成所有估分，直接提交
            requestSubmit(jsonString)
        } else {
            // 提示还有未估分的题目
            CommonDialog.Builder(this)
                .setMessage("你还有题目未进行估分")
                .setLeftButton("继续估分", null)
                .setRightButton("确认提交", object : CommonDialog.OnButtonClickListener {
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        requestSubmit(jsonString)
                    }
                })
                .show()
        }
    }

    /**
     * The timestamp is stored in lessonId before the request so showSubmitSuccess can compute the
     * time spent.
     */
    private fun requestSubmit(param: String) {
        lessonId = System.currentTimeMillis()
        getSubmitPresenter().submitAnswers(AccountManager.getInstance().hqToken, paperId, 1, param)
    }

    private fun showScoreCompleteDialog() {
        val dialog: Dialog = CommonDialog.Builder(this)
            .setMessage("你的估分已完成")
            .setLeftButton("我再看看", null)
            .setRightButton("确认提交", object : CommonDialog.OnButtonClickListener {
                override fun onClick(dialog: CommonDialog?, which: Int) {
                    submitPaper()
                }
            })
            .create()
        // The flag is set however the dialog closes, including after choosing submit.
        dialog.setOnDismissListener { // 弹窗关闭后不再自动弹出
            scoreDialogDismissed = true
        }
        dialog.show()
    }

    private fun shareToMiniProgram() {
        Logger.i(this, "keepon handleShare ")
        // Each share gets a new random id, which is added to the mini program query together with
        // the paper id.
        val appShareId = UUID.randomUUID().toString()
        // The share count is updated before it is read into the share text.
        SpStorage.getInstance().updateShareTimes(this)
        val query = ("pages/questionAssessment/questionAssessment?paperId=" + paperId
            + "&utm_source=快题库app&appShareId=" + appShareId)
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.share_estimate_miniogram_card_bg)
        // If the card image cannot be decoded, nothing is shared.
        bitmap?.let {
            ShareUtils.shareMiniProgram(
                this,
                NetClient.getInstance().getShareUrl(),
                getString(R.string.share_mini_program_path_tips_estimate, SpStorage.getInstance().getShareTimes(this)),
                query,
                "MINI_PROGRAM_ORIGINAL_ID",
                it,
                false,
                object : UMShareListener {
                    override fun onStart(shareMedia: SHARE_MEDIA) {
                    }

                    override fun onResult(shareMedia: SHARE_MEDIA) {
                        ToastUtils2.showSuccess(this@EstimatePaperActivity, "分享成功")
                    }

                    override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
                    }

                    override fun onCancel(shareMedia: SHARE_MEDIA) {
                    }
                }
            )
        }
    }

    /**
     * The presenter is created and attached only on the first submit and reused after that;
     * onDestroy detaches it only if it was created.
     */
    private fun getSubmitPresenter(): PaperSubmitContract.Presenter<PaperSubmitContract.View2> {
        if (submitPresenter == null) {
            val kjApi = ApiFactory.getInstance().retrofitKjApi
            val presenter = AnswerCardSubmitPresenter<PaperSubmitContract.View2>(kjApi)
            this.submitPresenter = presenter
            presenter.onAttach(this)
        }
        return submitPresenter!!
    }

    companion object {
        /**
         * The what code for the delayed advance messages sent by sendSequenceMessage and read in
         * onHandleMessage.
         */
        const val MSG_QUESTION_SEQ = 100001

        const val MSG_NEXT_PAGE = 100002

        @JvmStatic
        fun launchPaper(context: Context, boxId: Long, esPaperId: String, paperName: String?) {
            val intent = Intent(context, EstimatePaperActivity::class.java)
            intent.putExtra("extra_es_paperId", esPaperId)
            intent.putExtra("extra_es_paperName", paperName)
            intent.putExtra("extra_box_id", boxId)
            context.startActivity(intent)
        }
    }
}
