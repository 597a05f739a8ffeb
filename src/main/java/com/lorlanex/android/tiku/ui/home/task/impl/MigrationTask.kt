/*
 * Sends the user to the data migration screen when the server says their data needs syncing.
 * awaitResult skips the request once SpStorage marks the data as migrated. doWork then either
 * starts DataMigrationActivity and calls trigNextTask, or records the migration as done. It calls
 * resumeContinuationSafely when the response is missing or the context is not an Activity.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.app.Activity
import android.content.Context
import account.AccountManager
import com.lorlanex.android.task.Task
import com.lorlanex.android.task.TaskListener
import com.lorlanex.android.tiku.activity.migration.DataMigrationActivity
import com.lorlanex.android.tiku.data.migration.NeedMigrationRes
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.home.task.network.HomeTaskApi
import kotlinx.coroutines.CoroutineScope

class MigrationTask(context: Context, private val priority: Int) : Task(context) {

    override fun getPriority(): Int = priority

    /**
     * Lets callers pass a listener at construction; it is stored through setCallback.
     */
    constructor(context: Context, priority: Int, callback: TaskListener? = null) : this(
        context,
        priority
    ) {
        setCallback(callback)
    }

    override suspend fun awaitResult(): Any? {
        return if (SpStorage.getInstance().isDataMigrated(context)) {
            null
        } else {
            HomeTaskApi.needSyncData(AccountManager.getInstance().getHqToken())
        }
    }

    override fun doWork(value: Any?, coroutineScope: CoroutineScope) {
        val needMigrationRes: NeedMigrationRes? = value as? NeedMigrationRes
        if (needMigrationRes != null && needMigrationRes.isSuccessful && needMigrationRes.data != null) {
            // 显示数据迁移提示界面
            if (context is Activity) {
                if (needMigrationRes.data.isNeedSyncData) {
                    DataMigrationActivity.startMigration(context as Activity)
                    trigNextTask()
                } else {
                    // Recording this makes later awaitResult calls return null without a network
                    // request.
                    SpStorage.getInstance().setDataMigrated(context)
                    resumeContinuationSafely()
                }
            } else {
                resumeContinuationSafely()
            }
            return
        }
        resumeContinuationSafely()
    }

}
