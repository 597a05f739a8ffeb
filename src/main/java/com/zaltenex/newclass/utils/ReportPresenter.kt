package com.zaltenex.newclass.utils

import com.lorlanex.android.platform.utils.DateUtils2

/** How study reports and plan rows show the figures they report. */
object ReportPresenter {

    /** A length in seconds (as the server sends it) as "mm:ss", or "HH:mm:ss" from one hour up; "" when unknown. */
    fun formatDuration(length: String?): String {
        val seconds = length?.trim()?.toDoubleOrNull() ?: return ""
        return DateUtils2.formatDuration((seconds * 1000).toLong())
    }
}
