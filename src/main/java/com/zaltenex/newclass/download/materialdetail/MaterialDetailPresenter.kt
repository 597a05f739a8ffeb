package com.zaltenex.newclass.download.materialdetail

import android.app.Activity
import android.content.Intent
import com.halzhang.android.download.DownloadManager2
import com.velrono.data.courseschedule.entity.StageDetailInfo
import com.velrono.data.server.cspro.response.CSProDownloadMaterialRes
import com.velrono.data.server.sc.reponse.SCCourseDownloadGoodsListRes
import com.zaltenex.newclass.download.adapter.DownloadFileBean

/**
 * Loads, downloads, opens and deletes the files of a downloads page.
 */
interface MaterialDetailPresenter {

    fun parseIntent(intent: Intent)

    fun attachView(view: MaterialDetailView)

    /** The course, CSPro module or stage the page was opened for, when the opener set one. */
    fun setResourceInfo(
        product: SCCourseDownloadGoodsListRes.ProductsDTO?,
        details: CSProDownloadMaterialRes.Details?,
        stageDetail: StageDetailInfo?
    )

    fun setDownloadManager(downloadManager: DownloadManager2)

    /** Reloads the page's files. */
    fun refreshData()

    /** Reads the download state of each file again. */
    fun updateDownloadState(fileBeans: MutableList<DownloadFileBean<*>>)

    /** The files still waiting or downloading. */
    fun getDownloadingCount(fileBeans: MutableList<DownloadFileBean<*>>): Int

    /** The size in bytes of the files together. */
    fun getFilesSize(fileBeans: MutableList<DownloadFileBean<*>>): Long

    fun openFile(fileBean: DownloadFileBean<*>, activity: Activity)

    fun downloadFiles(fileBeans: MutableList<DownloadFileBean<*>>, activity: Activity)

    fun deleteFiles(fileBeans: MutableList<DownloadFileBean<*>>)

    fun onDestroy()
}
