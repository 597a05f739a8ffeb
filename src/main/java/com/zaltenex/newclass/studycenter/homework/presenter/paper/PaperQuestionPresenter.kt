/*
 * Loads a paper's homework list, optionally merges the user's saved answers into its topics, and
 * submits answers, reporting each outcome to the view on the main thread.
 * getQuestionDataFromPaperId fetches the homework list and, when needeData2 is set, hands it to
 * getQuestionAnswerDetail. That method fetches answer details, and setUserAnswer writes them into
 * the same HomeworkListRes in place before it is passed to onGetPaperSuccess.
 * submitAnswersToServer chains the submit, show-status and exam-result requests, then
 * getAllAnswerDetail and getAllAnswerScore flatten the returned answer map. Every request is added
 * to the inherited compositeSubscription, and each view call is guarded by a null check on
 * mvpView.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper

import android.text.TextUtils
import com.velrono.data.DataManager
import com.velrono.data.server.entity.AnswerDetail
import com.velrono.data.server.entity.PaperQuestionAnswerDetailList
import com.velrono.data.server.response.HomeworkListRes
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.yy.android.educommon.log.Logger
import exception.ApiException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The class is open and its helpers are protected, so subclasses can reuse the answer-merging and
 * flattening logic.
 */
open class PaperQuestionPresenter : BasePresenter<IPaperQuestionContract.IView>(), IPaperQuestionContract.IPresenter {

    /**
     * The loading indicator appears on subscribe; null or empty data is reported as an
     * ApiException in both branches rather than as success.
     */
    override fun getQuestionDataFromPaperId(
        paperId: Int,
        ids: ArrayList<Long>?,
        objType: Int,
        startTag: Int,
        idStr: String?,
        needeData2: Boolean,
        objId: Int,
        placeType: Int,
        userAnswerId: Long?
    ) {
        compositeSubscription.add(
            DataManager.getInstance().paperRepo
                .getHomeworkAllList(paperId, AccountUtils.getAuthorization(), AccountUtils.getUid(), ids)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView?.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    val homeworks = res?.data
                    // Loading is left visible here because getQuestionAnswerDetail hides it when
                    // its own chain ends.
                    if (needeData2) {
                        Logger.info(
                            this@PaperQuestionPresenter,
                            "keepon getQuestionDataFromPaperId "
                        )
                        // No second request starts on empty data, so this branch must hide loading
                        // itself.
                        if (homeworks == null || homeworks.isEmpty()) {
                            mvpView?.hideLoading()
                            mvpView?.onGetPaperFail(ApiException("data empty"))
                        } else {
                            // The same res object is passed on, and its topics are filled in place
                            // before it reaches the view.
                            getQuestionAnswerDetail(
                                res,
                                paperId,
                                objType,
                                startTag,
                                idStr,
                                objId,
                                placeType,
                                userAnswerId
                            )
                        }
                    } else {
                        // Without a follow-up request, this is the end of loading, whether or not
                        // the data is empty.
                        mvpView?.hideLoading()
                        if (homeworks == null || homeworks.isEmpty()) {
                            mvpView?.onGetPaperFail(ApiException("data empty"))
                        } else {
                            mvpView?.onGetPaperSuccess(res)
                        }
                    }
                }, { e ->
                    Logger.error(this@PaperQuestionPresenter, "getQuestionDataFromPaperId error", e.message)
                    mvpView?.hideLoading()
                    mvpView?.onGetPaperFail(e)
                }, {
                    // Completion hides loading only when there is no follow-up, because this chain
                    // completes before the second request finishes and would otherwise clear the
                    // indicator early.
                    if (!needeData2) {
                        mvpView?.hideLoading()
                    }
                })
        )

    }

    /**
     * The answer details come from one of two sources. A non-empty idStr fetches the result
     * directly by idStr and userAnswerId; otherwise paper show status is queried, its entry for
     * this paper supplies id_str for the exam result, and submit-compare info is attached. Either
     * way, only homeworkListRes, enriched with answers, goes to the view.
     */
    override fun getQuestionAnswerDetail(
        homeworkListRes: HomeworkListRes,
        paperId: Int,
        objType: Int,
        startTag: Int,
        idStr: String?,
        objId: Int,
        placeType: Int,
        userAnswerId: Long?
    ) {
        // from is 1 only when startTag equals 2004, otherwise 0, and it is used only by the
        // show-status request.
        val from = if (startTag == 2004) 1 else 0
        var questionListObservable: Observable<PaperQuestionAnswerDetailListRes>
        // Both null and "" take the show-status path.
        if (!idStr.isNullOrEmpty()) {
            questionListObservable =
                StudyCenterRepo.getInstance().questionRepo.getQuestionResult(AccountUtils.getAuthorization(), idStr, userAnswerId)
        } else {
            questionListObservable = DataManager.getInstance().studyCenterApi.getPaperShowStatus(
                paperId,
                AccountUtils.getAuthorization(),
                objType,
                from,
                objId,
                placeType
            ).flatMap<PaperQuestionAnswerDetailListRes> { res ->
                if (res.data != null && res.data.list != null && !res.data.list.isEmpty()
                    && res.data.list.containsKey("" + paperId)
                ) {
                    val info = res.data.list["" + paperId]
                    if (info != null) {
                        // The homework's ids are joined by StringUtils2 with a comma separator and
                        // sent as the question id filter.
                        val questionIds =
                            StringUtils2.join(",", homeworkListRes.ids)
                        return@flatMap StudyCenterRepo.getInstance().getCombineRepo()
                            .getExamResult(
                                AccountUtils.getAuthorization(),
                                info.id_str,
                                null,
                                null,
                                questionIds,
                                1
                            )
                    }
                }
                // When the status has no entry for this paper, an empty response continues the
                // chain instead of failing, so the homework is still reported, with topics
                // unchanged if that response holds no answer list.
                Observable.just(PaperQuestionAnswerDetailListRes())
            }.flatMap<PaperQuestionAnswerDetailListRes> { res ->
                val totalScore = res.data?.answerSummary?.totalScore
                // totalScore and userScore may be null here, for example after the empty fallback
                // above.
                val userScore = res.data?.answerSummary?.userScore
                // execute() runs this request synchronously inside the flatMap on the io
                // scheduler; a null body stores null compare info.
                val submitCompareRes = StudyCenterRepo.getInstance().getCombineRepo().getPaperSubmitCompareInfo(
                    AccountUtils.getAuthorization(), paperId.toString(), idStr, totalScore, userScore
                ).execute().body()
                res.setPaperSubmitCompareInfoData(submitCompareRes?.data)
                Observable.just(res)
            }.subscribeOn(Schedulers.io())

        }
        // An error in this chain hides loading and is reported through onGetPaperFail.
        compositeSubscription.add(
            questionListObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    setUserAnswer(res?.data?.userAnswerDetailList, homeworkListRes, idStr)
                    // The mutated homeworkListRes is reported, not res, so the view receives the
                    // homework with answers merged in.
                    mvpView?.onGetPaperSuccess(homeworkListRes)
                }, { t ->
                    Logger.debug(this@PaperQuestionPresenter, t.message)
                    mvpView?.hideLoading()
                    mvpView?.onGetPaperFail(t)
                }, {
                    // On success, loading is hidden on completion, after onGetPaperSuccess has
                    // run.
                    mvpView?.hideLoading()
                })
        )
    }

    /**
     * Each topic is looked up in the map by its qId as a string, and within that entry's
     * answerDetail the element whose topicId equals topic.id is attached. For example, a topic
     * with qId 5 and id 9 matches key "5" and only its detail with topicId 9.
     */
    protected fun setUserAnswer(
        userAnswerDetailList: HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail>?,
        homeworkListRes: HomeworkListRes,
        idStr: String?
    ) {
        // combine userAnswerDetailList and homeworks
        for (homework in homeworkListRes.data) {
            // topicList is dereferenced directly, so it must be non-null for each homework in
            // data.
            if (homework.topicList.isNotEmpty()) {
                for (topic in homework.topicList) {
                    val qId = topic.qId
                    if (userAnswerDetailList != null
                        && userAnswerDetailList.containsKey(qId.toString())
                    ) {
                        val paperAnswerDetail = userAnswerDetailList[qId.toString()]
                        val answerDetailArray = paperAnswerDetail?.answerDetail

                        if (paperAnswerDetail != null
                            && !answerDetailArray.isNullOrEmpty()
                        ) {
                            for (answerDetail in answerDetailArray) {
                                if (answerDetail.topicId == topic.id) {
                                    topic.answerDetail = answerDetail
                                    // The parent entry's userAnswerId is copied onto each matched
                                    // detail so it travels with the topic.
                                    answerDetail.userAnswerId = paperAnswerDetail.userAnswerId
                                    // Together with the next check, an empty idStr only fills a
                                    // missing userAnswer and keeps any existing one.
                                    if (topic.userAnswer == null) {
                                        topic.userAnswer = answerDetail.transformUserAnswer()
                                    }
                                    // A non-empty idStr always replaces userAnswer with the
                                    // server's answer.
                                    if (!TextUtils.isEmpty(idStr)) {
                                        topic.userAnswer = answerDetail.transformUserAnswer()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading is shown on subscribe. A successful submit leads to paper show status, using source,
     * or 0 when source is null, and then the exam result, tagged with userAnswerId and
     * userAnswerIdStr from id_str.
     */
    override fun submitAnswersToServer(submitAnswerBean: IPaperQuestionContract.SubmitAnswerBean) {
        compositeSubscription.add(
            DataManager.getInstance().studyCenterApi
                .submitAnswers(
                    AccountUtils.getAuthorization(),
                    submitAnswerBean.getProductId(),
                    submitAnswerBean.getPaperId(),
                    1,
                    submitAnswerBean.getProductId(),
                    submitAnswerBean.getGoodsId(),
                    submitAnswerBean.getAnswerStartTime(),
                    submitAnswerBean.getAnswerEndTime(),
                    submitAnswerBean.getSubmitUserAnswers(),
                    submitAnswerBean.getCategoryId(),
                    submitAnswerBean.getDoneMode(),
                    submitAnswerBean.isOnErrorList(),
                    submitAnswerBean.isOnCollectList(),
                    submitAnswerBean.getErrorType(),
                    null,
                    submitAnswerBean.getObjId(),
                    submitAnswerBean.getPaperId(),
                    submitAnswerBean.getScheduleId(),
                    submitAnswerBean.getStageId(),
                    submitAnswerBean.getRelationType(),
                    submitAnswerBean.getUsetime(),
                    submitAnswerBean.getObjId(),
                    submitAnswerBean.getSource()
                ).flatMap<PaperQuestionAnswerDetailListRes> { baseResponse ->
                    if (baseResponse.data == null) {
                        // A null submit result skips the follow-up requests; the subscriber
                        // reports failure when this response carries no answer list.
                        return@flatMap Observable.just(PaperQuestionAnswerDetailListRes())
                    }
                    val paperId = submitAnswerBean.getPaperId()
                    val source = submitAnswerBean.getSource()
                    DataManager.getInstance().studyCenterApi
                        .getPaperShowStatus(
                            paperId,
                            AccountUtils.getAuthorization(),
                            submitAnswerBean.getObjType(),
                            source ?: 0,
                            submitAnswerBean.getObjId(),
                            submitAnswerBean.getProductId()
                        )
                        .flatMap<PaperQuestionAnswerDetailListRes> { res ->
                            if (res.data != null && res.data.list != null && !res.data.list.isEmpty()) {
                                // The status entry is looked up by the paper id in string form,
                                // like the map keys in getQuestionAnswerDetail.
                                val info = res.data.list["" + submitAnswerBean.getPaperId()]
                                if (info != null) {

                                    val idStr = info.id_str
                                    // A non-numeric id_str throws NumberFormatException here,
                                    // which reaches the error handler and onSubmitPaperFail.
                                    val userAnswerId = idStr.toLong()
                                    val ids =
                                        StringUtils2.join(",", submitAnswerBean.getQuestionIds())

                                    return@flatMap StudyCenterRepo.getInstance().getCombineRepo()
                                        .getExamResult(
                                            AccountUtils.getAuthorization(),
                                            info.id_str,
                                            submitAnswerBean.getProductId().toLong(),
                                            0,
                                            ids,
                                            1
                                        )
                                        .flatMap<PaperQuestionAnswerDetailListRes> { paperQuestionAnswerDetailListRes ->
                                            paperQuestionAnswerDetailListRes.userAnswerId = userAnswerId
                                            paperQuestionAnswerDetailListRes.userAnswerIdStr = info.id_str
                                            Observable.just(paperQuestionAnswerDetailListRes)
                                        }
                                }
                            }
                            // Status data without an entry for this paper falls back to an empty
                            // response instead of an error.
                            Observable.just(PaperQuestionAnswerDetailListRes())
                        }
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView?.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ homeworkResponse ->
                    mvpView?.hideLoading()
                    // A null data, null map or empty map counts as a failed submit even though the
                    // requests succeeded.
                    if (homeworkResponse.data == null
                        || homeworkResponse.data?.userAnswerDetailList == null
                        || homeworkResponse.data?.userAnswerDetailList?.isEmpty() == true) {
                        mvpView?.onSubmitPaperFail(ApiException("data is empty"))
                    } else {
                        // The detail list and total score come from the same map, and
                        // userAnswerIdStr is passed on with them.
                        mvpView?.onSubmitPaperSuccess(
                            getAllAnswerDetail(homeworkResponse.data!!.userAnswerDetailList!!),
                            getAllAnswerScore(homeworkResponse.data!!.userAnswerDetailList!!),
                            homeworkResponse.userAnswerIdStr
                        )
                    }
                }, { e ->
                    Logger.exception(this@PaperQuestionPresenter, e)
                    // Loading is hidden before the failure is reported, as on the success path.
                    mvpView?.hideLoading()
                    mvpView?.onSubmitPaperFail(e!!)
                }, {
                })
        )
    }
    
    /**
     * All entries' answerDetail lists are concatenated in HashMap iteration order, which is
     * unordered. Entries with a null value or null answerDetail are skipped, and an empty map
     * gives an empty list.
     */
    protected fun getAllAnswerDetail(userAnswerDetailList: HashMap<String,
            PaperQuestionAnswerDetailList.PaperAnswerDetail>): List<AnswerDetail> {
        val answers: MutableList<AnswerDetail> = ArrayList()
        val iter: MutableIterator<MutableMap.MutableEntry<String, PaperQuestionAnswerDetailList.PaperAnswerDetail>> =
            userAnswerDetailList.entries.iterator()
        while (iter.hasNext()) {
            val entry: MutableMap.MutableEntry<String, PaperQuestionAnswerDetailList.PaperAnswerDetail>? =
                iter.next()
            val value: PaperQuestionAnswerDetailList.PaperAnswerDetail? = entry?.value
            value?.answerDetail?.let { answers.addAll(it) }
        }
        return answers
    }

    /**
     * The score of each entry whose answerDetail is non-null, even if empty, is summed. For
     * example, an entry scoring 2.0 with details plus one scoring 3.0 with null details gives 2.0,
     * and an empty map gives 0f.
     */
    protected fun getAllAnswerScore(userAnswerDetailList: HashMap<String,
            PaperQuestionAnswerDetailList.PaperAnswerDetail>): Float {
        var answerScore = 0f
        val iter: MutableIterator<MutableMap.MutableEntry<String, PaperQuestionAnswerDetailList.PaperAnswerDetail>> =
            userAnswerDetailList.entries.iterator()
        while (iter.hasNext()) {
            val entry: MutableMap.MutableEntry<String, PaperQuestionAnswerDetailList.PaperAnswerDetail>? =
                iter.next()
            val value: PaperQuestionAnswerDetailList.PaperAnswerDetail? = entry?.value
            value?.let {
                if (it.answerDetail != null) {
                    answerScore += it.score
                }
            }
        }
        return answerScore
    }
}
