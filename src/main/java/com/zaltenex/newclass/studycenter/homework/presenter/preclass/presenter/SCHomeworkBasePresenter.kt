/*
 * Asks the local question-record store whether a question already has a saved record and reports
 * the answer to the view as a single Boolean through onGetQuestionRecordSuccess.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter

import com.velrono.data.DataManager
import com.velrono.data.db.entity.DBQuestionRecord
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import io.reactivex.Observable

class SCHomeworkBasePresenter<V : IBaseHomeworkContract.View> : BasePresenter<V>(), IBaseHomeworkContract.Presenter<V> {
    override fun getQuestionRecord(dbQuestionRecord: DBQuestionRecord) {
        // Emits whether any local record exists for the given question
        val observable = Observable.create<Boolean> { emitter ->
            val dbQuestionRecordList =
                DataManager.getInstance().getQuestionRecordDao().getQuestionRecord(dbQuestionRecord)
            // A null or empty list both count as no record, so the view gets false.
            emitter.onNext(!dbQuestionRecordList.isNullOrEmpty())
            emitter.onComplete()
        }
        // A failed lookup is reported the same way as "no record": the view gets false through the
        // success callback and never sees an error.
        observable.subscribeWithView(
            compositeSubscription,
            mvpView,
            { b -> mvpView.onGetQuestionRecordSuccess(b) },
            { mvpView.onGetQuestionRecordSuccess(false) })
    }
}
