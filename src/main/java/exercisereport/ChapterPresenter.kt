/*
 * Builds an ExerciseReportModel from the question-bank API and hands it to the view's
 * onReportLoaded, or any failure to onError. A study-centre report loads only the answer detail
 * and leaves the homework part null. A full report zips the homework and answer requests, so the
 * model is built only once both have arrived. Both paths run through toModel, which turns an
 * unsuccessful answer response into an ApiException carrying the server's message.
 */
package exercisereport

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.homework.ExerciseReportModel
import com.lorlanex.android.tiku.data.homework.HomeInfoRes
import com.lorlanex.android.tiku.data.homework.HomeworkAnswerRes
import com.lorlanex.android.tiku.utils.UserHelper
import exception.ApiException
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Loads an exercise's report: the homework (its questions) and the user's answers to it, from the
 * question-bank API. A response the server marks unsuccessful is a failure.
 */
class ChapterPresenter<V : ExerciseReportContract.View>(private val tikuApi: ITikuApi, private val jApi: JApi) :
    BasePresenter<V>(), ExerciseReportContract.Presenter<V> {

    override fun getCsproReport(userAnswerId: String, categoryId: Int) {
        // Uses the signed-in user's authorization from UserHelper, not a token passed in.
        tikuApi.loadHomeworkAnswerDetail(UserHelper.getAuthorization(), userAnswerId)
            .map { answerRes -> toModel(null, answerRes) }
            .subscribeWithView(compositeSubscription, mvpView, { mvpView.onReportLoaded(it) }, { mvpView.onError(it) })
    }

    override fun getExerciseReport(token: String, userAnswerId: String, homeworkId: String, boxId: String, categoryId: Int) {
        Observable.zip(
            tikuApi.loadHomework(token, homeworkId, boxId),
            tikuApi.loadHomeworkAnswerDetail(token, userAnswerId),
            BiFunction<HomeInfoRes, HomeworkAnswerRes, ExerciseReportModel> { homeRes, answerRes ->
                if (!homeRes.isSuccessful) throw ApiException(homeRes.message)
                // The homework response is checked before toModel, so when both responses fail,
                // the homework's message is the one reported.
                toModel(homeRes, answerRes)
            }
        ).subscribeWithView(compositeSubscription, mvpView, { mvpView.onReportLoaded(it) }, { mvpView.onError(it) })
    }

    /**
     * homeRes is null on the study-centre path. The answer check throws inside the stream
     * operator, so the exception reaches onError.
     */
    private fun toModel(homeRes: HomeInfoRes?, answerRes: HomeworkAnswerRes): ExerciseReportModel {
        if (!answerRes.isSuccessful) throw ApiException(answerRes.message)
        val model = ExerciseReportModel()
        model.homeinfo = homeRes?.data
        model.homeworkAnswer = answerRes.data
        return model
    }
}
