/*
 * Opens the phone-change screen for one exact address; anything else goes to the base handler.
 */
package app.account.route

import android.content.Context
import account.AccountNavigation
import urlhandler.UrlHandler

class ModifyPhoneUrlHandler : UrlHandler() {

    override fun handleUrl(context: Context?, url: String): Boolean {
        // Exact equality, so a link with a query string falls through.
        if ("app://account/modifyPhone" == url) {
            AccountNavigation.ModifyPhoneNavigator.start(context)
            return true
        }
        return super.handleUrl(context, url)
    }
}
