package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import com.lorlanex.android.task.Task
import com.lorlanex.android.tiku.ui.welsanex.active.ChapterActiveCache
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexTaskHandler
import com.yy.android.educommon.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Start-up task of the chapter-practice campaign: finds out (off the main thread) whether the
 * user's chapter practice still needs activating, then hands itself to the handler, which sets up
 * the campaign observer when the task finishes. A failed check counts as "needs activating".
 */
class WelsaNexActiveTask(
    context: Context,
    private val taskPriority: Int,
    handler: WelsaNexTaskHandler? = null
) : Task(context) {

    init {
        setCallback(handler)
    }

    override fun getPriority(): Int = taskPriority

    override suspend fun awaitResult(): Any? = withContext(Dispatchers.IO) {
        try {
            ChapterActiveCache.checkNeedActive()
        } catch (e: Exception) {
            Logger.e(this, "WelsaNexActiveTask checkNeedActive", e)
            true
        }
    }

    override fun doWork(value: Any?, coroutineScope: CoroutineScope) {
        (getCallback() as? WelsaNexTaskHandler)?.bindTask(this)
        resumeContinuationSafely()
    }
}
