package com.lorlanex.android.tiku.ui.material

import android.app.DownloadManager
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.TikuApp
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.storage.bean.DownloadFile
import com.lorlanex.android.tiku.storage.dao.DownloadFileDao
import com.lorlanex.android.tiku.ui.material.data.DocumentsRes
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.ui.material.DownloadDocument
import io.reactivex.Observable
import io.reactivex.ObservableSource

class DocumentDownloadPresenter<V : MaterialListContract.MaterialListView>(
        private val api: ITikuApi,
        private val downloadManager: DownloadManager
) : BasePresenter<V>(), MaterialListContract.MaterialListPresenter<V> {

    /**
     * 加载资料列表
     *
     * @param packId 资料包id
     */
    override fun loadMaterials(packId: Long) {
        val callback: Observable<List<DownloadDocument>> =
                api.getDocuments(UserHelper.getAuthorization(), packId).
                        flatMap { toDownloadDocuments(it) }

        callback.subscribeWithView(compositeSubscription, mvpView, { onDocumentsLoaded(it) }, { onDocumentsLoadError(it) })
    }

    /**
     * Returns an empty list, not an error, when the response is unsuccessful or has no data, so in
     * that case the view receives an empty list through showMaterials.
     */
    private fun toDownloadDocuments(documentsRes: DocumentsRes) : ObservableSource<List<DownloadDocument>> {
        val list = arrayListOf<DownloadDocument>()
        if (documentsRes.isSuccessful && documentsRes.data.isNotEmpty()) {
            var fileDao = TikuApp.getDbProxy().downloadFileDao
            for (documentBean in documentsRes.data) {
                var document: DownloadDocument = DownloadDocument(documentBean)
                var downloadFiles = fileDao.queryBuilder().where(DownloadFileDao.Properties.FileUrl.eq(documentBean.documentUrl)).list()
                if (downloadFiles.isNotEmpty()) {
                    // Only the first row matching the URL is used, and documents with no matching
                    // row keep whatever download fields the DownloadDocument constructor gives
                    // them.
                    var downloadId = (downloadFiles.get(0) as DownloadFile).downloadId
                    val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
                    // If DownloadManager no longer knows the id, the cursor is empty and the
                    // document is left unchanged, including its downloadId.
                    if (cursor.moveToFirst()) {
                        val localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        val status: Int = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        document.downloadId = downloadId
                        document.status = status
                        document.localUri = localUri
                    }
                    cursor.close()
                }
                list.add(document)
            }
        }
        return Observable.just(list)
    }

    private fun onDocumentsLoaded(result: List<DownloadDocument>) {
        mvpView.showMaterials(result)
    }

    private fun onDocumentsLoadError(e: Throwable) {
        mvpView.showLoadError(e)
    }

    /**
     * 检查资料下载状态
     */
    override fun handleMaterials(documents: List<DownloadDocument>, downloadId: Long) {
        // This changes the caller's DownloadDocument objects themselves. The list emitted is the
        // original one and onRefreshed ignores it, so the view has to re-read its own list when
        // onRefresh is called.
        val callback = Observable.create<List<DownloadDocument>> {
            val currentDocuments: MutableList<DownloadDocument> = ArrayList<DownloadDocument>()
            for (document in documents) {
                if (document.downloadId == downloadId) {
                    currentDocuments.add(document)
                }
            }

            // 更新下载状态
            for (document in currentDocuments) {
                // Every matched document queries the same download id, so all documents that share
                // that id end up with the same status and local URI.
                val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
                if (cursor.moveToFirst()) {
                    val localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    val status: Int = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    document.status = status
                    document.localUri = localUri
                }
                cursor.close()
            }

            it.onNext(documents)
            it.onComplete()
        }
        callback.subscribeWithView(compositeSubscription, mvpView, { onRefreshed(it) }, { onRefreshError(it) })
    }

    private fun onRefreshed(it: List<DownloadDocument>?) {
        mvpView.onRefresh()
    }

    private fun onRefreshError(e: Throwable) {
        mvpView.onError(e)
    }
}
