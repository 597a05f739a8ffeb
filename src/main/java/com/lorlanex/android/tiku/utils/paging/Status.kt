package com.lorlanex.android.tiku.utils.paging

/**
 * Fetch status carried by [NetworkState].
 */
enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
