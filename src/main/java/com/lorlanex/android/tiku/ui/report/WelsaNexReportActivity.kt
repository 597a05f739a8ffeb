/*
 * Shows the chapter-practice report screen on top of the shared report activity, adding a
 * chapter-completion check and chapter-specific share posters. Intent extras written by start are
 * read back in readIntentExtras, and createPresenter attaches a second presenter, presenter10,
 * which onDestroy detaches. When the base class delivers the report, requestReport asks
 * presenter10 whether the chapter is finished, unless this is a redo. A successful answer reveals
 * a next-chapter banner whose button opens question-count selection for the next chapter and
 * closes this screen. Share items and poster elements are matched through the same three style
 * type strings.
 */
package com.lorlanex.android.tiku.ui.report

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.lorlanex.android.platform.poster.model.ScenePoster
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForWelsaNexActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.homework.ExerciseReportModel
import com.lorlanex.android.tiku.storage.MaterialStorage
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexParams
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.report.response.entity.CheckChapterAllDoneBean
import com.lorlanex.android.tiku.utils.UserHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import event.HomeworkEvent
import poster.PosterParams
import poster.ReportCardItem
import chapterreport.WelsaNexReportPresenter
import chapterreport.ReportContract
import studycard.ConquerKnowledgeCard
import studycard.ExamResultCard
import studycard.TodayDoneQuestionElement

class WelsaNexReportActivity :
    ExerciseReportActivityV2(), ReportContract.ReportView {
    /**
     * Starts at 0 and is replaced by the intent extra. The next-chapter click can overwrite it
     * with the first material id when it is still zero or negative.
     */
    var techId: Long = 0
    var objId: Long = 0
    var objType: Int = 0
    var redo: Boolean = false
    /**
     * Stays null until createPresenter runs, so every call made through it before then is skipped.
     */
    var presenter10: ReportContract.Presenter<ReportContract.ReportView>? = null
    /**
     * readIntentExtras replaces this default with the extra, which can be null when start received
     * no chapter name.
     */
    var currentChapterName: String? = ""

    override fun loadData() {
        super.loadData()
    }

    /**
     * Shows the name only when it is neither null nor empty; otherwise the view keeps its
     * layout-defined visibility.
     */
    private fun showCurrentChapterName() {
        if (!TextUtils.isEmpty(currentChapterName)) {
            binding.tvCurrentChapterName.visibility = View.VISIBLE
            binding.tvCurrentChapterName.text = currentChapterName
        }
    }

    override fun showShareImagePopup() {
        loadPosterShare()
    }

    /**
     * The base handling runs first so the report data is in place before the chapter check, the
     * evaluate dialog and the energy update use it.
     */
    override fun onReportLoaded(exerciseReportModel: ExerciseReportModel) {
        super.onReportLoaded(exerciseReportModel)
        requestReport()
        showEvaluateDialogIfNeeded()
        if (!EquityCardManager.getInstance().isEquityCardOpened) {
            //权益卡没有开通，走原有流程，更新刷题维度的能量值
            EventBus.getDefault().post(HomeworkEvent(HomeworkEvent.Type.UPDATE_CHAPTER_ENERGY))
        }

    }

    /**
     * These three style types are the only values createScenePoster turns into poster elements;
     * adding a type here needs a matching branch there.
     */
    override fun getExtraShareItems(): MutableList<ReportCardItem>? {
        return mutableListOf(
            ReportCardItem().apply {
                styleType = "PracticeScreenShot"
                source = "ChapterPractice"
            },
            ReportCardItem().apply {
                styleType = "TodayDoneQuestionNum"
                source = "ChapterPractice"
            },
            ReportCardItem().apply {
                styleType = "ConquerKnowledgeNum"
                source = "ChapterPractice"
            }
        )
    }

    /**
     * Puts three lines into one string, and the knowledge count falls back to 0 when there are no
     * reports, e.g. questionCount 20, accuracy 85 and 3 reports give 20, 85% and 3 on their own
     * lines.
     */
    override fun getReportSource(): String {
        return "\uD83C\uDFC6今日刷题：$questionCount\n" +
                "\uD83D\uDCAF正确率：$accuracy%\n" +
                "\uD83D\uDCDA攻克知识点：${getKnowledgeReports()?.size ?: 0}"
    }

    override fun onCheckAllDoneSuccess(checkChapterAllDoneBean: CheckChapterAllDoneBean) {
        Logger.info(this, "keepon onCheckAllQuestionDoneSuccess ")
        // When the chapter is not finished, nothing changes and the banner stays hidden.
        if (checkChapterAllDoneBean.isFinishCurrentChapter) {
            //已完成当前章，展示下一章提示
            binding.layoutNextChapter.visibility = View.VISIBLE
            binding.ivCloseNextChapter.setOnClickListener {
                //关闭本次提示
                binding.layoutNextChapter.visibility = View.GONE
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            //当前章名称
            if (!TextUtils.isEmpty(currentChapterName)) {
                binding.tvFinishedChapterName.visibility = View.VISIBLE
                binding.tvFinishedChapterName.text = currentChapterName
            } else {
                // This fallback sets only the text, so the view keeps whatever visibility the
                // layout gives it.
                binding.tvFinishedChapterName.text = checkChapterAllDoneBean.currentFinishChapterName
            }
            binding.tvStartNextChapter.setOnClickListener { v ->
                run {
                    val nextChapter = checkChapterAllDoneBean.nextChapter
                    val nextChapterSection = checkChapterAllDoneBean.nextChapterSection
                    // With no next chapter, a click only records the tracking event and stays on
                    // this screen.
                    if (nextChapter != null) {
                        //跳转到下一章
                        val params =
                            WelsaNexParams()
                        val startExerciseChapterName = StringBuilder(nextChapter.name)
                        // Example: with techId 0 and categoryId 5, the material list stored under
                        // "5" gives its first entry's id as techId; an empty or missing list
                        // leaves techId at 0.
                        if (techId <= 0 && categoryId > 0) {
                            val materialeList =
                                MaterialStorage.getInstance().getMaterialList(categoryId.toString())
                            if (materialeList != null && materialeList.size > 0) {
                                techId = materialeList[0].id
                            }
                        }

                        params.completed = nextChapter.isRedo
                        params.exerciseMode = 1
                        // The paper id is the section id when a next section exists, otherwise the
                        // chapter id.
                        if (nextChapterSection != null) {
                            params.paperId = nextChapterSection.id
                        } else {
                            params.paperId = nextChapter.id
                        }
                        params.chapterId = nextChapter.id
                        params.chapterName = nextChapter.name
                        params.type = categoryId
                        params.boxId = techId
                        params.categoryId = boxId.toLong()
                        if (nextChapterSection != null) {
                            //题量接口特殊的，不同请求参数--timestamp
                            params.timestamp = nextChapterSection.id
                            params.title = nextChapterSection.name
                            // Example: chapter "Ch 3" with section "Sec 2" gives the title "Ch 3 >
                            // Sec 2"; an empty section name leaves just "Ch 3".
                            if (!TextUtils.isEmpty(nextChapterSection.name)) {
                                startExerciseChapterName.append(" > ")
                                startExerciseChapterName.append(nextChapterSection.name)
                            }
                        }

                        SelectQueNumForWelsaNexActivity.start(
                            this@WelsaNexReportActivity,
                            boxId.toLong(),
                            categoryId, techId, params.paperId, params.exerciseMode,
                            startExerciseChapterName.toString(), params
                        )
                        // Closes the report once the next exercise screen has been started.
                        finish()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
        }
    }

    /**
     * Failure is only logged, so the next-chapter banner never appears.
     */
    override fun onCheckAllDoneFailed(throwable: Throwable) {
        Logger.e(this, "keepon onCheckAllQuestionDoneFailed ", throwable)
    }

    /**
     * Each read falls back to the field's current value when the extra is absent, except the
     * chapter name, which becomes null. The keys must match those written in start.
     */
    override fun readIntentExtras(intent: Intent) {
        super.readIntentExtras(intent)
        techId = intent.getLongExtra("extra_tech_id", techId)
        objId = intent.getLongExtra("extra_obj_id", objId)
        objType = intent.getIntExtra("extra_obj_type", objType)
        redo = intent.getBooleanExtra("extra_redo", redo)
        currentChapterName = intent.getStringExtra("extra_show_current_chapter_name")
    }

    /**
     * The base presenter is created first, then a separate chapter presenter bound to the same
     * API, attached to this view.
     */
    override fun createPresenter() {
        super.createPresenter()
        val chapterPresenter =
            WelsaNexReportPresenter<ReportContract.ReportView>(ApiFactory.getInstance().jApi)
        presenter10 = chapterPresenter
        chapterPresenter.onAttach(this)
    }

    /**
     * Builds one element for each non-null poster data entry, using params shared from this
     * screen's results. An unknown style type is logged and skipped, and a null posterDataList
     * yields an empty poster.
     */
    override fun createScenePoster(): ScenePoster {

        val userName = SpStorage.getInstance().getUserName(this)
        val scenePoster = ScenePoster()

        posterDataList?.run {
            forEach { posterData ->
                posterData?.apply {
                    val params = PosterParams().apply {
                        this.userName = userName
                        this.questionCount = this@WelsaNexReportActivity.questionCount
                        this.accuracy = this@WelsaNexReportActivity.accuracy
                        this.categoryName = this@WelsaNexReportActivity.categoryName
                        this.knowledgeCount = this@WelsaNexReportActivity.getKnowledgeReports()?.size ?: 0
                        // Missing image or phrase values become empty strings rather than null.
                        this.backImg = posterData.backImg ?: ""
                        this.inspiringPhrase = posterData.inspiringPhrase ?: ""
                        this.title = this@WelsaNexReportActivity.reportTitle
                        this.doneCount = this@WelsaNexReportActivity.doneCount
                    }

                    when (styleType) {
                        "PracticeScreenShot" -> {
                            scenePoster.elements.add(ExamResultCard(params))
                        }
                        "TodayDoneQuestionNum" -> {
                            scenePoster.elements.add(TodayDoneQuestionElement(params))
                        }
                        "ConquerKnowledgeNum" -> {
                            scenePoster.elements.add(ConquerKnowledgeCard(params))
                        }
                        else -> {
                            Logger.warn(
                                this@WelsaNexReportActivity,
                                "createPoster: unknown styleType $styleType"
                            )
                        }
                    }
                }
            }
        }
        return scenePoster
    }

    override fun initView() {
        super.initView()
        showCurrentChapterName()
    }

    /**
     * Redo runs skip the check entirely. Knowledge ids are joined with commas, e.g. [11, 12]
     * becomes "11,12", and a missing converter sends an empty id list and a count of 0.
     */
    private fun requestReport() {
        if (!redo) {
            var knowledge = dataConverter?.getKnowledgeIds() ?: listOf()
            var knowledgeInfo = StringUtils2.join(",", knowledge)
            presenter10?.checkChapterAllDone(dataConverter?.getQuestionCount() ?: 0, UserHelper.getAuthorization(), techId, boxId.toLong(), objId, objType, knowledgeInfo)
        }
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops the chapter presenter from calling back into a
        // destroyed view.
        presenter10?.onDetach()
        super.onDestroy()
    }

    override fun getShareSource(): String {
        return "章节练习-练习报告页"
    }

    companion object {

        /**
         * Packs every argument into intent extras. Only the tech, obj, type, redo and chapter name
         * keys are read back in this class, and currentChapterName and fromExercise have defaults
         * while recordType must still be passed.
         */
        @JvmStatic
        fun start(
            context: Context,
            techId: Long,
            objId: Long,
            objType: Int,
            homeWorkId: String,
            userAnswerId: String,
            categoryId: Int,
            redo: Boolean,
            currentChapterName: String? = null,
            fromExercise: Boolean = false,
            recordType: Int
        ) {
            val intent = Intent(context, WelsaNexReportActivity::class.java)
            intent.putExtra("extra_tech_id", techId)
            intent.putExtra("extra_obj_id", objId)
            intent.putExtra("extra_obj_type", objType)
            intent.putExtra("extra_homework_id", homeWorkId)
            intent.putExtra("extra_user_answer_id", userAnswerId)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_record_type", recordType)
            intent.putExtra("extra_show_current_chapter_name", currentChapterName)
            intent.putExtra("extra_redo", redo)
            intent.putExtra("extra_fromExercise", fromExercise)
            context.startActivity(intent)
        }
    }
}
