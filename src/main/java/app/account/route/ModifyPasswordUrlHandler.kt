/*
 * Routes links starting with the modify-password address to the password screen. The forced mode
 * is on only when the force query value is 1.
 */
package app.account.route

import android.content.Context
import android.net.Uri
import com.lorlanex.android.account.ui.modifypassword.ModifyPasswordActivity
import com.lorlanex.android.platform.utils.UriUtils
import urlhandler.UrlHandler

class ModifyPasswordUrlHandler : UrlHandler() {

    override fun handleUrl(context: Context?, url: String): Boolean {
        // A prefix match lets query strings such as ?force=1 through.
        if (url.startsWith("app://account/modifyPassword")) {
            val uri = Uri.parse(url)
            ModifyPasswordActivity.start(context, UriUtils.getIntQueryParameter(uri, "force") == 1)
            return true
        }
        return super.handleUrl(context, url)
    }
}
