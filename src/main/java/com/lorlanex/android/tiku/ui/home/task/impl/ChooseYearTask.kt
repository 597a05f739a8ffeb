/*
 * Decides whether to open the year-and-province choice screen in the task chain. awaitResult
 * reports whether the stored category id equals a fixed string, and doWork acts on that Boolean.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import android.text.TextUtils
import com.lorlanex.android.task.Task
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.newguide.ChooseYearAndProvinceActivity
import kotlinx.coroutines.CoroutineScope

class ChooseYearTask(
    context: Context,
    private val priority: Int
) : Task(context) {

    override fun getPriority(): Int = priority

    override suspend fun awaitResult(): Any? {
        return isTargetUser()
    }

    override fun doWork(data: Any?, coroutineScope: CoroutineScope) {
        // Null, false or any non-Boolean data takes the else branch. Only true opens the screen,
        // and it then calls trigNextTask instead of resumeContinuationSafely.
        if (data is Boolean && data) {
            ChooseYearAndProvinceActivity.start(context)
            trigNextTask()
        } else {
            resumeContinuationSafely()
        }
    }

    companion object {

        /**
         * JvmStatic lets Java callers use this directly. A null stored category id makes
         * TextUtils.equals return false.
         */
        @JvmStatic
        fun isTargetUser(): Boolean {
            return TextUtils.equals(SpStorage.getInstance().getCategoryId(), "5583")
        }
    }
}
