/*
 * Runnable that holds upload results until run, then passes them unchanged to the activity's
 * notifyUploadFileComplete; data may be null.
 */
package com.lorlanex.android.tiku.activity

import com.velrono.data.server.response.UploadFileRes

/**
 * 通知文件上传完成的任务
 */
class NotifyUploadCompleteRunnable internal constructor(
    private val activity: BaseQuestionActivity,
    private val progress: Long,
    private val total: Long,
    private val filePath: String,
    private val data: UploadFileRes.DataBean?,
) : Runnable {
    override fun run() {
        activity.notifyUploadFileComplete(progress, total, filePath, data)
    }
}
