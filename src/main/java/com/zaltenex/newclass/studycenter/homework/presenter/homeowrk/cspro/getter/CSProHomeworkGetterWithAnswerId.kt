/*
 * Builds a CSPro homework list from an answer sheet. First it fetches the user's answer details
 * through an IHomeWorkAnswerDetailGetter, CSProHomeWorkAnswerDetailGetter by default. Then it
 * requests the homework for the answered questions and attaches the previous answers.
 * getHomeworkReportObservable turns the detail response into a pair of that response and the built
 * list; getHomeworkObservable unwraps the list and turns a missing list into an ApiException.
 * Matching AnswerDetail objects are also saved through questionStorage, and the companion
 * fillAnswerDetail copies only correctness onto QuestionInfo objects.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter

import exception.ApiException
import com.velrono.data.DataManager
import com.velrono.data.server.entity.AnswerDetail
import com.velrono.data.server.entity.Homework
import com.velrono.data.server.entity.HomeworkAnswer
import com.velrono.data.server.entity.HomeworkAnswerDetail
import com.velrono.data.server.entity.UserAnswerDetail
import com.velrono.data.server.response.HomeworkAnswerDetailRes
import com.velrono.data.server.response.HomeworkListRes
import com.zaltenex.newclass.cspro.model.CSProParamsModel
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report.CSProHomeWorkAnswerDetailGetter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.report.IHomeWorkAnswerDetailGetter
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.CollectionUtils
import com.google.gson.Gson
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable

/**
 *   Description: 作业包含根据答卷纸id和获取未提交作业的答案详情
 *
 */
class CSProHomeworkGetterWithAnswerId @JvmOverloads constructor(
        private val homeworkAnswerDetailGetter: IHomeWorkAnswerDetailGetter = CSProHomeWorkAnswerDetailGetter()
) : IHomeworkGetter, IHomeWorkAnswerDetailGetter {

    /**
     * Plain delegation, which lets this class be passed wherever an answer-detail getter is
     * expected.
     */
    override fun getHomeworkAnswerDetailObservable(apiTag: String?, requestParams: HomeworkGetContract.HomeworkRequestParams): Observable<HomeworkAnswerDetailRes> {
        return homeworkAnswerDetailGetter.getHomeworkAnswerDetailObservable(apiTag, requestParams)
    }

    /**
     * A null second element of the pair becomes an ApiException error, so subscribers never
     * receive a null list.
     */
    override fun getHomeworkObservable(apiTag: String?, requestParams: HomeworkGetContract.HomeworkRequestParams): Observable<HomeworkListRes> {
        return getHomeworkReportObservable(apiTag, requestParams)
                .flatMap {
                    val homeworkListRes = it.second
                    if (homeworkListRes == null) {
                        return@flatMap Observable.error<HomeworkListRes>(ApiException("获取作业错误"))
                    } else {
                        return@flatMap Observable.just(homeworkListRes)
                    }
                }
    }

    /**
     * The answer-detail response is kept in the pair even when building the list fails. The second
     * element is null when the response data is null, when no requested entry has answer_detail,
     * or when the homework request throws.
     */
    fun getHomeworkReportObservable(apiTag: String?, requestParams: HomeworkGetContract.HomeworkRequestParams): Observable<Pair<HomeworkAnswerDetailRes, HomeworkListRes?>> {
        val questionIds = requestParams.questionIds ?: mutableListOf()
        Logger.info(this, "keepon getHomeworkByAnswerId requestParams=$requestParams ")

        return getHomeworkAnswerDetailObservable(apiTag, requestParams)
                .map {
                    // getHomeworkList removes unrequested entries from it.data in place, so the
                    // first element of the returned pair and the fill step below both see the
                    // filtered list.
                    val homeworkListRes = if (it.data != null) {
                        getHomeworkList(it.data, questionIds)
                    } else null
                    // Must run after getHomeworkList because it needs the fetched topics; a null
                    // detail list or a null list of homework makes it return at once.
                    fillAnswerDetailIntoHomeworkList(it.data?.homeworkAnswerDetailList, homeworkListRes?.data)

                    return@map Pair(it, homeworkListRes)
                }
    }

    /**
     * 向作业列表中添加答案详情
     */
    private fun fillAnswerDetailIntoHomeworkList(userAnswerDetailList: List<UserAnswerDetail>?, homeworkList: List<Homework>?) {
        // Loops over every detail entry, every homework, every topic and every answer entry. A
        // topic matches when its qId and id equal the entry's questionId and topicId, and a later
        // match overwrites an earlier one.
        if (homeworkList.isNullOrEmpty() || userAnswerDetailList.isNullOrEmpty()) return
        for (userAnswerDetail in userAnswerDetailList) {
            for (homework in homeworkList) {
                for (topic in homework.topicList) {
                    userAnswerDetail.answer_detail?.forEachIndexed { _, answerDetail ->
                        if (topic != null && answerDetail != null
                                && topic.qId == answerDetail.questionId
                                && topic.id == answerDetail.topicId) {
                            topic.answerDetail = answerDetail
                            // Each match is also persisted under the topic's dbId, besides being
                            // set on the in-memory topic.
                            DataManager.getInstance().questionStorage.saveAnswerDetail(topic.dbId, answerDetail)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the fetched homework with answers attached, or null when there is nothing to request
     * or the request fails.
     */
    private fun getHomeworkList(answerDetail: HomeworkAnswerDetail?, questionIds: List<Long>): HomeworkListRes? {
        if (answerDetail?.homeworkAnswerDetailList != null) {
            // 只保留本次请求的题目的答题详情
            answerDetail.homeworkAnswerDetailList?.removeAll { !questionIds.contains(it.questionId) }

            val csProParamsModels: MutableList<CSProParamsModel> = ArrayList<CSProParamsModel>()
            // Keyed by question id for every remaining entry, including entries without
            // answer_detail, so their isRight can still be copied; a repeated question id keeps
            // the last entry.
            val map: MutableMap<Long, UserAnswerDetail?> = LinkedHashMap()
            answerDetail.homeworkAnswerDetailList?.let {
                for (asw in it) {
                    // Only element 0 of each entry's answer_detail supplies the questionId and
                    // userHomeworkId sent to the server; entries without details are not
                    // requested.
                    if(asw.answer_detail!= null && asw.answer_detail.size>0){
                        val detail: AnswerDetail? = asw.answer_detail[0]
                        val questionParamsModel = CSProParamsModel()
                        questionParamsModel.questionId = (detail!!.questionId)
                        questionParamsModel.userAnswerId = (detail.userHomeworkId)
                        csProParamsModels.add(questionParamsModel)
                    }
                    map[asw.questionId] = asw
                }
            }
            // When no entry had details, no request is made and the method falls through to return
            // null.
            if (csProParamsModels.size > 0) {
                // For example, one entry with questionId 7 and userHomeworkId 30 becomes a
                // one-element JSON array of CSProParamsModel carrying those two values.
                val json = Gson().toJson(csProParamsModels)
                var response: HomeworkListRes? = null
                try {
                    // Blocking call on whatever thread runs the map in
                    // getHomeworkReportObservable.
                    response = DataManager.getInstance().homeworkApi
                        .getHomeworkListCallByParams(AccountUtils.getUserId(), json)
                        .execute()
                        .body()
                    if (response != null) {
                        if (!CollectionUtils.isEmpty(response.data)) {
                            val dataSize = response.data.size
                            for (i in 0 until dataSize) {
                                val homework: Homework = response.data.get(i)
                                // Each homework is matched to its answer entry by homework.id
                                // against the question-id keys. With no match, userAnswerIsRight
                                // becomes null and the topics' answers are left unchanged.
                                val userAnswerDetail = map[homework.id]
                                homework.userAnswerIsRight = if (userAnswerDetail != null) userAnswerDetail.isRight else null
                                val answerDetail = if (userAnswerDetail != null) userAnswerDetail.answer_detail else null
                                if (answerDetail!= null && answerDetail.size > 0) {
                                    // For case or discussion questions, each topic gets the answer
                                    // whose topicId matches, or null if none does. For other
                                    // questions, only topic 0 gets element 0's answer.
                                    if (homework.isCaseOrDiscussAnswerType) {
                                        val count: Int = homework.topicList.size
                                        for (j in 0 until count) {
                                            homework.topicList.get(j).userAnswer = getAnswerDetailByTopicId(answerDetail, homework.id, homework.topicList.get(j).id)
                                        }
                                    } else {
                                        val detail = answerDetail[0]
                                        homework.topicList.get(0).userAnswer = createHomeworkAnswer(detail.questionId, detail.topicId, detail.answer)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, including a failed network call, discards the response and
                    // makes the method return null.
                    e.printStackTrace()
                    Logger.error(this, "keepon getHomeworkList failed", e)
                    return null
                }
                return response
            }
        }
        return null
    }

    /**
     * Linear search that returns the first detail with the given topicId, wrapped with question id
     * qId; it returns null when the list is null, empty or has no match.
     */
    private fun getAnswerDetailByTopicId(answerDetails: ArrayList<AnswerDetail>?, qId: Long, topicId: Long): HomeworkAnswer? {
        if (answerDetails != null && answerDetails.size > 0) {
            val count: Int = answerDetails.size
            for (i in 0 until count) {
                val answerDetail: AnswerDetail = answerDetails.get(i)
                if (answerDetail.topicId == topicId) return createHomeworkAnswer(qId, topicId, answerDetail.answer)
            }
        }
        return null
    }

    private fun createHomeworkAnswer(qId: Long, topicId: Long, answer: MutableList<String?>?): HomeworkAnswer {
        val homeworkAnswer = HomeworkAnswer()
        homeworkAnswer.questionId = qId
        homeworkAnswer.topicId = topicId
        homeworkAnswer.answer = answer
        return homeworkAnswer
    }

    companion object {
        @JvmStatic
        fun fillAnswerDetail(
                userAnswerDetails: List<UserAnswerDetail>?,
                questionInfos: ArrayList<QuestionInfo>?
        ) {
            // Returns without changes when either list is null or empty.
            if (userAnswerDetails.isNullOrEmpty() || questionInfos.isNullOrEmpty()) return

            // A repeated question id keeps the last entry's isRight. A QuestionInfo with no entry
            // keeps its current userAnswerIsRight.
            val map = LinkedHashMap<Long, UserAnswerDetail>()
            for (detail in userAnswerDetails) {
                map[detail.questionId] = detail
            }

            for (questionInfo in questionInfos) {
                val userAnswerDetail = map[questionInfo.questionId]
                if (userAnswerDetail != null) {
                    questionInfo.homework.userAnswerIsRight = userAnswerDetail.isRight
                }
            }
        }
    }
}
