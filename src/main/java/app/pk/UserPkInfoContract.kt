package app.pk

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.tiku.data.brush.entity.UserPkInfo
import com.lorlanex.android.tiku.presenter.ErrorView

/**
 * The user's PK record (streak and wins); failures go through ErrorView.
 */
interface UserPkInfoContract {
    interface View : ErrorView {
        fun onPkInfoLoaded(info: UserPkInfo)

        /** The presenter's report; handed on to [onPkInfoLoaded]. */
        fun showUserPkInfo(userPkInfo: UserPkInfo) = onPkInfoLoaded(userPkInfo)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadUserPkInfo(token: String, entranceType: Int)
    }
}
