package deeplink

import android.content.Context
import android.net.Uri
import com.lorlanex.android.tiku.ui.dayexercise.CategoryDayExerciseActivity
import urlhandler.UrlHandler

class ClockInUrlHandler: UrlHandler() {

   override fun handle(context: Context, url: String): Boolean {
       val uri = Uri.parse(url)
       // Only the scheme and host must match, so any path or query on the link is ignored.
       if (uri.scheme == "app" && uri.host == "clockin") {
            CategoryDayExerciseActivity.start(context)
           return true
       }
       return super.handle(context, url)
   }
}
