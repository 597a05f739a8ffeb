/*
 * Runs a portrait question-answering screen for one pre-class exercise, which is either a homework
 * set or a paper, as described by the CSProPreClassExerciseInfo in the launch intent.
 * initDataParams reads the extras and picks the answer id. getQuestionDataFromServer then sends
 * loading to the homework presenter, the report presenter or the inherited paper loader, and the
 * results fill homeworkList, which getItemFragment turns into question pages plus a trailing
 * answer card. Answers are submitted through submitPaper or the submit presenter. The success
 * callbacks set openType to 2, switch the pages to analysis, return to the first question, send a
 * paragraph broadcast carrying the answer JSON, and post EventBus messages so other screens can
 * refresh.
 */
package com.zaltenex.newclass.cspro.v2.prehomework

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velrono.data.DataManager
import com.velrono.data.db.entity.DBQuestionRecord
import com.velrono.data.server.cspro.entity.CSProParagraphInfo
import com.velrono.data.server.cspro.entity.preclass.CSProPreClassExerciseInfo
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes
import com.velrono.data.server.entity.HomeworkAnswer
import com.velrono.data.server.entity.HomeworkAnswerDetail
import com.velrono.data.server.response.HomeworkAnswerDetailRes
import com.velrono.data.server.response.HomeworkListRes
import com.velrono.data.server.response.PaperContentRes
import com.zaltenex.edu.module.newfunctionguide.widget.NewFunctionGuide
import com.zaltenex.newclass.cspro.activity.question.CSProBasePaperDataActivity
import com.zaltenex.newclass.cspro.activity.question.CSProQuestionCardViewFragment
import com.zaltenex.newclass.cspro.activity.question.CSProV7QuestionViewFragment
import com.zaltenex.newclass.cspro.activity.question.handler.QuestionRecordChecker
import com.zaltenex.newclass.cspro.v2.widgets.CSProV7HomeworkMenuWindow
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.studycenter.homework.headerview.CSProPreClassQuestionHeaderViewHandler
import com.zaltenex.newclass.studycenter.homework.headerview.callback.PreClassHeaderViewCallBack
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.CSProHomeworkHandlerPresenter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report.CSProHomeworkReportGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report.CSProHomeworkReportPresenter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit.CSProHomeworkSubmitContract
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit.CSProHomeworkSubmitPresenter
import com.zaltenex.newclass.studycenter.homework.widget.BaseQuestionViewFragment
import com.lorlanex.android.account.util.AccountUtils
import com.google.gson.Gson
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.service.assistant.AssistantParams
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.QuestionActivityBinding
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import answer.AnswerDetailMerger

/**
 * Builds on the shared paper-data activity and also serves as the view for the report and submit
 * presenters, so their callbacks arrive here; the homework presenter attaches to this activity as
 * well.
 */
class CSProV7PreHomeworkAnswerPortraitActivity :
    CSProBasePaperDataActivity(),
    CSProHomeworkReportGetContract.View, CSProHomeworkSubmitContract.View {

    companion object {
        /**
         * Packs every argument into extras that initDataParams and the base class read back.
         * sourceType is fixed at 2017 and smallHeight defaults to 0. A context that is not an
         * Activity gets FLAG_ACTIVITY_NEW_TASK, which Android requires for starting an activity
         * from outside an activity task.
         */
        @JvmStatic
        fun launchPreHomework(
            context: Context,
            resourceId: Long,
            categoryId: Int,
            secondCategoryId: Int,
            productId: Long,
            knowledgeId: Int,
            goodsId: Int,
            pathSource: Int,
            openType: Int,
            pathId: Long,
            csProPreClassExerciseInfo: CSProPreClassExerciseInfo,
            passQuestionId: Long,
            smallHeight: Int = 0
        ) {
            val intent = Intent(
                context,
                CSProV7PreHomeworkAnswerPortraitActivity::class.java
            )
            intent.putExtra("extra_resourceId", resourceId)
            intent.putExtra("openType", openType)
            intent.putExtra("sourceType", 2017)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("second_category_id", secondCategoryId)
            intent.putExtra("productId", productId)
            intent.putExtra("knowledgeId", knowledgeId)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("extra_pass_questionId", passQuestionId)
            intent.putExtra("smallHeight", smallHeight)
            intent.putExtra(
                "intent_pre_class_exercise_info",
                csProPreClassExerciseInfo
            )
            intent.putExtra("intent_path_id", pathId)
            intent.putExtra("path_source", pathSource)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Copied from the startPlayTime extra in initDataParams and passed unchanged into the submit
     * params by buildSubmitParams.
     */
    private var resourceStartTime: String? = null

    /**
     * Sent as the resource id when submitting, and stored, narrowed to Int, as the task id of the
     * local question record.
     */
    private var resourceId = 0L

    /**
     * Decides the flow. Null, or an empty question id list, ends at the empty view; isPaperType
     * sends loading and submitting down the paper path; isHomeWorkType uses the homework
     * presenters. Its answer id is updated in place after a successful submit and then posted to
     * listeners.
     */
    private var preClassExerciseInfo: CSProPreClassExerciseInfo? = null

    // 加载做题详情
    private var reportPresenter: CSProHomeworkReportGetContract.Presenter<CSProHomeworkReportGetContract.View>? =
        null

    // 加载作答详情
    private var homeworkPresenter: HomeworkGetContract.Presenter<HomeworkGetContract.View>? =
        null

    private var homeworkSubmitPresenter: CSProHomeworkSubmitContract.Presenter<CSProHomeworkSubmitContract.View>? =
        null

    // 进入的课件问题ID
    private var passQuestionId = 0L

    /**
     * Created in onCreate; until then the offset helper returns 0 and setGuideEnabled does
     * nothing.
     */
    private var guideHelper: HomeworkView? = null

    /**
     * Bound in initViews before super.initViews runs, so the header and menu code can reach the
     * header layout through it.
     */
    lateinit var binding: QuestionActivityBinding

    /**
     * Any position at or past homeworkList.size returns the answer card page. With three
     * questions, positions 0 to 2 are question pages and position 3 is the card. Question pages
     * write their own index and the list size back into the QuestionInfo, and tapping the question
     * text calls seekTo.
     */
    override fun getItemFragment(position: Int): BaseQuestionViewFragment {
        return if (position >= homeworkList.size) {
            val cardFragment = CSProQuestionCardViewFragment.newInstance()
            cardFragment.setHomeworkList(homeworkList)
            cardFragment.setOnHomeworkSelectListener(onHomeworkSelectListener)
            cardFragment
        } else {
            val fragment = CSProV7QuestionViewFragment.newInstance(
                mCategoryId,
                goodsId,
                productId,
                mSecondCategoryId,
                lessonId,
                knowledgeId,
                secondCategoryName,
                isPreHomework
            )
            val item = homeworkList[position]
            fragment.setQuestionInfo(item)
            fragment.setQuestionTextClickListener(View.OnClickListener { seekTo() })
            fragment.setQuestionFragmentCallBack(this)
            item.questionIndex = position
            item.maxQuestionIndex = homeworkList.size
            fragment
        }
    }

    override fun getContentLayoutResourceId(): Int {
        return R.layout.activity_cspro_v7_pre_homework_answer_portrait
    }

    /**
     * Stores the response's paper type before passing the list to onGetHomeworkSuccess.
     */
    private fun applyHomeworkList(res: HomeworkListRes) {
        paperType = res.paperType
        onGetHomeworkSuccess(res)
    }

    /**
     * Acts only in analyze mode: sends a paragraph jump for the current page's question id with no
     * answer JSON. Does nothing when no fragment or no homework is current.
     */
    private fun seekTo() {
        if (isOpenTypeAnalyze()) {
            val currentQuestionFragment = currentQuestionFragment ?: return
            val questionInfo = currentQuestionFragment.questionInfo
            questionInfo?.homework?.let {
                jumpToParagraphInfo(it.id, "")
            }
        }
    }

    /**
     * Builds a paragraph of content type 12 whose id is the exercise id and whose content is the
     * exercise's question ids joined by commas, then sends it as the local broadcast
     * cspro_pass_paragraph. Returns without sending when preClassExerciseInfo is null.
     */
    private fun jumpToParagraphInfo(questionId: Long, answerDetailJsonStr: String = "") {
        val exerciseInfo = preClassExerciseInfo ?: return

        Logger.info(
            this,
            "keepon jumpToCSProParagraphInfo questionId=$questionId"
        )

        val intent = Intent("cspro_pass_paragraph")
        val csProParagraphInfo = CSProParagraphInfo()
        csProParagraphInfo.setContentType(12)
        csProParagraphInfo.setId(exerciseInfo.getPreClassExerciseId().toInt())
        // 课前练习题目列表的id itemValue 通过逗号拼接起来
        val preClassQuestionIdList = exerciseInfo.getPreClassQuestionIdList()
        val size = preClassQuestionIdList.size
        // Ids 11, 12 and 13 become "11,12,13"; a comma follows every id except the last, and an
        // empty list leaves the content empty.
        var itemValue = ""
        for (i in 0 until size) {
            itemValue = if (i == size - 1) {
                itemValue + preClassQuestionIdList.get(i).toLong()
            } else {
                itemValue + preClassQuestionIdList.get(i).toLong() + ","
            }
        }
        csProParagraphInfo.setContent(itemValue)
        intent.putExtra("paragraph", csProParagraphInfo)
        csProParagraphInfo.setAnswerDetailJsonStr(answerDetailJsonStr)
        csProParagraphInfo.setQuestionId(questionId)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Clears the failure view first. For a homework exercise, openType 5 sends the question ids to
     * the report presenter and any other openType sends them to the homework presenter. A paper
     * exercise uses the inherited loader, and any other exercise type is reported as empty.
     */
    override fun getQuestionDataFromServer() {
        hideFailedView()
        val csProPreClassExerciseInfo = preClassExerciseInfo
        // With no exercise info or no question ids, the empty view is shown and no request is
        // made.
        if (csProPreClassExerciseInfo == null || csProPreClassExerciseInfo.getPreClassQuestionIdList().isEmpty()) {
            showEmptyView()
            return
        }
        val token = AccountUtils.getToken()
        val questionIdList = csProPreClassExerciseInfo.getPreClassQuestionIdList()
        Logger.info(
            this,
            "keepon getQuestionDataByQuestionIds userAnswerId=" + this.userAnswerId + " csProPreClassExerciseInfo=" + preClassExerciseInfo
        )
        if (csProPreClassExerciseInfo.isHomeWorkType) {
            if (openType == 5) {
                val homeworkRequestParams = getHomeworkRequestParams(questionIdList)
                reportPresenter?.getExerciseReportDetails(AccountUtils.getToken(), homeworkRequestParams, true)
            } else {
                homeworkPresenter?.getHomework(
                    token,
                    getHomeworkRequestParams(questionIdList),
                    true
                )
            }
        } else if (csProPreClassExerciseInfo.isPaperType) {
            super.getQuestionDataFromServer()
        } else {
            onGetHomeWorkEmpty()
        }
    }

    private fun getHomeworkRequestParams(questionIdList: List<Long>): HomeworkGetContract.HomeworkRequestParams {
        return HomeworkGetContract.HomeworkRequestParams(
            questionIdList,
            openType,
            userAnswerId,
            mCategoryId,
            productId
        )
    }

    override fun getSubmitMode(): Int {
        return 0
    }

    /**
     * Starts from the base assistant params and adds the guide helper's start offset, which is 0
     * while the helper is absent; a null base result is returned as is.
     */
    override fun getAssistantParams(): AssistantParams? {
        val assistantParams = super.getAssistantParams()
        assistantParams?.setStartOffset(
            getGuideOffsetStart()
        )
        return assistantParams
    }

    /**
     * Marks the local record with source 10, the same value initDataParams passes to
     * QuestionRecordChecker.hasAnswerRecord, so the two refer to the same kind of record. Ids are
     * narrowed to Int.
     */
    override fun getDBQuestionRecord(): DBQuestionRecord {
        val dbQuestionRecord = DBQuestionRecord()
        dbQuestionRecord.setUserId(AccountUtils.getUserId())
        dbQuestionRecord.setCourseId(productId.toInt())
        dbQuestionRecord.setLessonId(lessonId.toInt())
        dbQuestionRecord.setTaskId(resourceId.toInt())
        dbQuestionRecord.setSource(10)
        return dbQuestionRecord
    }

    override fun getSubmitSource(): Int {
        return 340
    }

    /**
     * Shows the menu anchored to the menu-anchor view inside the question header.
     */
    override fun showMenuWindow(csProHomeworkMenuWindow: CSProV7HomeworkMenuWindow) {
        Logger.info(this, "keepon showMenuWindow ")
        csProHomeworkMenuWindow.showAtAnchor(binding.layoutQuestionHeader.layoutMenuAnchor.root)
    }

    /**
     * Calls super first; the openType, productId and lessonId read below come from the base class.
     * A paper exercise makes its exercise id the paperId and its paper answer id the userAnswerId,
     * while a homework exercise sets only the homework answer id.
     */
    override fun initDataParams() {
        super.initDataParams()
        passQuestionId = intent.getLongExtra("extra_pass_questionId", 0)
        resourceStartTime = intent.getStringExtra("startPlayTime")
        resourceId = intent.getLongExtra("extra_resourceId", 0)
        preClassExerciseInfo = intent.getParcelableExtra<CSProPreClassExerciseInfo>(
            "intent_pre_class_exercise_info"
        )
        val exerciseInfo = preClassExerciseInfo
        if (exerciseInfo != null) {
            if (exerciseInfo.isPaperType) {
                paperId = exerciseInfo.getPreClassExerciseId().toInt()
                userAnswerId = exerciseInfo.getPreClassPaperAnswerId()
            } else if (exerciseInfo.isHomeWorkType) {
                userAnswerId = exerciseInfo.getPreClassHomeworkAnswerId()
            }
        }

        // When openType is 1 and a local answer record already exists for source 10, this course
        // and this lesson, the screen opens with openType 4 instead, before any data is loaded.
        if (openType == 1) {
            val save =
                QuestionRecordChecker.hasAnswerRecord(
                    10,
                    productId.toInt(),
                    lessonId.toLong()
                )
            if (save) {
                openType = 4
            }
        }
        Logger.info(
            this,
            "keepon initDataParams  passQuestionId=" + passQuestionId + " userAnswerId=" + userAnswerId + " csProPreClassExerciseInfo " + preClassExerciseInfo
        )
    }

    /**
     * Replaces the header handler that super created with a pre-class one. Its callback reads the
     * current question, list and title from this activity on each call, so the header follows the
     * live data; tapping the description does nothing.
     */
    override fun initHeaderView() {
        super.initHeaderView()
        questionHeaderViewHandler = CSProPreClassQuestionHeaderViewHandler(
            this,
            binding.layoutQuestionHeader,
            object : PreClassHeaderViewCallBack {
                override fun getAnalyzeTypeDescription(): String? {
                    return "点击题目可对照视频看解析"
                }

                override fun getAnswerTypeDescription(): String? {
                    return "课前做题"
                }

                override fun getCurrentQuestionInfo(): QuestionInfo? {
                    return this@CSProV7PreHomeworkAnswerPortraitActivity.currentQuestionInfo
                }

                override fun getHomeworkList(): java.util.ArrayList<QuestionInfo?>? {
                    return this@CSProV7PreHomeworkAnswerPortraitActivity.homeworkList
                }

                override fun getHomeworkTitleString(): String? {
                    return this@CSProV7PreHomeworkAnswerPortraitActivity.homeworkTitleString
                }

                override fun onAnswerCardClick() {
                    handleHomeworkCardClick()
                }

                override fun onBackClick() {
                    onCloseActivity()
                }

                override fun onCollectClick() {
                    handleCollectionButtonClick()
                }

                override fun onDescClick() {
                    //nothing
                }

                override fun onSettingClick() {
                    handelSettingClick()
                }
            }
        )
    }

    /**
     * Binds root_view before the base view setup, then sets mRootView to the same view afterwards.
     */
    override fun initViews() {
        val rootViewId = R.id.root_view
        binding = QuestionActivityBinding.bind(findViewById<View>(rootViewId))
        super.initViews()
        mRootView = findViewById<View?>(rootViewId)
    }

    /**
     * Sets isPreHomework after super.onCreate, so fragments that getItemFragment creates later
     * receive true. The guide helper gets the header view and the analyze-mode check through its
     * callback, and setup runs right away.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPreHomework = true
        guideHelper = HomeworkView(
            this,
            object : HomeworkView.Callback {
                override val headerView: ViewGroup
                    get() = this@CSProV7PreHomeworkAnswerPortraitActivity.binding.layoutQuestionHeader.root

                override fun isOpenTypeAnalyze(): Boolean {
                    return this@CSProV7PreHomeworkAnswerPortraitActivity.isOpenTypeAnalyze()
                }
            })
        guideHelper?.setup()
    }

    /**
     * Closes this screen when cspro_video_play_close is posted, unless it is already finishing;
     * other keys are ignored.
     */
    override fun onEventMainThread(event: AppMessage) {
        if (event.key == "cspro_video_play_close") {
            if (isFinishing == false) {
                finish()
            }
        }
    }

    /**
     * Posts cspro_pre_homework_close after the base finish handling, so listeners learn that the
     * screen closed.
     */
    override fun onFinishActivity() {
        super.onFinishActivity()
        EventBus.getDefault().post(
            AppMessage.create(
                "cspro_pre_homework_close", null
            )
        )
    }

    /**
     * The base handler runs first, then the list is applied. When the response carries user answer
     * details, AnswerDetailMerger merges them into homeworkListRes.
     */
    override fun onGetPaperAnswerDetailSuccess(
        detailListRes: PaperQuestionAnswerDetailListRes,
        homeworkListRes: HomeworkListRes,
        sourceType: Int
    ) {
        super.onGetPaperAnswerDetailSuccess(detailListRes, homeworkListRes, openType)
        applyHomeworkList(homeworkListRes)
        val detailList = detailListRes.data
        if (detailList != null && detailList.userAnswerDetailList != null) {
            AnswerDetailMerger.merge(homeworkListRes, detailList)
        }

        // A sourceType of 2 turns off analyze-with-answer and puts the original question list
        // back.
        if (sourceType == 2) {
            isOpenTypeAnalyzeWithAnswer = false
            this.restoreOriginalHomeworkList()
        }
    }

    /**
     * With a non-empty originalHomeworkList, homeworkList is replaced by it and the adapter is
     * refreshed. In either case every page switches to analysis, the pager returns to
     * currentQuestionPosition and the page view is redrawn.
     */
    protected fun restoreOriginalHomeworkList() {
        val originalHomeworkList = this.originalHomeworkList
        if (originalHomeworkList != null && originalHomeworkList.size > 0) {
            homeworkList.clear()
            homeworkList.addAll(this.originalHomeworkList)
            mAdapter.notifyDataSetChanged()
            showAllAnalyze()
            viewPager.setCurrentItem(currentQuestionPosition)
            refreshPageView()
        } else {
            showAllAnalyze()
            viewPager.setCurrentItem(currentQuestionPosition)
            refreshPageView()
        }
    }

    /**
     * Unlike the answer-detail path, this passes the list straight to onGetHomeworkSuccess without
     * storing paperType.
     */
    override fun onGetPaperContentSuccess(
        paperContentRes: PaperContentRes,
        homeworkListRes: HomeworkListRes
    ) {
        super.onGetPaperContentSuccess(paperContentRes, homeworkListRes)
        onGetHomeworkSuccess(homeworkListRes)
    }

    /**
     * Shows the content, then tries the analyze guide, which showAnalyzeGuide limits to analyze
     * mode and to the case where the PrefStore key check does not return true.
     */
    override fun onGetQuestionDataSuccess() {
        super.onGetQuestionDataSuccess()
        showContentView()
        // 第一次进入，展示引导蒙层
        showAnalyzeGuide()
    }

    /**
     * Failures from the report presenter are only logged; the view does not change.
     */
    override fun onGetReportFail(throwable: Throwable) {
        Logger.e(this, "keepon onGetReportFail ", throwable)
    }

    /**
     * Report results are only logged; nothing in the view is updated.
     */
    override fun onGetReportSuccess(result: HomeworkAnswerDetailRes, worksData: HomeworkListRes?) {
        Logger.info(this, "keepon onGetReportSuccess ")
    }

    /**
     * After the base jump to the tapped card item, seeks the matching video paragraph when in
     * analyze mode.
     */
    override fun onHandleAnswerCardItemClick(position: Int) {
        super.onHandleAnswerCardItemClick(position)
        seekTo()
    }

    /**
     * On API level 26 (Android O) no orientation is requested; every other level locks the screen
     * to portrait.
     */
    override fun onInitScreenOrientation() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * When the activity is started again with a questionPosition extra, the pager moves to that
     * position. A missing extra counts as position 0, and nothing happens before the pager exists
     * or when the position is already current.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (viewPager == null) {
            return
        }
        val questionPos = intent.getIntExtra("questionPosition", 0)
        if (questionPos != currentQuestionPosition) {
            currentQuestionPosition = questionPos
            viewPager.setCurrentItem(questionPos)
        }
    }

    /**
     * Gives the header the page that was left and the fragment now current, so it can update per
     * question.
     */
    override fun onPageChange(position: Int, prePosition: Int) {
        super.onPageChange(position, prePosition)
        questionHeaderViewHandler?.onPageChange(prePosition, currentQuestionFragment)
    }

    /**
     * Delegates to the default implementation in CSProHomeworkReportGetContract.View, chosen
     * explicitly with the qualified super call.
     */
    override fun onQueryReportFailed(error: Throwable) {
        super<CSProHomeworkReportGetContract.View>.onQueryReportFailed(error)
    }

    override fun onQueryReportSuccess(homeworkAnswerDetail: HomeworkAnswerDetail) {
        super<CSProHomeworkReportGetContract.View>.onQueryReportSuccess(homeworkAnswerDetail)
    }

    /**
     * Drops the throwable and uses the shared no-argument failure handling.
     */
    override fun onSubmitAnswerFailed(throwable: Throwable) {
        onSubmitAnswerFailed()
    }

    /**
     * A missing or empty answer list is handled as a failure. Either way, after the branch,
     * updateDBHomeworkAnswer saves homeworkList and submitUserAnswers to the local cache, so the
     * user's input is stored even when the response is unusable.
     */
    override fun onSubmitAnswerSuccess(submitResult: CSProSubmitAnswerRes.CSProHomeworkResult) {
        this.submitResult = submitResult
        val answerList =
            submitResult.answerList
        if (answerList == null || answerList.size <= 0) {
            Logger.d("question", "onSubmitAnswerSuccess data error")
            onSubmitAnswerFailed()
        } else {
            // openTypeType状态改变，已经获取到解析数据
            openType = 2
            // Runs after openType becomes 2, so these success hooks and everything that follows
            // see the new value.
            submitAnswerSuccess()
            onAnswerSubmitted()
            // The user homework id is taken from the first answer only, on the assumption that all
            // answers share it.
            updateUserHomeworkId(
                answerList.get(0).userHomeworkId, openType
            )

            // 更新homeworkList下的所有答题数据
            for (i in answerList.indices) {
                val answerDetail = answerList.get(i)
                for (info in homeworkList) {
                    for (topic in info.homework.topicList) {
                        if (topic != null && topic.qId == answerDetail.questionId && topic.id == answerDetail.topicId) {
                            topic.answerDetail = answerDetail
                            DataManager.getInstance().getHomeworkDao()
                                .updateAnswerDetail(topic.dbId, answerDetail)
                        }
                    }
                }
            }
            showAllAnalyze()
            // 提交成功之后跳转到第一题
            viewPager.setCurrentItem(0)

            // The whole submit result goes as JSON in the paragraph broadcast for passQuestionId.
            val answerDetailStr: String = Gson().toJson(submitResult)
            jumpToParagraphInfo(passQuestionId, answerDetailStr)

            // 保存习题集的userAnswerId方便查看题目详情使用。
            val userAnswerIdStr = submitResult.getUserAnswerIdString()
            Logger.info(
                this,
                "keepon onSubmitAnswerSuccess userAnswerIdString=" + userAnswerIdStr
            )
            // A blank answer id string leaves the exercise info unchanged and skips the
            // cspro_pre_homework_submit event; the refresh event that follows is posted either
            // way.
            if (!TextUtils.isEmpty(userAnswerIdStr)) {
                val exerciseInfo = preClassExerciseInfo
                if (exerciseInfo != null) {
                    exerciseInfo.setPreClassHomeworkAnswerId(userAnswerIdStr)
                    EventBus.getDefault().post(
                        AppMessage.create(
                            "cspro_pre_homework_submit",
                            preClassExerciseInfo
                        )
                    )
                }
            }

            // 作答完要更新所有做题数据
            EventBus.getDefault().post(
                AppMessage(
                    "cspro_v7_refresh_auto_path_list",
                    null
                )
            )
        }

        // 更新本地缓存数据保存用户数据
        updateDBHomeworkAnswer(homeworkList, submitUserAnswers)
    }

    override fun onSubmitCSProPaperFailed(throwable: Throwable) {
        super.onSubmitCSProPaperFailed(throwable)
    }

    /**
     * Null until a homework submit succeeds; refreshTitle uses it so that the analyze guide
     * appears after a submit in this session.
     */
    private var submitResult: CSProSubmitAnswerRes.CSProHomeworkResult? = null

    /**
     * Paper version of onSubmitAnswerSuccess. It does not check the response's answer list, calls
     * submitAnswerSuccess before setting openType to 2, and stores the paper answer id instead of
     * the homework one.
     */
    override fun onSubmitCSProPaperSuccess(paperQuestionAnswerDetailListRes: PaperQuestionAnswerDetailListRes) {
        super.onSubmitCSProPaperSuccess(paperQuestionAnswerDetailListRes)

        submitAnswerSuccess()
        // openTypeType状态改变，已经获取到解析数据
        openType = 2
        showAllAnalyze()
        // 提交成功之后跳转到第一题
        viewPager.setCurrentItem(0)

        // 保存userAnswerId方便查看题目详情使用。
        val userAnswerIdStr = paperQuestionAnswerDetailListRes.userAnswerIdStr
        Logger.info(
            this,
            "keepon onSubmitCSProPaperSuccess userAnswerIdString=" + userAnswerIdStr
        )
        if (!TextUtils.isEmpty(userAnswerIdStr)) {
            val exerciseInfo = preClassExerciseInfo
            if (exerciseInfo != null) {
                exerciseInfo.setPreClassPaperAnswerId(userAnswerIdStr)
                EventBus.getDefault().post(
                    AppMessage.create(
                        "cspro_pre_homework_submit",
                        preClassExerciseInfo
                    )
                )
            }
        }

        // The paragraph broadcast goes out only when the response has data; its JSON is the data
        // part alone, not the whole response.
        if (paperQuestionAnswerDetailListRes.data != null) {
            jumpToParagraphInfo(
                passQuestionId,
                Gson().toJson(paperQuestionAnswerDetailListRes.data)
            )
        }

        // Enabled here directly, because refreshTitle enables the guide only when submitResult is
        // set, and the paper path never sets it.
        setGuideEnabled(true)

        // 作答完要更新所有做题数据
        EventBus.getDefault().post(
            AppMessage(
                "cspro_v7_refresh_auto_path_list",
                null
            )
        )
    }

    /**
     * After the base handling, selecting a page in analyze mode seeks the matching paragraph;
     * seekTo checks the mode again.
     */
    override fun onViewPagerPageSelected(position: Int) {
        super.onViewPagerPageSelected(position)
        if (isOpenTypeAnalyze()) {
            seekTo()
        }
    }

    /**
     * Outside analyze mode the bottom bar is left unchanged.
     */
    override fun refreshBottomBar() {
        if (isOpenTypeAnalyze()) {
            refreshPageView()
        }
    }

    /**
     * With a header handler, the header is redrawn for the current openType, and after a homework
     * submit in analyze mode the guide is enabled and shown. Without a handler, the base title
     * refresh runs instead.
     */
    override fun refreshTitle() {
        if (this.questionHeaderViewHandler != null) {
            questionHeaderViewHandler?.refreshHeaderLayout(openType)
            if (isOpenTypeAnalyze() && submitResult != null) {
                setGuideEnabled(true)
                // 显示看解析引导
                showAnalyzeGuide()
            }
        } else {
            super.refreshTitle()
        }
    }

    /**
     * Paper exercises use the inherited submitPaper. Homework exercises, and a null exercise info,
     * go to the submit presenter.
     */
    override fun submitAnswersToServer(userAnswerList: MutableList<HomeworkAnswer>) {
        // 习题集走习题集的接口
        val exerciseInfo = preClassExerciseInfo
        if (exerciseInfo != null && exerciseInfo.isPaperType) {
            submitPaper(userAnswerList)
            return
        }
        // 提交数据
        homeworkSubmitPresenter?.submit(AccountUtils.getToken(), buildSubmitParams(userAnswerList))
    }

    /**
     * Serialises the answers with Gson and packs the course, goods, resource, timing and path
     * values; 211 and 0 are fixed arguments. The homework id is the exercise id, or null when
     * there is no exercise info.
     */
    protected open fun buildSubmitParams(userAnswerList: List<HomeworkAnswer>): CSProHomeworkSubmitContract.SubmitParams {
        val preClassExerciseInfo = preClassExerciseInfo
        val preClassExerciseId = preClassExerciseInfo?.getPreClassExerciseId()
        val userAnswerJson = Gson().toJson(userAnswerList)
        val answerUseTime = this.answerUseTime
        val params = CSProHomeworkSubmitContract.SubmitParams(
            mCategoryId, productId,
            goodsId,
            resourceId,
            answerStartTime, answerEndTime,
            211, userAnswerJson, 0,
            pathId,
            pathSource,
            lessonId.toLong(),
            answerUseTime
        )
        params.setResourceStartTime(resourceStartTime)
        params.setHomeworkId(preClassExerciseId)
        return params
    }

    /**
     * When passQuestionId is set, the position of the question with that id is recorded before the
     * base switch. The loop never stops early, so with duplicate ids the last match wins, and with
     * no match currentQuestionPosition keeps its earlier value.
     */
    override fun switchToCurrentQuestion() {
        if (passQuestionId > 0) {
            val homeworkList = this.homeworkList
            if (homeworkList != null) {
                for (index in homeworkList.indices) {
                    val item = homeworkList[index]
                    if (item?.homework != null && item.homework.id == passQuestionId) {
                        currentQuestionPosition = index
                    }
                }
            }
        }
        Logger.info(
            this,
            "keepon switchToCurrentQuestion currentQuestionPosition=$currentQuestionPosition passQuestionId=$passQuestionId"
        )

        super.switchToCurrentQuestion()
    }

    /**
     * Creates the three presenters after the base ones, and attaches each to this activity so
     * their results come back here.
     */
    override fun createPresenter() {
        super.createPresenter()

        // 详情
        homeworkPresenter = CSProHomeworkHandlerPresenter()
        homeworkPresenter?.onAttach(this)

        // 报告
        reportPresenter = CSProHomeworkReportPresenter()
        reportPresenter?.onAttach(this)

        // 提交
        homeworkSubmitPresenter = CSProHomeworkSubmitPresenter()
        homeworkSubmitPresenter?.onAttach(this)
    }

    /**
     * Detaches the three presenters before the base detach runs.
     */
    override fun detachPresenter() {
        homeworkPresenter?.onDetach()
        reportPresenter?.onDetach()
        homeworkSubmitPresenter?.onDetach()
        super.detachPresenter()
    }

    /**
     * After finishing, plays no enter animation and uses out_down_anim as the exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            0,
            R.anim.out_down_anim
        )
    }

    private fun getGuideOffsetEnd(): Int {
        var offset = 0
        if (guideHelper != null) {
            offset = guideHelper!!.getEndOffset()
        }
        return offset
    }

    private fun getGuideOffsetStart(): Int {
        var offset = 0
        if (guideHelper != null) {
            offset = guideHelper!!.getStartOffset()
        }
        return offset
    }

    /**
     * Does nothing until guideHelper exists, that is, before onCreate has built it.
     */
    fun setGuideEnabled(isEnabled: Boolean) {
        if (guideHelper != null) {
            guideHelper!!.setGuideEnabled(isEnabled)
        }
    }

    /**
     * Fixed answers to base-class hooks: no continue dialog, no assistant float layout, and the
     * question record is saved on exit.
     */
    override fun needToShowContinueDialog(): Boolean {
        return false
    }

    override fun needToShowAssistantFloatLayout(): Boolean {
        return false
    }

    override fun isSaveQuestionRecordWhenExit(): Boolean {
        return true
    }

    /**
     * Returns in any mode other than analyze before the PrefStore call, so the key is checked only
     * in analyze mode; it also returns when checkAndMarkOnce gives true. Otherwise the mask is
     * shown at once and the guide is placed over root_view. Tapping the inflated guide view
     * completes the step and hides the mask.
     */
    private fun showAnalyzeGuide() {
        if (!isOpenTypeAnalyze() || PrefStore.getInstance()
                .checkAndMarkOnce("TAG_SHOW_CSPRO_ANALYZE_GUIDE_V2") == true
        ) return
        if (isFinishing) return
        val fuzzy = this.findViewById<View>(R.id.guide_mask)
        fuzzy.setVisibility(View.VISIBLE)
        val rootBackView = findViewById<View?>(R.id.root_view)
        if (rootBackView != null) {
            // Posted to the root view so the guide is shown on a later main-loop pass, after the
            // mask change above has been applied.
            rootBackView.post(Runnable {
                NewFunctionGuide.show(
                    this@CSProV7PreHomeworkAnswerPortraitActivity,
                    rootBackView
                ) { guideStep, position ->
                    val guideView = this@CSProV7PreHomeworkAnswerPortraitActivity.getLayoutInflater()
                        .inflate(R.layout.layout_cspro_analyze_guide, null)
                    guideView.setOnClickListener {
                        guideStep.onComplete()
                        fuzzy.setVisibility(View.GONE)
                    }
                    guideView
                }
            })
        }
    }
}
