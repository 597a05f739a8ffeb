/*
 * Opens the user info screen for one exact address; other links go to the base handler.
 */
package app.account.route

import android.content.Context
import com.lorlanex.android.account.ui.userinfo.UserInfoActivity
import urlhandler.UrlHandler

class MyInfoUrlHandler : UrlHandler() {

    override fun handleUrl(context: Context?, url: String?): Boolean {
        // A null url never equals the address, so it reaches super.
        if ("app://account/myInfo" == url) {
            UserInfoActivity.start(context)
            return true
        }
        return super.handleUrl(context, url)
    }
}
