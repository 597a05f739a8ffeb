/*
 * Loads and submits a paper's answers for the class-pre source and reports results to mvpView on
 * the main thread. Requests carry the source code 102. Loading takes one of two routes: a direct
 * detail lookup by userAnswerId, or a chain that resolves the paper's answer record, fetches its
 * per-question details and then attaches submit-compare info. Submitting posts the answers, then
 * resolves the answer record and fetches details in the same way. Both methods add their
 * subscriptions to the inherited compositeSubscription.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper

import android.text.TextUtils
import com.velrono.data.DataManager
import com.velrono.data.server.entity.PaperQuestionAnswerDetailList
import com.velrono.data.server.response.HomeworkListRes
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.studycenter.model.CSProPaperSubmitCompareInfoData
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes
import com.yy.android.educommon.log.Logger
import exception.ApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * paperType is sent as the paper type argument of submitPaperAnswer and defaults to 1.
 */
class ClassPrePaperQuestionPresenter(var paperType: Int = 1) : PaperQuestionPresenter() {

    companion object {
        /**
         * Sent twice to getPaperAnswerInfo and once to submitPaperAnswer as the source value.
         */
        const val sourceClassPre = 102
    }

    override fun getQuestionAnswerDetail(
        homeworkListRes: HomeworkListRes,
        paperId: Int,
        type: Int,
        categoryId: Int,
        userAnswerId: String?,
        productId: Int,
        goodsId: Int,
        extraId: Long?
    ) {
        //获取习题数据
        val getAnswerDetailObservable: Observable<PaperQuestionAnswerDetailListRes>
        // A non-empty userAnswerId means the paper was already submitted, so details are fetched
        // straight by that id and the compare-info step is skipped. Null or empty takes the else
        // branch.
        if (!TextUtils.isEmpty(userAnswerId)) {
            //已提交后获取解析结果
            getAnswerDetailObservable = StudyCenterRepo.Companion.getInstance().getCsproHomeworkApi()
                .getPaperQuestionAnswerDetailByUserAnswerId(AccountUtils.getAuthorization(), userAnswerId, extraId)
        } else {
            // Resolves the answer record for paperId, then fetches question details for that
            // record, limited to homeworkListRes.ids joined with commas; ids [3, 8] become "3,8".
            getAnswerDetailObservable = DataManager.getInstance().getPaperApi()
                .getPaperAnswerInfo(paperId, AccountUtils.getAuthorization(), sourceClassPre, sourceClassPre, productId, goodsId)
                .flatMap { objectRes ->
                    //data和list均不能为空否则走final
                    if (objectRes?.data?.list.isNullOrEmpty().not()
                        && objectRes.data.list.containsKey(paperId.toString() + "")
                    ) {
                        // The list is keyed by the paper id as a decimal string, so paperId 42
                        // looks up "42".
                        val paperRelationResultEntity = objectRes.data.list[paperId.toString() + ""]
                        if (paperRelationResultEntity != null) {
                            StudyCenterRepo.Companion.getInstance().getCsproPaperApi().getPaperQuestionAnswerDetailList(
                                AccountUtils.getAuthorization(),
                                paperRelationResultEntity.id_str,
                                null,
                                null,
                                StringUtils2.join(",", homeworkListRes.ids),
                                1
                            )
                        } else {
                            // With no record the chain still emits an empty response, so the
                            // compare-info step and the success callback still run, with null data
                            // and null scores.
                            Observable.just(PaperQuestionAnswerDetailListRes())
                        }
                    } else {
                        Observable.just(PaperQuestionAnswerDetailListRes())
                    }
                }.flatMap { paperQuestionAnswerDetailListRes: PaperQuestionAnswerDetailListRes ->
                    //调用答案比对接口
                    val value = StudyCenterRepo.Companion.getInstance().getCsproPaperApi().getPaperSubmitCompareInfo(
                        AccountUtils.getAuthorization(), paperId.toString(), userAnswerId,
                        paperQuestionAnswerDetailListRes.data?.answerSummary?.totalScore,
                        paperQuestionAnswerDetailListRes.data?.answerSummary?.userScore
                    ).execute().body() as SCBaseResponseRes<CSProPaperSubmitCompareInfoData?>?
                    paperQuestionAnswerDetailListRes.setPaperSubmitCompareInfoData(value?.data)
                    // The compare-info call above runs synchronously through execute() on the io
                    // thread chosen by subscribeOn. Its data, possibly null, is stored on the
                    // response before the response is re-emitted. An exception from execute() goes
                    // to the error callback.
                    Observable.just(paperQuestionAnswerDetailListRes)
                }.subscribeOn(Schedulers.io())
        }

        // Results are observed on the main thread. Loading is hidden only on error or completion,
        // never in onNext.
        compositeSubscription.add(
            getAnswerDetailObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { paperQuestionAnswerDetailListRes ->
                        val questionAnswerListList: HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail>? =
                            paperQuestionAnswerDetailListRes?.data?.userAnswerDetailList
                        // An empty response gives a null map here, and onGetPaperSuccess is still
                        // called with homeworkListRes.
                        setUserAnswer(questionAnswerListList, homeworkListRes, userAnswerId)
                        mvpView?.onGetPaperSuccess(homeworkListRes)
                    },
                    { throwable ->
                        Logger.debug(this, throwable.message)
                        mvpView?.hideLoading()
                        mvpView?.onGetPaperFail(throwable)
                    },
                    {
                        mvpView?.hideLoading()
                    })
        )
    }

    /**
     * Posts the answers, with productId sent twice. Only when the submit response has data does it
     * resolve the answer record for the paper and fetch details for submitAnswerBean.questionIds.
     * The result is tagged with the record id as both Long and String. Any empty step yields an
     * empty response, which ends in onSubmitPaperFail.
     */
    override fun submitAnswersToServer(submitAnswerBean: IPaperQuestionContract.SubmitAnswerBean) {
        // The subscribeOn(main) after doOnSubscribe makes showLoading run on the main thread. The
        // network calls stay on io because the earlier subscribeOn(io) is closer to the source.
        compositeSubscription.add(
            DataManager.getInstance().getPaperApi().submitPaperAnswer(
                AccountUtils.getAuthorization(),
                submitAnswerBean.productId,
                submitAnswerBean.paperId,
                paperType, 1,
                submitAnswerBean.productId,
                submitAnswerBean.goodsId,
                submitAnswerBean.answerStartTime,
                submitAnswerBean.answerEndTime,
                submitAnswerBean.submitUserAnswers,
                sourceClassPre,
                submitAnswerBean.categoryId,
                submitAnswerBean.objId,
                submitAnswerBean.usetime
            )
                .flatMap { objectRes ->
                    if (objectRes.data == null) {
                        // Null submit data produces an empty response, which the subscriber turns
                        // into onSubmitPaperFail with "data is empty".
                        Observable.just(PaperQuestionAnswerDetailListRes())
                    } else {
                        // Here the last two arguments are objId and productId, where the load path
                        // passes productId and goodsId.
                        DataManager.getInstance().getPaperApi().getPaperAnswerInfo(
                            submitAnswerBean.paperId, AccountUtils.getAuthorization(), sourceClassPre, sourceClassPre,
                            submitAnswerBean.objId, submitAnswerBean.productId
                        )
                            .flatMap { paperRelationResultEntityRes ->
                                //data和list均不能为空否则走final
                                if (paperRelationResultEntityRes?.data?.list.isNullOrEmpty().not()) {
                                    // Only emptiness of the list is checked before the lookup. A
                                    // missing key returns null and takes the else branch.
                                    val paperRelationResultEntry =
                                        paperRelationResultEntityRes.data.list[submitAnswerBean.paperId.toString() + ""]
                                    if (paperRelationResultEntry != null) {
                                        // toLong() throws NumberFormatException for a non-numeric
                                        // id_str, and that exception reaches the error callback
                                        // and onSubmitPaperFail.
                                        val score_id = paperRelationResultEntry.id_str.toLong()
                                        val questionIds: String =
                                            StringUtils2.join(",", submitAnswerBean.questionIds)
                                        StudyCenterRepo.Companion.getInstance().getCsproPaperApi()
                                            .getPaperQuestionAnswerDetailList(AccountUtils.getAuthorization(), paperRelationResultEntry.id_str,
                                                submitAnswerBean.productId.toLong(), 0, questionIds, 1)
                                            .flatMap {
                                                // The record id is copied onto the detail response
                                                // so the subscriber can pass userAnswerIdStr to
                                                // onSubmitPaperSuccess.
                                                it.userAnswerId = score_id
                                                it.userAnswerIdStr = paperRelationResultEntry.id_str
                                                Observable.just(it)
                                            }
                                    } else {
                                        Observable.just(PaperQuestionAnswerDetailListRes())
                                    }
                                } else {
                                    Observable.just(PaperQuestionAnswerDetailListRes())
                                }
                            }
                    }
                }.subscribeOn(Schedulers.io())
                .doOnSubscribe { mvpView?.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { paperScoreObjectRes ->
                        val questionAnswerListList: HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail>? =
                            paperScoreObjectRes?.data?.userAnswerDetailList
                        // An empty or null detail map counts as failure, even when every request
                        // succeeded.
                        if (!questionAnswerListList.isNullOrEmpty()) {
                            mvpView?.onSubmitPaperSuccess(getAllAnswerDetail(questionAnswerListList),
                                getAllAnswerScore(questionAnswerListList), paperScoreObjectRes.userAnswerIdStr)
                        } else {
                            mvpView?.onSubmitPaperFail(ApiException("data is empty"))
                        }
                    },
                    { throwable: Throwable? ->
                        Logger.error(this, throwable)
                        mvpView?.hideLoading()
                        // The non-null assertion relies on RxJava never passing a null error to
                        // onError.
                        mvpView?.onSubmitPaperFail(throwable!!)
                    },
                    {
                    })
        )
    }
}
