package com.zaltenex.newclass.download.materialdetail

import com.zaltenex.newclass.download.adapter.DownloadFileBean
import com.zaltenex.newclass.faq.ui.treelist.TreeNode

/**
 * A downloads page as its MaterialDetailPresenter sees it.
 */
interface MaterialDetailView {

    /** The page's files were (re)loaded; isEditMode puts the page in select mode at once. */
    fun onFileListLoaded(fileList: MutableList<DownloadFileBean<*>>, isEditMode: Boolean)

    /** The download states of the listed files were refreshed. */
    fun onFileListChanged(fileBeans: MutableList<DownloadFileBean<*>>)

    /** Files were queued or deleted; isFullDownload tells whether every listed file is now downloaded. */
    fun onDownloadStateChanged(isFullDownload: Boolean)

    /** The sub-folders of the page's folder were loaded. */
    fun onTreeNodesLoaded(nodes: MutableList<TreeNode<*>>, hasFavorites: Boolean, isSubFolder: Boolean)

    /** The selection changed without a tap of the page (e.g. the queued files were unticked). */
    fun onSelectChanged(isEdit: Boolean)

    fun showLoadingDialog()

    fun hideLoadingDialog()
}
