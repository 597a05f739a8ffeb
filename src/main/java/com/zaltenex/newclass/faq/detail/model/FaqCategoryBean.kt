package com.zaltenex.newclass.faq.detail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A subject (category) of the FAQ list, as its tabs show it. */
@Parcelize
data class FaqCategoryBean(
    val categoryName: String?,
    val categoryId: Int
) : Parcelable
