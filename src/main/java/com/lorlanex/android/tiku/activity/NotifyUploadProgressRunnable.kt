/*
 * Runnable that captures one progress update and, when run, passes it unchanged to the activity's
 * notifyUploadFileProgress.
 */
package com.lorlanex.android.tiku.activity

import upload.UploadProgress

/**
 * 用来通知文件上传进度的任务
 */
class NotifyUploadProgressRunnable internal constructor(
    private val activity: BaseQuestionActivity,
    private val progress: Long,
    private val total: Long,
    private val filePath: String,
    private val uploadProgress: UploadProgress,
) : Runnable {
    override fun run() {
        activity.notifyUploadFileProgress(progress, total, filePath, uploadProgress)
    }
}
