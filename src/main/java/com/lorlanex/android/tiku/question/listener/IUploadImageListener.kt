/*
 * Callback contract for image uploads, keyed by question id, topic id and local file path so the
 * receiver can find the matching item. Progress may arrive repeatedly; completion carries a
 * nullable server result.
 */
package com.lorlanex.android.tiku.question.listener

import androidx.annotation.Keep
import com.velrono.data.server.response.UploadFileRes
import upload.UploadProgress

interface IUploadImageListener {

    /**
     * 图片上传进度回调
     */
    fun notifyUploadFileProgress(
        questionId: Long,
        topicId: Long,
        path: String,
        progress: UploadProgress
    )

    /**
     * 图片上传完成回调
     */
    fun notifyUploadFileComplete(
        questionId: Long,
        topicId: Long,
        path: String,
        uploadFileResult: UploadFileRes.DataBean?
    )

    /**
     * 封装的上传图片的数据模型
     */
    @Keep
    data class UploadImageUpdateInfo(
        var questionId: Long,
        var topicId: Long,
        var filePath: String,
        var progress: UploadProgress?,
        var data: UploadFileRes.DataBean?
    )
}
