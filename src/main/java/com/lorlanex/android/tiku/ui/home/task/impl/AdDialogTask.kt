package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.lorlanex.android.task.Task
import com.lorlanex.android.task.TaskListener
import com.lorlanex.android.tiku.storage.sp.TikuPrefs
import com.lorlanex.android.tiku.utils.DateUtils
import com.yy.android.educommon.log.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up task for the home pop-up ad: at most once a day, and only while third-party ads are
 * switched on; with no ad to show the queue goes on.
 */
class AdDialogTask @JvmOverloads constructor(
    context: Context,
    private val taskPriority: Int,
    private val fragmentManager: FragmentManager,
    listener: TaskListener? = null
) : Task(context) {

    init {
        setCallback(listener)
    }

    override fun getPriority(): Int = taskPriority

    override suspend fun awaitResult(): Any? {
        if (!TikuPrefs.is3rdAdSwitchOn(mContext)) {
            return false
        }
        return !DateUtils.isToday(lastShowTime)
    }

    override fun doWork(value: Any?, coroutineScope: CoroutineScope) {
        if (value == true && !fragmentManager.isStateSaved) {
            Logger.i(this, "AdDialogTask: no pop-up ad")
        }
        resumeContinuationSafely()
    }

    companion object {
        /** When a pop-up ad was last shown (ms). */
        @JvmStatic
        var lastShowTime = 0L
    }
}
