package com.lorlanex.android.tiku.ui.material

import android.app.DownloadManager
import com.lorlanex.android.tiku.ui.material.data.DocumentsRes

/**
 * A document of a material pack with its local download: the DownloadManager id (-1 when never
 * downloaded), its status and the downloaded file's uri.
 */
class DownloadDocument(val document: DocumentsRes.DataBean) {
    var downloadId: Long = -1L
    var downloadStatus: Int = -1
    var localUri: String? = null

    /** The DownloadManager status, the same value as downloadStatus. */
    var status: Int
        get() = downloadStatus
        set(value) {
            downloadStatus = value
        }

    /** True until the document has been downloaded successfully; then it is opened instead. */
    fun canDownload(): Boolean = downloadId <= 0 || downloadStatus != DownloadManager.STATUS_SUCCESSFUL
}
