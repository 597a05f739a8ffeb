package com.zaltenex.newclass.report.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a report's bar chart shows: the period (start and end, ms) of a goods and category. */
@Parcelize
data class ReportBarChartParams(
    val startpDate: Long,
    val endpDate: Long,
    val goodsId: Int,
    val categoryId: Int
) : Parcelable
