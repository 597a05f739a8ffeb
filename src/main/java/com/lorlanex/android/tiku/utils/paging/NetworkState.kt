package com.lorlanex.android.tiku.utils.paging

/***
 * Status of a resource that is provided to the UI.
 *
 *
 * These are usually created by the Repository classes where they return
 * `LiveData<NetworkState>` to pass back the latest data to the UI with its fetch status.
 */
data class NetworkState private constructor(val status: Status,
                                            val msg: String? = null // 状态消息详情
) {
    /**
     * The constructor is private, so states come only from LOADED, LOADING or error(). Only
     * failures carry a message.
     */
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)

        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
