package app.pk

import com.lorlanex.android.tiku.data.brush.entity.UserPkReportInfo
import com.lorlanex.android.tiku.presenter.ErrorView
import pk.ReportContract

/**
 * The report of one PK challenge; failures go through ErrorView.
 */
interface UserPkReportContract {
    interface View : ErrorView {
        fun showUserPkReport(userPkReport: UserPkReportInfo)
    }

    interface Presenter : ReportContract.ReportPresenter
}
