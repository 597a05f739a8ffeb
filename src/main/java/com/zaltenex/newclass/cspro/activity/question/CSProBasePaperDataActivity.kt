/*
 * Base screen for CSPro paper questions that loads a paper's content or its answer detail, and
 * submits answers, through three presenters. Each presenter factory chooses its getters from the
 * same checks: review paper first, then chapter consolidate, then the default. The chapter
 * consolidate check reads studyMethod and enableChapterConsolidate, which initDataParams sets, so
 * the factories only pick the chapter consolidate variants once that has run. The content callback
 * fills paperType, paperTitle, chapterId and chapterConsolidatePaperId, and submitPaper later
 * sends these values to the server. The submit callbacks clear the submitting flag and keep the
 * returned userAnswerId.
 */
package com.zaltenex.newclass.cspro.activity.question

import com.velrono.data.server.entity.HomeworkAnswer
import com.velrono.data.server.response.HomeworkListRes
import com.velrono.data.server.response.PaperContentRes
import com.zaltenex.newclass.cspro.v2.widgets.CSProWidgetHelper
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.answer.CSProChapterConsolidatePaperAnswerDetailGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.answer.CSProReviewPaperAnswerDetailGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.content.CSProChapterConsolidatePaperContentGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.content.CSProReviewPaperContentGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.submit.CSProPaperSubmitGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.submit.CSProReviewPaperAndReportSubmitGetter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question.CSProPaperGetPresenter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.report.CSProPaperReportGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.report.CSProPaperReportGetPresenter
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.submit.CSProSubmitPaperContract
import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.submit.CSProSubmitPaperPresenter
import com.lorlanex.android.account.util.AccountUtils
import com.google.gson.Gson
import com.lorlanex.android.studycenter.data.csprov7.chapterconsolidate.ChapterConsolidatePaperInfoRes
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.yy.android.educommon.log.Logger

/**
 * CSPro 套题数据加载与提交的公共逻辑
 */
abstract class CSProBasePaperDataActivity : CSProBaseQuestionActivity() ,
    CSProSubmitPaperContract.View, CSProPaperGetContract.View, CSProPaperReportGetContract.View {

    /**
     * Stays null unless the intent carries a study method of 0 or more; isChapterConsolidate
     * compares it with 3.
     */
    protected var studyMethod: Int? = null

    /**
     * Stays 0 until a content load succeeds, then takes homeworkListRes.paperType on every load;
     * it is sent with each submit.
     */
    @JvmField
    protected var paperType: Int = 0

    protected var paperTitle: String? = null

    /**
     * Set to true just before a submit request and set back to false by both the success and the
     * failure callback.
     */
    @JvmField
    protected var submitting = false

    /**
     * Set to true only when a content presenter exists and the content request is actually sent;
     * nothing in this class sets it back to false.
     */
    @JvmField
    protected var contentRequested = false

    protected var enableChapterConsolidate: Boolean = false

    /**
     * Set only when the loaded content carries chapter consolidate extend information; otherwise
     * it keeps its previous value, null at first, and that value goes into every submit.
     */
    protected var chapterConsolidatePaperId: Long? = null

    /**
     * All three presenters are null until createPresenter runs.
     */
    protected var paperContentPresenter: CSProPaperGetContract.Presenter<CSProPaperGetContract.View>? =
        null

    protected var paperReportPresenter: CSProPaperReportGetContract.Presenter<CSProPaperReportGetContract.View>? =
        null

    protected var submitPresenter: CSProSubmitPaperContract.Presenter<CSProSubmitPaperContract.View>? =
        null

    /**
     * Only sourceType 2023 yields a submit source of 340; every other source type yields null,
     * which is passed to SubmitPaperParams unchanged.
     */
    protected open fun getSubmitSource(): Int? {
        return when (sourceType) {
            2023 -> {
                340
            }
            else -> {
                null
            }
        }
    }

    /**
     * Each presenter is built by an open factory and then attached with this screen as its view,
     * so a subclass that overrides a factory still gets it attached.
     */
    override fun createPresenter() {
        super.createPresenter()
        paperContentPresenter = createPaperContentPresenter()
        paperContentPresenter?.onAttach(this)

        paperReportPresenter = createPaperReportPresenter()
        paperReportPresenter?.onAttach(this)

        submitPresenter = createSubmitPresenter()
        submitPresenter?.onAttach(this)
    }

    /**
     * All three presenters are detached before the parent's detach runs.
     */
    override fun detachPresenter() {
        submitPresenter?.onDetach()
        paperContentPresenter?.onDetach()
        paperReportPresenter?.onDetach()
        super.detachPresenter()
    }

    /**
     * Default submit mode sent with every submit; subclasses may override it.
     */
    protected open fun getSubmitMode(): Int {
        return 0
    }


    override fun initDataParams() {
        super.initDataParams()

        // 只在传入有效的学习方式时才覆盖
        intent?.getIntExtra("intent_study_method", -1)?.takeIf { it > -1 }?.let { studyMethod = it }

        // Evaluated after super.initDataParams, so it uses whatever goodsId that call leaves.
        enableChapterConsolidate = CSProWidgetHelper.enableChapterAnalysis(goodsId)
    }

    /**
     * Every factory checks this first, so a review paper never gets the chapter consolidate
     * getters, even when isChapterConsolidate is also true.
     */
    fun isReviewPaper(): Boolean = sourceType == 2032


    // 章节巩固：学习方式为 3 且当前商品开启了该功能
    protected fun isChapterConsolidate(): Boolean =
        studyMethod == 3 && enableChapterConsolidate


    /**
     * Built fresh on each request, so a chapterId or userAnswerId updated by earlier callbacks is
     * used in later requests.
     */
    open fun buildPaperRequestParams(): CSProPaperGetContract.PaperRequestParams {
        val params = CSProPaperGetContract.PaperRequestParams(
            paperId,
            userAnswerId,
            openType,
            questionIds,
            productId,
            mCategoryId,
            goodsId,
            chapterId
        )
        // For chapter consolidate papers, the request is flagged to load the paper content first
        // and to use the chapter consolidate paper.
        if (isChapterConsolidate()) {
            params.setLoadPaperContentFirst(true)
            params.setChapterConsolidatePaper(true)
        }
        return params
    }


    /**
     * Non-positive productId, goodsId and intentPathId are sent as null; for example, goodsId 0
     * becomes null while goodsId 12 stays 12.
     */
    protected open fun buildSubmitPaperParams(answerJson: String?): CSProSubmitPaperContract.SubmitPaperParams? {
        return CSProSubmitPaperContract.SubmitPaperParams(
            mCategoryId,
            paperId,
            paperType,
            answerStartTime,
            answerEndTime,
            answerJson,
            chapterId,
            getSubmitMode(),
            getSubmitSource(),
            productId.takeIf { it > 0 },
            goodsId.takeIf { it > 0 },
            questionIds,
            intentPathId.takeIf { it > 0 },
            pathSource,
            planDate,
            answerUseTime
        ).apply {
            // The qualified this is needed because inside apply, a plain this refers to the params
            // object.
            setChapterConsolidatePaperId(this@CSProBasePaperDataActivity.chapterConsolidatePaperId)
        }
    }

    override fun getQuestionDataFromServer() {
        // Analyze and report open types load the answer detail, which goes through the report
        // presenter; all other open types load the paper content.
        if (isOpenTypeAnalyzeOrReport()) {
            loadPaperAnswerDetail()
        } else {
            paperContentPresenter?.run {
                contentRequested = true
                getPaperContent(
                    AccountUtils.getToken(),
                    buildPaperRequestParams()
                )
            } ?: onGetHomeWorkEmpty()
        }
    }

    protected fun loadPaperAnswerDetail() {
        paperReportPresenter?.run {
            getPaperAnswerDetail(
                AccountUtils.getToken(), buildPaperRequestParams()
            )
        } ?: onGetPaperAnswerDetailFailed(IllegalArgumentException("参数错误"))
    }

    protected open fun createSubmitPresenter(): CSProSubmitPaperContract.Presenter<CSProSubmitPaperContract.View> {
        return when {
            isReviewPaper() -> {
                CSProSubmitPaperPresenter(CSProReviewPaperAndReportSubmitGetter())
            }
            // Chapter consolidate submits use a submit getter that wraps the chapter consolidate
            // answer detail getter.
            isChapterConsolidate() -> {
                CSProSubmitPaperPresenter(
                    CSProPaperSubmitGetter(
                        CSProChapterConsolidatePaperAnswerDetailGetter()
                    )
                )
            }
            else -> {
                CSProSubmitPaperPresenter()
            }
        }
    }

    protected open fun createPaperContentPresenter(): CSProPaperGetContract.Presenter<CSProPaperGetContract.View> {
        return when {
            isReviewPaper() -> {
                CSProPaperGetPresenter(CSProReviewPaperContentGetter())
            }
            isChapterConsolidate() -> {
                CSProPaperGetPresenter(CSProChapterConsolidatePaperContentGetter())
            }
            else -> {
                CSProPaperGetPresenter()
            }
        }
    }

    protected open fun createPaperReportPresenter(): CSProPaperReportGetContract.Presenter<CSProPaperReportGetContract.View> {
        return when {
            isReviewPaper() -> {
                // The report presenter gets both an answer detail getter and a content getter of
                // the same paper kind.
                CSProPaperReportGetPresenter(
                    CSProReviewPaperAnswerDetailGetter(),
                    CSProReviewPaperContentGetter()
                )
            }
            isChapterConsolidate() -> {
                CSProPaperReportGetPresenter(
                    CSProChapterConsolidatePaperAnswerDetailGetter(),
                    CSProChapterConsolidatePaperContentGetter()
                )
            }
            else -> {
                CSProPaperReportGetPresenter()
            }
        }
    }

    protected fun submitPaper(list: List<HomeworkAnswer>?) {
        submitting = true
        // Gson serializes a null list as the JSON literal null, so a null list still produces a
        // submit request.
        val data: String = Gson().toJson(list)
        submitPresenter?.submitAlPaper(AccountUtils.getToken(), buildSubmitPaperParams(data)!!)
    }

    override fun submitAnswersToServer(submitUserAnswers: MutableList<HomeworkAnswer>) {
        submitPaper(submitUserAnswers)
    }


    /**
     * This can run on every content load. paperType and the title are overwritten each time, while
     * chapterId is filled only once.
     */
    override fun onGetPaperContentSuccess(
        paperContentRes: PaperContentRes,
        homeworkListRes: HomeworkListRes
    ) {
        // The extend information is checked by type, so any other kind of extend information
        // leaves chapterConsolidatePaperId unchanged.
        val extendInformation = paperContentRes.extendInformation
        if (extendInformation is ChapterConsolidatePaperInfoRes.ChapterConsolidatePaperInfo) {
            chapterConsolidatePaperId = extendInformation.chapterConsolidatePaperId
        }

        paperContentRes?.data?.let {
            // chapterId is taken from the paper only when the caller gave none and
            // chapter_id is positive. For example, chapterId 0 and chapter_id 57 give 57.
            if (chapterId <= 0 && it.paper_info != null) {
                if (it.paper_info.chapter_id > 0) {
                    chapterId = it.paper_info.chapter_id
                }

            }
            // When paper_info is null, the title becomes null and is still passed to
            // setHomeworkTitle.
            paperTitle = it.paper_info?.title

            setHomeworkTitle(paperTitle)
        }
        // Runs even when paperContentRes.data is null.
        paperType = homeworkListRes.paperType

        Logger.p(this, "keepon onGetPaperContentSuccess paperContentRes.extendInformation=${paperContentRes.extendInformation} ")
    }

    override fun onGetPaperContentFailed(t: Throwable) {
        Logger.e(this, "keepon onGetPaperContentFailed ", t)
    }


    override fun onGetPaperAnswerDetailSuccess(
        paperQuestionAnswerDetailListRes: PaperQuestionAnswerDetailListRes,
        homeworkListRes: HomeworkListRes,
        userId: Int
    ) {
        // In this class, a successful answer detail load only logs.
        Logger.p(this, "keepon onGetPaperAnswerDetailSuccess ")
    }


    override fun onGetPaperAnswerDetailFailed(t: Throwable) {
        Logger.e(this, "keepon onGetPaperAnswerDetailFailed ", t)
    }


    override fun onSubmitCSProPaperSuccess(paperQuestionAnswerDetailListRes: PaperQuestionAnswerDetailListRes) {
        submitting = false
        // The server's answer id replaces the current one, so later paper requests are built with
        // it.
        userAnswerId = paperQuestionAnswerDetailListRes.userAnswerIdStr
        Logger.p(this, "keepon onSubmitCSProPaperSuccess userAnswerId ${userAnswerId}")
    }

    override fun onSubmitCSProPaperFailed(throwable: Throwable) {
        // A failed submit only clears the flag; userAnswerId keeps its previous value.
        submitting = false
        Logger.e(this, "keepon onSubmitCSProPaperFailed ", throwable)
    }
}
