package com.zaltenex.newclass.cspro.video.download.presenter

/**
 * What the download dialog of the CSPro play page hands its lists: the course the downloads
 * belong to.
 */
interface CSProPlayDownloadContract {

    data class CSProDownloadParam(
        val goodsId: Int,
        val categoryId: Int,
        val productId: Long,
        val pathSource: Int,
        val sourceName: String?
    )
}
