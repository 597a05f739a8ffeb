/*
 * Loads a homework's questions and the user's answers, and submits answers, for the question
 * activities built on top of it. createPresenter attaches presenters for the question-id list,
 * questions, report, submit and WeChat sale, and detachPresenter releases them.
 * getQuestionDataFromServer fetches question ids when the list is empty and hands them to
 * loadQuestions, which picks the report or homework request by openType. When WeChat sale is
 * enabled, showing the questions waits for the sale callback. Ids read from the intent in
 * initDataParams, with sourceType and errorType, decide the submit type, object id and parameters
 * sent on submit.
 */
package com.zaltenex.newclass.cspro.activity.question

import account.AccountManager
import android.text.TextUtils
import com.velrono.data.DataManager
import com.velrono.data.db.entity.DBQuestionRecord
import com.velrono.data.db.impl.QuestionRecordKeyHelper
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes
import com.velrono.data.server.entity.HomeworkAnswer
import com.velrono.data.server.entity.HomeworkAnswerDetail
import com.velrono.data.server.response.HomeworkAnswerDetailRes
import com.velrono.data.server.response.HomeworkListRes
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.zaltenex.newclass.studycenter.homework.bean.QuestionParams
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter.CSProConsolidateReviewQuestionListGetter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.CSProHomeworkHandlerPresenter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.questionids.CSProQuestionIdListHandlerPresenter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.questionids.QuestionIdListGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report.CSProExamPointHomeWorkAnswerDetailGetter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report.CSProHomeWorkAnswerDetailGetter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report.CSProHomeworkReportGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report.CSProHomeworkReportPresenter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit.CSProHomeworkSubmitContract
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit.CSProHomeworkSubmitPresenter
import com.lorlanex.android.account.util.AccountUtils
import com.google.gson.Gson
import com.lorlanex.android.wechatsale.presenter.WechatSaleView
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenter
import com.yy.android.educommon.log.Logger
import launcher.ChapterUnlockLauncher

/**
 * 获取数据(问题列表、答案列表)、提交答案基类
 */
abstract class CSProHomeworkAnswerDataActivity : CSProBaseQuestionActivity(), CSProHomeworkReportGetContract.View, CSProHomeworkSubmitContract.View, QuestionIdListGetContract.View, WechatSaleView {
    /**
     * Review id from the intent. In consolidate-review sources it is passed to the question-id
     * getter, and it is the submit object id when the done source is 42.
     */
    @JvmField
    protected var reviewId: Long = 0
    /**
     * Homework id from the intent. It is copied into the submit parameters only when positive.
     */
    @JvmField
    protected var homeworkId: Long = 0

    /**
     * 范例举一反三Id
     */
    protected var exemplaryAnalogousId: Long = 0

    /**
     * Error type from the intent, -1 when absent. getErrorType turns negatives into null, and
     * values 10 and 11 steer getSubmitObjId for done sources 32 and 33.
     */
    private var errorType = 0

    protected var specialId = 0L
    /**
     * Null unless createQuestionIdPresenter returns one. With no presenter, an empty question-id
     * list ends in onGetHomeWorkEmpty.
     */
    private var questionIdPresenter: QuestionIdListGetContract.Presenter<QuestionIdListGetContract.View>? = null
    private var homeworkPresenter: HomeworkGetContract.Presenter<HomeworkGetContract.View>? = null
    private var reportPresenter: CSProHomeworkReportGetContract.Presenter<CSProHomeworkReportGetContract.View>? = null
    private var submitPresenter: CSProHomeworkSubmitContract.Presenter<CSProHomeworkSubmitContract.View>? = null
    private var wechatSalePresenter: WechatSalePresenter? = null

    /**
     * Page the activity was opened from, read from the "fromPage" extra with a default of -1.
     */
    @JvmField
    protected var fromPage = -1
    /**
     * Missing long extras keep the field's current value, except the analogous id and error type,
     * which default to -1. The base parameters are read first by the super call.
     */
    override fun initDataParams() {
        super.initDataParams()
        specialId = intent.getLongExtra("extra_specialId", this.reviewId)
        reviewId = intent.getLongExtra("extra_reviewId", this.reviewId)
        homeworkId = intent.getLongExtra("extra_homeworkId", this.homeworkId)
        exemplaryAnalogousId = intent.getLongExtra("intent_exemplary_analogous_Id", -1)
        errorType = intent.getIntExtra("intent_errortype", -1)
        fromPage = intent.getIntExtra("fromPage", -1)
        Logger.info(this, "keepon initDataParams " +
                " reviewId=${reviewId}" +
                " specialId=${specialId}" +
                " homeworkId=${homeworkId}" +
                " exemplaryAnalogousId=${exemplaryAnalogousId}" +
                " sourceType=${sourceType}" +
                " resourceId=${resourceId}" +
                " groupId=${groupId}" +
                " errorType=${errorType}" +
                " passDoneSource=${passDoneSource}" +
                "")
    }

    /**
     * Subclasses go through this and updateErrorType, since the field is private.
     */
    protected fun currentErrorType(): Int {
        return errorType
    }

    protected fun updateErrorType(errorType: Int) {
        this.errorType = errorType
    }

    /**
     * 根据 sourceType、reviewId 创建
     */
    open fun createQuestionIdPresenter(): QuestionIdListGetContract.Presenter<QuestionIdListGetContract.View>? {
        // Only consolidate-review sources get a presenter. Subclasses may override to supply one
        // for other sources.
        if (isConsolidateReviewSource()) {
            return CSProQuestionIdListHandlerPresenter(CSProConsolidateReviewQuestionListGetter(reviewId))
        }
        return null
    }

    /**
     * 题目id列表为空时先获取题目id列表，再加载题目
     */
    override fun getQuestionDataFromServer() {
        // The failed view is hidden first so a retry after onGetQuestionIdListFailed starts clean.
        hideFailedView()
        if (isQuestionIdsEmpty()) {
            val presenter = questionIdPresenter
            if (presenter != null) {
                // The result arrives in onGetQuestionIdListSuccess, which fills questionIds and
                // then calls loadQuestions.
                presenter.getQuestionIdListIfNeed(AccountUtils.getAuthToken(), getHomeworkRequestParams(questionIds))
            } else {
                onGetHomeWorkEmpty()
            }
        } else {
            loadQuestions(questionIds)
        }
    }

    override fun insertOrReplaceQuestionRecord(dbQuestionRecord: DBQuestionRecord) {
        // Records with a non-empty key are stored by uid and key in the question record DAO.
        // Without a key, the super implementation handles them, and the keyed path returns without
        // calling it.
        val key = dbQuestionRecord.questionRecordKey
        if (!TextUtils.isEmpty(key)) {
            val db = DataManager.getInstance().getQuestionRecordDao()
            val uid = AccountManager.getAccountService().uid
            db.insertOrReplaceQuestionRecord(uid, dbQuestionRecord, key!!)
            return
        }
        super.insertOrReplaceQuestionRecord(dbQuestionRecord)
    }

    override fun getQuestionRecordFromDb(dbQuestionRecord: DBQuestionRecord): DBQuestionRecord? {
        val key = dbQuestionRecord.questionRecordKey
        if (!TextUtils.isEmpty(key)) {
            val db = DataManager.getInstance().getQuestionRecordDao()
            // The keyed lookup also filters by the record's safeSource, so the same key under
            // another source is not returned.
            val sourceType = dbQuestionRecord.safeSource
            val uid = AccountManager.getAccountService().uid
            return db.getQuestionRecord(sourceType, uid, key!!)
        }
        return super.getQuestionRecordFromDb(dbQuestionRecord)
    }

    override fun deleteQuestionRecordFromDb(dbQuestionRecord: DBQuestionRecord) {
        val key = dbQuestionRecord.questionRecordKey
        if (!TextUtils.isEmpty(key)) {
            val db = DataManager.getInstance().getQuestionRecordDao()
            val uid = AccountManager.getAccountService().uid
            // If the keyed delete reports false, or the key is empty, the record is passed on to
            // the super delete.
            if (db.deleteQuestionRecord(uid, dbQuestionRecord, key!!)) {
                return
            }
        }
        super.deleteQuestionRecordFromDb(dbQuestionRecord)
    }

    /**
     * 开启微信销售时先请求销售信息，回调后再继续展示题目
     */
    override fun onGetQuestionDataSuccess() {
        // With sale disabled the questions are shown right away. Otherwise
        // super.onGetQuestionDataSuccess runs only from the sale success or failure callback.
        if (AccountManager.getAppConfig().isWechatSaleEnabled()) {
            val wechatAddFlag = AccountManager.getUserSettings().getWechatAddFlag(this)
            // An empty or missing stored flag is sent as -1.
            val addFlag = if (!TextUtils.isEmpty(wechatAddFlag)) wechatAddFlag!!.toInt() else -1
            val appId = ChapterUnlockLauncher.getAppId(this)
            // The product id follows the app id: app 1 sends "61", app 2 sends "38", and any other
            // sends "40". The same string fills both product arguments of the request.
            val productId: String = when (appId) {
                1 -> "61"
                2 -> "38"
                else -> "40"
            }
            wechatSalePresenter?.requestWechatSale(AccountManager.getAccountService().getUserToken(), addFlag, 4, productId, 2, appId, productId)
        } else {
            super.onGetQuestionDataSuccess()
        }
    }

    override fun onGetWechatSaleSuccess(isRefresh: Boolean, bean: ISaleBean?) {
        // The sale bean is attached to every question only when it is a CrmSaleCodeBean whose
        // addFlag is not 1. The questions are shown in every case.
        if (bean is CrmSaleCodeBean) {
            if (bean.addFlag != 1) {
                homeworkList?.forEach { questionInfo ->
                    questionInfo.wechatSaleBean = bean
                }
            }
        }
        super.onGetQuestionDataSuccess()
    }

    override fun onGetWechatSaleFailed(isRefresh: Boolean, e: Throwable?) {
        // A failed sale request still shows the questions, without sale data.
        super.onGetQuestionDataSuccess()
    }

    /**
     * Must run before any loading call, because the load paths read these fields. The report
     * presenter is dereferenced with !!, so an override of createReportPresenter that returns null
     * throws here.
     */
    override fun createPresenter() {
        super.createPresenter()
        questionIdPresenter = createQuestionIdPresenter()
        questionIdPresenter?.onAttach(this)

        // Goes through the open setter so subclasses overriding the report accessors receive the
        // presenter.
        setReportPresenter(createReportPresenter())
        currentReportPresenter()!!.onAttach(this)

        homeworkPresenter = CSProHomeworkHandlerPresenter()
        homeworkPresenter!!.onAttach(this)

        submitPresenter = createSubmitPresenter()
        submitPresenter!!.onAttach(this)

        wechatSalePresenter = WechatSalePresenter(DataManager.getInstance().getWechatSaleApi())
        wechatSalePresenter?.onAttach(this)
    }

    override fun detachPresenter() {
        super.detachPresenter()
        currentReportPresenter()?.onDetach()
        homeworkPresenter?.onDetach()
        submitPresenter?.onDetach()
        questionIdPresenter?.onDetach()
        wechatSalePresenter?.onDetach()
    }

    open fun createReportPresenter(): CSProHomeworkReportGetContract.Presenter<CSProHomeworkReportGetContract.View>? {
        // Exam-point sources, 2036 and 2037, read answer details scoped to examPointId. Every
        // other source uses the default detail getter.
        if (isExamPointSource()) {
            return CSProHomeworkReportPresenter(CSProExamPointHomeWorkAnswerDetailGetter(examPointId))
        } else {
            return CSProHomeworkReportPresenter(CSProHomeWorkAnswerDetailGetter())
        }
    }

    /**
     * Every report call in this class reads the presenter through this accessor, so an override
     * replaces the one used for loading and querying.
     */
    open fun currentReportPresenter(): CSProHomeworkReportGetContract.Presenter<CSProHomeworkReportGetContract.View>? {
        return reportPresenter
    }

    open fun setReportPresenter(reportPresenter: CSProHomeworkReportGetContract.Presenter<CSProHomeworkReportGetContract.View>?) {
        this.reportPresenter = reportPresenter
    }

    open fun createSubmitPresenter(): CSProHomeworkSubmitContract.Presenter<CSProHomeworkSubmitContract.View> {
        return CSProHomeworkSubmitPresenter()
    }

    /**
     * The callback is optional, and nothing is sent if createPresenter has not run yet.
     */
    fun submitAIHomework(answerJson: String?, callBack: CSProHomeworkSubmitContract.CallBack? = null) {
        submitPresenter?.apply {
            submit(AccountUtils.getAuthToken(), createSubmitParams(answerJson), callBack)
        }
    }

    override fun submitAnswersToServer(submitUserAnswers: MutableList<HomeworkAnswer>) {
        // Answers are serialised to JSON with Gson. Local answer records are updated only after
        // the server accepts the submit.
        submitAIHomework(Gson().toJson(submitUserAnswers), object : CSProHomeworkSubmitContract.CallBack {
            override fun onSubmitAnswerSuccess(submitResult: CSProSubmitAnswerRes.CSProHomeworkResult) {
                updateDBHomeworkAnswer(homeworkList, submitUserAnswers)
            }

            override fun onSubmitAnswerFailed(throwable: Throwable) {
            }
        })
    }

    /**
     * Collects the current answer session and source fields, then adds the derived object id,
     * error type, task id and done source. Each optional value is null or unset when it does not
     * apply.
     */
    open fun createSubmitParams(answerJson: String?): CSProHomeworkSubmitContract.SubmitParams {
        val submitParams = CSProHomeworkSubmitContract.SubmitParams(
                mCategoryId,
                productId,
                goodsId,
                resourceId,
                answerStartTime,
                answerEndTime,
                getSubmitType(),
                answerJson,
                getAnswerFlag(),
                resetType,
                binding,
                examPointId,
                answerUseTime)
        // getSubmitObjId may return null, and the safe call keeps objId null then.
        submitParams.objId = getSubmitObjId()?.toLong()
        submitParams.errorType = getErrorType()
        submitParams.taskId = taskIdOrNull()
        submitParams.doneSource = getDoneSource()
        // Zero defaults leave homeworkId and specialId unset rather than sending 0.
        if (homeworkId > 0) {
            submitParams.homeworkId = homeworkId
        }
        if (specialId > 0) {
            submitParams.specialId = specialId
        }
        return submitParams
    }

    /**
     * Source checks run first: 2020 returns exemplaryAnalogousId, 2036 and 2037 return the default
     * id, and 2038 and 2040 return null. Only after these does the done source of sourceType
     * decide, and anything unmatched returns null.
     */
    open fun getSubmitObjId(): Int? {
        if (sourceType == 2020) {
            return exemplaryAnalogousId.toInt()
        }
        if (isExamPointSource()) {
            return getDefaultObjId()
        }
        if (isSource2038()) {
            return null
        }
        if (isSource2040()){
            return null
        }
        val doneSource = QuestionParams.getDoneSourceBySource(sourceType)
        if (doneSource != null) {
            Logger.info(this, "keepon getSubmitObjId doneSource=${doneSource}")
            when (doneSource) {
                39 -> {
                    return getDefaultObjId()
                }

                // A chapter id of 0 counts as missing here, though chapterIdOrNull accepts it. So
                // chapter 0 falls back to the default id.
                34 -> {
                    // 先检查chapterId
                    if (chapterIdOrNull() != null && chapterIdOrNull()!! > 0) {
                        return chapterIdOrNull()
                    }
                    return getDefaultObjId()
                }

                37 -> {
                    return groupId
                }

                42 -> {
                    return reviewId.toInt()
                }

                // For done source 32 or 33, errorType 10 gives the chapter id and 11 gives the
                // default id. Any other error type leaves the when block and ends in null.
                32,
                33 -> {
                    if (errorType == 10 || errorType == 11) {
                        return if (errorType == 10)
                            chapterIdOrNull()
                        else
                            getDefaultObjId()
                    }
                }
            }
        }
        return null
    }

    /**
     * Reads openType and userAnswerId from the activity, so any change to those fields must come
     * before this call, as requestHomeworkAnswer does.
     */
    open fun getHomeworkRequestParams(questionIds: List<Long>?): HomeworkGetContract.HomeworkRequestParams {
        val requestParams = HomeworkGetContract.HomeworkRequestParams(questionIds, openType, userAnswerId, mCategoryId, productId)
        requestParams.goodsId = goodsId
        return requestParams
    }

    protected open fun getErrorType(): Int? {
        // The -1 default becomes null, so no error type is sent.
        return if (errorType >= 0) errorType else null
    }

    protected open fun chapterIdOrNull(): Int? {
        // Zero is kept and only negatives become null. For example, chapterId 0 gives 0 and -1
        // gives null.
        return if (chapterId >= 0) chapterId.toInt() else null
    }

    /**
     * Maps sourceType to the submit type sent to the server, and unlisted sources get 202. Several
     * sources share a value, for example 2008, 2024, 2025 and 2026 all give 207, and 2020 and 2030
     * both give 221.
     */
    open fun getSubmitType(): Int {
        return when (sourceType) {
            2008 -> {
                207
            }
            2009 -> {
                206
            }
            2034 -> {
                227
            }
            2040 -> {
                231
            }
            2015 -> {
                209
            }
            2016 -> {
                203
            }
            2017 -> {
                211
            }
            2018 -> {
                220
            }
            2019 -> {
                223
            }
            2020 -> {
                221
            }
            2021 -> {
                212
            }
            2024,
            2025,
            2026 -> {
                207
            }
            2027 -> {
                226
            }
            2028 -> {
                225
            }
            2029 -> {
                224
            }
            2030 -> {
                221
            }
            2036 -> {
                228
            }
            2037 -> {
                229
            }
            2038 -> {
                230
            }
            else ->
                202
        }
    }

    /**
     * Only sources 2024, 2025 and 2026 get a key, built from chapterId and knowledgeId together
     * with goodsId and productId. Every other source returns null.
     */
    protected fun getDbQuestionRecordKey(): String? {
        var questionRecordKey: String? = null
        val keyProvider: QuestionRecordKeyHelper.KeyProvider? = when (sourceType) {
            2024,
            2025,
            2026 -> {
                QuestionRecordKeyHelper.ChapterKnowledgeKeyProvider(chapterId, knowledgeId)
            }
            else -> {
                null
            }
        }
        if (keyProvider != null) {
            questionRecordKey = keyProvider.getQuestionRecordKey(goodsId, productId)
        }
        Logger.info(this, "keepon getDBQuestionRecordKey questionRecordKey=${questionRecordKey} goodsId=${goodsId} productId=${productId} chapterId=${chapterId} knowledgeId=${knowledgeId} ")
        return questionRecordKey
    }

    /**
     * A positive passed-in done source wins. Otherwise the source lookup is used, which may be
     * null.
     */
    protected fun getDoneSource(): Int? {
        if (passDoneSource>0){
            return passDoneSource
        }
        return QuestionParams.getDoneSourceBySource(sourceType);
    }

    /**
     * Zero and negative task ids are left out of the submit as null.
     */
    protected open fun taskIdOrNull(): Long? {
        return if (taskId > 0) taskId.toLong() else null
    }

    /**
     * Subclasses override this to change the answer flag in the submit parameters.
     */
    open fun getAnswerFlag(): Int {
        return 0
    }

    /**
     * Results come back through onGetReportSuccess, or onGetReportFail when no presenter exists.
     */
    private fun loadReportDetails() {
        if (currentReportPresenter() != null) {
            currentReportPresenter()!!.getExerciseReportDetails(AccountUtils.getAuthToken(), getHomeworkRequestParams(questionIds), true)
        } else {
            onGetReportFail(IllegalArgumentException("\u672a\u521d\u59cb\u5316"))
        }
    }

    /**
     * openType 为 5 时通过报告接口加载
     */
    protected open fun loadQuestions(questionIds: ArrayList<Long>?) {
        // openType 5 loads questions through the report endpoint. Every other value uses the
        // homework endpoint with the given ids.
        if (openType == 5) {
            loadReportDetails()
        } else {
            loadHomework(questionIds)
        }
    }

    private fun loadHomework(questionIds: ArrayList<Long>?) {
        // A missing presenter and a null or empty id list are treated the same: the homework is
        // empty.
        if (homeworkPresenter == null
                || questionIds == null
                || questionIds.isEmpty()) {
            onGetHomeWorkEmpty()
        } else {
            homeworkPresenter!!.getHomework(AccountUtils.getAuthToken(), getHomeworkRequestParams(questionIds), true)
        }
    }

    /**
     * Loads the user's answers of the handed-in homework for the mode given (2 = analysis); the
     * result comes to onQueryReportSuccess.
     */
    protected fun requestHomeworkAnswer(userHomeworkId: Long, mode: Int) {
        // Both fields are set before building the request, because getHomeworkRequestParams reads
        // them. They stay changed afterwards, so mode 5 also routes later loadQuestions calls to
        // the report request.
        userAnswerId = userHomeworkId.toString()
        openType = mode
        currentReportPresenter()?.queryReportDetails(AccountUtils.getAuthToken(), getHomeworkRequestParams(questionIds), false)
    }

    override fun onSubmitAnswerSuccess(submitResult: CSProSubmitAnswerRes.CSProHomeworkResult) {
        Logger.info(this, "keepon onSubmitAnswerSuccess ")
    }

    /**
     * Logs the throwable, then calls the no-argument onSubmitAnswerFailed overload.
     */
    override fun onSubmitAnswerFailed(throwable: Throwable) {
        Logger.error(this, "keepon onSubmitAnswerFailed ", throwable)
        onSubmitAnswerFailed()
    }

    override fun onGetQuestionIdListSuccess(questionIdList: List<Long>?) {
        if (questionIdList == null || questionIdList.isEmpty()) {
            onGetHomeWorkEmpty()
        } else {
            // The existing list object is kept and its contents replaced, so earlier ids are never
            // merged with the new ones.
            if (questionIds == null) {
                questionIds = ArrayList()
            }
            questionIds!!.clear()
            questionIds!!.addAll(questionIdList)
            loadQuestions(questionIds)
        }
        Logger.info(this, "keepon onGetQuestionIdListSuccess questionIdList=${questionIdList} ")
    }

    override fun onGetQuestionIdListFailed(throwable: Throwable) {
        Logger.error(this, "keepon onGetQuestionIdListFailed ", throwable)
        // Shows the failed view; the next getQuestionDataFromServer hides it again and retries.
        showFailedView()
    }

    override fun onQueryReportSuccess(result: HomeworkAnswerDetail) {
        // Explicit super calls pick the interface's default implementations for both query
        // callbacks.
        super<CSProHomeworkReportGetContract.View>.onQueryReportSuccess(result)
    }

    override fun onQueryReportFailed(t: Throwable) {
        super<CSProHomeworkReportGetContract.View>.onQueryReportFailed(t)
    }

    override fun onGetReportSuccess(result: HomeworkAnswerDetailRes, res: HomeworkListRes?) {
        // Questions from the report request take the same path as a normal homework load. res may
        // be null.
        onGetHomeworkSuccess(res)
        Logger.info(this, "keepon onGetReportSuccess ")
    }

    override fun onGetReportFail(t: Throwable) {
        Logger.error(this, "keepon onGetReportFail ", t)
    }

    /**
     * Exam-point sources are 2036 and 2037. They change the report getter and the submit object
     * id.
     */
    fun isExamPointSource(): Boolean {
        return sourceType == 2037 || sourceType == 2036
    }

    protected fun isAnyKnownSource(): Boolean {
        // True only for 2008, 2024, 2025, 2026 and 2027.
        return isSource2008() || isSource2024() || isSource2025() || isSource2027() || isSource2026()
    }

    protected fun isSource2008(): Boolean {
        return sourceType == 2008
    }

    protected fun isSource2024(): Boolean {
        return sourceType == 2024
    }

    protected fun isSource2025(): Boolean {
        return sourceType == 2025
    }

    protected fun isSource2026(): Boolean {
        return sourceType == 2026
    }

    protected fun isSource2027(): Boolean {
        return sourceType == 2027
    }

    protected fun isSource2028(): Boolean {
        return sourceType == 2028
    }

    protected fun isSource2029(): Boolean {
        return sourceType == 2029
    }

    protected fun isSource2030(): Boolean {
        return sourceType == 2030
    }

    protected fun isSource2031(): Boolean {
        return sourceType == 2031
    }

    /**
     * Public so code outside the class can test the source. Sources 2038 and 2040 submit no object
     * id.
     */
    fun isSource2038(): Boolean {
        return sourceType == 2038
    }

    fun isSource2040(): Boolean {
        return sourceType == 2040
    }
}
