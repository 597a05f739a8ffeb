/*
 * Presenter that loads every wrong question of one category for printing. It requests the
 * uncategorized ids and the categorized ids in parallel, replacing either with an empty response
 * on error. The zip function then fetches the full questions by id with a blocking call and wraps
 * each one, with empty answer slots, in a QuestionItem for the view. Errors that still reach the
 * subscriber are passed to the view's onLogError.
 */
package wrongquestions

import com.edu24lib.utils.ListUtils
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.response.ErrorQuestionIdsRes
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.print.adapter.QuestionItem
import com.lorlanex.android.tiku.utils.UserHelper
import io.reactivex.Observable

class PrintWrongQuestionPresenter : BasePresenter<WrongQuestionContract.View>(), WrongQuestionContract.Presenter {
    override fun loadWrongQuestions(categoryId: Long, paperType: Int) {
        val authorization = UserHelper.getAuthorization()
        val jApi = ApiFactory.getInstance().jApi
        // An empty UnCategorizedQuestionIdsRes on failure lets the categorized ids still load.
        val unCategorizedObservable = jApi.getUnCategorizedWrongQuestions(authorization, paperType, categoryId).onErrorResumeNext(
                Observable.just(UnCategorizedQuestionIdsRes())
        )
        // The argument values passed after paperType are fixed constants in this request.
        val errorQuestionObservable = jApi.getErrorQuestion(authorization, categoryId, paperType, 0, "0", 0, Int.MAX_VALUE, 1)
                .onErrorResumeNext(Observable.just(ErrorQuestionIdsRes()))
        // loadQuestionItems, with its synchronous request, runs on the thread on which zip emits.
        val observable = Observable.zip(unCategorizedObservable, errorQuestionObservable) { unCategorizedWrongQuestionRes, errorQuestionRes ->
            return@zip loadQuestionItems(authorization, unCategorizedWrongQuestionRes, errorQuestionRes)
        }
        observable.subscribeWithView (compositeSubscription, mvpView, {showQuestions(it)},{showQuestionError(it)})
    }

    private fun loadQuestionItems(authorization: String, unCategorizedWrongQuestionRes: UnCategorizedQuestionIdsRes, errorQuestionRes: ErrorQuestionIdsRes): List<QuestionItem> {
        val questionItems: ArrayList<QuestionItem> = ArrayList()
        // Uncategorized ids come first and categorized ids after them with no duplicate check, so
        // an id returned by both requests is sent twice.
        val errorQuestionIds: ArrayList<Long> = ArrayList()
        if (unCategorizedWrongQuestionRes != null && unCategorizedWrongQuestionRes.isSuccessful) {
            val questionIds = unCategorizedWrongQuestionRes.data?.questionIds
            if (questionIds != null && !questionIds.isEmpty()) {
                errorQuestionIds.addAll(questionIds)
            }
        }
        if (errorQuestionRes != null && errorQuestionRes.isSuccessful) {
            val questionIds = errorQuestionRes.data?.question_ids
            if (questionIds != null && !questionIds.isEmpty()) {
                for (questionId in questionIds) {
                    errorQuestionIds.add(questionId)
                }
            }
        }

        if (!errorQuestionIds.isEmpty()) {
            // The ids are joined with a "," separator into the single string the by-ids request
            // takes.
            val wrongQuestionIds = StringUtils2.getListString(",", errorQuestionIds)
            val listByIdsSyn = ApiFactory.getInstance().tikuApi.loadQuestionListByIdsSyn(authorization, wrongQuestionIds).execute().body()
            if (listByIdsSyn != null && listByIdsSyn.isSuccessful) {
                val data = listByIdsSyn.data
                // The list is sorted in place by the question objects' natural ordering, so the
                // print order follows that comparison rather than the order of the ids.
                data.sort()
                val size = listByIdsSyn.data.size

                // index numbers sub-topics across all questions starting at 1, while
                // startTopicIndex is the question's zero-based position. For questions with 2 and
                // 3 topics, answers get 1, 2 and then 3, 4, 5, and startTopicIndex is 0 and 1.
                var index = 1
                for (cur in listByIdsSyn.data.withIndex()) {
                    val questionWrapper = QuestionWrapper()
                    questionWrapper.question = cur.value
                    questionWrapper.questionId = cur.value!!.safeId
                    questionWrapper.startTopicIndex = cur.index
                    questionWrapper.answers =  ArrayList()
                    questionWrapper.topicTotalCount = size
                    questionWrapper.setIsShowAnswer(0)
                    val subTopics = cur.value!!.topic_list
                    if (subTopics != null && subTopics.size > 0) {
                        for (topic in subTopics) {
                            val answer = QuestionWrapper.Answer()
                            answer.topicId = topic.topicId
                            answer.questionId = cur.value!!.safeId
                            answer.questionIndex = index
                            answer.qtype = topic.qType
                            answer.optionAnswers =  ArrayList<String>()
                            // Each topic gets one blank answer per option, and at least one when
                            // options are null or empty.
                            val subOptionSize = if (topic.options == null) 1 else if (topic.options.size == 0) 1 else topic.options.size
                            answer.blankAnswers = ListUtils.createBlankList(subOptionSize)
                            questionWrapper.answers.add(answer)
                            index++
                        }
                    }
                    // Called only after every topic's Answer has been added, so it works on the
                    // full answer list.
                    questionWrapper.handleUserAnswer()
                    questionItems.add(QuestionItem(questionWrapper))
                }
            }
        }
        // An empty list comes back when no ids were found or the question request failed.
        return questionItems
    }

    private fun showQuestions(questionItems: List<QuestionItem>) {
        mvpView.showQuestionList(questionItems)
    }

    private fun showQuestionError(throwable: Throwable) {
        mvpView.onLogError(throwable)
    }

}
