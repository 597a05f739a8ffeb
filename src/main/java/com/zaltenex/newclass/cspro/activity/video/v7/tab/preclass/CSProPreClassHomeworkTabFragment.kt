/*
 * Shows the pre-class exercise tab of a lesson: an answer-card grid, a knowledge-point and
 * accuracy header, and a do-homework button. On resume, and on homework-status, teacher or
 * record-task changes, refreshDataIfNeed asks the host ExerciseCallback for the current exercise
 * info. It skips the reload when the lesson id matches the last loaded one, unless forceRefresh is
 * set. For an answered exercise it requests the report through the homework or paper presenter,
 * and the success callback fills the card through onGetHomeworkSuccess. Statistic requests and a
 * local record check then update the header and the button label, and both keep the fetched info
 * in exerciseInfo.
 */
package com.zaltenex.newclass.cspro.activity.video.v7.tab.preclass

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.velrono.data.db.entity.DBQuestionRecord
import com.velrono.data.server.cspro.entity.preclass.CSProPreClassExerciseInfo
import com.velrono.data.server.response.HomeworkAnswerDetailRes
import com.velrono.data.server.response.HomeworkListRes
import com.zaltenex.newclass.cspro.activity.video.v7.tab.homeworkstudy.HomeworkStaticDataFragment
import com.zaltenex.newclass.cspro.activity.video.v7.tab.homeworkstudy.ExerciseCallback
import com.zaltenex.newclass.cspro.catalogue.CSProCatalogueListener
import com.zaltenex.newclass.cspro.catalogue.CatalogueTabListener
import com.zaltenex.newclass.cspro.catalogue.CatalogueVideoListener
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.studycenter.homework.adapter.HomeworkCardItemAdapter
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report.CSProHomeworkReportGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report.CSProHomeworkReportPresenter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.report.CSProPaperReportGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.report.CSProPaperReportGetPresenter
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.studycenter.data.csprov7.video.HomeworkKnowledgeStatisticRes
import com.lorlanex.android.studycenter.databinding.PreClassHomeworkTabBinding
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.yy.android.educommon.log.Logger
import app.ui.style.AnswerIdParser
import answer.AnswerDetailMerger
import node.CSProLiveNodeTask
import node.CSProNodePlayback
import node.CSProRecordTask

/**
 * CSPro 课前作业 Tab Fragment
 * 显示课前作业的知识点统计和答题卡
 */
class CSProPreClassHomeworkTabFragment : HomeworkStaticDataFragment(), CatalogueTabListener, CSProHomeworkReportGetContract.View, CSProPaperReportGetContract.View, CSProCatalogueListener, CatalogueVideoListener {

    /**
     * Assigned only in onCreateFragmentView, so anything that touches the views before the view is
     * created throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PreClassHomeworkTabBinding
    private var cardAdapter: HomeworkCardItemAdapter? = null
    /**
     * Set in onAttach by a safe cast of the host; stays null when the host does not implement
     * ExerciseCallback, and then refreshes show the empty view and clicks do nothing.
     */
    private var callback: ExerciseCallback? = null
    private var homeworkReportPresenter: CSProHomeworkReportGetContract.Presenter<CSProHomeworkReportGetContract.View>? = null
    private var paperReportPresenter: CSProPaperReportGetContract.Presenter<CSProPaperReportGetContract.View>? = null
    /**
     * One-shot flag: refreshDataIfNeed resets it and skips the same-lesson check for that single
     * call.
     */
    private var forceRefresh: Boolean = false
    /**
     * Replaced on each successful list load, falling back to an empty map when the response has
     * none.
     */
    private var questionCollectResult: HashMap<Long, Boolean>? = null
    /**
     * Passed into both report request builders; changed only through setOpenType.
     */
    private var openType = 5
    /**
     * Holds the exercise from the last refresh; showEmptyView nulls it, and
     * onGetQuestionRecordSuccess writes its hasLocalRecord flag.
     */
    private var exerciseInfo: CSProPreClassExerciseInfo? = null

    /**
     * 答题卡布局——点击回调
     */
    private val itemClickListener =
        AbstractBaseRecycleViewAdapter.OnItemClickListener<QuestionInfo?> { questionInfo, _ ->
            questionInfo?.let { callback?.onAnswerCardItemClick(it) }
        }

    /**
     * The same list instance is cleared and refilled on each load and handed to the adapter, so
     * the adapter always sees the current contents.
     */
    private var questionInfos: ArrayList<QuestionInfo> = ArrayList<QuestionInfo>()

    /**
     * 课次变化或强制刷新时重新加载数据
     */
    private fun refreshDataIfNeed() {
        // Local copy so the null check smart-casts for the rest of the method.
        val callback = callback
        if (callback == null) {
            showEmptyView()
            return
        }
        // Example: if the last lesson id is 12 and the callback reports 12 without forceRefresh,
        // the method returns; a last id of 0 or less always goes on to reload.
        if (forceRefresh) {
            forceRefresh = false
        } else if (getLastLessonId() > 0 && callback.getLessonId() == getLastLessonId()) {
            return
        }

        val exerciseInfo = callback.getCSProPreClassExerciseInfo()
        Logger.info(this, "keepon refreshDataIfNeed exerciseInfo=$exerciseInfo")
        // Recorded before the null check, so a lesson without a pre-class exercise is not looked
        // up again on the next resume.
        setLastLessonId(callback.getLessonId())

        if (exerciseInfo == null) {
            // 没有课前作业
            showEmptyView()
        } else {
            this.exerciseInfo = exerciseInfo
            if (exerciseInfo.isAnswered) {
                //已经做过了，需要展示答案
                loadReportDetails(exerciseInfo)

            } else {
                //没有做过，隐藏答题卡
                hideAnswerCardLayout()
            }

            // Statistics and the local record check run whether or not the exercise was answered.
            reportExerciseStat(exerciseInfo)
            //本地作业记录检查
            checkQuestionRecordLocal()
        }
    }

    /**
     * 处理作业列表数据
     */
    private fun handleHomeworkList(questionInfos: List<QuestionInfo>) {
        cardAdapter?.setData(questionInfos)
        cardAdapter?.notifyDataSetChanged()
    }

    /**
     * 显示答题卡布局
     */
    private fun showAnswerCardLayout() {
        binding.clAnswerCard.visibility = View.VISIBLE
    }

    /**
     * 隐藏答题卡布局
     */
    private fun hideAnswerCardLayout() {
        binding.clAnswerCard.visibility = View.GONE
    }

    /**
     * 如果fragment resume 才刷新数据
     */
    private fun refreshDataIfResumeState() {
        // Outside RESUMED nothing reloads now, but forceRefresh stays set, so the refresh from
        // onResume later bypasses the same-lesson check.
        val state = lifecycle.currentState
        if (state == Lifecycle.State.RESUMED) {
            refreshDataIfNeed()
        }
        Logger.info(this, "keepon refreshDataIfResumeState currentState=$state")
    }

    /**
     * 加载答案
     */
    private fun loadReportDetails(info: CSProPreClassExerciseInfo) {
        // An exercise that is neither homework nor paper type requests nothing, and the card keeps
        // its current visibility.
        if (info.isHomeWorkType) {
            val requestParams = buildHomeworkRequestParams(info)
            homeworkReportPresenter?.getExerciseReportDetails(AccountUtils.getToken(), requestParams, true)
        } else if (info.isPaperType) {
            val requestParams = buildPaperRequestParams(info)
            paperReportPresenter?.getPaperAnswerDetail(AccountUtils.getToken(), requestParams)
        }
    }

    private fun buildHomeworkRequestParams(preClassExerciseInfo: CSProPreClassExerciseInfo): HomeworkGetContract.HomeworkRequestParams {
        // A null question id list becomes an empty list.
        val topicIds: List<Long> = preClassExerciseInfo.preClassQuestionIdList ?: ArrayList()
        return HomeworkGetContract.HomeworkRequestParams(
            topicIds,
            openType,
            preClassExerciseInfo.preClassHomeworkAnswerId,
            categoryId,
            productId)
    }

    private fun buildPaperRequestParams(preClassExerciseInfo: CSProPreClassExerciseInfo): CSProPaperGetContract.PaperRequestParams {
        val questionSeq = preClassExerciseInfo.preClassPaperAnswerId
        val topicIds: List<Long> = preClassExerciseInfo.preClassQuestionIdList ?: ArrayList()
        // The Long exercise id is narrowed to Int for the paper params.
        return CSProPaperGetContract.PaperRequestParams(preClassExerciseInfo.preClassExerciseId.toInt(),
            questionSeq,
            openType,
            topicIds,
            productId,
            categoryId,
            goodsId,
            0L)
    }

    private fun reportExerciseStat(exerciseInfo: CSProPreClassExerciseInfo) {
        if (exerciseInfo.isPaperType) {
            // paperId is parsed only from a non-empty answer id; otherwise the statistic request
            // gets null.
            val paperId: Long? = if (!TextUtils.isEmpty(exerciseInfo.preClassPaperAnswerId)) {
                AnswerIdParser.parse(exerciseInfo.preClassPaperAnswerId)
            } else {
                null
            }
            // Paper exercises fill only the last two arguments, and homework exercises fill only
            // the first two.
            requestHomeworkStatistic(null, null, null, exerciseInfo.preClassExerciseId, paperId)
        } else {
            requestHomeworkStatistic(exerciseInfo.preClassExerciseId, exerciseInfo.preClassHomeworkAnswerId?.toLong(), null, null, null)
        }

    }

    /**
     * 更新知识点统计
     */
    private fun updateKnowledgeStatistic(statistic: HomeworkKnowledgeStatisticRes.HomeworkKnowledgeStatistic?) {
        // Fallback when no statistic is available: the header shows the question count from the id
        // list, so 8 ids read "8 道", and accuracy goes INVISIBLE, which keeps its space.
        if (statistic == null) {
            val exerciseInfo = callback?.getCSProPreClassExerciseInfo()
            val questionNum = exerciseInfo?.preClassQuestionIdList?.size ?: 0
            binding.clHomeworkStudyHeader.clQuestionCount.visibility = View.VISIBLE
            binding.clHomeworkStudyHeader.tvQuestionCount.text = showStaticColorText(questionNum.toString(), " 道")
            binding.clHomeworkStudyHeader.clAccuracy.visibility = View.INVISIBLE
            return
        }

        // 更新正确率和错误率
        updateCorrectRate(binding.clHomeworkStudyHeader, statistic)


        // A null knowledge list still sets the text to "0 个", but the text is then hidden.
        val knowledgeCount = statistic.homeworkKnowledgeStatisticalList?.size ?: 0
        binding.clHomeworkStudyHeader.tvKnowledgeCount.text = showStaticColorText(knowledgeCount.toString(), " 个")
        binding.clHomeworkStudyHeader.tvKnowledgeCount.visibility = if (statistic.homeworkKnowledgeStatisticalList != null) View.VISIBLE else View.INVISIBLE

    }

    /**
     * Both presenters are attached here and detached together in detachPresenter.
     */
    override fun createPresenter() {
        super.createPresenter()
        homeworkReportPresenter = CSProHomeworkReportPresenter()
        homeworkReportPresenter?.onAttach(this)

        paperReportPresenter = CSProPaperReportGetPresenter()
        paperReportPresenter?.onAttach(this)
    }

    /**
     * Builds the key for the local record lookup; returns null without a callback, and narrows the
     * Long lesson and resource ids to Int.
     */
    override fun getDBQuestionRecord(): DBQuestionRecord? {
        val callback = callback ?: return null
        val courseId = callback.getLessonId()
        val preClassId = callback.getCurrentResourceId()
        val record = DBQuestionRecord()
        record.userId = AccountUtils.getUserId()
        record.lessonId = courseId.toInt()
        record.taskId = preClassId.toInt()
        record.source = 10
        return record
    }

    override fun detachPresenter() {
        super.detachPresenter()
        homeworkReportPresenter?.onDetach()
        paperReportPresenter?.onDetach()
    }

    /**
     * 课前homework 获得知识点统计回调
     */
    override fun onHomeworkKnowledgeStatistic(data: HomeworkKnowledgeStatisticRes.HomeworkKnowledgeStatistic) {
        // Runs the inherited handling first, then updates this tab's header.
        super.onHomeworkKnowledgeStatistic(data)
        updateKnowledgeStatistic(data)
    }

    override fun hasLocalRecordFromHomework(): Boolean {
        // False whenever no exercise is cached, for example after showEmptyView.
        return exerciseInfo?.hasLocalRecord ?: false
    }

    override fun initView() {
        super.initView()
        // Without an activity the adapter stays null, and every later cardAdapter call becomes a
        // no-op.
        val context = activity ?: return
        cardAdapter = HomeworkCardItemAdapter(context)
        cardAdapter?.setBaseOnItemClickListener(itemClickListener)
        // 不可滚动的网格布局
        val gridLayoutManager = object : GridLayoutManager(context, 5) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.rvAnswerCard.layoutManager = gridLayoutManager
        binding.rvAnswerCard.adapter = cardAdapter
        //设置item间距
        val screenWith = DensityUtils.dpToPx(context, 343f)
        val leftMargin = context.getResources().getDimensionPixelOffset(StudyCenterResources.dimen.answer_card_spacing)
        // Card width is a 343dp span minus five spacings, divided by four; at density 2 with a
        // 20px spacing that gives (686 − 100) / 4 = 146px.
        val cardWidth = (screenWith - leftMargin * 5) / 4
        binding.rvAnswerCard.addItemDecoration(GridSpacingItemDecoration2(context, cardWidth, 0))
        // 做作业或者继续做作业按钮
        binding.tvDoHomework.setOnClickListener { v -> onHomeworkButtonClick(v) }
        binding.clHomeworkStudyHeader.tvKnowledgeLabel.text = "涉及知识点"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? ExerciseCallback
    }

    override fun onCreateFragmentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = PreClassHomeworkTabBinding.inflate(layoutInflater)
        // Hands the layout's status view to the inherited mLoadingStatusView field.
        mLoadingStatusView = binding.statusView
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 处理作业列表数据
     */
    fun onGetHomeworkSuccess(res: HomeworkListRes) {
        // Rebuilds the card from scratch: items with a null or empty topicList are dropped, and
        // questionIndex is the position among kept items, so data [empty, B, C] gives B index 0
        // and C index 1.
        showAnswerCardLayout()
        questionCollectResult = res.questionCollectResult ?: HashMap()
        questionInfos.clear()
        res.data.forEach {
            if (it?.topicList != null && it.topicList.size > 0) {
                val questionInfo = QuestionInfo()
                questionInfo.homework = it
                questionInfo.qType = it.qType
                questionInfo.examTime = res.answerTime
                // productId and goodsId are copied only when positive, so otherwise the
                // QuestionInfo keeps its own defaults.
                if (productId > 0) {
                    questionInfo.courseId = productId.toInt()
                }
                if (goodsId > 0) {
                    questionInfo.goodsId = goodsId
                }
                if (productId > 0) {
                    questionInfo.productId = productId
                }
                questionInfo.rectifySourceType = 5
                // Read from the callback, not from the cached exerciseInfo, and 0 when none is
                // available.
                questionInfo.sourceId = callback?.getCSProPreClassExerciseInfo()?.preClassExerciseId ?: 0L
                questionInfo.questionIndex = questionInfos.size
                questionInfos.add(questionInfo)
            }
        }
        handleHomeworkList(questionInfos)
    }

    /**
     * 获取试卷答案详情失败
     */
    override fun onGetPaperAnswerDetailFailed(throwable: Throwable) {
        Logger.error(this, "keepon onGetPaperAnswerDetailFailed ", throwable)
    }

    /**
     * 获取试卷答案详情成功
     */
    override fun onGetPaperAnswerDetailSuccess(paperQuestionAnswerDetailListRes: PaperQuestionAnswerDetailListRes, homeworkListRes: HomeworkListRes, answerTime: Int) {
        val paperAnswerDetails = paperQuestionAnswerDetailListRes.data
        // Answer details are merged only when a user answer list exists; the question list is
        // shown either way.
        if (paperAnswerDetails?.userAnswerDetailList != null) {
            //合并相关数据
            AnswerDetailMerger.merge(homeworkListRes, paperAnswerDetails)
        }
        onGetHomeworkSuccess(homeworkListRes)
        Logger.info(this, "keepon onGetPaperAnswerDetailSuccess ")
    }

    /**
     * 获取作业本地记录成功
     */
    override fun onGetQuestionRecordSuccess(hasRecord: Boolean) {
        // Ignored when no exercise is cached, so a late result after showEmptyView changes
        // nothing.
        val preClassExerciseInfo = exerciseInfo ?: return
        preClassExerciseInfo.hasLocalRecord = hasRecord
        val preclassPreClassPaperId = AnswerIdParser.parse(preClassExerciseInfo.preClassAnswerId)
        Logger.info(this, "keepon onGetQuestionRecordSuccess hasRecord=$hasRecord ")
        // A positive parsed answer id picks "继续做题" or "重新做题"; otherwise it is "继续做题" or "开始做题",
        // depending on hasRecord.
        if (preclassPreClassPaperId > 0) {
            if (hasRecord) {
                binding.tvDoHomework.text = "继续做题"
            } else {
                //没有记录才显示重新做题，不然就继续做题
                binding.tvDoHomework.text = "重新做题"
            }
        } else {
            if (hasRecord) {
                binding.tvDoHomework.text = "继续做题"
            } else {
                binding.tvDoHomework.text = "开始做题"
            }
        }

    }

    /**
     * 获取报告失败
     */
    override fun onGetReportFail(t: Throwable) {
        Logger.error(this, "keepon onGetReportFail ", t)
    }

    /**
     * 获取课前作业报告成功
     */
    override fun onGetReportSuccess(homeworkAnswerDetailRes: HomeworkAnswerDetailRes, homeworkListRes: HomeworkListRes?) {
        // A report without a question list hides the card instead of showing stale items.
        if (homeworkListRes != null) {
            onGetHomeworkSuccess(homeworkListRes)
        } else {
            //没有直接隐藏答题卡
            hideAnswerCardLayout()
        }
    }

    override fun onHomeworkStatusChange() {
        // Forces a reload at once, whatever the lifecycle state, unlike the teacher and
        // record-task paths.
        forceRefresh = true
        refreshDataIfNeed()
        Logger.info(this, "keepon onHomeworkStatusChange ")
    }

    override fun onLiveTaskChanged(liveTask: CSProLiveNodeTask) {
        if (!isAdded) {
            return
        }
    }

    override fun onPlayBackTaskChanged(playBackTask: CSProNodePlayback) {
        if (!isAdded) {
            return
        }
    }

    override fun onRecordTaskChanged(recordTask: CSProRecordTask) {
        if (!isAdded) {
            return
        }
        // Record-task changes reload only while resumed, through the same lesson-id check.
        refreshDataIfResumeState()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume; the same-lesson check in refreshDataIfNeed skips repeats.
        refreshDataIfNeed()
    }

    fun setOpenType(openType: Int) {
        this.openType = openType
    }

    override fun showEmptyView() {
        super.showEmptyView()
        // Clearing the cache also makes hasLocalRecordFromHomework false and the local record
        // callback a no-op.
        this.exerciseInfo = null
    }

    override fun onTeacherChange() {
        if (!isAdded) {
            return
        }
        // Set before the resume check, so a reload that cannot run now still bypasses the
        // same-lesson check on the next resume.
        forceRefresh = true
        refreshDataIfResumeState()
        Logger.info(this, "keepon onTeacherChange forceRefresh=" + forceRefresh + " ")
    }

    /**
     * 点击"做作业"、"继续做作业"
     */
    private fun onHomeworkButtonClick(view: View?) {
        // Passes the inherited assignOpenType, not this fragment's openType field.
        callback?.onPreClassHomeworkButtonClick(assignOpenType)
    }

    /**
     * 知识点统计获取失败
     */
    override fun onKnowledgeStatisticFailed(throwable: Throwable) {
        // A failed statistic request falls back to the question-count header.
        updateKnowledgeStatistic(null)
    }

    fun getOpenType(): Int {
        return openType
    }

    fun getExerciseInfo(): CSProPreClassExerciseInfo? {
        return exerciseInfo
    }

    /**
     * The next refresh that finds an exercise overwrites this value.
     */
    fun setExerciseInfo(info: CSProPreClassExerciseInfo?) {
        this.exerciseInfo = info
    }

    companion object {
        @JvmStatic
        fun newInstance(csProParams: CSProParams): CSProPreClassHomeworkTabFragment {
            val args = Bundle(1)
            // Stores the params under "intent_params"; any code reading the arguments must use the
            // same key.
            args.putParcelable("intent_params", csProParams)
            val fragment = CSProPreClassHomeworkTabFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
