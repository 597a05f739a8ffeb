/*
 * Adds a report panel and an answering countdown on top of the paper-data activity, covering
 * answering, analysis and report modes. Paper content and answer-detail responses both pass
 * through handleHomeworkListRes, which records the paper type, video and time budget and then
 * builds the timer. Submit success and answer-detail success merge server answers into the loaded
 * questions, keep the knowledge feedback and call handleReportData, which shows the report
 * container and binds the report handler that the subclass creates. The container's visibility and
 * the isHasEverShowReport flag decide what closing the screen does and whether the timer's expiry
 * asks for submission. Members that read binding depend on initHeaderView having assigned it
 * first.
 */
package com.zaltenex.newclass.cspro.activity.question

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import answer.AnswerDetailMerger
import com.velrono.data.DataManager
import com.velrono.data.db.entity.DBQuestionRecord
import com.velrono.data.server.entity.AnswerDetail
import com.velrono.data.server.entity.PaperContent
import com.velrono.data.server.entity.PaperQuestionAnswerDetailList
import com.velrono.data.server.response.HomeworkListRes
import com.velrono.data.server.response.PaperContentRes
import com.zaltenex.newclass.cspro.activity.question.handler.CountDownExamTimer
import com.zaltenex.newclass.cspro.activity.question.handler.ExamTimer
import com.zaltenex.newclass.cspro.activity.question.handler.HomeworkView
import com.zaltenex.newclass.cspro.activity.question.handler.ReportHomeworkView
import com.zaltenex.newclass.cspro.v2.forgettingconsolidate.review.ChapterForgettingConsolidateGuideDialog
import com.zaltenex.newclass.cspro.v2.widgets.CSProV7HomeworkMenuWindow
import com.zaltenex.newclass.cspro.widget.CSProV7Dialog
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.lorlanex.android.account.util.AccountUtils
import com.zaltenex.newclass.utils.CSProSpHelper
import com.lorlanex.android.platform.widgets.CommonDialogV1
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.HomeworkLayoutBinding
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.lorlanex.android.studycenter.response.PaperReportReadOverStatusData
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import event.BuyGoodsEvent
import event.CategoryEventType
import parser.LongParser

abstract class CSProBasePaperWithReportActivity : CSProBasePaperDataActivity() {

    /**
     * Null until initTimeCounter builds a countdown; every use goes through a safe call, so
     * pausing, starting or reading practice time does nothing when no time limit applies.
     */
    private var examTimer: ExamTimer? = null

    /**
     * Built by the subclass in initHeaderView inside the report container. It receives report data
     * in handleReportData, and summary text only when it is a ReportHomeworkView.
     */
    protected var reportHandler: HomeworkView? = null

    /**
     * 本次练习时间(毫秒)
     */
    protected var practiceTimeMillis: Long = 0

    /**
     * 本次考试时间(毫秒)
     */
    private var examTimeMillis: Long = 0

    /**
     * Taken from the homework list response in handleHomeworkListRes; it is not read anywhere in
     * this class.
     */
    protected var paperVideo: PaperContent.PaperVideo? = null

    override fun getSubmitMode(): Int {
        return 1
    }

    override fun getAssistantEntryName(): String {
        return "StudyPaperPage"
    }

    /**
     * Final because initHeaderView binds R.id.homework_layout from this layout, so a different
     * layout would break the binding.
     */
    final override fun getContentLayoutResourceId(): Int {
        return R.layout.cspro_activity_paper_with_report
    }

    /**
     * Assigned in initHeaderView; the title, countdown, menu and report container accessors all
     * read it and depend on that call having happened.
     */
    lateinit var binding: HomeworkLayoutBinding

    override fun getTvHomeworkTitleTextView(): TextView? {
        return binding.headerBinding.titleView
    }

    override fun getCountDownTimeView(): TextView? {
        return binding.headerBinding.countDownTime
    }

    override fun handleInitLayout() {
        // In report mode the parent's question layout setup is skipped entirely.
        if (isOpenTypeReport) {
            // 报告页面，直接显示报告
            showReportAndAssistant()
        } else {
            super.handleInitLayout()
        }
    }

    protected open fun showReportAndAssistant() {
        showReportLayout()
        handleAssistantLayoutVisible()
    }

    /**
     * Builds the local progress record with source fixed at 5. Practice time is filled only when a
     * timer exists; otherwise the record keeps its default.
     */
    override fun getDBQuestionRecord(): DBQuestionRecord {
        val record = DBQuestionRecord()
        record.userId = AccountUtils.getCurrentUserId()
        record.paperId = paperId
        record.source = 5
        examTimer?.also {
            record.practiceTime = it.getPracticeTime()
        }
        record.paperType = paperType
        return record
    }

    override fun showLoadingView() {
        showLoading()
    }

    override fun hideLoadingView() {
        hideLoading()
    }

    /** 顶部标题  */
    override fun getHomeworkTitleString(): String? {
        // Analysis and report modes share the fixed paper-analysis title; answering mode shows the
        // paper's own title.
        return if (isOpenTypeAnalyzeOrReport) "试卷解析" else paperTitle
    }

    override fun loadQuestionData() {
        // Analysis and report modes always fetch from the server, while answering mode first looks
        // for a saved local record to resume.
        if (isOpenTypeAnalyzeOrReport) {
            getQuestionDataFromServer()
        } else {
            // 获取本地记录
            getLastQuestionRecord()
        }
    }

    override fun onBroadcastReceiver(context: Context, intent: Intent): Boolean {
        // Parent handlers get the first chance at the intent. Only if none consumes it is the
        // show-analysis action handled here, switching to full analysis at the first question. The
        // method returns true only when the intent was consumed.
        if (super.onBroadcastReceiver(context, intent)) {
            return true
        }
        val action = intent.action ?: return false
        if (action == "action_case_show_weike_paper_analyse") {
            showAllAnalyze()
            viewPager.setCurrentItem(0)
            return true
        }
        return false
    }

    override fun getQuestionDataFromServer() {
        hideFailedView()
        Logger.info(this, "keepon getQuestionDataFromServer userAnswerId=$userAnswerId openType=$openType")
        super.getQuestionDataFromServer()
    }

    override fun getNotDoneQuestionTips(): String {
        return "不能交白卷哦"
    }

    private val isShouldShowTimeCountView: Boolean
        get() = practiceTimeMillis > 0 && isOpenTypeAnswerQuestion

    protected fun initTimeCounter() {
        // Returns without doing anything if the header has no countdown view. Each qualifying call
        // replaces examTimer with a fresh timer. When no countdown applies, examTimer keeps its
        // previous value and the view is hidden.
        val countDownTimeView = getCountDownTimeView() ?: return
        if (isShouldShowTimeCountView) {
            examTimer = CountDownExamTimer(
                this,
                countDownTimeView, object : ExamTimer.CountDownListener {

                    // Read by the timer as its total duration. Resetting practiceTimeMillis before
                    // calling initTimeCounter therefore changes the length of the next timer.
                    override fun getCountDownTime(): Long {
                        return practiceTimeMillis
                    }

                    override fun getStopExamTips(): CharSequence {
                        // The pause tip fills its two placeholders with the total question count
                        // and the first element of the unfinished-count result; for example, 20
                        // questions with 5 undone gives 20 and 5.
                        val unFinishedQuestionCountStr =
                            "" + getUnFinishedQuestionCount()[0]
                        return String.format(
                            "休息一下,共 %s道题，还剩 %s道未做",
                            homeworkList.size,
                            unFinishedQuestionCountStr
                        )
                    }

                    override fun onFinish() {
                        // Ignored once the activity is finishing. The submit prompt appears only
                        // for paper types 2, 3 and 4, only while the report is hidden, and only
                        // when openType is neither 2 nor 5. Submit success sets openType to 5, so
                        // a finished paper never prompts.
                        if (isFinishing) return
                        Logger.info(this, "keepon onFinish paperType=$paperType ")
                        // 考试类试卷到时且未显示报告时，提示交卷
                        val type = paperType
                        if ((type == 2 || type == 3 || type == 4) && !isReportLayoutShown() &&
                            openType != 2 && openType != 5
                        ) {
                            val builder: CommonDialogV1.Builder =
                                CSProV7Dialog.Builder(this@CSProBasePaperWithReportActivity)
                                    .setTitle(getCommonDialogTips())
                                    .setMessage("考试时间到，请立即交卷？")
                            // Confirming submits directly; the dialog offers only this right
                            // button.
                            val dialog: Dialog = builder.setRightButton("确定") { _, _ ->
                                submitToServer()
                            }.create()
                            // Only type 2 papers let the user dismiss the prompt. Types 3 and 4
                            // leave confirming as the only way out.
                            if (paperType == 2) {
                                dialog.setCancelable(true)
                            } else {
                                dialog.setCancelable(false)
                            }
                            dialog.show()
                        }
                    }
                })
            return
        }
        // INVISIBLE rather than GONE keeps the header layout from shifting.
        countDownTimeView.visibility = View.INVISIBLE // gone布局会变化
    }

    /**
     * Shared by the content and answer-detail success paths. answerTime is in minutes, so 90
     * becomes 90*60*1000 = 5,400,000 ms. examTimeMillis keeps this full length so the countdown
     * can later restart from the beginning. The timer is created before onGetHomeworkSuccess runs.
     */
    private fun handleHomeworkListRes(res: HomeworkListRes) {
        paperType = res.paperType
        paperVideo = res.paperVideo
        val answerTime = res.answerTime
        practiceTimeMillis = (answerTime * 60 * 1000).toLong()
        examTimeMillis = practiceTimeMillis
        initTimeCounter()
        onGetHomeworkSuccess(res)
    }

    private fun handleSubmitAnswerSuccess(answerDetailArrayList: List<AnswerDetail>) {
        Logger.info(this, "keepon onSubmitAnswerSuccess ")
        // The timer is paused first so no more time accrues after submission.
        stopTiming()
        submitAnswerSuccess()
        val size = answerDetailArrayList.size
        // Every returned detail is checked against every topic of every question, and a topic
        // matches only when both question id and topic id agree. A matching topic gets the detail,
        // the parsed user answer id when one is known, and an update to its local database row
        // through dbId.
        for (i in 0 until size) {
            val detail = answerDetailArrayList[i]
            for (questionInfo in homeworkList) {
                for (topicBean in questionInfo.homework.topicList) {
                    if (topicBean != null && topicBean.qId == detail.questionId && topicBean.id == detail.topicId) {
                        topicBean.answerDetail = detail
                        if (!TextUtils.isEmpty(userAnswerId)) {
                            topicBean.answerDetail.userAnswerId =
                                LongParser.parseLong(userAnswerId)
                        }
                        // 保存最新答案到本地
                        DataManager.getInstance().getIDBInstance()
                            .updateQuestionAnswerDetail(topicBean.dbId, detail)
                    }
                }
            }
        }

        // The notifications run after all local updates: broadcast, submit event, the finish hook
        // and finally the EventBus message.
        sendBroadCastAfterHomeworkFinish()
        postEventAfterSubmit(userAnswerId)
        onSubmitFinished()
        sendSubmitPaperSuccessMsg()
    }

    private fun sendSubmitPaperSuccessMsg() {
        // Tags the paper-submit event with the current category id before posting it on the
        // default EventBus.
        val eventMsg =
            BuyGoodsEvent.create(CategoryEventType.ON_CS_PAPER_SUBMIT)
        eventMsg.put("categoryId", mCategoryId)
        EventBus.getDefault().post(eventMsg)
    }

    private fun stopTiming() {
        // Uses pause, whereas stopExam, triggered by tapping the countdown, calls stop.
        examTimer?.pause()
    }

    protected fun startExam() {
        examTimer?.start()
    }

    /**
     * Called once from initHeaderView with the report container as parent; the result is stored in
     * reportHandler.
     */
    abstract fun createReportHandler(parent: ViewGroup): HomeworkView

    override fun isUIFullScreen(): Boolean {
        return false
    }

    override fun initViews() {
        super.initViews()
        // Depends on binding already being set by initHeaderView.
        mRootView = binding.rootLayout
    }

    override fun initHeaderView() {
        super.initHeaderView()
        // Binding must happen before createReportHandler, which needs the report container.
        binding = HomeworkLayoutBinding.bind(findViewById(R.id.homework_layout))
        val reportContainer = binding.reportContainer
        reportHandler = createReportHandler(reportContainer)
    }

    override fun initListener() {
        super.initListener()
        // 点击暂停按钮
        binding.headerBinding.countDownTime.setOnClickListener {
            stopExam()
        }
    }

    override fun showHomeworkMenu(csProHomeworkMenuWindow: CSProV7HomeworkMenuWindow) {
        csProHomeworkMenuWindow.showAtView(binding.headerBinding.menuView)
    }

    /**
     * 显示综合解析，不需要倒计时
     */
    override fun refreshTitle() {
        super.refreshTitle()
        // Analysis and report screens hide the countdown whenever the title is refreshed.
        if (isOpenTypeAnalyzeOrReport) {
            showCountDownTimeViewVisible(false)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // The submit button has two roles: on the last page of analysis or report mode it returns
        // to the report, and otherwise it submits answers.
        if (v.id == R.id.submit_answer_view) {
            if (isOpenTypeAnalyzeOrReport && isEndPage) {
                showReportLayout()
            } else {
                submitAnswer()
            }
        }
    }

    override fun onCloseActivity() {
        // Closing finishes at once when the report is visible, the failed view is showing, or the
        // screen opened as a report. In analysis mode, having shown a report earlier (set in
        // handleReportData, cleared on a re-fetch) sends the user back to it instead.
        if (isReportLayoutShown() || isFailedViewShow || isOpenTypeReport) {
            finish()
        } else {
            // 如果是解析，直接关闭，其他的需要提示保存记录
            if (isOpenTypeAnalyze) {
                // 切过报告，回到报告
                if (isHasEverShowReport) {
                    showReportAndAssistant()
                } else {
                    finish()
                }
            } else if (!isSaveQuestionRecordWhenExit()) {
                finish()
            } else {
                // 退出时提示保存记录
                if (isAnswerAnyQuestion) {
                    showExitWithSaveRecordDialog()
                } else {
                    showExitWithTipsDialog()
                }
            }
        }
    }

    override fun onDestroy() {
        // Pauses the timer before teardown so it does not keep running against a destroyed
        // activity.
        stopTiming()
        super.onDestroy()
    }

    override fun onExamVisibilityChanged(visible: Boolean) {
        super.onExamVisibilityChanged(visible)
        // 恢复倒计时
        if (!visible && examTimeMillis > 0) {
            // 重新开始
            practiceTimeMillis = examTimeMillis
            mLastRecordTime = 0
            initTimeCounter()
            startExam()
        }
    }

    protected open fun stopExam() {
        examTimer?.stop()
    }

    override fun onGetQuestionDataSuccess() {
        super.onGetQuestionDataSuccess()
        // The timer starts only after question data has loaded; with no timer this does nothing.
        startExam()
        afterQuestionDataLoaded()
    }

    override fun onPageChange(oldPosition: Int, newPosition: Int) {
        super.onPageChange(oldPosition, newPosition)
        // Applies only to chapter consolidation papers. In answering mode, a question with its own
        // header title replaces the page title. The guide dialog is shown once per user and paper,
        // and the flag is saved before it is shown.
        if (!isChapterConsolidate()) return
        val questionInfo = getQuestion(newPosition)
        if (isOpenTypeAnswerQuestion && questionInfo?.homework != null && !TextUtils.isEmpty(
                questionInfo.homework.questionShowHeaderTitle
            )
        ) {
            setHomeworkTitle(questionInfo.homework.questionShowHeaderTitle)
            showCountDownTimeViewVisible(isShouldShowTimeCountView)
            // 首次进入时显示章节巩固引导
            if (!CSProSpHelper.isChapterConsolidateGuideShown(
                    this,
                    AccountUtils.getCurrentUserId(), paperId
                )
            ) {
                CSProSpHelper.setChapterConsolidateGuideShown(
                    this,
                    AccountUtils.getCurrentUserId(), paperId
                )
                ChapterForgettingConsolidateGuideDialog(this).show()
            }
        } else {
            // Other pages restore countdown visibility and the default title.
            showCountDownTimeViewVisible(isShouldShowTimeCountView)
            refreshTitle()
        }
    }

    /**
     * 收集答案
     */
    fun collectAnswerDetails(
        userAnswerDetailList: HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail?>
    ): MutableList<AnswerDetail> {
        val answerDetails: MutableList<AnswerDetail> =
            ArrayList()
        // Flattens the answer-detail lists of all map entries into one list. Entries whose list is
        // null add nothing, and the result follows the HashMap's iteration order.
        for (entry in userAnswerDetailList.entries) {
            val value = entry.value as PaperQuestionAnswerDetailList.PaperAnswerDetail
            val answerDetail = value.answerDetail
            if (answerDetail != null) answerDetails.addAll(answerDetail)
        }
        return answerDetails
    }

    /**
     * 根据做题记录恢复练习时间和考试时间
     */
    fun initExamTimeFromRecord(dbQuestionRecord: DBQuestionRecord, list: ArrayList<QuestionInfo>?) {
        // Practice time is multiplied by 1000, so it is treated as seconds: 300 becomes 300,000
        // ms. The first question's examTime is treated as minutes: 45 becomes 2,700,000 ms. A null
        // or empty list leaves examTimeMillis unchanged.
        practiceTimeMillis = dbQuestionRecord.safePracticeTime * 1000L
        if (list != null && list.size > 0) {
            examTimeMillis = (list[0].examTime * 1000 * 60).toLong()
        }
    }

    override fun isSaveQuestionRecordWhenExit(): Boolean {
        return true
    }

    override fun showAllAnalyze() {
        // Switching to analysis hides the report and pauses the timer. Knowledge feedback is shown
        // only when the stored list is non-empty.
        super.showAllAnalyze()
        hideReportLayout()
        stopTiming()
        if (knowledgeList != null && knowledgeList.size > 0) {
            showKnowledgeFeedback(knowledgeList)
        }
    }

    /**
     * 提交成功后，显示报告
     */
    override fun onSubmitCSProPaperSuccess(answerDetailListRes: PaperQuestionAnswerDetailListRes) {
        super.onSubmitCSProPaperSuccess(answerDetailListRes)
        handleAnswerDetailKnowledge(answerDetailListRes)
        //用服务器下发的答案，填充本地做题记录
        fillQuestionAnswers(
            homeworkList,
            answerDetailListRes
        )
        // Without an answer list in the response, the submission counts as failed. Otherwise
        // userAnswerId is taken from the response before handleSubmitAnswerSuccess, so topics
        // receive the new id. The record is then marked with state 4 and openType becomes 5, the
        // report is shown, and the AI review status is requested for that id.
        if (answerDetailListRes.data != null && answerDetailListRes.data.userAnswerDetailList != null) {
            userAnswerId = answerDetailListRes.userAnswerIdStr
            val answerDetailList = collectAnswerDetails(
                answerDetailListRes.data.userAnswerDetailList
            )
            handleSubmitAnswerSuccess(answerDetailList)
            updateRecordAfterSubmit(answerDetailListRes.userAnswerId, 4)
            openType = 5
            // 处理报告数据来更新界面
            handleReportData(answerDetailListRes)
            // 提交之后，马上请求报告状态
            getPaperAiReviewStatus(userAnswerId)
            return
        }
        onSubmitAnswerFailed()
    }

    /**
     * 答案提交失败
     */
    override fun onSubmitCSProPaperFailed(e: Throwable) {
        Logger.error(this, "onSubmitCSProPaperFailed", e)
        onSubmitAnswerFailed()
    }

    override fun onGetPaperContentSuccess(paperContentRes: PaperContentRes, homeworkListRes: HomeworkListRes) {
        super.onGetPaperContentSuccess(paperContentRes, homeworkListRes)
        handleHomeworkListRes(homeworkListRes)
        Logger.info(this, "keepon onGetPaperContentSuccess reportHandler=$reportHandler")
    }

    override fun onGetPaperContentFailed(t: Throwable) {
        // Clears contentRequested and falls back to the second category name as the title.
        contentRequested = false
        showFailedView()
        setHomeworkTitle(secondCategoryName)
        Logger.exception(this, t)
    }

    override fun onGetPaperAnswerDetailFailed(t: Throwable) {
        super.onGetPaperAnswerDetailFailed(t)
        showFailedView()
        Logger.info(this, "keepon onGetPaperAnswerDetailFailed ")
    }

    override fun onGetPaperAiReviewStatusSuccess(data: PaperReportReadOverStatusData) {
        super.onGetPaperAiReviewStatusSuccess(data)
        // The summary is applied only when it is non-empty and not flagged as reviewed but not
        // current. setReportSummary also ignores handlers that are not ReportHomeworkView.
        if (!TextUtils.isEmpty(data.paperReadOverSummary) && !data.isReviewedButNotCurrent()) {
            setReportSummary(data.paperReadOverSummary)
        }
    }

    /**
     * 成功利用已存在的作答记录获取到了作答内容
     */
    override fun onGetPaperAnswerDetailSuccess(
        paperQuestionAnswerDetailListRes: PaperQuestionAnswerDetailListRes,
        homeworkListRes: HomeworkListRes,
        requestType: Int
    ) {
        super.onGetPaperAnswerDetailSuccess(
            paperQuestionAnswerDetailListRes,
            homeworkListRes,
            openType
        )
        // The response title is used only when no paper title is known yet.
        if (TextUtils.isEmpty(paperTitle)) {
            paperTitle = paperQuestionAnswerDetailListRes.paperTitle
        }
        handleHomeworkListRes(homeworkListRes)
        handleAnswerDetailKnowledge(paperQuestionAnswerDetailListRes)
        // Answers and feedback are applied only when the response has a user answer list, but the
        // report is shown either way. Unlike handleAnswerDetailKnowledge, this assignment can
        // store a null or empty knowledge list.
        if (paperQuestionAnswerDetailListRes.data != null && paperQuestionAnswerDetailListRes.data.userAnswerDetailList != null) {
            fillQuestionAnswers(
                homeworkList,
                paperQuestionAnswerDetailListRes
            )
            if (paperQuestionAnswerDetailListRes.data.feedback != null) {
                knowledgeList = paperQuestionAnswerDetailListRes.data.feedback.knowledgeList
                if (knowledgeList != null && knowledgeList.size > 0) {
                    showKnowledgeFeedback(knowledgeList)
                }
            }
        }
        handleReportData(paperQuestionAnswerDetailListRes)
        // Request type 2 means a re-fetch. handleReportData has just set isHasEverShowReport, so it is
        // cleared again and the screen returns to the analysis view.
        if (requestType == 2) {
            // 重新请求数据后，恢复到解析
            isHasEverShowReport = false
            resetToAllAnalyze()
        }
    }

    /**
     * 重置回到解析模式
     */
    protected fun resetToAllAnalyze() {
        // A non-empty originalHomeworkList first replaces the current list and refreshes the
        // adapter. Both branches then show full analysis, move to the first page and refresh it.
        if (originalHomeworkList != null && originalHomeworkList.size > 0) {
            homeworkList.clear()
            homeworkList.addAll(originalHomeworkList)
            mAdapter.notifyDataSetChanged()
            showAllAnalyze()
            viewPager.setCurrentItem(0)
            refreshPageView()
        } else {
            showAllAnalyze()
            viewPager.setCurrentItem(0)
            refreshPageView()
        }
    }

    private fun handleAnswerDetailKnowledge(paperQuestionAnswerDetailListRes: PaperQuestionAnswerDetailListRes) {
        Logger.info(
            this,
            "keepon handlePaperQuestionAnswerDetailListRes "
        )
        // knowledgeList is overwritten only by a non-empty list; otherwise its previous value
        // stays.
        if (paperQuestionAnswerDetailListRes.data != null
            && paperQuestionAnswerDetailListRes.data.feedback != null
            && paperQuestionAnswerDetailListRes.data.feedback.knowledgeList != null
            && paperQuestionAnswerDetailListRes.data.feedback.knowledgeList.size > 0
        ) {
            knowledgeList = paperQuestionAnswerDetailListRes.data.feedback.knowledgeList
        }
    }

    /**
     * 显示报告并设置报告数据
     */
    private fun handleReportData(responseData: PaperQuestionAnswerDetailListRes) {
        Logger.info(
            this, "keepon handleReportData reportHandler=$reportHandler paperTitle=$paperTitle"
        )
        // onCloseActivity reads isHasEverShowReport, so closing the analysis view returns to the report
        // instead of finishing.
        isHasEverShowReport = true
        // The report is made visible before data is bound, so with no handler the container
        // appears without data.
        showReportLayout()
        reportHandler?.bindReportData(responseData)
    }

    private fun isReportLayoutShown(): Boolean {
        // This visibility is the single test for whether the report is showing, used by the close
        // logic and the timer's expiry prompt.
        return binding.reportContainer.visibility == View.VISIBLE
    }

    protected open fun hideReportLayout() {
        // Each visibility toggle also switches the status-bar top margin to match the mode,
        // question layout here and report layout in showReportLayout.
        binding.reportContainer.visibility = View.GONE
        setStatusBarStyleMarginTopForQuestionType()
    }

    open fun showReportLayout() {
        binding.reportContainer.visibility = View.VISIBLE
        setStatusBarStyleMarginTopForReportType()
    }

    private fun setReportSummary(reportSummary: String?) {
        if (reportHandler == null || reportHandler !is ReportHomeworkView) return
        val homeworkView = reportHandler as ReportHomeworkView
        homeworkView.setReadOverSummary(reportSummary)
    }

    override fun onSummaryChanged(summary: String?) {
        super.onSummaryChanged(summary)
        // Summary changes reach the report only when its handler is a ReportHomeworkView.
        if (reportHandler == null || reportHandler !is ReportHomeworkView) return
        val homeworkView = reportHandler as ReportHomeworkView
        homeworkView.updateSummary(summary)
    }

    private fun fillQuestionAnswers(
        homeworkList: ArrayList<QuestionInfo>?,
        paperQuestionAnswerDetailListRes: PaperQuestionAnswerDetailListRes
    ) {
        // Merges server answers into each question's homework through AnswerDetailMerger. An empty
        // or null list, missing data or a missing answer list leaves the questions untouched.
        if (homeworkList != null && homeworkList.size > 0 && paperQuestionAnswerDetailListRes.data != null) {
            val userAnswerDetailList = paperQuestionAnswerDetailListRes.data.userAnswerDetailList
            if (userAnswerDetailList != null) {
                for (questionInfo in homeworkList) {
                    AnswerDetailMerger.merge(
                        questionInfo.homework,
                        userAnswerDetailList
                    )
                }
            }
        }
    }
}
