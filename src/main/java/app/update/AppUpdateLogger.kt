/*
 * Forwards update-library log calls to the app Logger, dropping the tag each method receives.
 */
package app.update

import android.util.Log
import com.yy.android.educommon.log.Logger
import updatelog.UpdateLogger

class AppUpdateLogger : UpdateLogger {
    override fun error(tag: String, t: Throwable) {
        Logger.logException(this, null, t)
    }

    override fun d(tag: String, msg: String?) {
        // Debug goes to android.util.Log with a fixed tag, and the !! throws when msg is null.
        Log.d("AppUpdateLogger", msg!!)
    }

    override fun e(tag: String, msg: String?) {
        Logger.logError(this, msg)
    }

    override fun i(tag: String, msg: String?) {
        Logger.logInfo(this, msg)
    }

    override fun v(tag: String, msg: String?) {
        // Verbose messages are logged at info level.
        Logger.logInfo(this, msg)
    }

    override fun w(tag: String, msg: String?) {
        Logger.logWarn(this, msg)
    }

    override fun e(tag: String, msg: String?, t: Throwable) {
        Logger.logException(this, msg, t)
    }
}
