/*
 * Builds a homework question list enriched with the user's answers. The answer-detail stream from
 * the injected getter (HomeWorkAnswerDetailGetter by default) is mapped: its entries are cut down
 * to the requested question ids, the matching questions are fetched with a blocking call inside
 * map, and user homework ids plus per-topic answer data are copied onto them. A second pass writes
 * answer detail onto matching topics again and saves it to local question storage.
 * getHomeworkObservable emits the list, or an ApiException when it could not be built.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter

import exception.ApiException
import com.velrono.data.DataManager
import com.velrono.data.server.entity.Homework
import com.velrono.data.server.response.HomeworkListRes
import com.velrono.data.server.response.NewlyUserAnswerDetailRes
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.getter.IHomeworkGetter
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question.HomeworkGetContract
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.CollectionUtils
import com.lorlanex.android.platform.utils.StringUtils2
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable

class HomeworkGetterWithAnswerId(
    private val homeworkAnswerDetailGetter: IStudyCenterHomeWorkAnswerDetailGetter<NewlyUserAnswerDetailRes> = HomeWorkAnswerDetailGetter()
) : IHomeworkGetter {
    /**
     * 把答案解析内容合并到题目列表
     */
    private fun fillAnswerDetailIntoHomeworkList(
        answerDetail: List<NewlyUserAnswerDetailRes.DataBean?>?,
        homeworks: List<Homework>?
    ) {

        if (homeworks == null || homeworks.isEmpty()) {
            return
        }

        if (answerDetail == null || answerDetail.isEmpty()) {
            return
        }

        // Compares every answer entry with every topic of every homework. A topic matches a detail
        // when its qId, widened to Long, equals questionId and its id equals topicId. Each match
        // is also saved by topic.dbId.
        for (i in answerDetail.indices) {
            val dataBean = answerDetail.get(i)
            for (j in homeworks.indices) {
                for (topic in homeworks.get(j)!!.topicList) {
                    // 只为存在解析的数据
                    if (dataBean!!.answerDetail != null) {
                        for (k in dataBean.answerDetail!!.indices) {
                            if (topic != null && dataBean.answerDetail!!.get(k) != null
                                && topic.qId.toLong() == dataBean.answerDetail!!.get(k).questionId
                                && topic.id == dataBean.answerDetail!!.get(k).topicId
                            ) {
                                topic.answerDetail =
                                    dataBean.answerDetail!!.get(k).transformAnswerDetail()
                                DataManager
                                    .getInstance()
                                    .getQuestionStorage()
                                    .saveAnswerDetail(topic.dbId, topic.answerDetail)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getHomeworkList(
        userAnswerIds: NewlyUserAnswerDetailRes?,
        questionIds: List<Long>
    ): HomeworkListRes? {
        // A null result here becomes an ApiException in getHomeworkObservable.
        if (userAnswerIds == null || userAnswerIds.data == null) {
            return null
        }

        // Mutates the response in place, so the Pair emitted later carries only the kept entries.
        // With questionIds empty, every entry is dropped.
        userAnswerIds.data.removeAll { !questionIds.contains(it.questionId) }

        val matchQ = StringUtils2.toStringWithSplit(",", questionIds)

        try {
            // execute() runs the request synchronously on whichever thread runs the map; a null
            // body leaves homeworkList null.
            val homeworkList: HomeworkListRes? =
                DataManager.getInstance().getServerApi().getHomeworkListByQuestionIds(AccountUtils.getAuthorization(), matchQ)
                    .execute().body()
            if (homeworkList != null && !CollectionUtils.isEmpty(homeworkList.data) && userAnswerIds.data != null && userAnswerIds.data.size > 0) {
                for (i in userAnswerIds.data.indices) {
                    val answerBaseInfo: NewlyUserAnswerDetailRes.DataBean =
                        userAnswerIds.data.get(i)
                    for (j in homeworkList.data!!.indices) {
                        val homework: Homework = homeworkList.data.get(j)
                        // Each Homework here is matched to one answer entry by its id against the
                        // entry's questionId.
                        if (homework.id == answerBaseInfo.questionId) {
                            homework.userHomeworkId = answerBaseInfo.userHomeworkId
                            homework.userHomeworkIdStr = answerBaseInfo.userHomeworkIdStr

                            if (answerBaseInfo.answerDetail != null) {
                                for (k in answerBaseInfo.answerDetail.indices) {
                                    val answerDetail: NewlyUserAnswerDetailRes.DataBean.AnswerDetailBean =
                                        answerBaseInfo.answerDetail.get(k)
                                    for (l in homeworkList.data.get(j)!!.topicList.indices) {
                                        val topic = homeworkList.data.get(j)!!.topicList.get(l)
                                        // Uses the same two-key match as
                                        // fillAnswerDetailIntoHomeworkList. A topic whose ids
                                        // match several details keeps the values of the last one.
                                        if (topic.id == answerDetail.topicId && topic.qId.toLong() == answerDetail.questionId) {
                                            topic.questionAnswerDetail = answerDetail.transform()
                                            if (topic.userAnswer == null) {
                                                topic.userAnswer =
                                                    answerDetail.transformUserAnswer()
                                            }
                                            topic.answerDetail =
                                                answerDetail.transformAnswerDetail()
                                            topic.userAnswer =
                                                answerDetail.transformUserAnswer()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return homeworkList
        } catch (e: Exception) {
            // Any failure of the request or the merge is logged and turned into a null result
            // instead of an error on the stream.
            e.printStackTrace()
            Logger.e(this, "keepon getHomeworkList failed", e)
        }

        return null
    }

    /**
     * 获取完整的答案和解析
     */
    private fun getHomeworkReportObservable(
        token: String?,
        requestParams: HomeworkGetContract.HomeworkRequestParams
    ): Observable<Pair<NewlyUserAnswerDetailRes, HomeworkListRes?>> {
        // Missing questionIds become an empty list, which makes getHomeworkList drop all answer
        // entries.
        val questionIds = requestParams.questionIds ?: arrayListOf()
        Logger.info(this, "keepon getHomeworkByAnswerId requestParams=$requestParams ")
        return homeworkAnswerDetailGetter.getHomeworkAnswerDetailObservable(token, requestParams)
            .map { it ->
                val homeWorkList = if (it.data != null) {
                    getHomeworkList(it, questionIds)
                } else null
                // 2.在填充答案解析内容到题目列表数据
                fillAnswerDetailIntoHomeworkList(it.data, homeWorkList?.data)

                // The first element is the trimmed response, since getHomeworkList changed its
                // data list.
                return@map Pair(it, homeWorkList)
            }
    }

    override fun getHomeworkObservable(
        token: String?,
        requestParams: HomeworkGetContract.HomeworkRequestParams
    ): Observable<HomeworkListRes> {
        // flatMap turns a null list into an ApiException error, so subscribers get either a list
        // or onError.
        return getHomeworkReportObservable(token, requestParams)
            .flatMap { pair ->
                pair.second?.let { Observable.just(it) } ?: Observable.error(
                    ApiException("获取作业错误")
                )
            }
    }
}
