/*
 * Shows the result report for a submitted paper and feeds the same numbers into share posters. The
 * launcher puts the paper id, the answer id and two flags into the intent, and readIntentExtras
 * copies them into fields. loadData then asks the knowledge presenter and the main presenter for
 * data, and the presenter calls back into showReport. showReport builds a
 * PaperReportDataConverter, fills the score, accuracy and time views, and stores derived values in
 * inherited fields that getReportSource, createScenePoster and the advice flow read later.
 * paperType comes from the paper info and selects the titles, share images, share source text and
 * back-press handling.
 */
package com.lorlanex.android.tiku.ui.report

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.velrono.data.server.response.BooleanRes
import com.lorlanex.android.platform.poster.model.ScenePoster
import com.lorlanex.android.tiku.activity.solution.PaperSolutionActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.histroyreal.PaperListRes
import com.lorlanex.android.tiku.data.homework.PaperReportModel
import com.lorlanex.android.tiku.dataconverter.report.PaperReportDataConverter
import com.lorlanex.android.tiku.model.DataToSolution
import com.lorlanex.android.tiku.model.view.ReportQuestionItem
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache
import com.lorlanex.android.tiku.widgets.ShareImageContentView
import com.yy.android.educommon.log.Logger
import app.ui.binding.StaticPaperReportBinding
import event.ExamFinishEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import poster.PosterParams
import poster.ReportCardItem
import presenter.PaperReportContract
import presenter.PaperReportPresenter
import studycard.ConquerKnowledgeCard
import studycard.ExamResultCard
import studycard.TodayDoneQuestionElement

class PaperReportActivityV2 : ExerciseAndPaperReportBaseActivityV2<PaperReportContract.Presenter>(),
    PaperReportContract.View {

    private var updateTime = 0L
    /**
     * paperId, paperUserAnswerId and boxId are lateinit, so readIntentExtras must run before
     * loadData or showReport touches them. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paperId: String
    private lateinit var paperUserAnswerId: String
    private lateinit var boxId: String
    /**
     * Stays 0 until showReport copies the type from the paper info. Back-press, share and title
     * methods called before the report arrives therefore fall into their else branches.
     */
    private var paperType : Int = 0
    private var paperTitle : String? = null

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, where
     * ScoreObserver only logs it. A failure leaves the report unchanged.
     */
    private fun saveForecastScore(score: Double, categoryId: Int, boxId: Long, paperUserAnswerId: Long) {
        ApiFactory.getInstance().jApi
            .saveForecastScore(
                UserHelper.getUserPassport(this), categoryId,
                boxId, score, paperUserAnswerId
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ScoreObserver())
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the activity.
     * onComplete has nothing to do because onNext has already logged the result.
     */
    private class ScoreObserver : DisposableObserver<BooleanRes>() {
        override fun onNext(booleanRes: BooleanRes) {
            Logger.i(this, "saveForecastScore onNext: " + booleanRes.data)
        }

        override fun onError(e: Throwable) {
            Logger.e(this, "saveForecastScore onError: ", e)
        }

        override fun onComplete() {
        }
    }

    override fun readIntentExtras(intent: Intent) {
        super.readIntentExtras(intent)
        // Missing string extras become empty strings. An empty paperId makes loadData pass null
        // instead of a parsed id to the knowledge request.
        updateTime = intent.getLongExtra("updateTime", 0L)
        paperId = intent.getStringExtra("extra_paper_id") ?: ""
        paperUserAnswerId = intent.getStringExtra("extra_user_answer_id") ?: ""
        // boxId comes from stored preferences rather than the intent, and it is later parsed with
        // toLong for the forecast score.
        boxId = SpStorage.getInstance().getBoxId(applicationContext)
    }

    /**
     * Starts two requests. The knowledge report runs only when its presenter exists; the paper
     * report's result arrives in showReport.
     */
    override fun loadData() {
        getKnowledgeReportPresenter()?.apply {
            getReportKnowledge(UserHelper.getAuthorization(), categoryId, if (paperId.isNotEmpty()) paperId.toLong() else null, null)
        }

        mPresenter.getPaperReport(secondCategoryId, UserHelper.getAuthorization(), paperId, paperUserAnswerId, boxId)
    }

    /**
     * Intercepts only when the base class would and the paper type is 8 or 10. Every other type
     * lets the back press through, even when the base class wanted to intercept it.
     */
    override fun shouldInterceptBackPress(): Boolean {
        if (super.shouldInterceptBackPress()){
            //月月考和周周测
            if (paperType == 8 || paperType == 10){
                return true
            }
        }
        return false
    }

    override fun showShareImagePopup() {
        loadPosterShare();
    }

    /**
     * These names match the styleType values that createScenePoster turns into poster elements.
     */
    override fun getExtraShareItems(): List<ReportCardItem>? {
        return listOf(
            ReportCardItem().apply {
                name="PracticeScreenShot"
                pageName = "DoExamPracticeReport"
            },
            ReportCardItem().apply {
                name="TodayDoneQuestionNum"
                pageName = "DoExamPracticeReport"
            },
            ReportCardItem().apply {
                name="ConquerKnowledgeNum"
                pageName = "DoExamPracticeReport"
            },
        )
    }

    /**
     * Share text built from values that showReport stored. With no knowledge reports, the last
     * count reads 0.
     */
    override fun getReportSource(): String {
        return "🏆今日刷题：${questionCount}\n" +
                "💯正确率：${accuracy}%\n" +
                "📚攻克知识点：${getKnowledgeReports()?.size ?: 0}"
    }

    /**
     * Uses the same type codes as getShareSource. Only 2, 3 and 4 also change the share image and
     * the mini-program tip.
     */
    override fun getReportTypeName(): String {
        return when (paperType) {
            11 -> {
                "考前预测"
            }
            9 -> {
                "入学测评";
            }
            2 -> {
                "历年真题"
            }
            3 -> {
                "真题模考"
            }
            4 -> {
                "万人模考"
            }
            8 -> {
                "月月考"
            }
            10 -> {
                "周周测"
            }
            else -> {
                "试卷"
            }
        }
    }

    override fun onSelectionChanged(position: Int, type: Int, wrongIds: List<Long>?) {
        //跳转至题目解析
        val converter = dataConverter as? PaperReportDataConverter
        converter?.apply {
            val data = DataToSolution();
            data.type = type
            data.position = position
            // The converter's lists are cast to ArrayList so DataToSolution can hold them.
            // wrongIds keeps its default when the caller passes null.
            data.gridItems = questionItems as ArrayList<ReportQuestionItem>
            if (wrongIds != null) {
                data.wrongIds = wrongIds as ArrayList<Long>
            }
            data.paperContent = paperContent
            data.paperUserAnswer = paperUserAnswer
            val cache =
                SimpleDiskLruCache(this@PaperReportActivityV2)
            // The full grid, paper content and answer are written to the disk cache under this key
            // before the solution screen starts. The launch call itself gets only the ids, the
            // type, the wrong ids and a flag.
            cache.setParcelable("solution_cache", data);
            // This is the extra the launcher stored; when it is absent, the value is false.
            val isPackagesPaper = intent?.getBooleanExtra("isPackagesPaper", false) ?: false
            PaperSolutionActivity.startActivity(
                this@PaperReportActivityV2,
                paperId,
                paperUserAnswerId.toLong(),
                true,
                solutionType = type,
                wrongIds = data.wrongIds,
                isPackagesPaper = isPackagesPaper
            )
        }
    }

    /**
     * The presenter gets both API clients and is attached to this view before the base class
     * receives it.
     */
    override fun createMainPresenter(): PaperReportContract.Presenter {
        val presenter = PaperReportPresenter(ApiFactory.getInstance().tikuApi, ApiFactory.getInstance().jApi)
        presenter.onAttach(this)
        return presenter
    }

    override fun showReport(paperReportModel: PaperReportModel) {
        // The finish event is registered as a lifecycle observer only when the report follows an
        // exercise.
        if (isFromExercise()) {
            lifecycle.addObserver(
                ExamFinishEvent(
                    UserHelper.getAuthorization(),
                    100011,
                    "完成答卷",
                    true
                )
            )
        }
        showDataView()

        val paperContent = paperReportModel.paperContent
        val paperUserAnswer = paperReportModel.paperUserAnswer

        // 数据提供者
        val conv = PaperReportDataConverter(paperContent, paperUserAnswer)
        dataConverter = conv
        // Ids arrive as one comma-joined string and empty pieces are dropped. For example, "3,,8"
        // gives [3, 8], and an empty string gives an empty list.
        questionIds = dataConverter!!.questionIds.split(",").filter { it.isNotEmpty() }.map { it.toLong() }

        var score = 0

        val paperUserAnswerBrief = paperReportModel.paperUserAnswerBrief
        // Without the brief, score stays 0, and the time and title fields keep their earlier
        // values.
        if (paperUserAnswerBrief != null) { // 我的答卷
            val date = Date(paperUserAnswerBrief.end_time)
            val sdf =
                SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
            binding.tvSubmitPaperTime1.text = "交卷时间： " + sdf.format(date)
            binding.tvSubmitPaperTime2.text = "交卷时间： " + sdf.format(date)

            // usetime is divided as seconds. 125 gives 2 minutes with 5 seconds left and stays 2;
            // 155 gives 2 with 35 left and becomes 3; 45 gives 0 and becomes 1. Exactly 30 seconds
            // left does not round up.
            var cost = paperUserAnswerBrief.usetime / 60
            val second = paperUserAnswerBrief.usetime % 60
            // 不足一分钟或余下超过30秒时按多一分钟计
            if (cost.toInt() == 0 || second.toInt() > 30) {
                cost += 1
            }

            // categoryName and reportTitle are inherited fields, reused here to carry the duration
            // text and the submission time into the poster params.
            categoryName = "${cost}分钟"
            reportTitle = sdf.format(date)
            binding.tvSpendTime.text = "用时: " + cost + "分钟"
            score = paperUserAnswerBrief.score.toInt()
        }

        var totalScore = 0
        // paperType is set only here. The type-based branches below and every later type switch
        // depend on paper_info being present; without it, totalScore stays 0.
        if (paperContent.paper_info != null) { // 试卷内容
            binding.tvPaperName.text = paperContent.paper_info.title
            totalScore = paperContent.paper_info.paper_score
            categoryId = paperContent.paper_info.category_id
            paperType = paperContent.paper_info.type;
            paperTitle = paperContent.paper_info.title;
        }

        bindReportData(dataConverter!!)

        // 答题统计
        val arc = dataConverter!!.reportArc

        // Inflated with attachToRoot set to true, so each call to showReport adds another static
        // block to the container.
        var innerBinding =  
        StaticPaperReportBinding.inflate(
                LayoutInflater.from(this),
                binding.flStaticContainer, true
            )
        innerBinding.wrongCountText.text = arc.wrong.toString()
        innerBinding.totalCountText.text = arc.total.toString()
        innerBinding.rightCountText.text = arc.correct.toString()

        // 正确率
        val rigthRadio = arc.correct.toFloat() / arc.doneCount
        val rigthProgress = (rigthRadio * 100).toInt()
        val stringBuilder =
            SpannableStringBuilder(rigthProgress.toString() + " %")
        stringBuilder.setSpan(
            AbsoluteSizeSpan(9, true),
            rigthProgress.toString().length,
            stringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            rigthProgress.toString().length,
            stringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // These inherited fields feed getReportSource and the posters. doneCount receives the
        // wrong count rather than the done count, and questionCount receives the done count.
        accuracy = "${rigthProgress}"
        questionCount = arc.doneCount
        doneCount = arc.wrong

        // The score ratio uses the same truncation: 85 of 100 gives 85. In "85 / 100", the spans
        // start after the score digits and shrink " / 100".
        val scoreRadio = score.toFloat() / totalScore
        val scoreProgress = (scoreRadio * 100).toInt()
        val content = "$score / $totalScore"
        val scoreBuilder = SpannableStringBuilder(content)
        scoreBuilder.setSpan(
            AbsoluteSizeSpan(9, true),
            score.toString().length,
            scoreBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        scoreBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            score.toString().length,
            scoreBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // courseName, groupName and progress are likewise reused, to carry the total score, the
        // score and the correct count into PosterParams.
        courseName = "${totalScore}"
        groupName = "${score}"
        progress = (arc.correct)
        // Types that support saved records get the paper layout with both an accuracy ring and a
        // score ring. Other types get the practice layout with accuracy only.
        if (PaperListRes.isSupportSaveRecord(paperType)) {
            binding.studySuggestLayout.setBelongPageAndSeat("试卷报告页","试卷报告页推荐位")
            pageTitle = "试卷报告"
            updateTitleText(pageTitle,false)
            binding.group1.visibility = View.GONE
            binding.group2.visibility = View.VISIBLE
            binding.tvAccuracy2.text = stringBuilder
            binding.donutProgress2.setProgress(rigthProgress)
            binding.tvScore2.text = scoreBuilder
            binding.donutProgress3.setProgress(scoreProgress)
        } else {
            binding.studySuggestLayout.setBelongPageAndSeat("练习报告页","练习报告页推荐位")
            pageTitle = "练习报告"
            updateTitleText(pageTitle,false)
            binding.group1.visibility = View.VISIBLE
            binding.group2.visibility = View.GONE
            binding.tvAccuracy1.text = stringBuilder
            binding.donutProgress1.setProgress(rigthProgress)
        }
        hideReportViews()

        //是否支持试卷建议
        if (PaperListRes.isTypeSupportPaperAdvice(paperType)){
            paperReportModel.adviceInfo?.apply {
                onGetPaperAdviceSuccess(this)
            } ?: kotlin.run {
                binding.studySuggestLayout.visibility = View.GONE
            }
        }else{
            binding.studySuggestLayout.visibility = View.GONE
            advicePresenter.loadAdvice(UserHelper.getAuthorization(),categoryId,secondCategoryId,1,rigthProgress)
        }

        // Runs after the views are filled. boxId and paperUserAnswerId are parsed from strings at
        // this point.
        saveForecastScore(
            score.toDouble(), categoryId, boxId.toLong(),
            paperUserAnswerId.toLong()
        )

        observeWechatSale()
    }

    override fun createShareImageView(source: Boolean): ShareImageContentView {
        return ShareImageContentView(this)
    }

    /**
     * Type 4 and types 2 and 3 each use their own card background. The mini-program tips below
     * follow the same split.
     */
    override fun getShareBitmap(): Bitmap {
        return when(paperType){
            4 ->{
                BitmapFactory.decodeResource(resources, com.android.tiku.fireman.R.drawable.share_mock_miniogram_card_bg)
            }
            2,3 ->{
                BitmapFactory.decodeResource(resources, com.android.tiku.fireman.R.drawable.share_real_question_miniogram_card_bg)
            }
            else ->{
                super.getShareBitmap()
            }
        }
    }

    override fun getMiniProgramPathTips(): String {
        return when(paperType){
            4 ->{
                getString(com.android.tiku.fireman.R.string.share_mini_program_path_tips_mock_exam)
            }
            2,3 ->{
                getString(com.android.tiku.fireman.R.string.share_mini_program_path_tips_paper)
            }
            else ->{
                getString(com.android.tiku.fireman.R.string.share_mini_program_path_tips)
            }
        }
    }

    override fun getShareSource(): String {
        return when(paperType){
            11->{
                "考前预测-试卷报告页"
            }
            9->{
                "入学测评-试卷报告页"
            }
            2->{
                "历年真题-试卷报告页"
            }
            3->{
                "真题模考-试卷报告页"
            }
            4->{
                "万人模考-试卷报告页"
            }
            8->{
                "月月考-试卷报告页"
            }
            10->{
                "周周测-试卷报告页"
            }
            else->{
                "试卷报告页"
            }
        }
    }

    /**
     * start and startWithFlag only fill in false defaults. The extra keys match those read in
     * readIntentExtras and onSelectionChanged.
     */
    companion object Launcher {
        @JvmOverloads
        @JvmStatic
        fun start(context: Context, paperId: String, paperUserAnswerId: String) {
            startWithOptions(context, paperId, paperUserAnswerId, false, false)
        }

        @JvmOverloads
        @JvmStatic
        fun startWithFlag(
            context: Context,
            paperId: String,
            paperUserAnswerId: String,
            isPackagesPaper: Boolean
        ) {
            startWithOptions(context, paperId, paperUserAnswerId, isPackagesPaper, false)
        }

        @JvmOverloads
        @JvmStatic
        fun startWithOptions(
            context: Context,
            paperId: String,
            paperUserAnswerId: String,
            isPackagesPaper: Boolean = false,
            isFromExercise: Boolean = false
        ) {
            val intent = Intent(context, PaperReportActivityV2::class.java).apply {
                putExtra("extra_paper_id", paperId)
                putExtra("extra_user_answer_id", paperUserAnswerId)
                putExtra("isPackagesPaper", isPackagesPaper)
                putExtra("extra_fromExercise", isFromExercise)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Builds one element for each non-null poster entry whose styleType is known. Unknown styles
     * are logged and dropped, so the poster can have fewer elements than there are entries. All
     * elements share the values showReport stored; only the background image and the phrase
     * differ, with null mapped to empty strings.
     */
    override fun createScenePoster(): ScenePoster {
        val userName = SpStorage.getInstance().getUserName(this)
        val scenePoster =
            ScenePoster()
        // With no poster data, the poster comes back with no elements.
        if (posterDataList != null) {
            for (posterDetailsData in posterDataList!!) {
                if (posterDetailsData == null) {
                    continue
                }
                val posterParams = PosterParams()
                posterParams.setUserName(userName)
                posterParams.setQuestionCount(questionCount)
                posterParams.setAccuracy(accuracy)
                posterParams.setCategoryName(categoryName)
                posterParams.setKnowledgeCount(getKnowledgeReports()?.size ?: 0)
                posterParams.setBackImg(
                    posterDetailsData.backImg ?: ""
                )
                posterParams.setInspiringPhrase(if (posterDetailsData.inspiringPhrase == null) "" else posterDetailsData.inspiringPhrase)
                posterParams.setReportTitle(reportTitle)
                posterParams.setDoneCount(doneCount)
                posterParams.setHasUserProfile(true)
                posterParams.setCourseName(courseName)
                posterParams.setProgress(progress)
                posterParams.setGroupName(groupName)

                when (posterDetailsData.styleType) {
                    "TodayDoneQuestionNum" -> {
                        scenePoster.elements.add(TodayDoneQuestionElement(posterParams))
                    }
                    "ConquerKnowledgeNum" -> {
                        scenePoster.elements.add(ConquerKnowledgeCard(posterParams))
                    }
                    "PracticeScreenShot" -> {
                        scenePoster.elements.add(ExamResultCard(posterParams))
                    }
                    else -> {
                        Logger.w(
                            this,
                            "createPoster: unknown styleType " + posterDetailsData.styleType
                        )
                    }
                }
            }
        }
        return scenePoster
    }
}
