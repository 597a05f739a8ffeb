/*
 * Builds a downloads page's file list from the current user's downloaded materials in the material
 * table, filtered by the goods and category that parseIntent read, and acts on it through a
 * DownloadManager2. setDownloadManager must come before refreshData and updateDownloadState,
 * because both return doing nothing without a manager, and results reach the page only while a
 * view is attached. Each listed DownloadFileBean wraps a DownloadMaterialBean, and the material's
 * state is copied onto the bean. Downloading stores the new download id on the user's material row
 * through materialDao.update, and deleting stores 0.
 */
package com.zaltenex.newclass.download.materialdetail

import android.app.Activity
import android.content.Intent
import com.halzhang.android.download.DownloadManager2
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.tiku.ui.pdf.PdfViewActivity
import com.velrono.data.DataManager
import com.velrono.data.courseschedule.entity.StageDetailInfo
import com.velrono.data.server.cspro.response.CSProDownloadMaterialRes
import com.velrono.data.server.sc.reponse.SCCourseDownloadGoodsListRes
import com.yy.android.educommon.log.Logger
import com.zaltenex.newclass.download.adapter.DownloadFileBean
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.bean.DownloadMaterialBean
import com.zaltenex.newclass.utils.DownloadPathUtils
import java.io.File

/**
 * The user's material downloads kept in the material table, of the goods and category the page was
 * opened for (all of them when it names none). A cloud page opens in select mode to download the
 * ticked files again; the other pages open and delete what is downloaded.
 */
class DownloadedMaterialPresenter(private val cloud: Boolean) : MaterialDetailPresenter {

    private var view: MaterialDetailView? = null
    private var downloadManager: DownloadManager2? = null
    /**
     * 0 means no goods filter. parseIntent fills it from the DownloadGood extra, or else from the
     * category bean.
     */
    private var goodsId = 0
    private var categoryId = 0

    override fun parseIntent(intent: Intent) {
        intent.getParcelableExtra<DownloadGood>("extra_download_good")?.let { goodsId = it.goodsId }
        intent.getParcelableExtra<DownloadCategoryBean>("extra_cspro_category_beans")?.let {
            categoryId = it.categoryId
            // The DownloadGood extra wins. The category bean's goods id is used only when that
            // extra was missing or its id was not positive.
            if (goodsId <= 0) {
                goodsId = it.goodsId
            }
        }
    }

    override fun attachView(view: MaterialDetailView) {
        this.view = view
    }

    override fun setResourceInfo(
        product: SCCourseDownloadGoodsListRes.ProductsDTO?,
        details: CSProDownloadMaterialRes.Details?,
        stageDetail: StageDetailInfo?
    ) {
        // The files come from the material table; these only tell where the page was opened from.
        Logger.info(this, "keepon setResourceInfo product=$product details=$details stageDetail=$stageDetail")
    }

    override fun setDownloadManager(downloadManager: DownloadManager2) {
        this.downloadManager = downloadManager
    }

    override fun refreshData() {
        // Without a manager no list is built and no callback is made.
        val manager = downloadManager ?: return
        view?.showLoadingDialog()
        val list: MutableList<DownloadFileBean<*>> = ArrayList()
        for (info in DataManager.getInstance().materialDao.getDownloadedMaterials(AccountUtils.getUserId())) {
            // A filter of 0 or below lets every row through. A category matches either the first
            // or the second category of the material: categoryId 12 keeps a material with first
            // category 3 and second category 12.
            if (goodsId > 0 && info.goodsId != goodsId) continue
            if (categoryId > 0 && info.materialCategoryID != categoryId && info.materialSecondCategoryID != categoryId) continue
            val bean = DownloadFileBean(DownloadMaterialBean(info, manager), info.materialID, info.materialName,
                info.safeMaterialSizeByte)
            // getDownloadingCount and downloadFiles read the bean's own state, so it is copied
            // from the material when the bean is made.
            bean.state = bean.getData().state
            list.add(bean)
        }
        view?.hideLoadingDialog()
        view?.onFileListLoaded(list, cloud)
    }

    override fun updateDownloadState(fileBeans: MutableList<DownloadFileBean<*>>) {
        val manager = downloadManager ?: return
        for (bean in fileBeans) {
            val material = bean.getData() as? DownloadMaterialBean ?: continue
            // Only materials with a positive download id are looked up in the manager. Every bean
            // still gets its material's current state.
            if (material.downloadId > 0) {
                material.updateDownloadInfo(manager.getDownloadInfo(material.downloadId))
            }
            bean.state = material.state
        }
        view?.onFileListChanged(fileBeans)
    }

    /**
     * With beans in states 1, 3, 5 and 0 the count is 2.
     */
    override fun getDownloadingCount(fileBeans: MutableList<DownloadFileBean<*>>): Int =
        fileBeans.count { it.state == 1 || it.state == 3 }

    override fun getFilesSize(fileBeans: MutableList<DownloadFileBean<*>>): Long = fileBeans.sumOf { it.size }

    override fun openFile(fileBean: DownloadFileBean<*>, activity: Activity) {
        val material = fileBean.getData() as? DownloadMaterialBean ?: return
        // A file opens only once its bean is downloaded. Only the pdf format has a viewer here,
        // and PdfViewActivity gets true for its last argument when the material's userType is 1.
        if (!fileBean.isDownloaded()) {
            ToastUtil.show(activity, "请先下载")
        } else if ("pdf" == material.materialInfo.materialFileFormat) {
            PdfViewActivity.start(activity, material.filePath, material.fileName, material.materialInfo.userType == 1)
        } else {
            ToastUtil.show(activity, "暂不支持打开该格式")
        }
    }

    override fun downloadFiles(fileBeans: MutableList<DownloadFileBean<*>>, activity: Activity) {
        val userId = AccountUtils.getUserId()
        for (bean in fileBeans) {
            val material = bean.getData() as? DownloadMaterialBean ?: continue
            // Each passed bean is unticked, even when it is skipped below. onSelectChanged then
            // tells the page that the selection changed.
            bean.setSelectStatus(false)
            // States 1 and 3 (waiting or downloading) and 5 (what the full-download check below
            // counts as downloaded) are not queued again.
            if (bean.state == 1 || bean.state == 3 || bean.state == 5) continue
            val info = material.materialInfo
            // userType 1 picks the material dir. Any other value picks the alternate dir.
            val dir = if (info.userType == 1) DownloadPathUtils.getMaterialDir(activity)
            else DownloadPathUtils.getAlternateMaterialDir(activity)
            val downloadId = material.startDownload(dir)
            // A positive id means the download was queued, and only then is it saved on the user's
            // material row. Otherwise the row keeps its old id.
            if (downloadId > 0) {
                info.downloadID = downloadId
                DataManager.getInstance().materialDao.update(info, userId)
            }
        }
        view?.onSelectChanged(true)
        // True only when every passed bean is in state 5. An empty list also gives true, since
        // all() holds when there are no elements.
        view?.onDownloadStateChanged(fileBeans.all { it.state == 5 })
    }

    override fun deleteFiles(fileBeans: MutableList<DownloadFileBean<*>>) {
        val userId = AccountUtils.getUserId()
        for (bean in fileBeans) {
            val material = bean.getData() as? DownloadMaterialBean ?: continue
            // The file is removed only when a path is known. The row's download id is reset to 0
            // and saved for the user either way.
            material.filePath?.let { File(it).delete() }
            material.materialInfo.downloadID = 0
            DataManager.getInstance().materialDao.update(material.materialInfo, userId)
        }
        view?.onDownloadStateChanged(false)
    }

    override fun onDestroy() {
        // Later view callbacks become no-ops through the null-safe calls. The manager and the
        // filters are kept.
        view = null
    }
}
