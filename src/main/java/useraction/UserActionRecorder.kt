package useraction

import android.app.Activity
import com.yy.android.educommon.log.Logger

/** Notes in the app log that the user acted on a page (a tap, a drag), and when. */
object UserActionRecorder {

    @JvmStatic
    fun record(activity: Activity) {
        Logger.debug(activity, "user action on " + activity.javaClass.simpleName + " at " + System.currentTimeMillis())
    }
}
