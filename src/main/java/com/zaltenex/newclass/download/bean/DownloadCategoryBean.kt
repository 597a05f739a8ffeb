package com.zaltenex.newclass.download.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One category (subject) of a course whose materials can be downloaded. */
@Parcelize
class DownloadCategoryBean(
    var categoryId: Int = 0,
    var categoryName: String? = null,
    var categoryAlias: String? = null,
    var goodsId: Int = 0,
    var goodsName: String? = null,
    var productId: Long = 0
) : Parcelable
