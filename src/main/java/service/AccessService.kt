package service

import android.app.Activity
import account.AccountNavigation
import com.lorlanex.android.tiku.utils.UserHelper

/** Whether the user may go on: only a signed-in user may; anyone else is sent to sign in. */
object AccessService {
    fun checkAccess(activity: Activity): Boolean {
        if (UserHelper.isLogined()) {
            return true
        }
        AccountNavigation.startLogin(activity)
        return false
    }
}
