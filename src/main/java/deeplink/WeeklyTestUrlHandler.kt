package deeplink

import android.content.Context
import android.net.Uri
import com.lorlanex.android.tiku.ui.weeklytest.WeeklyTestActivity
import urlhandler.UrlHandler

class WeeklyTestUrlHandler : UrlHandler() {
    override fun handle(context: Context, url: String): Boolean {
        val uri = Uri.parse(url)
        // Matching uses scheme and host only, so query parameters do not matter.
        if (uri.scheme == "app" && uri.host == "weektest") {
            WeeklyTestActivity.start(context)

            return true
        }

        return super.handle(context, url)
    }
}
