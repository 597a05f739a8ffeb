/*
 * Shows the pre-class exercise for the lesson that the host activity has selected, either as a
 * question count or as a report with an answer card. The host callback supplies the lesson id and
 * exercise info. refreshDataIfNeed then branches on answered versus unanswered and on homework
 * versus paper type. Those branches call three presenters, or fetch paper content directly. The
 * presenters report back through the contract methods: question lists fill the answer card grid
 * and are broadcast locally as paragraph info, and reports fill the header. The lessonId property
 * is the guard that stops the same lesson from being requested again on resume. Status changes
 * bypass that guard.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.velrono.data.DataManager
import com.velrono.data.db.entity.DBQuestionRecord
import com.velrono.data.server.cspro.entity.CSProParagraphInfo
import com.velrono.data.server.entity.AnswerDetail
import com.velrono.data.server.response.HomeworkListRes
import com.velrono.data.server.response.PaperContentRes
import com.velrono.data.server.studycenter.preclass.PreClassExerciseInfo
import com.velrono.data.server.studycenter.response.SCSecondCategoryRes
import com.zaltenex.newclass.studycenter.homework.adapter.HomeworkCardItemAdapter
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.studycenter.homework.presenter.IQuestionReportContract
import com.zaltenex.newclass.studycenter.homework.presenter.PaperQuestionReportPresenter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.paper.IPaperQuestionContract
import com.zaltenex.newclass.studycenter.homework.presenter.paper.PaperQuestionPresenter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.StudyCenterPaperRequestParams
import com.zaltenex.newclass.studycenter.homework.presenter.preclass.listener.IHomeworkStatusChangeHandler
import com.zaltenex.newclass.studycenter.homework.presenter.preclass.listener.IPreClassHomeworkCallBack
import com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter.StudyCenterHomeworkHandlerPresenter
import com.lorlanex.android.account.util.AccountUtils
import com.google.gson.Gson
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.poster.TimeFormatUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.FragmentPreClassHomeworkTabBinding
import com.lorlanex.android.studycenter.databinding.LayoutHomeworkStudyHeaderBinding
import com.lorlanex.android.studycenter.model.product.IProductRecord
import com.lorlanex.android.studycenter.response.ExamReportDetailsRes
import com.yy.android.educommon.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.style.AnswerIdParser
import catalogue.CatalogueItemChangeListener

class PreClassHomeworkTabFragment : SCHomeworkStaticDataFragment(), IHomeworkStatusChangeHandler,
    HomeworkGetContract.View, IPaperQuestionContract.IView, IQuestionReportContract.IView,
    CatalogueItemChangeListener {

    /**
     * Set only in onAttach, and only when the host context implements IPreClassHomeworkCallBack.
     * While it is null, refreshes show the empty view and the other entry points return early or
     * do nothing.
     */
    private var callback: IPreClassHomeworkCallBack? = null
    private lateinit var binding: FragmentPreClassHomeworkTabBinding

    // The answer card grid does not scroll by itself; each new view gets its own manager
    private val gridLayoutNoScrollManager: GridLayoutManager get() = object : GridLayoutManager(context, 5) {
        override fun canScrollVertically(): Boolean = false
    }
    /**
     * Created in initView. Until then, and whenever initView returns early for a missing activity,
     * the ?. calls on it do nothing.
     */
    private var mCardAdapter: HomeworkCardItemAdapter? = null
    private var homeworkGetPresenter: HomeworkGetContract.Presenter<HomeworkGetContract.View>? = null
    private var mPaperPresenter: IPaperQuestionContract.IPresenter? = null
    private var reportPresenter: IQuestionReportContract.IPresenter? = null
    /**
     * Passed into both homework and paper request params. In the paper branch of
     * getExerciseReportDetails, the value 2 turns on isShowAnswer.
     */
    var openType = 5
    /**
     * The same list instance is cleared and refilled on each successful load and handed to the
     * adapter. jumpToPreClassParagraphInfo also reads it when the exercise has no question id
     * list.
     */
    private var homeworkList: ArrayList<QuestionInfo> = ArrayList()
    private var questionCollectResult: HashMap<Long, Boolean>? = null
    /**
     * Null items are ignored; any other tapped card is forwarded to the host.
     */
    private val itemClickListener = AbstractBaseRecycleViewAdapter.OnItemClickListener<QuestionInfo> { item, _ ->
        if (item != null) {
            callback?.onAnswerCardItemClick(item)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(params: StudyCenterParams): PreClassHomeworkTabFragment {
            val fragment = PreClassHomeworkTabFragment()
            val args = Bundle(1)
            args.putParcelable("intent_params", params)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each presenter is attached to this fragment, which is why the contract callbacks land here.
     * detachPresenter releases all three after the base class does its own work.
     */
    override fun createPresenter() {
        super.createPresenter()
        homeworkGetPresenter = StudyCenterHomeworkHandlerPresenter()
        homeworkGetPresenter?.onAttach(this)
        mPaperPresenter = PaperQuestionPresenter()
        mPaperPresenter?.onAttach(this)
        reportPresenter = PaperQuestionReportPresenter()
        reportPresenter?.onAttach(this)
    }

    override fun detachPresenter() {
        super.detachPresenter()
        homeworkGetPresenter?.onDetach()
        mPaperPresenter?.onDetach()
        reportPresenter?.onDetach()
    }

    /**
     * Reads the flag written by onGetQuestionRecordSuccess. It stays false until refreshDataIfNeed
     * has stored exercise info.
     */
    override fun hasLocalRecordFromHomework(): Boolean {
        return preClassExerciseInfo?.hasLocalRecord ?: false
    }

    /**
     * Returns null when there is no host callback. Otherwise the record is keyed by current user,
     * productId narrowed to Int, and the host's current lesson, with a fixed source of 13.
     */
    override fun getDBQuestionRecord(): DBQuestionRecord? {
        val callback = this.callback ?: return null
        return DBQuestionRecord().apply {
            userId = AccountUtils.getUserId()
            courseId = this@PreClassHomeworkTabFragment.productId.toInt()
            lessonId = callback.currentLessonId
            source = 13
        }
    }

    /**
     * Five columns share a 343dp-wide row, so four gaps split the leftover width. For example, at
     * density 2 with an item width of 100px: (686 - 500) / 4 = 46px per gap.
     */
    override fun initView() {
        super.initView()
        // Without an attached activity nothing is set up, and the adapter stays null.
        val activity = activity ?: return
        mCardAdapter = HomeworkCardItemAdapter(activity)
        mCardAdapter?.setBaseOnItemClickListener(itemClickListener)
        binding.rvAnswerCard.layoutManager = gridLayoutNoScrollManager
        binding.rvAnswerCard.adapter = mCardAdapter
        val spacing = (DensityUtils.dpToPx(activity, 343.0f) -
                activity.resources.getDimensionPixelOffset(R.dimen.homework_card_item_width) * 5) / 4
        binding.rvAnswerCard.addItemDecoration(GridSpacesItemDecoration(activity, spacing, 0))
        binding.btnDoHomework.setOnClickListener {
            callback?.onPreClassHomeworkButtonClick(getAssignOpenType())
        }

        // Fixed header label texts for the normal (not yet answered) header.
        binding.clHomeworkStudyHeader.tvKnowledgeLabel.text = "涉及知识点"
        binding.clHomeworkStudyHeader.tvUnitLabel.text = "个"
    }

    /**
     * Any host that does not implement the callback interface leaves callback null instead of
     * failing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = when (context) {
            is IPreClassHomeworkCallBack -> context
            else -> null
        }
    }

    /**
     * The binding is lateinit and first assigned here, so any method touching binding must run
     * after view creation. The loading view is handed to the base class for its show/hide helpers.
     */
    override fun onCreateFragmentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = FragmentPreClassHomeworkTabBinding.inflate(layoutInflater)
        mLoadingStatusView = binding.loadingStatusView
        return binding.root
    }

    /**
     * A null response hides the answer card. Otherwise one QuestionInfo is made per homework whose
     * topicList is non-empty. Example: A with 2 topics, B empty, C with 1 topic gives cards A
     * (index 0) and C (index 1). All answerDetails of the kept topics are gathered for the
     * paragraph broadcast.
     */
    override fun onGetHomeworkSuccess(aRes: HomeworkListRes?) {
        if (aRes != null) {
            showAnswerCardLayout()
            questionCollectResult = aRes.questionCollectResult ?: HashMap()
            val homeworkParagraphs = ArrayList<AnswerDetail>()
            homeworkList.clear()
            aRes.data.forEach { homework ->
                if (homework?.topicList != null && homework.topicList.size > 0) {
                    val item = QuestionInfo().apply {
                        this.homework = homework
                        qType = homework.qType
                        examTime = aRes.answerTime
                        // Product and goods ids are copied only when positive; otherwise
                        // QuestionInfo keeps its own defaults.
                        if (this@PreClassHomeworkTabFragment.productId > 0) {
                            courseId = this@PreClassHomeworkTabFragment.productId.toInt()
                        }
                        if (this@PreClassHomeworkTabFragment.goodsId > 0) {
                            goodsId = this@PreClassHomeworkTabFragment.goodsId
                        }
                        if (this@PreClassHomeworkTabFragment.productId > 0) {
                            productId = this@PreClassHomeworkTabFragment.productId
                        }
                        rectifySourceType = 5
                        // Falls back to 0 when the host has no exercise info.
                        sourceId = callback?.preClassExerciseInfo?.preClassExerciseId ?: 0L
                        // The index is taken before the add, so kept items get consecutive
                        // zero-based indices.
                        setQuestionIndex(homeworkList.size)
                    }
                    homeworkList.add(item)
                    homework.topicList.forEach { record ->
                        record?.answerDetail?.let {
                            homeworkParagraphs.add(it)
                        }
                    }
                }
            }
            // The adapter receives the same list instance that is cleared on the next load.
            handleHomeworkList(homeworkList)

            // The broadcast is sent only when at least one topic carried an answerDetail, with
            // questionId 0.
            if (homeworkParagraphs.isNotEmpty()) {
                jumpToPreClassParagraphInfo(0L, Gson().toJson(homeworkParagraphs))
            }
        } else {
            hideAnswerCardLayout()
        }
    }

    /**
     * Replaces the adapter data and redraws the whole grid.
     */
    private fun handleHomeworkList(aHomeworkList: List<QuestionInfo>) {
        mCardAdapter?.setData(aHomeworkList)
        mCardAdapter?.notifyDataSetChanged()
    }

    override fun onGetHomeworkFailed(throwable: Throwable) {

    }

    override fun onGetHomeWorkEmpty() {

    }

    override fun onSubmitPaperSuccess(
        answerDetail: MutableList<AnswerDetail>,
        aScore: Float,
        aStringExtra: String?
    ) {

    }

    override fun onSubmitPaperFail(t: Throwable) {

    }

    /**
     * Paper questions take the same path as homework, so both types share the answer card and the
     * broadcast.
     */
    override fun onGetPaperSuccess(homeworkListRes: HomeworkListRes) {
        onGetHomeworkSuccess(homeworkListRes)
    }

    override fun onGetPaperFail(throwable: Throwable) {

    }

    override fun onGetSecondCategory(ret: SCSecondCategoryRes?) {

    }

    /**
     * The stored flag feeds hasLocalRecordFromHomework. With a local record the label is the same
     * whether or not the parsed answer id is positive. Without one, a positive id chooses a
     * different label from the non-positive case.
     */
    override fun onGetQuestionRecordSuccess(hasLocalRecord: Boolean) {
        // Without exercise info nothing is stored and the button keeps its text.
        val currentExerciseInfo = preClassExerciseInfo ?: return
        currentExerciseInfo.hasLocalRecord = hasLocalRecord
        //如果是答题中并且有做题记录说明，显示继续字样
        val result = AnswerIdParser.parse(currentExerciseInfo.preClassAnswerId)
        Logger.info(this, "keepon onGetQuestionRecordSuccess hasRecord=$hasLocalRecord ")
        if (result > 0) {
            if (hasLocalRecord) {
                binding.btnDoHomework.text = "继续做题"
            } else {
                binding.btnDoHomework.text = "重新做题"
            }
        } else {
            if (hasLocalRecord) {
                binding.btnDoHomework.text = "继续做题"
            } else {
                binding.btnDoHomework.text = "开始做题"
            }
        }
    }

    /**
     * A report replaces the normal header with the report header.
     */
    override fun onGetReportSuccess(result: ExamReportDetailsRes) {
        handleHeaderData(binding.clHomeworkStudyHeader, result)
    }

    /**
     * A null usetime is formatted as 0 but hidden with INVISIBLE, so the layout keeps its space. A
     * null accuracy shows an empty string and is hidden the same way.
     */
    private fun handleHeaderData(
        header: LayoutHomeworkStudyHeaderBinding,
        result: ExamReportDetailsRes
    ) {
        header.llNormalHeader.visibility = View.GONE
        header.llReportHeader.visibility = View.VISIBLE
        header.tvReportQuestionCount.text = "${result.questionNum}"
        header.tvReportAccuracy.text = result.accuracy ?: ""
        header.tvUseTime.text = TimeFormatUtils.formatTime(result.usetime?.toLong() ?: 0L)
        header.tvUseTime.visibility = if (result.usetime != null) View.VISIBLE else View.INVISIBLE
        header.tvReportAccuracy.visibility =
            if (result.accuracy == null) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Falls back to the normal header. Homework type shows the size of the question id list. Paper
     * type fetches paper content to get the count. Any other type only logs.
     */
    override fun onGetReportFail(t: Throwable) {
        Logger.error(this, "keepon onGetReportFail ", t)
        if (callback != null && callback!!.preClassExerciseInfo != null && callback!!.preClassExerciseInfo!!.isHomeWorkType()) {
            handleHeaderData(
                binding.clHomeworkStudyHeader,
                callback!!.preClassExerciseInfo?.preClassQuestionIdList?.size ?: 0
            )
            return
        }
        if (callback != null && callback!!.preClassExerciseInfo != null && callback!!.preClassExerciseInfo!!.isPaperType()) {
            getPaperInfo(callback?.preClassExerciseInfo?.preClassExerciseId?.toInt() ?: 0)
            return
        }
    }

    /**
     * Ignored while the fragment is not added. Otherwise the reload happens only if the fragment
     * is currently resumed.
     */
    override fun onRecordCatalogueItemSelectedChanged(iProductLesson: IProductRecord) {
        if (!isAdded) {
            return
        }
        refreshDataIfResumeState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Shows the normal header with the given count and hides the divider. Every caller passes the
     * binding's own header.
     */
    private fun handleHeaderData(header: LayoutHomeworkStudyHeaderBinding, questionNum: Int) {
        header.llNormalHeader.visibility = View.VISIBLE
        header.llReportHeader.visibility = View.GONE
        binding.clHomeworkStudyHeader.tvQuestionCount.text = "${questionNum}"
        binding.clHomeworkStudyHeader.headerDivider.visibility = View.INVISIBLE
    }

    /**
     * Reloads with the lesson guard, so returning to an already loaded lesson sends no requests.
     */
    override fun onResume() {
        super.onResume()
        refreshDataIfNeed()
    }

    /**
     * Public entry point with the same guarded behaviour as onResume.
     */
    fun refreshData() {
        refreshDataIfNeed()
    }

    /**
     * Passes false to skip the lesson guard, so the current lesson reloads even if it was already
     * loaded.
     */
    override fun onHomeworkStatusChange() {
        refreshDataIfNeed(false)
        Logger.info(this, "keepon onHomeworkStatusChange ")
    }

    /**
     * The lifecycle state is logged whether or not a reload happened.
     */
    private fun refreshDataIfResumeState() {
        val currentState = this.lifecycle.currentState
        if (currentState == Lifecycle.State.RESUMED) {
            refreshDataIfNeed()
        }
        Logger.info(this, "keepon onCurrentCourseRecordNodeChanged currentState=$currentState")
    }

    /**
     * With the check on, a reload is skipped only when lessonId is positive and equals the host's
     * current lesson. Example: lessonId 0 always loads; after loading lesson 42, resuming on 42
     * returns here, while switching to 43 loads again.
     */
    private fun refreshDataIfNeed(needCheckRefresh: Boolean = true) {
        val callback = this.callback
        if (callback == null) {
            showEmptyView()
            return
        }

        if (needCheckRefresh) {
            if (lessonId > 0 && callback.currentLessonId == lessonId) {
                //如果当前的lessonId和当前选中的课节id一致，说明已经请求过接口
                return
            }
        }

        val exerciseInfo = callback.preClassExerciseInfo
        Logger.info(this, "keepon refreshDataIfNeed exerciseInfo=$exerciseInfo")
        // This is written before the null check, so a lesson without exercise info also counts as
        // loaded for the guard.
        lessonId = callback.currentLessonId
        if (exerciseInfo == null) {
            showEmptyView()
            return
        }
        // Stored for hasLocalRecordFromHomework and onGetQuestionRecordSuccess.
        preClassExerciseInfo = exerciseInfo
        // Answered exercises request questions and report. Unanswered ones hide the card and show
        // a question count: read locally for homework, fetched for paper.
        if (exerciseInfo.isAnswered()) {
            getExerciseReportDetails(exerciseInfo)
        } else {
            hideAnswerCardLayout()
            if (exerciseInfo.isHomeWorkType()) {
                handleHeaderData(
                    binding.clHomeworkStudyHeader,
                    callback.preClassExerciseInfo?.preClassQuestionIdList?.size ?: 0
                )
            } else if (exerciseInfo.isPaperType()) {
                getPaperInfo(exerciseInfo.preClassExerciseId.toInt())
            }
        }
        // Runs after every branch that found exercise info, answered or not.
        checkQuestionRecordLocal()
    }

    /**
     * Sends the exercise and its question ids to local broadcast receivers under the
     * "sc_pass_paragraph" action. Returns silently without a host callback or exercise info.
     * requireActivity throws if the fragment is detached when this runs.
     */
    private fun jumpToPreClassParagraphInfo(
        questionId: Long,
        answerDetailJsonStr: String = ""
    ) {
        val callback = this.callback
        if (callback == null) return
        val preClassExerciseInfo = callback.preClassExerciseInfo
        if (preClassExerciseInfo == null) return
        Logger.info(this, "keepon jumpToCSProParagraphInfo questionId=$questionId")
        val intent = Intent("sc_pass_paragraph")
        val info = CSProParagraphInfo().apply {
            id = preClassExerciseInfo.preClassExerciseId.toInt()
            setQuestionId(questionId)
            setContentType(12)
            setAnswerDetailJsonStr(answerDetailJsonStr)
            setIsRight(3)
        }
        // With a question id list, ids are joined with commas and no trailing comma: [11, 12, 13]
        // gives "11,12,13". Otherwise the loaded homework ids are used, each followed by a comma:
        // "5,6,".
        var content = ""
        if (preClassExerciseInfo.preClassQuestionIdList.isNullOrEmpty()) {
            homeworkList.forEach {
                content += "${it.homework.id},"
            }
        } else {
            preClassExerciseInfo.preClassQuestionIdList!!.forEachIndexed { index, value ->
                content += if (index == preClassExerciseInfo.preClassQuestionIdList!!.size - 1) {
                    "$value"
                } else {
                    "$value,"
                }
            }
        }
        info.content = content

        intent.putExtra("paragraph", info)
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
    }

    /**
     * The paper answer id is passed in the second position, and a missing question list becomes an
     * empty list.
     */
    private fun getPaperRequestBean(exerciseInfo: PreClassExerciseInfo): StudyCenterPaperRequestParams {
        val type = exerciseInfo.preClassPaperAnswerId
        val paperRequestBean =
            StudyCenterPaperRequestParams(
                exerciseInfo.preClassExerciseId.toInt(),
                type,
                openType,
                exerciseInfo.preClassQuestionIdList ?: mutableListOf(),
                productId,
                categoryId,
                goodsId
            )
        paperRequestBean.lessonId = exerciseInfo.lessonId
        return paperRequestBean
    }

    /**
     * For either type, the question request and the report request are sent together, so their
     * callbacks can arrive in any order. The report is requested only when an answer id string is
     * present. An exercise of neither type sends nothing.
     */
    private fun getExerciseReportDetails(exerciseInfo: PreClassExerciseInfo) {
        if (exerciseInfo.isHomeWorkType()) {
            val param = getHomeworkRequestParams(exerciseInfo)
            homeworkGetPresenter?.getHomework(AccountUtils.getToken(), param, true)
            if (!TextUtils.isEmpty(param.answerIdsStr)) {
                val questions = param.questionIds
                reportPresenter?.getReportOfPractice(
                    param.answerIdsStr!!,
                    getReportObjType(exerciseInfo),
                    null,
                    StringUtils2.toStringWithSplit(",", questions ?: ArrayList()),
                    false,
                    null,
                    goodsId
                )
            }
        } else if (exerciseInfo.isPaperType()) {
            val paperRequestBean = getPaperRequestBean(exerciseInfo)
            // Copies the question list into a fresh ArrayList for the presenter call.
            val questions: ArrayList<Long> = ArrayList()
            val questionIds = paperRequestBean.questionList
            if (questionIds != null) {
                questions.addAll(questionIds)
            }
            var isShowAnswer = false
            if (openType == 2) {
                isShowAnswer = true
            }
            mPaperPresenter?.getQuestionDataFromPaperId(
                paperRequestBean.paperId,
                questions,
                103,
                103,
                paperRequestBean.userAnswerId,
                isShowAnswer,
                paperRequestBean.lessonId,
                paperRequestBean.productId.toInt(),
                paperRequestBean.goodsId.toLong()
            )
            if (!TextUtils.isEmpty(paperRequestBean.userAnswerId)) {
                reportPresenter?.getReportDetails(
                    paperRequestBean.userAnswerId!!,
                    false,
                    paperRequestBean.paperId,
                    null,
                    goodsId
                )
            }
        }
    }

    /**
     * The lesson id is widened to Long, and objType comes from the same mapping used for the
     * report request.
     */
    private fun getHomeworkRequestParams(exerciseInfo: PreClassExerciseInfo): HomeworkGetContract.HomeworkRequestParams {
        val params = HomeworkGetContract.HomeworkRequestParams(
            exerciseInfo.preClassQuestionIdList ?: mutableListOf(),
            openType,
            exerciseInfo.preClassHomeworkAnswerId,
            categoryId,
            productId
        )
        params.lessonId = exerciseInfo.lessonId.toLong()
        params.objType = getReportObjType(exerciseInfo)
        return params
    }

    /**
     * Returns 0 for null, 404 for homework type, and 103 for every other type.
     */
    private fun getReportObjType(exerciseInfo: PreClassExerciseInfo?): Int {
        var objType = 0
        if (exerciseInfo != null) {
            if (exerciseInfo.isHomeWorkType()) {
                objType = 404
            } else {
                objType = 103
            }
        }
        return objType
    }

    /**
     * The network call subscribes on io. The later subscribeOn(mainThread) makes doOnSubscribe,
     * and so showLoadingView, run on the main thread, and results are observed there too. isActive
     * guards only the loading view; the header is updated either way, with 0 on error.
     */
    private fun getPaperInfo(id: Int) {
        val token = AccountUtils.getToken()
        mCompositeSubscription.add(DataManager.getInstance().getServerApi().getPaperContent(id, token)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                if (this@PreClassHomeworkTabFragment.isActive()) {
                    showLoadingView()
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { paperContentRes: PaperContentRes ->
                    if (isActive()) {
                        hideLoadingView()
                    }
                    handleHeaderData(
                        binding.clHomeworkStudyHeader,
                        paperContentRes.data.questionIdList.size
                    )
                }
            ) { throwable ->
                if (isActive()) {
                    hideLoadingView()
                }
                handleHeaderData(binding.clHomeworkStudyHeader, 0)
            })
    }

    /**
     * Shown only after a non-null homework or paper response.
     */
    private fun showAnswerCardLayout() {
        binding.clAnswerCard.visibility = View.VISIBLE
    }

    /**
     * GONE removes the card from layout, so the header takes up the freed space.
     */
    private fun hideAnswerCardLayout() {
        binding.clAnswerCard.visibility = View.GONE
    }
}
