/*
 * Shows the answer explanations for an entrance assessment paper. loadGoodsGroups first looks for
 * a DataToSolution on disk. If there is none, it requests the question list and the user's answers
 * in parallel, pairs the two results into an EntranceAssessmentPaperSolutionModel, rebuilds
 * allQuestionIds from the returned questions and packs everything into a DataToSolution for
 * applySolution. loadSolution turns a DataToSolution into question wrappers, can cut them down to
 * wrong questions, sets up the pager and can restore a saved page. The media and upload hooks do
 * nothing here.
 */
package com.lorlanex.android.tiku.ui.assessment

import android.content.Context
import android.content.Intent
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.tiku.activity.solution.PaperSolutionActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.PaperUserAnswerRes
import com.lorlanex.android.tiku.data.response.QuestionListRes
import com.lorlanex.android.tiku.dataconverter.KnowledgePointConverter
import com.lorlanex.android.tiku.dataconverter.report.ReportConverter
import com.lorlanex.android.tiku.model.DataToSolution
import com.lorlanex.android.tiku.model.PaperUserAnswer
import com.lorlanex.android.tiku.model.view.ReportQuestionItem
import com.lorlanex.android.tiku.model.wrapper.EntranceAssessmentPaperSolutionModel
import com.lorlanex.android.tiku.model.wrapper.Homework
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import upload.LocalPicMedia
import upload.UploadInfo

/**
 * 入学测试解析页面
 */
class EntranceAssessmentSolutionActivity : PaperSolutionActivity() {

    /**
     * Returns false when the cache or its answers are missing, or when no wrappers can be built,
     * and true once the pager is set up.
     */
    override fun loadSolution(solutionCache: DataToSolution?): Boolean {
        if (solutionCache == null || solutionCache.paperUserAnswer == null) {
            return false
        }
        // The activity's current position is stored in the cache so that a type 1 solution reopens
        // on that page below.
        solutionCache.position = position
        //生成题目包装列表及其映射
        val objects = KnowledgePointConverter.createSolutionWrappers(allQuestionIds, solutionCache.paperUserAnswer, solutionTag, 1)
        // The converter returns a two-element array: the wrapper list at index 0 and the
        // Long-keyed wrapper map at index 1.
        questionWrappers = objects[0] as MutableList<QuestionWrapper>
        questionWrapperMap = objects[1] as Map<Long, QuestionWrapper>
        // Questions are bound only when both the map and the cached question list exist; otherwise
        // the wrappers stay unbound.
        if (questionWrapperMap != null && solutionCache.homeinfo != null && solutionCache.homeinfo.questionList != null) {
            KnowledgePointConverter.bindQuestions(questionWrapperMap, solutionCache.homeinfo.questionList, solutionCache.paperUserAnswer)
        }
        if (questionWrappers.isNullOrEmpty()) {
            return false
        }
        /**
         * 如果类型为错题解析，数据重新处理，将原有题目展示数据做调整，只显示做错的题目
         */
        if (solutionCache.type == 2) {
            questionWrappers = KnowledgePointConverter.filterWrongQuestions(questionWrappers, wrongQuestionIds)
        }
        setupViewPager()
        // 定位到记录的题目位置
        if (solutionCache.type == 1) {
            solutionPager.setCurrentItem(solutionCache.position)
        }
        return true
    }

    override fun loadGoodsGroups() {
        // When a cached solution exists, it is applied and the return inside let skips both
        // network requests.
        dataToSolution = diskCache?.getParcelable("entrance_assessment_solution_cache", DataToSolution.CREATOR)
        dataToSolution?.let {
            applySolution(it)
            return
        }
        // The ids are joined with commas, for example [11, 12, 13] becomes "11,12,13", and the
        // same string is sent to both requests.
        val ids = StringUtils2.join(",", allQuestionIds)
        questionIds = allQuestionIds
        val tikuApi: ITikuApi = ApiFactory.getInstance().tikuApi
        val jApi: JApi = ApiFactory.getInstance().jApi

        // A failed request is replaced by an empty response, so one failure does not end the zip,
        // and buildSolutionModel decides from that response what to keep.
        val listObservable: Observable<QuestionListRes> = tikuApi.loadQuestionListByIds(UserHelper.getAuthorization(), ids)
                .onErrorResumeNext(Observable.just(QuestionListRes()))
        val paperUserAnswer: Observable<PaperUserAnswerRes> = jApi.getPaperAnswerDetail(UserHelper.getAuthorization(), userAnswerId, ids)
                .onErrorResumeNext(Observable.just(PaperUserAnswerRes()))

        // The io subscribeOn nearest the source decides where the requests run. The later
        // mainThread subscribeOn makes doOnSubscribe, and so showLoadingView, run on the main
        // thread. Adding the subscription to mCompositeSubscription lets the activity dispose of
        // it with the others.
        mCompositeSubscription.add(
                Observable.zip(listObservable, paperUserAnswer, BiFunction<QuestionListRes, PaperUserAnswerRes, EntranceAssessmentPaperSolutionModel> { questionListDataEnvelop, paperUserAnswerEnvelop -> buildSolutionModel(questionListDataEnvelop, paperUserAnswerEnvelop) })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {
                            if (isActive()) {
                                showLoadingView()
                            }
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<EntranceAssessmentPaperSolutionModel>() {
                            override fun onNext(solutionModel: EntranceAssessmentPaperSolutionModel) {
                                // Results that arrive after the activity is no longer active are
                                // dropped.
                                if (isActive()) {
                                    hideLoadingView()
                                    // If there are no answers, an empty PaperUserAnswer is used,
                                    // so the converter always gets an answer object.
                                    val userAnswer = solutionModel.paperUserAnswer ?: PaperUserAnswer()
                                    val 原有题目 = solutionModel.questionList
                                    val mReportConverter = ReportConverter(原有题目, userAnswer)
                                    // allQuestionIds is emptied and refilled in the order of the
                                    // returned questions, so it matches the list stored in the
                                    // homework.
                                    allQuestionIds!!.clear()
                                    for (question in 原有题目) {
                                        allQuestionIds!!.add(question.safeId)
                                    }
                                    dataToSolution = DataToSolution().also {
                                        it.type = solutionType
                                        val homework = Homework().also {
                                            it.questionList = 原有题目
                                        }
                                        it.homeinfo = homework
                                        // Wrong ids are copied only when the activity has them;
                                        // otherwise wrongIds keeps its default.
                                        if (wrongQuestionIds != null) {
                                            it.wrongIds = wrongQuestionIds as ArrayList<Long>
                                        }
                                        // ReportConverter builds both the answer-card grid items
                                        // and the answer object that loadSolution later needs.
                                        it.gridItems = mReportConverter.buildGridItems() as ArrayList<ReportQuestionItem>
                                        it.paperUserAnswer = mReportConverter.buildPaperUserAnswer()
                                    }
                                    applySolution(dataToSolution!!)
                                }
                            }

                            // Errors from the zip or from building the model end here; the loading
                            // view is hidden and handleError is called only while the activity is
                            // active.
                            override fun onError(e: Throwable) {
                                if (isActive()) {
                                    hideLoadingView()
                                    Logger.e(this, " onError ", e)
                                    handleError(e)
                                }
                            }

                            override fun onComplete() {}
                        })
        )
    }

    override fun onQuestionMedia(questionInfo: BaseQuestion, topic: BaseTopic, media: LocalPicMedia) {
    }

    /**
     * No upload info is ever kept for this screen, so every lookup returns null.
     */
    override fun getUploadInfo(key: String): UploadInfo? {
        return null
    }

    override fun putUploadInfo(key: String, uploadInfo: UploadInfo) {
    }

    /**
     * Each field of the model is filled only when its response succeeded and carries data;
     * otherwise it keeps the model's default.
     */
    private fun buildSolutionModel(questionListRes: QuestionListRes, paperUserAnswerRes: PaperUserAnswerRes): EntranceAssessmentPaperSolutionModel {
        val solutionModel = EntranceAssessmentPaperSolutionModel()
        val questionList = questionListRes.data
        if (!questionListRes.isSuccessful || questionList == null) {
        } else {
            solutionModel.questionList = questionList
        }
        if (!paperUserAnswerRes.isSuccessful || paperUserAnswerRes.data == null) {
        } else {
            val paperUserAnswer = paperUserAnswerRes.data
            solutionModel.paperUserAnswer = paperUserAnswer
        }
        return solutionModel
    }

    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK allows this to be called with a non-activity context. The two id
         * lists may be null and are passed as they are in the extras.
         */
        fun start(context: Context, categoryId: Int, paperId: String, userAnswerId: Long, wrongQuestionIds: ArrayList<Long>?, allQuestionIds: ArrayList<Long>?, solutionType: Int, position: Int) {
            val intent = Intent(context, EntranceAssessmentSolutionActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("extra_category_id", categoryId)
            intent.putExtra("extra_paper_id", paperId)
            intent.putExtra("extra_user_answer_id", userAnswerId)
            intent.putExtra("extra_wrong_question_ids", wrongQuestionIds)
            intent.putExtra("extra_all_question_ids", allQuestionIds)
            intent.putExtra("extra_solution_type", solutionType)
            intent.putExtra("extra_position", position)
            context.startActivity(intent)
        }
    }
}
