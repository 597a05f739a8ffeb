/*
 * Pairs a topic with its image upload models, collecting the finished URLs and reporting the first
 * upload status that blocks use.
 */
package com.lorlanex.android.tiku.question.model

import android.text.TextUtils
import androidx.annotation.Keep
import com.velrono.data.models.upload.BaseUploadMediaModel

@Keep
class TikuQuestionPicUpload(
    val topic: BaseTopic,
    val list: List<BaseUploadMediaModel>
) {
    fun getPicList(): List<String> {
        val picList = ArrayList<String>()
        for (model in list) {
            // Entries with an empty uploadUrl are skipped, so unfinished uploads never appear.
            if (!TextUtils.isEmpty(model.uploadUrl)) {
                picList.add(model.uploadUrl!!)
            }
        }
        return picList
    }

    fun getUploadTips(): String? {
        for (model in list) {
            // The first match in list order wins: statuses 0 and 1 ask the user to wait, and 2
            // reports a failure. Other statuses are passed over, and null means nothing blocks.
            // Example: statuses [2, 0] give the failure message.
            when (model.uploadStatus) {
                0,
                1 -> {
                    return "还有图片未上传完成，请稍后再试"
                }
                2 -> {
                    return "有图片上传失败"
                }
            }
        }
        return null
    }
}
