/*
 * Shows the report for a finished exercise. loadData asks for a knowledge report, then for either
 * a cspro report or an exercise report. onReportLoaded feeds the model through a
 * ChapterReportConverter to fill in the wrong and done counts, use time, accuracy donut and submit
 * time. Tapping a question stores the converter's data in the disk cache and opens the solution
 * screen. recordType (2 chapter, 1 daily) picks the stat page name, share image, mini program tip
 * and share source. loadData reads the lateinit ids, so readIntentExtras must have run first.
 */
package com.lorlanex.android.tiku.ui.report

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import com.android.tiku.fireman.R
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.homework.ExerciseReportModel
import com.lorlanex.android.tiku.dataconverter.report.ChapterReportConverter
import com.lorlanex.android.tiku.model.DataToSolution
import com.lorlanex.android.tiku.model.view.ReportQuestionItem
import com.lorlanex.android.tiku.model.wrapper.Homework
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.storage.sp.TikuPrefs
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache
import com.lorlanex.android.tiku.widgets.AppEvaluateDialog
import com.lorlanex.android.tiku.widgets.ShareImageContentView

import app.ui.binding.ReportStaticExerciseBinding

import exercisereport.ChapterPresenter
import exercisereport.ExerciseReportContract

import event.ExamFinishEvent

import timeformat.TimeFormatter

open class ExerciseReportActivityV2 : ExerciseAndPaperReportBaseActivityV2<ExerciseReportContract.Presenter<ExerciseReportContract.View>>(),
    ExerciseReportContract.View {

    /**
     * Set from the intent in readIntentExtras, and left empty when the extra is missing.
     */
    protected lateinit var userAnswerId: String
    /**
     * Empty when the extra is missing; loadData then passes null to the knowledge report instead
     * of a number.
     */
    protected lateinit var homeWorkId: String
    private var updateTime: Long = 0
    /**
     * Read from SpStorage in readIntentExtras, not from the intent.
     */
    protected lateinit var boxId: String
    // 2: chapter exercise, 1: daily exercise
    protected var recordType: Int = 0
    /**
     * When true, loadData calls the cspro report and onReportLoaded uses the intent's homework as
     * the model's homeinfo.
     */
    private var isCspro = false
    private var homework: Homework? = null

    companion object {

        const val REQUEST_CODE_SOLUTION = 1000

        /**
         * No updateTime extra is put here, so readIntentExtras leaves updateTime at 0 for
         * activities started this way.
         */
        @JvmStatic
        fun start(
                context: Context, homeWorkId: String, userAnswerId: String,
                categoryId: Int, recordType: Int, isFromExercise: Boolean = false, isCspro: Boolean = false, homework: Homework? = null,
        ){
            val intent = Intent(context, ExerciseReportActivityV2::class.java)
            intent.putExtra("extra_homework_id", homeWorkId)
            intent.putExtra("extra_user_answer_id", userAnswerId)
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_record_type", recordType)
            intent.putExtra("extra_fromExercise", isFromExercise)
            intent.putExtra("is_cspro", isCspro)
            intent.putExtra("homework", homework)
            context.startActivity(intent)
        }
    }


    /**
     * A non-empty homeWorkId must be numeric, since toLong throws NumberFormatException otherwise.
     */
    override fun loadData() {
        getKnowledgeReportPresenter()?.getReportKnowledge(
            UserHelper.getAuthorization(), categoryId, null,
            if (homeWorkId.isNotEmpty()) homeWorkId.toLong() else null
        )
        // The cspro route needs only the answer id and category; the other route also sends
        // authorization, homework id and box id.
        if (isCspro)
            mPresenter.getCsproReport(userAnswerId, categoryId)
        else mPresenter.getExerciseReport(UserHelper.getAuthorization(), userAnswerId, homeWorkId, boxId, categoryId)
    }

    override fun showShareImagePopup() {
        shareToWechatMiniProgram()
    }


    @SuppressLint("SetTextI18n")
    override fun onReportLoaded(exerciseReportModel: ExerciseReportModel) {
        // Only when opened from an exercise is an ExamFinishEvent added as a lifecycle observer,
        // so it follows this activity's lifecycle.
        if (isFromExercise()) {
            lifecycle.addObserver(
                ExamFinishEvent(
                    UserHelper.getAuthorization(),
                    100005,
                    "完成做题",
                    true
                )
            )
        }

        showDataView()

        binding.group1.visibility = View.VISIBLE
        binding.group2.visibility = View.GONE
        hideReportViews()
        // For cspro reports the server model's homeinfo is replaced by the homework from the
        // intent; if that was null, the !! below throws.
        if (isCspro){
            exerciseReportModel?.homeinfo = homework
        }
        val homeworkAnswer = exerciseReportModel.homeworkAnswer
        val homeworkExam = exerciseReportModel.homeinfo

        // Both answer and homeinfo must be non-null here; the converter is kept in a field because
        // onSelectionChanged reuses it.
        dataConverter = ChapterReportConverter(homeworkAnswer!!, homeworkExam!!, "章节练习")
        // The ids come as a comma list and empty pieces are dropped, e.g. "12,,34," gives [12,
        // 34]; a non-numeric piece throws.
        questionIds = dataConverter!!.getQuestionIds().split(",").filter { it.isNotEmpty() }.map { it.toLong() }

        bindReportData(dataConverter!!)

        val arc = dataConverter!!.getReportArc()
        val staticBinding = ReportStaticExerciseBinding.inflate(
            LayoutInflater.from(this),
            binding.flStaticContainer, true
        )
        staticBinding.wrongCount.text = arc.wrong.toString()
        staticBinding.answerCount.text = arc.doneCount.toString()
        // The zero check avoids dividing by zero; e.g. 7 correct of 10 done gives 70.0, and 0 done
        // gives 0.
        val accuracy = if (0 == arc.doneCount) 0f else arc.correct.toFloat() / arc.doneCount * 100
        val homeworkAnswer1 = exerciseReportModel.homeworkAnswer
        val homeworkAnswerInfo = homeworkAnswer1?.homeworkAnswerInfo
        val useTime = homeworkAnswerInfo?.usetime?.toLong() ?: 0L
        // categoryName holds the formatted use time, and a missing usetime counts as 0.
        this.categoryName = TimeFormatter.formatUseTime(this, useTime)
        staticBinding.exerciseUseTime.text = this.categoryName
        questionCount = arc.doneCount
        doneCount = arc.wrong

        // The study advice request uses the unrounded accuracy, not the truncated percent shown
        // below.
        advicePresenter.getStudyAdvice(UserHelper.getAuthorization(), categoryId, secondCategoryId, 1, accuracy)

        // accuracy percent, with a smaller % sign
        val percentValue = accuracy.toInt()
        // toInt truncates, so 66.67 shows as "66%".
        val percentSpannableStringBuilder =
            SpannableStringBuilder(percentValue.toString() + "%")
        val percentSymbolSpanSize = AbsoluteSizeSpan(11, true)
        // The span runs from the end of the digits to the end of the text, so only the "%" is
        // resized; for "66%" that is index 2 to 3.
        percentSpannableStringBuilder.setSpan(
            percentSymbolSpanSize,
            percentValue.toString().length,
            percentSpannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Uses the same range as the size span, so only the "%" is recoloured.
        val percentSymbolSpanColor = ForegroundColorSpan(Color.parseColor("#333333"))
        percentSpannableStringBuilder.setSpan(
            percentSymbolSpanColor,
            percentValue.toString().length,
            percentSpannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Stored without the "%" sign.
        this.accuracy = percentValue.toString()
        binding.tvAccuracy1.text = percentSpannableStringBuilder
        binding.donutProgress1.setProgress(percentValue)

        // homeworkAnswer was already asserted non-null for the converter above.
        reportTitle = homeworkAnswer.submitTime
        binding.tvSpendTime.text = "交卷时间： $reportTitle"

        //设置广告默认坑位
        binding.studySuggestLayout.setBelongPageAndSeat("练习报告页",
            "练习报告页推荐位")

        // Called last, after every report view has been filled in.
        observeWechatSale()
    }

    /**
     * The current time is saved as the dialog time before the dialog is shown.
     */
    fun showEvaluateDialogIfNeeded(){
        if(TikuPrefs.isEvaluateDialogDue(this)){
            TikuPrefs.setAppEvaluateDialogTime(this, System.currentTimeMillis())
            val dialogEvaluation = AppEvaluateDialog(this@ExerciseReportActivityV2)
            dialogEvaluation.show()
        }
    }


    /**
     * Only a ChapterReportConverter is handled; with any other converter the tap does nothing. The
     * casts to ArrayList throw if the lists are another List type.
     */
    override fun onSelectionChanged(position: Int, type: Int, list: List<Long>?) {
        val dataConverter = dataConverter
        if (dataConverter is ChapterReportConverter) {
            val DataToSolution = DataToSolution()
            DataToSolution.type = type
            DataToSolution.position = position
            DataToSolution.gridItems = dataConverter.getGridItems() as ArrayList<ReportQuestionItem>
            if (list != null) {
                DataToSolution.wrongIds = list as ArrayList<Long>
            }
            DataToSolution.homeinfo = dataConverter.getHomeinfo()
            DataToSolution.homeworkAnswer = dataConverter.getHomeworkAnswer()
            // The solution data is written to the disk cache under "solution_cache" before the
            // solution screen starts.
            SimpleDiskLruCache(this).setParcelable("solution_cache", DataToSolution)


            // Started with REQUEST_CODE_SOLUTION, so results come back under that code.
            HomeworkSolutionActivity.start(this@ExerciseReportActivityV2, "答案解析", REQUEST_CODE_SOLUTION, recordType)
        }
    }

    /**
     * recordType values other than 2 and 1 fall back to the base class name.
     */
    override fun getStatPageName(): String {
        if (recordType == 2) {
            return "章节练习-练习报告页"
        } else if (recordType == 1) {
            return "每日一练-练习报告页"
        }
        return super.getStatPageName()
    }

    /**
     * The presenter is attached to this view before it is returned.
     */
    override fun createMainPresenter(): ExerciseReportContract.Presenter<ExerciseReportContract.View> {
        val presenter = ChapterPresenter<ExerciseReportContract.View>(ApiFactory.getInstance().getTikuApi(), ApiFactory.getInstance().getJApi())
        presenter.onAttach(this)
        return presenter
    }

    override fun readIntentExtras(intent: Intent) {
        super.readIntentExtras(intent)
        updateTime = intent.getLongExtra("updateTime", 0)
        userAnswerId = intent.getStringExtra("extra_user_answer_id")?:""
        homeWorkId = intent.getStringExtra("extra_homework_id")?:""

        isCspro = intent.getBooleanExtra("is_cspro", false)
        homework = intent.getSerializableExtra("homework") as Homework?
        boxId = SpStorage.getInstance().getBoxId(applicationContext)
        // Defaults to 2 (chapter exercise), and must be read before getStatPageName just below,
        // which depends on it.
        recordType = intent.getIntExtra("extra_record_type", 2)
        val pageName = getStatPageName()
        // The title is only replaced when a page name exists.
        if (!TextUtils.isEmpty(pageName)) {
            title = pageName
        }
    }

    /**
     * Decodes a new bitmap on every call; record types other than 2 and 1 use the base class
     * image.
     */
    override fun getShareBitmap(): Bitmap {
        return if (recordType == 2) {
            BitmapFactory.decodeResource(
                resources,
                R.drawable.share_chapter_exercise_miniogram_card_bg
            )
        } else if (recordType == 1) {
            BitmapFactory.decodeResource(
                resources,
                R.drawable.share_day_exercise_miniogram_card_bg
            )
        } else {
            super.getShareBitmap()
        }
    }

    override fun createShareImageView(isMiniProgram: Boolean): ShareImageContentView {
        return ShareImageContentView(this@ExerciseReportActivityV2)
    }

    override fun initData() {
        super.initData()
        pageTitle = "练习报告"
    }

    /**
     * Trial course results are ignored on this screen.
     */
    override fun showTrialCourses(goodsGroupListBean: List<GoodsGroupListBean>) {
    }

    /**
     * Any recordType other than 1 uses the chapter tip.
     */
    override fun getMiniProgramPathTips(): String {
        return if (recordType == 2) {
            getString(R.string.share_mini_program_path_tips)
        } else if (recordType == 1) {
            getString(R.string.share_mini_program_path_tips_day_exercise)
        } else {
            getString(R.string.share_mini_program_path_tips)
        }
    }

    /**
     * Returns null until the root has been measured. RGB_565 has no alpha channel, so transparent
     * areas are not kept.
     */
    protected fun captureScreenshot(): Bitmap? {
        val height = binding.root.measuredHeight
        val width = binding.root.measuredWidth
        if (height <= 0 || width <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        binding.root.draw(canvas)
        return bitmap
    }

    override fun getShareSource(): String {
        // Each record type maps to a fixed share source, and unknown types use the generic report
        // name.
        when (recordType) {
            2 -> return "章节练习-练习报告"
            1 -> return "每日一练-练习报告"
            else -> return "练习报告"
        }
    }
}
