/*
 * Declares a contract whose presenter looks up a stored DBQuestionRecord and whose view learns
 * only whether such a record exists.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.preclass.presenter

import com.velrono.data.db.entity.DBQuestionRecord
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface IBaseHomeworkContract {
    interface View : MvpView {
        fun onGetQuestionRecordSuccess(hasRecord: Boolean)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        fun getQuestionRecord(dbQuestionRecord: DBQuestionRecord)
    }
}
