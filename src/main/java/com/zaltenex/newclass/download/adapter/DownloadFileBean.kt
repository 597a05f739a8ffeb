package com.zaltenex.newclass.download.adapter

import com.velrono.data.server.studycenter.response.IEditableItem

/**
 * A row of a downloads list: the file it stands for (data), its name and size, its download state
 * (that of MaterialDownloadTask: 0 not downloaded, 1 waiting, 3 downloading, 4 paused, 5 downloaded,
 * 6 failed) and whether it is selected.
 */
class DownloadFileBean<T>(private val data: T, private val id: Long, val name: String?, val size: Long) : IEditableItem {

    var state: Int = 0
    private var selectStatus = false

    fun getData(): T = data

    fun isDownloaded(): Boolean = state == 5

    override fun isSelectStatus(): Boolean = selectStatus

    override fun setSelectStatus(selectStatus: Boolean) {
        this.selectStatus = selectStatus
    }

    override fun getEditId(): Long = id
}
