/*
 * Submits a finished PK round in two chained server calls. First, submitBrush sends the answers;
 * only if that succeeds is saveUserPkRecord called with the homework ids it returned. The final
 * result reaches the attached ExerciseView as either onSaved or showError.
 */
package com.lorlanex.android.tiku.ui.challengequestions.exercise

import exception.ApiException
import com.velrono.data.server.response.LongRes
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.challengequestions.exercise.ExerciseContract.ExercisePresenter
import com.lorlanex.android.tiku.ui.challengequestions.exercise.ExerciseContract.ExerciseView
import io.reactivex.Observable

/**
 * PK 答题
 */
class ChallengePkExercisePresenter<V : ExerciseView>(private val jApi: JApi) : BasePresenter<V>(),
    ExercisePresenter<V> {

    override fun submitExercise(
        passport: String, categoryId: Int, techId: Long,
        startTime: Long, endTime: Long, jsonAnswerList: String,
        jsonPkAnswerList: String, opRecordId: Long, result: Int, correctNum: Int
    ) {
        // 1.提交答案，获得 hwid，uhwId
        jApi.submitBrush(passport, categoryId, techId, 1, startTime, endTime, jsonAnswerList).flatMap { res ->
            if (res.isSuccessful) {
                // 2.保存PK 答题记录
                jApi.saveUserPkRecord(
                    passport, categoryId, startTime, endTime,
                    jsonPkAnswerList, res.data.homeWorkId, res.data.userHomeWorkId,
                    opRecordId, result, correctNum
                )
            } else {
                // Turning a failed first response into an error stops the chain before
                // saveUserPkRecord. Its message is routed to the error callback, which shows it.
                Observable.error(ApiException(res.message))
            }
        }.subscribeWithView(compositeSubscription, mvpView, {
            if (it is LongRes) {
                val view = mvpView as ExerciseView
                // Only a successful LongRes with data above zero counts as saved, and that value
                // goes to onSaved. Anything else shows the response message as an error.
                if (it.isSuccessful && it.data > 0) {
                    view.onSaved(it.data)
                } else {
                    view.showError(ApiException(it.message))
                }
            }
        }) { (mvpView as ExerciseView).showError(it) }
    }
}
