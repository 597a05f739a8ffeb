package com.lorlanex.android.studycenter.repo

import api.CSProService
import com.velrono.data.DataManager
import com.velrono.data.server.studycenter.StudyCenterApi

/**
 * Where the study-centre screens get their server interfaces; one instance for the app.
 */
class StudyCenterRepo private constructor() {

    /** Question ids and the like of the study centre. */
    val questionRepo: QuestionRepo by lazy {
        QuestionRepo(DataManager.getInstance().createService(CSProService.baseUrl, StudyCenterQuestionApi::class.java))
    }

    private val paperApi: StudyCenterPaperApi by lazy {
        DataManager.getInstance().createService(CSProService.baseUrl, StudyCenterPaperApi::class.java)
    }

    /** Answer details and submit comparisons of papers. */
    fun getPaperAnswerRepo(): StudyCenterPaperApi = paperApi

    private val combineApi: StudyCenterCombineApi by lazy {
        DataManager.getInstance().createService(CSProService.baseUrl, StudyCenterCombineApi::class.java)
    }

    /** Answers inside combined courses. */
    fun getCombineRepo(): StudyCenterCombineApi = combineApi

    private val reviewService: StudyCenterReviewApi by lazy {
        DataManager.getInstance().createService(CSProService.baseUrl, StudyCenterReviewApi::class.java)
    }

    /** The review of subjective answers. */
    fun getReviewApi(): StudyCenterReviewApi = reviewService

    private val chapterConsolidateService: CSProChapterConsolidateRepo by lazy {
        DataManager.getInstance().createService(CSProService.baseUrl, CSProChapterConsolidateRepo::class.java)
    }

    /** The answers of chapter-consolidation papers. */
    fun getChapterConsolidateRepo(): CSProChapterConsolidateRepo = chapterConsolidateService

    private val reportService: StudyCenterReportApi by lazy {
        DataManager.getInstance().createService(CSProService.baseUrl, StudyCenterReportApi::class.java)
    }

    /** The study reports. */
    fun getReportApi(): StudyCenterReportApi = reportService

    /** The study reports' calls, as the schedule page's tasks name them. */
    fun api(): StudyCenterReportApi = reportService

    private val studySettingService: StudySettingApi by lazy {
        DataManager.getInstance().createService(CSProService.baseUrl, StudySettingApi::class.java)
    }

    /** The v7 study plan's calls. */
    fun getStudySettingApi(): StudySettingApi = studySettingService

    private val csProApi: StudyCenterCSProApi by lazy {
        DataManager.getInstance().createService(CSProService.baseUrl, StudyCenterCSProApi::class.java)
    }

    /** The CSPro calls about papers' reports. */
    fun getCSProApi(): StudyCenterCSProApi = csProApi

    private val csproPaperService: StudyCenterCSProPaperApi by lazy {
        DataManager.getInstance().createService(CSProService.baseUrl, StudyCenterCSProPaperApi::class.java)
    }

    /** The paper answers and comparisons that the passport authorizes. */
    fun getCsproPaperApi(): StudyCenterCSProPaperApi = csproPaperService

    private val csproHomeworkService: StudyCenterCSProHomeworkApi by lazy {
        DataManager.getInstance().createService(CSProService.baseUrl, StudyCenterCSProHomeworkApi::class.java)
    }

    /** The answers of submitted homework records. */
    fun getCsproHomeworkApi(): StudyCenterCSProHomeworkApi = csproHomeworkService

    /** The CSPro wrong-question counts and the questions to practise. */
    val cspro: StudyCenterCSProQuestionApi by lazy {
        DataManager.getInstance().createService(CSProService.baseUrl, StudyCenterCSProQuestionApi::class.java)
    }

    /** The user's wrong-question set. */
    val wrongQuestionRepo: WrongQuestionRepo by lazy { WrongQuestionRepo(getStudyCenterApi()) }

    private val noteService: StudyCenterNoteApi by lazy {
        DataManager.getInstance().createService(StudyCenterApi.apiHost, StudyCenterNoteApi::class.java)
    }

    /** The calls of lesson notes. */
    fun getNoteApi(): StudyCenterNoteApi = noteService

    private val resourceService: StudyCenterResourceApi by lazy {
        DataManager.getInstance().createService(StudyCenterApi.apiHost, StudyCenterResourceApi::class.java)
    }

    /** The calls about a video resource's media. */
    fun getResourceApi(): StudyCenterResourceApi = resourceService

    private val csproV7Service: StudyCenterCSProV7Api by lazy {
        DataManager.getInstance().createService(CSProService.baseUrl, StudyCenterCSProV7Api::class.java)
    }

    /** The memory-card and forgetting-review calls. */
    fun getCsproV7Api(): StudyCenterCSProV7Api = csproV7Service

    /** The study-centre service of the data layer. */
    fun getStudyCenterApi(): StudyCenterApi = DataManager.getInstance().studyCenterApi

    /** The CSPro service of the data layer. */
    val cspProService: CSProService
        get() = DataManager.getInstance().csProService

    companion object {
        private val INSTANCE = StudyCenterRepo()

        @JvmStatic
        fun getInstance(): StudyCenterRepo = INSTANCE
    }
}
