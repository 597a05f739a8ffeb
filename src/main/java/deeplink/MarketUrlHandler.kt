package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import urlhandler.UrlHandler

class MarketUrlHandler : UrlHandler() {
    private fun openMarket(context: Context?, packageName: String?) {
        try {
            // A null or empty package name opens nothing, though handle still returns true.
            if (packageName == null || TextUtils.isEmpty(packageName)) return
            val uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets the intent start from a context that is not an Activity.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(goToMarket)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun handle(context: Context?, url: String?): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme == "app" && uri.host == "market") {
            openMarket(context, context?.packageName)
            return true
        }
        return super.handle(context, url)
    }
}
