package answer

import com.velrono.data.server.entity.Homework
import com.velrono.data.server.entity.PaperContent
import com.velrono.data.server.entity.PaperQuestionAnswerDetailList
import com.velrono.data.server.response.HomeworkListRes

/** Puts what a paper says about its questions (their order, the user's answers) onto the fetched questions. */
object AnswerDetailMerger {

    /** Orders the questions as the paper's groups list them; questions no group lists keep their place after those. */
    @JvmStatic
    fun merge(homeworkListRes: HomeworkListRes?, groups: List<PaperContent.QuestionList.QuestionGroup>?) {
        val homeworks = homeworkListRes?.data ?: return
        val order = groups?.flatMap { it.question_id_list ?: emptyList() } ?: return
        if (order.isEmpty()) return
        val index = HashMap<Long, Int>()
        order.forEachIndexed { i, id -> index.putIfAbsent(id, i) }
        homeworkListRes.data = homeworks.sortedBy { index[it.id] ?: Int.MAX_VALUE }
    }

    /** Each question of the list takes the user's answers of the paper's answer detail. */
    @JvmStatic
    fun merge(homeworkListRes: HomeworkListRes?, detailList: PaperQuestionAnswerDetailList?) {
        val homeworks = homeworkListRes?.data ?: return
        for (homework in homeworks) {
            merge(homework, detailList?.userAnswerDetailList)
        }
    }

    /** Each topic of the question takes the answer detail of the same topic, and its answer, looked up by the question id. */
    @JvmStatic
    fun merge(homework: Homework?, userAnswerDetailList: Map<String, PaperQuestionAnswerDetailList.PaperAnswerDetail?>?) {
        if (homework == null || userAnswerDetailList == null) return
        for (topic in homework.topicList) {
            val key = if (topic.qId > 0) topic.qId else homework.id
            val details = userAnswerDetailList[key.toString()]?.answerDetail ?: continue
            details.firstOrNull { it.topicId == topic.id }?.let {
                topic.answerDetail = it
                topic.userAnswer = it.transformUserAnswer()
            }
        }
    }
}
