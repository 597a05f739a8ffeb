/*
 * Occupies a priority slot without doing anything: doWork calls neither resumeContinuationSafely
 * nor trigNextTask.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import com.lorlanex.android.task.Task
import kotlinx.coroutines.CoroutineScope

class PlaceholderTask(context: Context, private val priority: Int) : Task(context) {

    override fun doWork(value: Any?, coroutineScope: CoroutineScope) {
        // nothing to do
    }

    override fun getPriority(): Int = priority
}
