package com.zaltenex.newclass.download.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The course (goods) whose materials are downloaded. */
@Parcelize
class DownloadGood(
    var goodsId: Int = 0,
    var goodsName: String? = null,
    var secondCategoryId: Int = 0,
    var secondCategoryName: String? = null,
    var endTime: Long = 0
) : Parcelable
