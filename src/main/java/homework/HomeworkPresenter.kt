/*
 * Loads question sets for the homework screens and turns server entities into the question model
 * the view renders. Questions fetched by id are reordered to match the requested ids and mapped
 * through toQuestion, which calls toTopic for each sub-question. Chapter practice results arrive
 * already in the view model and are only sorted. Both loads subscribe through
 * compositeSubscription and report to mvpView, cast to HomeworkView for results and errors and to
 * RefreshView when nothing came back.
 */
package homework

import com.velrono.data.DataManager
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.kt.subscribeListWithView
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.presenter.RefreshView
import com.yy.android.educommon.log.Logger
import exception.ApiException
import java.util.ArrayList

/**
 *
 * 获取试卷内容
 */
open class HomeworkPresenter<V : HomeworkContract.View2>(jApi: JApi) : BasePresenter<V>(),
    HomeworkContract.Presenter<V> {

    private val api: JApi = jApi

    /**
     * questionIds are sent as one comma-joined string, e.g. [12, 7] becomes "12,7"; type is
     * forwarded unchanged to subscribeListWithView.
     */
    override fun loadHomeworkByIds(questionIds: List<Long>, type: Boolean) {
        val ids = StringUtils2.join(",", questionIds)
        Logger.log(this, "keepon getHomeworkObservable ")
        DataManager.getInstance().getServerApi()
            .getHomeworkListByIds(AccountUtils.getPassport(), ids, null, null)
            .subscribeListWithView(
            compositeSubscription,
            mvpView,
            { res ->
                if (null != res.data && !res.data.isEmpty()) {
                    // 对试题进行过滤
                    val questionList = java.util.ArrayList<com.velrono.data.server.entity.Homework>()
                    // Rebuilds the list in the order of questionIds rather than server order: for
                    // ids [7, 3] and a response [3, 7, 9], the result is [7, 3]. Entries whose id
                    // was not requested are dropped, and an id requested twice yields the same
                    // entity twice.
                    for (id in questionIds) {
                        val iId = id.toLong()
                        for (homework in res.data) {
                            if (iId == homework.id) {
                                questionList.add(homework)
                            }
                        }
                    }
                    // The filtered list replaces res.data, so the conversion below only sees
                    // requested questions.
                    res.data = questionList
                    val homework = com.lorlanex.android.tiku.model.wrapper.Homework()
                    for (question in res.data) {
                        homework.questionList.add(toQuestion(question))
                    }
                    (mvpView as HomeworkView).showHomework(homework)
                } else {
                    (mvpView as RefreshView).onRefreshComplete()
                }
            }, { e -> (mvpView as HomeworkView).onGetHomeworkFailed(e) }, type
        )
    }

    /**
     * An empty or literal "null" questionTypes is sent as null. The API takes count before subIds
     * and diff before source, so the argument order differs from this signature.
     */
    override fun loadChapterPractice(
        token: String,
        courseId: Int,
        categoryId: Long,
        subIds: Long?,
        ids: String?,
        count: Int,
        questionTypes: String,
        num: Int,
        source: Int?,
        diff: Int
    ) {
        api.getChapterPractice(
            token,
            courseId,
            categoryId,
            count,
            subIds,
            ids,
            if (questionTypes.isEmpty() || "null" == questionTypes) null else questionTypes,
            num,
            diff,
            source
        ).doOnNext { res ->
            if (res != null && res.isSuccessful && res.data != null) {
                // Sorting happens on the stream before the subscriber runs, so showHomework
                // receives an ordered list.
                res.data.questionList.sort()
            }
        }.subscribeWithView(
            compositeSubscription, mvpView,
            { res ->
                if (res.isSuccessful && res.data != null) {
                    (mvpView as HomeworkView).showHomework(res.data)
                } else {
                    // A failed response whose homework list is empty only ends the refresh; any
                    // other failure becomes an ApiException carrying the status code and message.
                    if (res.isHomeWorkListEmpty()) {
                        (mvpView as RefreshView).onRefreshComplete()
                    } else {
                        (mvpView as HomeworkView).onGetHomeworkFailed(
                            ApiException(
                                res.statusCode,
                                res.message
                            )
                        )
                    }
                }
            },
            { e -> (mvpView as HomeworkView).onGetHomeworkFailed(e) }
        )
    }

    /**
     * Copies scalar fields one to one. categoryId becomes a string, a single video becomes one
     * RichText entry in videos, and every sub-topic is converted with the parent question passed
     * along for its knowledge points.
     */
    private fun toQuestion(question: com.velrono.data.server.entity.Homework): com.lorlanex.android.tiku.question.model.Question {
        val aQuestion = com.lorlanex.android.tiku.question.model.Question()
        aQuestion.id = question.id
        aQuestion.is_multi = question.isMulti
        aQuestion.title = question.title
        aQuestion.qtype = question.qType
        aQuestion.qlevel = question.qlevel
        aQuestion.category_id = question.categoryId.toString()
        aQuestion.mp3 = question.mp3
        aQuestion.q_sub_type = question.questionSubType
        aQuestion.q_sub_type_name = question.questionSubTypeName
        aQuestion.support_photo_upload = question.supportPhotoUpload

        if (question.video != null) {
            val richText = com.lorlanex.android.tiku.question.model.RichText()
            richText.url = question.video.url
            richText.name = question.video.name
            aQuestion.videos.add(richText)
        }
        aQuestion.content = question.content
        aQuestion.score = question.score
        //小题
        for (topic in question.topicList) {
            aQuestion.topic_list.add(toTopic(topic, question))
        }
        return aQuestion
    }

    /**
     * The parent question is needed because knowledge points live on the question, so every topic
     * of one question receives the same knowledge list, tagged with this topic's qId.
     */
    private fun toTopic(
        topic: com.velrono.data.server.entity.Homework.Topic,
        question: com.velrono.data.server.entity.Homework
    ): com.lorlanex.android.tiku.question.model.Topic {
        val biTopic = com.lorlanex.android.tiku.question.model.Topic()
        biTopic.id = topic.id
        biTopic.q_id = topic.qId
        biTopic.qtype = topic.qtype
        // The score is stored in its string form.
        biTopic.topicScore = topic.score.toString()
        biTopic.content = topic.content
        biTopic.answer_option = topic.answerOption
        // All three analysis fields receive the same analysisText.
        biTopic.analysis_text = topic.analysisText
        biTopic.analysis_text1 = topic.analysisText
        biTopic.analysis_text2 = topic.analysisText
        //选项
        for (option in topic.optionList) {
            // Options keep server order; seq is copied but not used for sorting.
            val baseOption = com.lorlanex.android.tiku.question.model.BaseOption()
            baseOption.id = option.id
            baseOption.t_id = option.tid
            baseOption.seq = option.seq
            baseOption.content = option.content
            biTopic.option_list.add(baseOption)
        }
        biTopic.isShowAnswer = topic.isShowAnalyze
        //答案
        if (topic.userAnswer != null) {
            biTopic.userAnswer = com.lorlanex.android.tiku.question.model.TopicAnswer()
            biTopic.userAnswer?.id = topic.userAnswer.topicId
            biTopic.userAnswer?.question_id = topic.userAnswer.questionId
            biTopic.userAnswer?.answer = topic.userAnswer.answer
            biTopic.userAnswer?.qtype = topic.qtype
        }
        // 用户答题详情
        biTopic.answerDetail = topic.answerDetail
        // 答题详情
        biTopic.questionAnswerDetail = topic.questionAnswerDetail
        // 知识点的名字
        biTopic.knowledge_names = topic.knowledge_names
        // knowledges is only created when the question has at least one point and stays at its
        // default otherwise; id and knowledge_id both receive the knowledge id.
        if (question.knowledges != null && question.knowledges.isNotEmpty()) {
            biTopic.knowledges = ArrayList<com.lorlanex.android.tiku.question.model.KnowledgePoint>()
            for (knowledge in question.knowledges) {
                val aKnowLedgePoint =
                    com.lorlanex.android.tiku.question.model.KnowledgePoint()
                aKnowLedgePoint.id = knowledge.id
                aKnowLedgePoint.question_id = topic.qId
                aKnowLedgePoint.knowledge_id = knowledge.id
                aKnowLedgePoint.name = knowledge.name
                biTopic.knowledges?.add(aKnowLedgePoint)
            }
        }
        //al_question_statistics
        if (topic.al_question_statistics != null) {
            biTopic.al_question_statistics = com.lorlanex.android.tiku.question.model.UserQuestionStatistics()
            biTopic.al_question_statistics?.option = topic.al_question_statistics.option
            biTopic.al_question_statistics?.totalCount = topic.al_question_statistics.totalCount
            biTopic.al_question_statistics?.rightRate = topic.al_question_statistics.rightRate
        }
        biTopic.aiAnalysis = topic.aiAnalysisItem
        return biTopic
    }

}
