package com.zaltenex.newclass.cspro.activity

import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.zaltenex.newclass.cspro.activity.entrance.EntranceModel
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.studycenter.response.CSProHomeRedTipsRes

/** The CSPro course home and what CSProHomePresenter reports to it. */
interface CSProHomeActivityContract {

    interface View : MvpView {
        /** Whether the course's study is open (false shows the feedback entry and reloads). */
        fun updateFeedbackEntry(hasFeedbackList: Boolean)

        fun onLoadFailed(e: Throwable?)

        fun setCategories(categories: List<CSProCategoryRes.CSProCategory>?)

        fun onUserCategoryFailed(e: Throwable?)

        fun showEntrance(entranceModel: EntranceModel)

        fun onGetEntranceFailed(throwable: Throwable)

        fun onRedTipsLoaded(data: CSProHomeRedTipsRes.CSProHomeRedTipsData)

        /** Loading the red tips failed: every tool's dot is cleared. */
        fun onClearRedTips(throwable: Throwable)

        fun onRedTipsSaveFailed(type: Int, throwable: Throwable)

        /** A tool's visit was recorded: its red dot goes. */
        fun setRemindById(type: Int, remind: Boolean)

        fun onGenerateAlUserMessages(code: Int, e: Throwable?)
    }
}
