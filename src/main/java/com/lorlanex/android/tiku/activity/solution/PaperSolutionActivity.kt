/*
 * Shows the solutions for a submitted paper. The data comes from one of two places: when opened
 * from the report, a DataToSolution parcel cached on disk under "solution_cache"; otherwise
 * fetchPaper, which zips the paper content with the user's answer detail before handlePaperModel
 * wraps both into a DataToSolution for applySolution. loadSolution turns that data into question
 * wrappers and requests the full questions by id. onQuestionsLoaded then merges the questions into
 * the wrappers and builds the pager. Every step reads fields that handleIntent fills from the
 * intent extras: paperId, userAnswerId, solutionType, position and the id lists.
 */
package com.lorlanex.android.tiku.activity.solution

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.util.Pair
import exception.ApiException
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.response.PaperContentRes
import com.lorlanex.android.tiku.data.response.PaperUserAnswerBriefResV2
import com.lorlanex.android.tiku.data.response.PaperUserAnswerRes
import com.lorlanex.android.tiku.dataconverter.KnowledgePointConverter
import com.lorlanex.android.tiku.dataconverter.report.PaperReportDataConverter
import com.lorlanex.android.tiku.model.DataToSolution
import com.lorlanex.android.tiku.model.view.ReportQuestionItem
import com.lorlanex.android.tiku.model.wrapper.PaperSolutionModel
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.question.model.Question
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import stat.StatReporter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlin.jvm.JvmStatic

/**
 * 试卷解析
 * type:1 定位到 position 对应的题目
 * type:2 只显示错题
 */
open class PaperSolutionActivity : BaseSolutionActivity() {
    /**
     * Set from the intent. When true, loadGoodsGroups tries the disk cache before going to the
     * network.
     */
    var isFromPaperReport = false
    /**
     * Takes the answer-card groups from the solution data, asking for wrong questions only when
     * type is 2. Falls back to the base groups when there is no data or no pairs.
     */
    override fun buildAnswerCardGroups(): List<Pair<String, List<*>>> {
        if (dataToSolution != null) {
            val paperAnswerPairs = dataToSolution!!.getPaperAnswerPairs(dataToSolution!!.type == 2)
            if (paperAnswerPairs != null) {
                return paperAnswerPairs as MutableList<Pair<String, List<*>>>
            }
        }
        return super.buildAnswerCardGroups()
    }

    override fun getExtraTitle(): String {
        return "scene_all"
    }

    /**
     * Returns true only when paper content, user answer and group list are all present and
     * conversion yields at least one wrapper. In that case it has already started the question
     * request. Any false return leaves the caller to fetch or to show an error.
     */
    open fun loadSolution(solution: DataToSolution?): Boolean {
        if (solution?.paperContent != null && solution.paperUserAnswer != null) {
            // An empty intent title falls back to the paper's own title.
            if (TextUtils.isEmpty(solutionTag)) {
                solutionTag = solution.paperContent.paper_info.title
            }
            if (solution.paperContent.question_list != null &&
                solution.paperContent.question_list.group_list != null
            ) {
                questionIds = KnowledgePointConverter.extractQuestionIds(solution.paperContent.question_list.group_list)
                val result = KnowledgePointConverter.convertToWrappers(questionIds, solution.paperUserAnswer, solutionTag, solution.paperContent.paper_info.textAnalyseConfig)
                // convertToWrappers returns two results: the ordered wrapper list, and an
                // id-to-wrapper map that onQuestionsLoaded later fills with the loaded questions.
                questionWrappers = result[0] as MutableList<QuestionWrapper>
                questionWrapperMap = result[1] as Map<Long, QuestionWrapper>
                if (questionWrappers != null && questionWrappers!!.isNotEmpty()) {
                    // Wrong-only mode narrows both the ids and the wrappers to wrongIds. For
                    // example, with ids [11, 12, 13] and wrongIds [12], only question 12 is
                    // requested.
                    if (solution.type == 2) {
                        questionIds = solution.wrongIds as ArrayList<Long>?
                        questionWrappers = KnowledgePointConverter.filterWrongWrappers(questionWrappers, solution.wrongIds)
                    }
                    requestQuestionData(StringUtils2.join(",", questionIds))
                    return true
                }
            }
        }
        return false
    }

    /**
     * A cache hit from the report path sets the title and skips the network entirely. Every other
     * case sets the title and fetches.
     */
    override fun loadGoodsGroups() {
        if (isFromPaperReport) {
            dataToSolution = if (diskCache != null) diskCache!!.getParcelable<DataToSolution>("solution_cache", DataToSolution.CREATOR) else null
            if (loadSolution(dataToSolution)) {
                solutionHeader.setTitle(solutionTag)
                return
            }
        }
        solutionHeader.setTitle(solutionTag)
        fetchPaper()
    }

    /**
     * Proceeds only when both halves of the zipped result are present; otherwise it shows the
     * exception recorded during the zip. solutionType, wrongQuestionIds and position come from the
     * intent and are copied onto DataToSolution so that loadSolution and onQuestionsLoaded see
     * them.
     */
    protected fun handlePaperModel(paperSolutionModel: PaperSolutionModel) {
        if (paperSolutionModel.paperContent != null && paperSolutionModel.paperUserAnswer != null) {
            val dataConverter = PaperReportDataConverter(paperSolutionModel.paperContent, paperSolutionModel.paperUserAnswer)
            dataToSolution = DataToSolution()
            (dataToSolution)!!.type = solutionType
            (dataToSolution)!!.wrongIds = wrongQuestionIds
            (dataToSolution)!!.position = position
            (dataToSolution)!!.paperContent = dataConverter.paperContent
            (dataToSolution)!!.paperUserAnswer = dataConverter.paperUserAnswer
            (dataToSolution)!!.gridItems = dataConverter.gridItems as ArrayList<ReportQuestionItem>
            applySolution(dataToSolution!!)
        } else {
            showErrorView(paperSolutionModel.exception)
        }
    }

    /**
     * The pager must be built before currentItem is set. Type 1 then jumps to the stored position.
     */
    override fun onQuestionsLoaded(questionList: MutableList<Question>) {
        super.onQuestionsLoaded(questionList)
        // User answers are passed in only when solution data exists; otherwise null is passed.
        KnowledgePointConverter.applyQuestions(questionWrapperMap, questionList, if (dataToSolution != null) (dataToSolution)!!.paperUserAnswer else null)
        setupViewPager()
        if (dataToSolution != null && (dataToSolution)!!.type == 1) {
            solutionPager.currentItem = (dataToSolution)!!.position
        }
    }

    protected override fun getCategoryId(): Int {
        return 4
    }

    override fun getCategoryIdText(): String {
        // Gives the loaded paper's id, or "0" while no paper data is available.
        return if (dataToSolution != null && dataToSolution!!.paperContent != null && dataToSolution!!.paperContent.paper_info != null) {
            dataToSolution!!.paperContent.paper_info.paperId!!
        } else "0"
    }

    protected override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        setRequesting(intent.getBooleanExtra("extra_isPackagesPaper", false))
        isFromPaperReport = intent.getBooleanExtra("extra_isFromPaperReport", false)
        solutionTag = getIntent().getStringExtra("extra_title")
        // Defaults when an extra is missing: solution type 3, position 0, user answer id 0.
        solutionType = intent.getIntExtra("extra_solution_type", 3)
        position = intent.getIntExtra("extra_position", 0)
        paperId = intent.getStringExtra("extra_paper_id")
        userAnswerId = intent.getLongExtra("extra_user_answer_id", 0)
        wrongQuestionIds = getIntent().getSerializableExtra("extra_wrong_question_ids") as ArrayList<Long>?
        allQuestionIds = getIntent().getSerializableExtra("extra_all_question_ids") as ArrayList<Long>?
        paperConfig = SpStorage.getInstance().getConfig(applicationContext)
    }

    open fun fetchPaper() {
        val tikuApi = ApiFactory.getInstance().tikuApi
        val jApi = ApiFactory.getInstance().jApi
        if (paperId == null) {
            StatReporter.report("paperSolution", -1, "paperId为空")
        }
        // A null paperId is reported to stats and the paper is requested with id 0.
        val paperObs = jApi.getPaper(UserHelper.getAuthorization(), paperId?.toLong() ?: 0L, paperConfig)
        val detailObs = jApi.getPaperUserAnswerDetail(UserHelper.getAuthorization(), userAnswerId)
        // The zip waits for both the paper and the brief answer response. Inside it, a third,
        // blocking request fetches the detailed answers for every question id in the paper.
        val paperSolutionModelObs = Observable.zip(paperObs, detailObs, object : BiFunction<PaperContentRes, PaperUserAnswerBriefResV2, PaperSolutionModel> {
            override fun apply(paperContentRes: PaperContentRes, paperUserAnswerRes: PaperUserAnswerBriefResV2): PaperSolutionModel {
                val solutionModel = PaperSolutionModel()
                val paperContent = paperContentRes.data
                if (paperContentRes.isSuccessful && paperContent != null) {
                    solutionModel.paperContent = paperContent
                } else {
                    solutionModel.exception = ApiException(paperContentRes.statusCode, paperContentRes.message)
                }

                // 获取用户回答
                allQuestionIds = ArrayList()
                if (paperContentRes.data?.question_list?.group_list?.isNotEmpty() == true) {
                    for (questionGroup in paperContentRes.data?.question_list?.group_list!!) {
                        if (questionGroup?.questionIdList != null) {
                            allQuestionIds!!.addAll(questionGroup.questionIdList)
                        }
                    }
                }
                val ids = StringUtils2.join(",", allQuestionIds)
                var paperUserAnswerRes2: PaperUserAnswerRes? = null
                try {
                    paperUserAnswerRes2 = tikuApi.getPaperAnswerDetailSyn(UserHelper.getAuthorization(), "" + userAnswerId, ids).execute().body()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Success needs the brief response to succeed with data and the detailed response
                // to carry data. The detailed response supplies the answers, but the error is
                // built from the brief response's status and message, and it replaces any paper
                // error set above.
                if (paperUserAnswerRes.isSuccessful && paperUserAnswerRes.data != null && paperUserAnswerRes2 != null && paperUserAnswerRes2.data != null) {
                    solutionModel.paperUserAnswer = paperUserAnswerRes2.data
                } else {
                    solutionModel.exception = ApiException(paperUserAnswerRes.statusCode, paperUserAnswerRes.message)
                }
                return solutionModel
            }
        }).subscribeOn(Schedulers.io())
        // The io subscribeOn sits closest to the source, so the requests run on io. The later
        // main-thread subscribeOn makes showLoadingView run on the main thread, and results are
        // delivered there too.
        mCompositeSubscription.add(paperSolutionModelObs
            .doOnSubscribe { showLoadingView() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<PaperSolutionModel>() {
                override fun onNext(paperSolutionModel: PaperSolutionModel) {
                    // Results arriving after the activity is no longer active are dropped.
                    if (isActive) {
                        handlePaperModel(paperSolutionModel)
                    }
                }

                override fun onError(e: Throwable) {
                    if (isActive) {
                        Logger.logError(this, e)
                        hideLoadingView()
                        showErrorView(e)
                    }
                }

                override fun onComplete() {}
            }))
    }

    protected fun applySolution(dataToSolution: DataToSolution) {
        // A generic error view with no exception is shown whenever the data cannot be turned into
        // wrappers.
        if (!loadSolution(dataToSolution)) {
            showErrorView(null)
        }
    }

    /**
     * Kept as a string and converted to Long only when the paper is fetched.
     */
    protected var paperId: String? = null
    protected var userAnswerId: Long = 0
    protected var paperConfig: String? = null
    protected var wrongQuestionIds: ArrayList<Long>? = null
    /**
     * Filled from the intent, then rebuilt from the fetched paper inside fetchPaper.
     */
    protected var allQuestionIds: ArrayList<Long>? = null
    /**
     * Ids sent in the question request; in wrong-only mode these are just the wrong ids.
     */
    var questionIds: List<Long>? = null
    var questionWrapperMap: Map<Long, QuestionWrapper>? = null
    /**
     * Type 1 jumps to position, type 2 shows wrong questions only, and the intent default is 3.
     */
    protected var solutionType = 0
    protected var position = 0

    /**
     * start and startFromReport use type 3 with no wrong ids. The other helpers pass their own
     * type, and every helper goes through startActivity.
     */
    companion object {
        /**
         * 答案解析页
         */
        @JvmStatic
        fun start(act: Context, paperId: String, userAnswerId: Long) {
            startActivity(act, paperId, userAnswerId, false, 3, null, false)
        }

        @JvmStatic
        fun startFromReport(act: Context, paperId: String, userAnswerId: Long, isFromReport: Boolean) {
            startActivity(act, paperId, userAnswerId, isFromReport, 3, null, false)
        }

        /**
         * 答案解析页，指定解析类型
         */
        @JvmStatic
        fun startAtPosition(act: Context, paperId: String, userAnswerId: Long, isFromReport: Boolean, solutionType: Int) {
            startActivity(act, paperId, userAnswerId, isFromReport, solutionType, null, false)
        }

        /**
         * 错题
         *
         * @param isFromReport 是否是报告进入
         * @param solutionType 解析类型
         */
        @JvmStatic
        fun startWithWrongIds(act: Context, paperId: String, userAnswerId: Long, isFromReport: Boolean, solutionType: Int, wrongIds: ArrayList<Long>?) {
            startActivity(act, paperId, userAnswerId, isFromReport, solutionType, wrongIds, false)
        }

        /**
         * Always sets the same fixed title. FLAG_ACTIVITY_NEW_TASK lets a non-activity Context
         * launch the page. The default solutionType here is 0, while handleIntent falls back to 3
         * only when the extra is absent.
         */
        @JvmStatic
        fun startActivity(act: Context, paperId: String, userAnswerId: Long, isFromPaperReport: Boolean = false, solutionType: Int = 0, wrongIds: ArrayList<Long>? = null, isPackagesPaper: Boolean = false) {
            val starter = Intent(act, PaperSolutionActivity::class.java)
            starter.putExtra("extra_title", "答案解析")
            starter.putExtra("extra_isPackagesPaper", isPackagesPaper)
            starter.putExtra("extra_isFromPaperReport", isFromPaperReport)
            starter.putExtra("extra_paper_id", paperId)
            starter.putExtra("extra_user_answer_id", userAnswerId)
            starter.putExtra("extra_wrong_question_ids", wrongIds)
            starter.putExtra("extra_solution_type", solutionType)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            act.startActivity(starter)
        }
    }
}
