package deeplink

import android.content.Context
import android.net.Uri
import com.lorlanex.android.tiku.ui.monthly.v2.MonthlyExamActivityV2
import urlhandler.UrlHandler

class MonthlyExamUrlHandler : UrlHandler() {
   override fun handle(context: Context, url: String): Boolean {
       val uri = Uri.parse(url)
       // Only scheme and host are compared, so any path or query on the link is ignored.
       if (uri.scheme == "app" && uri.host == "monthexam") {
            MonthlyExamActivityV2.start(context)
           return true
        }
       return super.handle(context, url)
    }
}
