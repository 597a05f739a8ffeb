/*
 * Fetches a course's material files from the CSPro service, wraps each as a DownloadShowBean that
 * pairs a DownloadMaterialFile with its server record, and hands the list to the attached view.
 * Each file reads its state from the download manager as it is built, so a file downloaded before
 * shows as such. startDownload enqueues only untouched files, and checkDownloadState reads every
 * file's state again; both report the same list back through onListBeansUpdated. Network calls are
 * held in one CompositeDisposable that onDetach clears, and view is null between onDetach and the
 * next onAttach, so no result reaches a detached view.
 */
package com.zaltenex.newclass.cspro.video.download.presenter

import android.content.Context
import com.halzhang.android.download.DownloadManager2
import com.halzhang.android.download.Downloads
import com.lorlanex.android.account.util.AccountUtils
import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProDownloadMaterialFileSimpleRes
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo
import com.zaltenex.newclass.cspro.entity.DownloadMaterialFile
import com.zaltenex.newclass.studycenter.coursedetail.download.DownloadShowBean
import com.zaltenex.newclass.utils.DownloadPathUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import node.CSProBaseNodeTask
import java.io.File

/**
 * Loads the material files of the play page's lessons and downloads them through [downloadManager];
 * a file's row state follows its download there.
 */
class CSProMaterialDownloadPresenter(private val downloadManager: DownloadManager2) :
    CSProMaterialDownloadContract.Presenter {

    private var view: CSProMaterialDownloadContract.ContractView? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onAttach(view: CSProMaterialDownloadContract.ContractView) {
        this.view = view
    }

    override fun onDetach() {
        view = null
        // clear disposes the pending requests but leaves the composite open, so loads started
        // after a later onAttach are still tracked.
        compositeDisposable.clear()
    }

    override fun loadStudyPlanMaterials(
        nodeIds: List<Long>,
        downloadParam: CSProPlayDownloadContract.CSProDownloadParam?,
        bizSign: String?
    ) {
        // A missing download param sends 0 for both ids; node ids go as one comma-separated
        // string, e.g. [3, 7] becomes "3,7".
        compositeDisposable.add(
            DataManager.getInstance().getCSProService().getStudyPlanMaterialFiles(
                AccountUtils.getPassport(), downloadParam?.goodsId ?: 0,
                downloadParam?.productId ?: 0, nodeIds.joinToString(","), bizSign
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (res.isSuccessful) {
                        // Plan details with no file address are dropped before mapping, so every
                        // row here has something to download; null data gives an empty list.
                        val beans = (res.data ?: emptyList()).filter { !it.fileResourceUrl.isNullOrEmpty() }
                            .map { DownloadShowBean(toMaterialFile(it, downloadParam), it) }
                        view?.onStudyPlanDetailsLoaded(beans)
                    } else {
                        // A response that arrives but reports failure reaches the view as the
                        // exception the response builds, the same way a transport error does.
                        view?.onError(res.getHqException())
                    }
                }, { e -> view?.onError(e) })
        )
    }

    override fun loadDownloadMaterials(
        nodeTasks: List<CSProBaseNodeTask>,
        downloadParam: CSProPlayDownloadContract.CSProDownloadParam?
    ) {
        // This service takes path ids rather than node ids: each task's getPathId, joined with
        // commas.
        val pathIds = nodeTasks.joinToString(",") { it.getPathId().toString() }
        compositeDisposable.add(
            DataManager.getInstance().getCSProService().getDownloadMaterialFiles(
                AccountUtils.getPassport(), downloadParam?.goodsId ?: 0,
                downloadParam?.productId ?: 0, pathIds
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (res.isSuccessful) {
                        // Unlike the plan variant, no record is filtered out here.
                        val beans = (res.data ?: emptyList()).map { DownloadShowBean(toMaterialFile(it, downloadParam), it) }
                        view?.onDownloadMaterialsLoaded(beans)
                    } else {
                        view?.onError(res.getHqException())
                    }
                }, { e -> view?.onError(e) })
        )
    }

    override fun startDownload(
        list: List<DownloadShowBean<DownloadMaterialFile, CSProDownloadMaterialFileSimpleRes.Details>>,
        context: Context
    ) {
        val dir = DownloadPathUtils.getDocumentDownloadDir(context)
        for (bean in list) {
            val file = bean.getBackValue()
            // Only files in STATE_NONE are enqueued, so a second tap on a waiting, running,
            // finished or failed row starts no second download.
            if (file.state != DownloadMaterialFile.STATE_NONE) continue
            val info = file.getDownloadInfo()
            // The resource id prefix keeps two materials with the same file name apart, and every
            // slash or backslash becomes an underscore so the name stays inside dir: resource id
            // 12 and file a/b.pdf give 12_a_b.pdf.
            file.filePath = File(dir, "${info.getResourceId()}_${file.fileName}".replace('/', '_').replace('\\', '_')).absolutePath
            file.downloadId = downloadManager.enqueue(info.getPakurl(), file.filePath, file.fileName)
            // An enqueue id above 0 means the manager took the job; any other id marks the row
            // failed at once.
            file.state = if (file.downloadId > 0) DownloadMaterialFile.STATE_WAITING else DownloadMaterialFile.STATE_FAILED
        }
        // The whole list is reported, skipped rows included.
        view?.onListBeansUpdated(list)
    }

    override fun checkDownloadState(list: List<DownloadShowBean<DownloadMaterialFile, CSProDownloadMaterialFileSimpleRes.Details>>) {
        for (bean in list) {
            readState(bean.getBackValue())
        }
        view?.onListBeansUpdated(list)
    }

    /** Takes the file's state from its download, found by id or else by its address. */
    private fun readState(file: DownloadMaterialFile) {
        // An id above 0 is tried first; if that finds nothing, the file's address is looked up, so
        // an earlier download of the same address is picked up. If neither finds a download, the
        // file keeps the state it has.
        val info = (if (file.downloadId > 0) downloadManager.getDownloadInfo(file.downloadId) else null)
            ?: file.getDownloadInfo().getPakurl()?.let { downloadManager.findDownloadInfo(it) }
            ?: return
        // Adopting the found id means later reads go straight by id instead of by address.
        file.downloadId = info.id
        if (info.fileName != null) file.filePath = info.fileName
        // Any status other than the four mapped here counts as failed.
        file.state = when (info.status) {
            Downloads.STATUS_SUCCESS -> DownloadMaterialFile.STATE_DOWNLOADED
            Downloads.STATUS_RUNNING -> DownloadMaterialFile.STATE_DOWNLOADING
            Downloads.STATUS_PAUSED -> DownloadMaterialFile.STATE_PAUSED
            Downloads.STATUS_PENDING -> DownloadMaterialFile.STATE_WAITING
            else -> DownloadMaterialFile.STATE_FAILED
        }
    }

    /**
     * For a download-list record: its fileUrl becomes the address that startDownload enqueues and
     * readState looks up.
     */
    private fun toMaterialFile(
        details: CSProDownloadMaterialFileSimpleRes.Details,
        param: CSProPlayDownloadContract.CSProDownloadParam?
    ): DownloadMaterialFile {
        val info = newDownloadInfo(param)
        info.resourceId = details.resourceId
        info.resourceType = details.resourceType
        info.objId = details.objId
        info.objName = details.objName
        info.pathId = details.pathId
        info.pakurl = details.fileUrl
        return newMaterialFile(info, details.fileName, details.fileSize)
    }

    /**
     * For a plan detail: the object id and the file size are widened to Long.
     */
    private fun toMaterialFile(
        detail: CSProStudyPlanDetailRes.StudyPlanDetail,
        param: CSProPlayDownloadContract.CSProDownloadParam?
    ): DownloadMaterialFile {
        val info = newDownloadInfo(param)
        info.resourceId = detail.fileResourceId
        info.resourceType = detail.getResourceType()
        info.objId = detail.getObjId().toLong()
        info.objName = detail.getObjName()
        info.pathId = detail.getPathId()
        info.pakurl = detail.getFileResourceUrl()
        return newMaterialFile(info, detail.fileResourceName, detail.fileResourceSize.toLong())
    }

    /**
     * The course fields come from the dialog's param; with no param each of them is 0.
     */
    private fun newDownloadInfo(param: CSProPlayDownloadContract.CSProDownloadParam?): CSProDownloadInfo {
        val info = CSProDownloadInfo()
        info.categoryId = (param?.categoryId ?: 0).toLong()
        info.productId = param?.productId ?: 0
        info.pathSource = param?.pathSource ?: 0
        return info
    }

    private fun newMaterialFile(info: CSProDownloadInfo, fileName: String?, fileSize: Long): DownloadMaterialFile {
        val file = DownloadMaterialFile()
        file.downloadInfo = info
        file.fileName = fileName
        file.fileSize = fileSize
        // Reading the state at build time lets freshly loaded rows show downloads that already
        // exist.
        readState(file)
        return file
    }
}
