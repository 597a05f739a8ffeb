/*
 * Shows a student's homework list as a two-level tree and routes taps on its lessons to answer,
 * report, analysis or course screens. The fragment creates a presenter in onViewCreated, asks it
 * for the top-level list, and fills the node list from the results. Choosing a homework item asks
 * the presenter for its lessons, which are added under the course tree root. Lesson taps end in
 * one of several OldQuestionAnswerActivity launches that differ mainly in one mode argument. After
 * each successful top-level load, a three-step guide is shown until the current user has finished
 * it once.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.velrono.data.DataManager
import com.velrono.data.server.studycenter.response.SCQSHomeworkSecondRes
import com.velrono.data.server.studycenter.response.SCQuestionSetHomeworkRes
import com.zaltenex.newclass.faq.ui.treelist.TreeNode2
import com.zaltenex.newclass.storage.LocalStorage
import com.zaltenex.newclass.studycenter.coursedetail.CourseCombineDetailActivity
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.QuestionSetAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.AnalysisParams
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.AnalysisDialog
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.QuestionSetContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.QuestionSetPresenter
import com.lorlanex.android.account.util.AccountUtils
import com.zaltenex.newclass.utils.TimeFormatUtils
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.BitmapUtils2
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.service.studycenter.params.CourseDetailParams
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.Logger
import com.yy.android.educommon.widget.GuideDialog
import com.yy.android.educommon.widget.GuideStepController

class HomeworkFragment : HomeworkBaseFragment(), QuestionSetContract.View2 {

    /**
     * Stays null until initData runs, so presenter calls made before onViewCreated do nothing.
     */
    private var presenter: QuestionSetContract.Presenter? = null
    /**
     * Caches answer-record ids keyed by the two ids' strings joined together, so a later report
     * request for the same lesson skips the presenter.
     */
    private val userAnswers: HashMap<String, String> = HashMap()
    /**
     * Holds the lesson whose report is waiting for getLastUserAnswerId, so onUserAnswerSaved knows
     * which lesson to open.
     */
    private var currentLesson: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO? = null

    companion object Factory {
        /**
         * The params are stored under "question_set_param" only when non-null; a null argument
         * still gets an empty Bundle, so arguments is never null.
         */
        fun newInstance(params: QuestionInternalParams?): HomeworkFragment {
            return HomeworkFragment().apply {
                val args = android.os.Bundle()
                if (params != null) {
                    args.putParcelable("question_set_param", params)
                }
                arguments = args
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is created and the first page is requested only after the view exists,
        // because results go straight into the tree adapter.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter so later results are not delivered to a destroyed fragment.
        presenter?.onDetach()
    }

    override fun onHomeworkItemSelected(item: SCQuestionSetHomeworkRes.HomeworkListDto?) {
        if (item == null || presenter == null) {
            return
        }
        // Missing question params send goodsId 0, and getOrderId gives 0 in the same case.
        presenter?.getHomeworkSecondList(item.productId, getOrderId(), getQuestionParams()?.goodsId ?: 0, item.totalLessonIds)
    }

    override fun onLessonSelected(selected: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO?) {
        if (selected != null) {
            startAnswerActivityV2(selected)
        }
    }

    /**
     * Each lesson becomes a child of the course tree root; the root is then toggled and the
     * adapter is refreshed with the whole node list.
     */
    override fun onGetHomeworkSecondListSuccess(result: SCQSHomeworkSecondRes) {
        if (result.data != null) {
            val root = getCourseTree()
            if (root != null) {
                for (detail in result.data.getLessonBeanList()) {
                    val node = TreeNode2(detail)
                    root.addChild(node)
                }
            }
            // The toggle runs once per success, so a second response for the same root flips it
            // back.
            getCourseTree()?.toggleExpanded()
            getTreeAdapter()?.refresh(getNodeList())
        }
    }

    override fun onGetHomeworkSecondListFail(throwable: Throwable) {
        Logger.e(this, "keepon onGetHomeworkSecondListFail err ", throwable)
    }

    override fun showErrorToast(throws: Throwable) {
        ToastUtils2.showToast(activity, throws.message)
    }

    /**
     * The empty view is shown both when the call failed and when it returned no items.
     */
    override fun onGetQuestionSetHomeworkSuccess(result: SCQuestionSetHomeworkRes) {
        if (result.isSuccessful && result.data != null && result.data?.isNotEmpty() == true) {
            hideEmptyView()
            setHomeworkList(result.data)
        } else {
            showEmptyView()
        }
        // The guide check runs on either outcome, after the list or the empty view is in place.
        showGuideIfNeeded()
    }

    override fun onHomeworkListError(throws: Throwable) {
        Logger.d(this, throws.message)
        showEmptyView()
    }

    override fun onUserAnswerSaved(
        courseId: Any,
        lessonId: Any,
        userAnswerId: String
    ) {
        // Example: courseId 12 and lessonId 345 give the key "12345", the same form onLessonClick
        // builds from productId and lessonId.
        userAnswers[courseId.toString() + lessonId.toString()] = userAnswerId
        // Opens the report only when a lesson was stored by onLessonClick before the presenter
        // call.
        if (currentLesson != null) {
            startResumeActivity(currentLesson!!, userAnswerId)
        }
    }

    override fun onLoadPage(page: Int, loadMore: Boolean) {
        super.onLoadPage(page, loadMore)
        // The page number goes to loadQuestionSet as its first argument, which getHomeworkList
        // receives third.
        loadQuestionSet(page, loadMore)
    }

    /**
     * loadMore defaults to true, so the first load from initData also passes true.
     */
    private fun loadQuestionSet(categoryId: Int, loadMore: Boolean = true) {
        presenter?.getHomeworkList(
            getQuestionParams()?.buyType ?: 0,
            getOrderId(),
            categoryId,
            getQuestionParams()?.goodsId ?: 0,
            loadMore
        )
    }

    private fun initData() {
        presenter = QuestionSetPresenter()
        presenter?.onAttach(this)
        // The first request uses the category id from the arguments, or 0 when none was given.
        loadQuestionSet(getQuestionParams()?.categoryId ?: 0)
    }

    private fun setHomeworkList(homeworkListDto: List<SCQuestionSetHomeworkRes.HomeworkListDto>) {
        // The top-level list is rebuilt from scratch on each call, so nodes from an earlier
        // response do not remain.
        getNodeList().clear()
        for (homeworkDto in homeworkListDto) {
            val treeNode = TreeNode2<Any>(homeworkDto)
            getNodeList().add(treeNode)
        }
        getTreeAdapter()?.refresh(getNodeList())
    }

    override fun createItemClickListener(): QuestionSetAdapter.ItemListener {
        return  object : QuestionSetAdapter.ItemListener {
            override fun onPlayClick(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
                // Lessons with no secondDTO ignore the tap and send no statistics event.
                val params = dto.secondDTO
                if (params != null) {
                    reportQuestionClick(dto, "播放")
                    // Only product types 0, 13 and 30 open a screen; any other value does nothing
                    // after the click is reported.
                    when (params.productType) {
                        0 -> {
                            //录播
                            val courseDetailParams = CourseDetailParams(
                                dto.productId.toLong(),
                                params.categoryId,
                                params.goodsId,
                                params.productName,
                                params.secondCategory,
                                dto.lessonId.toLong(),
                                params.buyOrderId,
                                0L
                            )
                            CourseRecordDetailActivity.start(activity, courseDetailParams)
                        }

                        13 -> {
                            //直播
                            val liveParam = CourseDetailParams()
                            liveParam.productId = dto.productId.toLong()
                            liveParam.categoryId = params.categoryId
                            liveParam.goodsId = params.goodsId
                            liveParam.productName = params.productName
                            liveParam.secondCategory = params.secondCategory
                            liveParam.orderId = params.buyOrderId
                            liveParam.classId = dto.lessonId.toLong()
                            CourseLiveDetailActivity.start(activity, liveParam)
                        }

                        30 -> {
                            val combineParams = CourseDetailParams(
                                dto.productId.toLong(),
                                params.categoryId,
                                params.goodsId,
                                params.productName,
                                params.secondCategory,
                                dto.lessonId.toLong(),
                                params.buyOrderId,
                                0L
                            )
                            CourseCombineDetailActivity.start(activity, combineParams)
                        }
                    }
                }
            }

            override fun onReportClick(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
                super.onReportClick(dto)
                // The report opens with the answer id carried on the lesson item, without using
                // the userAnswers cache.
                val userAnswerId = dto.lastReadOverAnswerId
                startResumeActivity(dto, userAnswerId)
            }
        }
    }

    private fun onLessonClick(lesson: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
        // A deadline of 0 or less means no deadline; once the current time reaches a positive
        // deadline, only the analysis dialog is offered.
        if (lesson.deadline > 0 && System.currentTimeMillis() >= lesson.deadline) {
            showAnalysisDialog(lesson)
            return
        }
        // The local answer count is read only when status is not 2, because status 2 already
        // counts as finished.
        val answeredCount = if (lesson.status != 2) {
            DataManager.getInstance().getHomeworkAnswerDao().countAnswered(lesson.lessonId, AccountUtils.getUserId())
        } else {
            0
        }
        // Completion compares answered questions with the non-null question ids; for example, 5
        // ids with one null give 4, so 4 local answers reach this branch. A lesson with no ids and
        // no answers also lands here.
        if (lesson.status == 2 || answeredCount == copyQuestionIds(
                lesson.questionIds
            ).size
        ) {
            //已完成
            val builder = CommonDialog.Builder(activity!!)
            builder.setTitle2("提示")
            // With a saved record, the positive button restarts the practice and the negative
            // button resumes the record.
            if (lesson.isHasHomeworkRecord) {
                builder.setMessage("继续上次进度做题?")
                builder.setPositiveButton("重新做题") { _, _ ->
                        reportQuestionClick(lesson, "重做")
                        startPractice(lesson)
                    }.setNegativeButton("继续做题", {_, _ ->
                        reportQuestionClick(lesson, "继续")
                        openAnswerRecord(lesson)
                    })
            } else {
                builder.setMessage("清空上次做题记录重新做题?")
                builder.setPositiveButton("查看上次报告") { _, _ ->
                        reportQuestionClick(lesson, "查看上次报告")
                        // The productId string is joined with lessonId to match the key written in
                        // onUserAnswerSaved.
                        val userAnswerId = userAnswers[lesson.productId.toString() + lesson.lessonId]
                        if (userAnswerId.isNullOrBlank()) {
                            // On a cache miss the lesson is remembered and the id is fetched;
                            // onUserAnswerSaved then caches it and opens the report.
                            currentLesson = lesson
                            presenter?.getLastUserAnswerId(lesson.productId, lesson.lessonId)
                        } else {
                            startResumeActivity(lesson, userAnswerId)
                        }
                    }.setNegativeButton("重新做题", {_, _ ->
                        reportQuestionClick(lesson, "重做")
                        startPractice(lesson)
                    })
            }
            builder.setCancelable(true).showDialog()
        } else {
            //普通的开始做题，或继续做题
            if (lesson.isHasHomeworkRecord) {
                //继续做题/重新做题
                val builder = CommonDialog.Builder(activity!!)
                builder.setTitle2("提示")
                builder.setMessage("继续上次进度做题?")
                builder.setPositiveButton("重新做题") { _, _ ->
                        reportQuestionClick(lesson, "重做")
                        startPractice(lesson)
                    }.setNegativeButton("继续做题", {_, _  ->
                        reportQuestionClick(lesson, "继续")
                        openAnswerRecord(lesson)
                    })
                builder.setCancelable(true).showDialog()
            } else {
                //普通开始做题
                reportQuestionClick(lesson, "做题")
                // Unfinished work without a record starts at once, with the same arguments as
                // startPractice.
                OldQuestionAnswerActivity.startActivityNoDialog(
                    activity,
                    lesson.productId,
                    lesson.lessonId,
                    copyQuestionIds(lesson.questionIds),
                    0L,
                    0,
                    1,
                    1,
                    getQuestionParams()?.goodsId ?: 0,
                    if (getSelectedCategoryId() > 0) getSelectedCategoryId() else getQuestionParams()?.categoryId ?: 0
                )
            }
        }
    }

    /**
     * Differs from startPractice only in passing 4 instead of 1 as the seventh argument.
     */
    private fun openAnswerRecord(lesson: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
        //继续做题
        OldQuestionAnswerActivity.startActivityNoDialog(
            activity,
            lesson.productId,
            lesson.lessonId,
            copyQuestionIds(lesson.questionIds),
            0L,
            0,
            4,
            1,
            getQuestionParams()?.goodsId ?: 0,
            if (getSelectedCategoryId() > 0) getSelectedCategoryId() else getQuestionParams()?.categoryId ?: 0
        )
    }

    private fun startPractice(lesson: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
        //重新做题
        OldQuestionAnswerActivity.startActivityNoDialog(
            activity,
            lesson.productId,
            lesson.lessonId,
            copyQuestionIds(lesson.questionIds),
            0L,
            0,
            1,
            1,
            getQuestionParams()?.goodsId ?: 0,
            if (getSelectedCategoryId() > 0) getSelectedCategoryId() else getQuestionParams()?.categoryId ?: 0
        )
    }

    /**
     * Passes 2 as the mode and adds the answer-record id and two more values that the other
     * launches do not pass.
     */
    private fun startResumeActivity(lesson: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO, auid: String) {
        //查看上次报告
        OldQuestionAnswerActivity.startActivityNoDialog(
            activity,
            lesson.productId,
            lesson.lessonId,
            copyQuestionIds(lesson.questionIds),
            0L,
            0,
            2,
            1,
            getQuestionParams()?.goodsId ?: 0,
            if (getSelectedCategoryId() > 0) getSelectedCategoryId() else getQuestionParams()?.categoryId ?: 0,
            auid,
            1,
            2
        )
    }

    /**
     * The boolean is true when the lesson has a non-empty last homework id, and that same id and
     * the lesson itself are passed at the end.
     */
    private fun startAnswerActivityV2(lesson: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
        OldQuestionAnswerActivity.startActivityV2(
            activity,
            lesson.productId,
            lesson.lessonId,
            copyQuestionIds(lesson.questionIds),
            0L,
            0,
            getQuestionParams()?.goodsId ?: 0,
            !TextUtils.isEmpty(lesson.lastUserHomeworkIdStr),
            if (getSelectedCategoryId() > 0) getSelectedCategoryId() else getQuestionParams()?.categoryId ?: 0,
            lesson.deadline,
            lesson,
            lesson.lastUserHomeworkIdStr
        )
    }

    private fun getOrderId() : Int {
        // Missing params or a missing orderId give 0.
        return getQuestionParams()?.orderId?.toInt() ?: 0
    }

    /**
     * The key includes the user id, so each account on the device sees the guide once.
     */
    private fun getCacheKey() = "study_center_question_set_new_${AccountUtils.getUserId()}"

    private fun showGuideIfNeeded() {
        //未展示过新手引导，显示新手引导
        if (!LocalStorage.getInstance().getBoolean(getCacheKey())) {
            showGuide()
        }
    }

    private fun showGuide() {
        // Failures while building or showing the guide are logged and swallowed, so the list still
        // works.
        try {
            GuideDialog(activity) { manage, position ->
                createGuideView(manage, position)
            }.show(activity?.window?.decorView)
        } catch (e: Exception) {
            Logger.e(this, " question set showGuide ", e)
        }
    }

    private fun createGuideView(manage: GuideStepController, position: Int): View? {
        // Positions 0 to 2 build the same layout with different images; any other position gets
        // null.
        when (position) {
            0 -> {
                val inflate = LayoutInflater.from(activity)
                    .inflate(R.layout.module_study_center_layout_guide_dialog, null)
                val imgView: ImageView =
                    inflate.findViewById(R.id.module_study_center_guide_img_view)
                imgView.setImageResource(R.mipmap.module_study_center_guide_bg_first_mokao_doc)
                // The decoded bitmap is used only to size the ImageView through adjustImageSize.
                val bp = BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.module_study_center_guide_bg_first_mokao_doc
                )
                BitmapUtils2.adjustImageSize(activity, imgView, bp)
                // Tapping the image moves on to the next step.
                imgView.setOnClickListener { onGuideFirstClick(manage, it) }
                return inflate
            }
            1 -> {
                val inflate = LayoutInflater.from(activity)
                    .inflate(R.layout.module_study_center_layout_guide_dialog, null)
                val imgView: ImageView =
                    inflate.findViewById(R.id.module_study_center_guide_img_view)
                imgView.setImageResource(R.mipmap.module_study_center_guide_bg_sec_mokao_doc)
                val bp = BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.module_study_center_guide_bg_sec_mokao_doc
                )
                BitmapUtils2.adjustImageSize(activity, imgView, bp)
                imgView.setOnClickListener { onGuideSecondClick(manage, it) }
                return inflate
            }
            2 -> {
                val inflate = LayoutInflater.from(activity)
                    .inflate(R.layout.module_study_center_layout_guide_dialog, null)
                val imgView: ImageView =
                    inflate.findViewById(R.id.module_study_center_guide_img_view)
                imgView.setImageResource(R.mipmap.module_study_center_guide_bg_third_mokao_doc)
                val bp = BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.module_study_center_guide_bg_third_mokao_doc
                )
                BitmapUtils2.adjustImageSize(activity, imgView, bp)
                // Tapping the last image ends the guide and records that it was seen.
                imgView.setOnClickListener { onGuideFinishClick(manage, it) }
                return inflate
            }
        }
        return null
    }

    private fun onGuideFirstClick(manage: GuideStepController, view: View) {
        manage.onNext()
    }

    private fun onGuideSecondClick(manage: GuideStepController, view: View) {
        manage.onNext()
    }

    private fun onGuideFinishClick(manage: GuideStepController, view: View) {
        // The flag is saved before completing, so the guide is not shown again even if completion
        // fails.
        LocalStorage.getInstance().putBoolean(getCacheKey(), true)
        manage.onComplete()
    }

    /**
     * 做题点击埋点
     */
    private fun reportQuestionClick(lesson: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO, operateResult: String) {
        // The category id and its name come from the same selected-or-argument rule, and lesson
        // progress and accuracy are sent with the operation label.
        LiveEnterStat.questionClickPaper(
            context,
            "随堂练习",
            "课后作业",
            getQuestionParams()?.goodsId?.toLong() ?: 0L,
            getQuestionParams()?.getPaperName()?: "",
            getQuestionParams()?.getPaperId() ?: 0L,
            getQuestionParams()?.getPaperType(),
            if (getSelectedCategoryId() > 0) getSelectedCategoryId().toLong() else getQuestionParams()?.categoryId?.toLong() ?: 0L,
            TimeFormatUtils.getCategoryName(
                if (getSelectedCategoryId() > 0) getSelectedCategoryId() else getQuestionParams()?.categoryId ?: 0
            ),
            lesson.lessonId,
            lesson.lessonName,
            lesson.productId,
            "",
            0,
            "",
            "",
            0L,
            0L,
            lesson.finishCount,
            lesson.totalCount,
            lesson.accuracy.toString(),
            operateResult,
            false
        )
    }

    private fun showAnalysisDialog(lesson: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
        // Returns early when the fragment is not attached, because the dialog needs a non-null
        // activity.
        if (activity == null) {
            return
        }
        // Only a non-null empty id list shows the failure toast; a null list still opens the
        // dialog.
        if (lesson.questionIds != null && lesson.questionIds?.isEmpty() == true) {
            ToastUtils2.showToast(activity, "进入解析失败，请重试")
        } else {
            AnalysisDialog(activity!!, AnalysisParams().apply {
                deadline = lesson.deadline
                productId = lesson.productId
                lessonId = lesson.lessonId
                goodsId = getQuestionParams()?.goodsId ?: 0
                questionIds = lesson.questionIds
                // The template flag from the arguments goes into templateIds, and the category
                // rule fills productType.
                templateIds = getQuestionParams()?.isTemplate() ?: false
                productType = if (getSelectedCategoryId() > 0) getSelectedCategoryId() else getQuestionParams()?.categoryId ?: 0
            }).show()
        }
    }

    /**
     * Returns a new list with nulls removed; a null input gives an empty list, so callers can rely
     * on size.
     */
    private fun copyQuestionIds(questionIds: List<Long?>?): ArrayList<Long> {
        val questIds = arrayListOf<Long>()
        if (questionIds != null) {
            for (questionId in questionIds) {
                if (questionId != null) {
                    questIds.add(questionId)
                }
            }
        }
        return questIds
    }
}
