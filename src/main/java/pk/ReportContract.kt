/*
 * Adapts the PK report contract for the report screen, which loads a report by token and report id
 * and receives it in its own callback.
 */
package pk

import app.pk.UserPkReportContract
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.tiku.data.brush.entity.UserPkReportInfo

/**
 * The challenge report screen's side of the PK report presenter.
 */
interface ReportContract {
    interface ReportView : UserPkReportContract.View {
        fun onReportLoaded(userPkInfoBean: UserPkReportInfo)

        /**
         * Routes each delivered report to onReportLoaded unchanged.
         */
        override fun showUserPkReport(userPkReport: UserPkReportInfo) = onReportLoaded(userPkReport)
    }

    interface ReportPresenter : MvpPresenter<UserPkReportContract.View> {
        fun getUserPkReport(token: String, reportId: Long)
    }
}
