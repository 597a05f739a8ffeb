package com.zaltenex.newclass.cspro.questionset.v7.wrong

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView
import com.velrono.data.server.studycenter.response.AutoRemoveOpenBean

/** The wrong-question set: its auto-remove setting and the removal of its questions. */
interface WrongQuestionContract {

    interface View : MvpView {
        fun onLoadingChanged(isLoading: Boolean)

        /** The user's auto-remove setting, null when the server has none yet. */
        fun onAutoRemoveOpen(autoRemoveOpenBean: AutoRemoveOpenBean?)

        fun onRemoveResult(isSucceed: Boolean)
    }

    interface Presenter<V : View> : MvpPresenter<V> {
        /** Loads the auto-remove setting, handed to the view for the user to change. */
        fun removeWrong(isAl: Int)

        /** Saves the auto-remove setting the user confirmed. */
        fun setAutoRemove(autoRemoveOpenBean: AutoRemoveOpenBean?, isAl: Int)

        /** Clears every wrong question of the category. */
        fun deleteWrong(categoryId: Int, goodsId: Int, isAl: Int, sourceType: Int, cycleType: Int)
    }
}
