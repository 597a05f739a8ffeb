/*
 * Shows previously answered chapter questions in two steps: it fetches the user's answers, then
 * fetches the matching question list and merges the answers and review results into it.
 * getQuestionDataByQuestionIds starts an Rx chain whose first request returns the answers. Its
 * flatMap calls getHomeworkList, which makes a second, blocking request and joins the two
 * responses by question id and by a question-topic key. The merged result, or an empty
 * HomeworkListRes, reaches onGetHomeworkSuccess on the main thread, and errors lead to
 * showFailedView. start fills its intent through the parent companion's
 * handleOldQuestionAnswerParams.
 */
package com.zaltenex.newclass.studycenter.homework.activity

import android.content.Context
import android.content.Intent
import com.velrono.data.DataManager
import com.velrono.data.server.entity.AnswerDetail
import com.velrono.data.server.entity.PaperSubjectiveQuestionReviewResultData
import com.velrono.data.server.response.AnswerListRes
import com.velrono.data.server.response.HomeworkListRes
import com.zaltenex.newclass.cspro.model.CSProParamsModel
import com.zaltenex.newclass.studycenter.homework.bean.OldQuestionAnswerParams
import com.lorlanex.android.account.util.AccountUtils
import com.google.gson.Gson
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.StringUtils
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ChapterQuestionAnswerActivity : OldQuestionAnswerActivityExtend() {
    companion object {
        @JvmStatic
        fun start(context: Context, params: OldQuestionAnswerParams) {
            // NEW_TASK lets start be called with a non-Activity context.
            val intent = Intent(context, ChapterQuestionAnswerActivity::class.java).apply {
                handleOldQuestionAnswerParams(this, params)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    /**
     * This blocks on the synchronous execute() call, so it must not run on the main thread. It
     * returns null when the response has no data or nothing was answered, and rethrows a failed request.
     */
    private fun getHomeworkList(res: AnswerListRes, questionIdsString: String): HomeworkListRes? {
        val apiService = DataManager.getInstance().getHomeworkApi()
        val data = res.data
        if (data == null) {
           return null
        }
        val homeworkAnswerDetailList = data.homeworkAnswerDetailList
        if (homeworkAnswerDetailList == null) {
            return null
        }
        // Reverses the list in place, so res itself is changed and the request list is built in
        // reversed order.
        homeworkAnswerDetailList.reverse()
        val list = ArrayList<CSProParamsModel>()
        val answerDetailsMap: MutableMap<Long?, ArrayList<AnswerDetail>?> = HashMap<Long?, ArrayList<AnswerDetail>?>()
        val answerReviewResultMap: MutableMap<String?, PaperSubjectiveQuestionReviewResultData?> =
            HashMap<String?, PaperSubjectiveQuestionReviewResultData?>()
        for (homeworkAnswerDetail in homeworkAnswerDetailList) {
            // Only entries with at least one answer join the request, and each uses its first
            // answer's question id and user homework id.
            if (homeworkAnswerDetail.answer_detail != null && homeworkAnswerDetail.answer_detail.size > 0) {
                val answerDetail = homeworkAnswerDetail.answer_detail.get(0)
                val csProParamsModel = CSProParamsModel()
                csProParamsModel.questionId = answerDetail.questionId
                csProParamsModel.userAnswerId = answerDetail.userHomeworkId
                list.add(csProParamsModel)
            }
            // Added even when answer_detail is null or empty. A repeated questionId overwrites the
            // earlier entry.
            answerDetailsMap.put(homeworkAnswerDetail.questionId, homeworkAnswerDetail.answer_detail)
            val questionReadOverVos = homeworkAnswerDetail.questionReadOverVos
            if (questionReadOverVos != null) {
                for (vo in questionReadOverVos) {
                    if (vo.safeQuestionId > 0 && vo.safeQuestionId > 0) {
                        // Review results are keyed as question id, dash, topic id; for example,
                        // question 12 with topic 3 gives "12-3". This matches the key built from
                        // each topic's qId and id below.
                        answerReviewResultMap.put(vo.safeQuestionId.toString() + "-" + vo.safeTopicId, vo)
                    }
                }
            }
        }
        if (list.size > 0) {
            // The request body is a JSON array of question id and user answer id pairs.
            val reqJsonBody = Gson().toJson(list)
            try {
                val response = apiService.getQuestionListForUser(AccountUtils.getToken(), reqJsonBody).execute()
                val homeworkListRes = response.body()
                if (homeworkListRes != null && homeworkListRes.data != null) {
                    val homeworkDataList = homeworkListRes.data
                    for (i in homeworkDataList.indices) {
                        val homeworkData = homeworkDataList[i]
                        // Returned questions are matched to answers by id. Questions with no
                        // answers keep their topics' userAnswer unchanged.
                        val answerDetailList = answerDetailsMap.get(homeworkData.id)
                        if (answerDetailList != null && answerDetailList.size > 0) {
                            // Case and discussion questions get one answer per topic, looked up by
                            // topic id. Other types put the first answer on the first topic only.
                            if (homeworkData.isCaseOrDiscussAnswerType()) {
                                for (j in 0 until homeworkDataList[i].topicList.size) {
                                    homeworkData.topicList.get(j).userAnswer =
                                        res.getAnswerDetailByTopicId(answerDetailList, homeworkData.id, homeworkData.topicList.get(j).id)
                                }
                            } else {
                                val answerDetail = answerDetailList.get(0)
                                homeworkData.topicList.get(0).userAnswer = res.createHomeworkAnswer(
                                    answerDetail.questionId,
                                    answerDetail.topicId, answerDetail.answer, answerDetail.userHomeworkId
                                )
                            }
                        }
                        // Every topic gets its review result, or null where no key matches, so any
                        // earlier value is replaced.
                        for (i in 0 until homeworkData.topicList.size) {
                            val homeworkTopic = homeworkData.topicList.get(i)
                            val reviewResultData = answerReviewResultMap.get(homeworkTopic.qId.toString() + "-" + homeworkTopic.id)
                            homeworkTopic.setPaperSubjectiveReviewResultData(reviewResultData)
                        }
                    }
                }
                // Returned even when the body or its data is null, in which case nothing was
                // merged.
                return homeworkListRes
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error(this, e)
                throw e
            }
        } else {
            return null
        }
        return null
    }

    override fun getQuestionDataByQuestionIds(showLoading: Boolean, questionIdArray: LongArray?) {
        val apiService = DataManager.getInstance().getHomeworkApi()

        val questionIdsString = StringUtils.join(",", questionIds)
        // The subscribeOn nearest the source moves the request subscription, and with it the
        // flatMap and its blocking call, off the main thread. The later mainThread subscribeOn
        // makes doOnSubscribe, and so LoadingUtils.show, run on the main thread. A failure in
        // either request, including the exception rethrown by getHomeworkList, ends in onError.
        mCompositeSubscription.add(
            apiService.getUserAnswerList(AccountUtils.getToken(), questionIdsString)
                .flatMap { res: AnswerListRes ->
                    val homeworkListRes = getHomeworkList(res, questionIdsString)
                    // RxJava 2 rejects null items, so a null result is replaced by an empty
                    // HomeworkListRes before it reaches onNext.
                    Observable.just(homeworkListRes ?: HomeworkListRes())
                }
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe {
                    if (showLoading) {
                        LoadingUtils.show(this@ChapterQuestionAnswerActivity)
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<HomeworkListRes>() {
                    // Loading is hidden on both error and completion, the two terminal paths of
                    // the chain.
                    public override fun onError(e: Throwable) {
                        Logger.error(this, e)
                        showFailedView()
                        LoadingUtils.hide()
                    }

                    public override fun onComplete() {
                        LoadingUtils.hide()
                    }

                    public override fun onNext(homeworkListRes: HomeworkListRes) {
                        onGetHomeworkSuccess(homeworkListRes)
                    }
                })
        )
    }

}
