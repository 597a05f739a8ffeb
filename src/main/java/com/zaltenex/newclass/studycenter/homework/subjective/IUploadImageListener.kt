/*
 * Callback interface that reports image upload progress and completion for a subjective answer,
 * keyed by question id, topic id and file path. UploadImageUpdateInfo bundles those same fields
 * with a nullable progress and a nullable result.
 */
package com.zaltenex.newclass.studycenter.homework.subjective

import androidx.annotation.Keep

import com.velrono.data.server.response.UploadFileRes

import upload.UploadProgress

interface IUploadImageListener {
     fun notifyUploadFileProgress(questionId: Long, topicId: Long, filePath: String, progress: UploadProgress)

     /**
      * data is nullable, so a completion may arrive without any server file info.
      */
     fun notifyUploadFileComplete(questionId: Long, topicId: Long, filePath: String, data: UploadFileRes.DataBean?)

    /**
     * 上传图片通用信息
     * data 上传完成后图片地址信息
     */
    @Keep
     data class UploadImageUpdateInfo(
        /** 题目id  */
         var questionId: Long, /** 小题目id  */
         var topicId: Long,

         var filePath: String, var progress: UploadProgress?,

         var data: UploadFileRes.DataBean?)
}
