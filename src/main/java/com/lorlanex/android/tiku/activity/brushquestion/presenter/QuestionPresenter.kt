/*
 * All three calls use the same random-brush endpoint and treat a reply as usable only when it is
 * successful and has data. They differ in which view interface they cast to and which callbacks
 * they use. requestMatch also fetches the operator's PK record and waits for both replies before
 * reporting. The opponent info passed with loaded questions is null in the two single-request
 * paths.
 */
package com.lorlanex.android.tiku.activity.brushquestion.presenter

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.brush.OpPkRecordRes
import com.lorlanex.android.tiku.data.homework.HomeInfoRes
import exception.ApiException
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Brush questions come from the random practice set; a match pairs that set with the operator's
 * PK record of the opponent.
 */
open class QuestionPresenter<V : MvpView> @JvmOverloads constructor(private val api: JApi = ApiFactory.getInstance().jApi) :
    BasePresenter<V>(), QuestionView<V> {

    /**
     * For sprint screens that implement QuestionView.Callback; failures of both kinds go to
     * onGetBrushQuestionFailed.
     */
    override fun getBrushQuestions(token: String, categoryId: Int, techId: Long, questionTypes: String, num: Int) {
        api.buildRandomBrush(token, categoryId, techId, questionTypes, num)
            .subscribeWithView(compositeSubscription, mvpView, { res ->
                val callback = mvpView as QuestionView.Callback
                // A successful reply without data also counts as a failure, reported with the
                // reply's status and message.
                if (res.isSuccessful && res.data != null) {
                    callback.onHomeworkLoaded(res.data, null)
                } else {
                    callback.onGetBrushQuestionFailed(ApiException(res.statusCode, res.message))
                }
            }, { (mvpView as QuestionView.Callback).onGetBrushQuestionFailed(it) })
    }

    /**
     * Same request as getBrushQuestions, but for a QuestionView.View: a failure means the
     * challenge can't start and goes to onActivityUnavailable.
     */
    override fun loadHomework(token: String, categoryId: Int, techId: Long, questionTypes: String, num: Int) {
        api.buildRandomBrush(token, categoryId, techId, questionTypes, num)
            .subscribeWithView(compositeSubscription, mvpView, { res ->
                val view = mvpView as QuestionView.View
                if (res.isSuccessful && res.data != null) {
                    view.onHomeworkChecked(res.data, null)
                } else {
                    view.onActivityUnavailable(ApiException(res.statusCode, res.message))
                }
            }, { (mvpView as QuestionView.View).onActivityUnavailable(it) })
    }

    /**
     * Both requests run, and zip emits a single pair only once each has replied. If either stream
     * errors, the pair never arrives and the error goes to showError.
     */
    override fun requestMatch(token: String, categoryId: Int, techId: Long, questionTypes: String, num: Int) {
        Observable.zip(api.buildRandomBrush(token, categoryId, techId, questionTypes, num),
            api.getOpPkRecord(token, categoryId),
            BiFunction<HomeInfoRes, OpPkRecordRes, Pair<HomeInfoRes, OpPkRecordRes>> { homework, record -> Pair(homework, record) })
            .subscribeWithView(compositeSubscription, mvpView, { (homeworkRes, recordRes) ->
                val view = mvpView as QuestionView.View
                // The questions are checked first. If both replies fail, the error shown carries
                // the questions reply's status; if only the PK record fails, its own status is
                // shown.
                when {
                    !homeworkRes.isSuccessful || homeworkRes.data == null ->
                        view.showError(ApiException(homeworkRes.statusCode, homeworkRes.message))
                    !recordRes.isSuccessful || recordRes.data == null ->
                        view.showError(ApiException(recordRes.statusCode, recordRes.message))
                    else -> view.showMatchedOpponent(homeworkRes.data, recordRes.data)
                }
            }, { (mvpView as QuestionView.View).showError(it) })
    }
}
