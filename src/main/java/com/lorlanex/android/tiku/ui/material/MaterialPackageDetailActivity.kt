/*
 * Shows the documents of one material package as a list and lets the user download them one by one
 * or in a batch through the system DownloadManager, open finished ones as PDFs, and delete
 * finished ones by swiping. The presenter loads the list and hands it back through showMaterials;
 * the adapter then reads that shared `documents` list directly for its count, rows and selection.
 * Every download goes through enqueueDownload, which stores the id on the document and in the
 * database and then passes the list and id to presenter.handleMaterials; the completion broadcast
 * receiver does the same for finished downloads. Edit mode, toggled from the title bar, shows
 * checkboxes whose selected positions live in the adapter's SparseIntArray live data.
 */
package com.lorlanex.android.tiku.ui.material

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.format.Formatter
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.showToast
import com.lorlanex.android.tiku.TikuApp
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.storage.bean.DownloadFile
import com.lorlanex.android.tiku.storage.dao.DownloadFileDao
import com.lorlanex.android.tiku.ui.material.MaterialListContract.MaterialListPresenter
import com.lorlanex.android.tiku.ui.material.MaterialListContract.MaterialListView
import com.lorlanex.android.tiku.ui.pdf.PdfViewActivity
import com.lorlanex.android.tiku.widgets.RecyclerEditableSwipeListAdapter
import com.yy.android.educommon.log.Logger
import app.ui.binding.MaterialItemDocumentBinding
import app.ui.binding.MaterialPackageDetailBinding
import com.lorlanex.android.tiku.ui.material.DownloadDocument

import java.io.File

import org.apache.commons.io.FileUtils
import org.apache.commons.io.FilenameUtils

class MaterialPackageDetailActivity : AppBaseActivity(), MaterialListView {

    private lateinit var binding: MaterialPackageDetailBinding

    private lateinit var presenter: MaterialListPresenter<MaterialListView>

    /**
     * Null until showMaterials runs, and the adapter treats null as an empty list; its indices are
     * the adapter positions and the keys of the selection array.
     */
    private var documents: List<DownloadDocument>? = null

    private lateinit var downloadManager: DownloadManager

    private lateinit var adapter: DocumentAdapter

    /**
     * The "pid" extra written here is read back by loadDocuments, which falls back to 0 when it is
     * absent.
     */
    companion object LAUNCHER {
        @JvmStatic
        fun start(context: Context, pid: Long) {
            val i = Intent(context, MaterialPackageDetailActivity::class.java)
            i.putExtra("pid", pid)
            context.startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MaterialPackageDetailBinding.inflate(layoutInflater)

        mLoadingDataStatusView = binding.loadingStatusView
        // The inherited status view doubles as a retry button that reloads the list.
        mLoadingDataStatusView.setOnClickListener {
            loadDocuments()
        }

        binding.recycleView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleView.addItemDecoration(SpacingItemDecoration())

        adapter = DocumentAdapter()
        binding.recycleView.adapter = adapter
        downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        presenter = DocumentDownloadPresenter(
            ApiFactory.getInstance().tikuApi,
            downloadManager
        )
        // Attached before loadDocuments so the presenter already has a view to call back when
        // results arrive.
        presenter.onAttach(this)

        loadDocuments()
        setContentView(binding.root)

        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Registered here and unregistered in onDestroy; the pair must stay balanced, because
        // unregistering a receiver that was never registered throws. It is exported so the system
        // download broadcast, sent from another process, can reach it.
        ContextCompat.registerReceiver(this, downloadReceiver, filter, Context.RECEIVER_EXPORTED)

        binding.titleBar.setOnRightClickListener { _, _ ->
            toggleEditMode()
        }

        // `size` is the number of checked positions, while getSelectedCount counts downloadable
        // documents; when they match, every downloadable row is checked. Example: 3 documents, 2
        // downloadable, both checked gives 2 == 2, so the label offers to clear the selection.
        adapter.liveData.observe(this) {
            val size = it.size()
            if (size == 0) {
                binding.downloadText.text = "下载"
                binding.downloadText.isEnabled = false
            } else {
                binding.downloadText.isEnabled = true
                binding.downloadText.text = "下载($size)"
            }
            if (size == adapter.getSelectedCount()) {
                binding.selectAllText.text = "取消全选"
            } else {
                binding.selectAllText.text = "全选"
            }
        }

        binding.selectAllText.setOnClickListener {
            adapter.toggleSelectAll()
            adapter.notifyDataSetChanged()
        }

        // Selection keys are adapter positions, so each key indexes straight into `documents`.
        binding.downloadText.setOnClickListener {
            val arrays: SparseIntArray? = adapter.liveData.value
            if (arrays != null) {
                for (i in 0 until arrays.size()) {
                    val key: Int = arrays.keyAt(i)
                    val value: Int = arrays.valueAt(i)
                    documents?.get(key)?.let { document ->
                        enqueueDownload(document)
                    }
                }
            }
            // Must run after the loop, because leaving edit mode clears the selection array being
            // read.
            toggleEditMode()
        }
    }

    /**
     * Reads the current mode before flipping it. Leaving edit mode clears the selection and hides
     * the option bar, and the full rebind lets bind show or hide every checkbox.
     */
    private fun toggleEditMode() {
        if (adapter.isEditMode) {
            adapter.unSelectAll()
            binding.titleBar.setRightText("批量下载")
            binding.optionGroup.visibility = View.GONE
        } else {
            binding.titleBar.setRightText("完成")
            binding.optionGroup.visibility = View.VISIBLE
        }
        adapter.setEditMode(!adapter.isEditMode)
        adapter.notifyDataSetChanged()
    }

    /**
     * Does nothing for an empty or null URL. The local path is the last segment of the URL under
     * the app's external downloads folder, e.g. ".../a/b.pdf" becomes
     * ".../tikuapp/material/b.pdf". An existing file is registered as an already completed
     * download, so no network is used; otherwise a hidden, metered- and roaming-allowed request is
     * queued. In both cases a new id is stored on the document and in a DownloadFile row.
     */
    private fun enqueueDownload(document: DownloadDocument) {
        if (document.document.documentUrl.isNullOrEmpty().not()) {
            //判断文件是否已经下载过
            val localFile = File(
                getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "/tikuapp/material/${FilenameUtils.getName(document.document.documentUrl)}"
            )
            val downloadId = if (localFile.exists()) {
                // Registers the file as a PDF with the document's size and no notification, and
                // returns a new download id.
                downloadManager.addCompletedDownload(
                    document.document.documentName,
                    document.document.documentName,
                    false,
                    "application/pdf",
                    localFile.absolutePath,
                    document.document.documentSize,
                    false
                )
            } else {
                val request = DownloadManager.Request(Uri.parse(document.document.documentUrl))
                    .setTitle(document.document.documentName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                    .setDestinationUri(Uri.fromFile(localFile))
                    .setVisibleInDownloadsUi(false)
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)
                downloadManager.enqueue(request)
            }
            document.downloadId = downloadId
            val downloadFile = DownloadFile().apply {
                this.downloadId = downloadId
                this.fileUrl = document.document.documentUrl
            }
            // A row is inserted on every call; the delete handler later finds it by this download
            // id.
            TikuApp.getDbProxy().getDownloadFileDao().insert(downloadFile)
            documents?.let {
                presenter.handleMaterials(it, downloadId)
            }
        }
    }


    private fun loadDocuments() {
        val pid = intent.getLongExtra("pid", 0L)
        presenter.loadMaterials(pid)
    }


    /**
     * Replaces the whole list and redraws every row; selection keys are positions, so any existing
     * selection now refers to rows of the new list.
     */
    override fun showMaterials(documents: List<DownloadDocument>) {
        this.documents = documents
        adapter.notifyDataSetChanged()
    }

    override fun showLoadError(throwable: Throwable) {
        Logger.e(this, "onGetDocumentError: ", throwable)
        showToast(this, "获取资料失败")
    }

    override fun onDestroy() {
        // Unregistered first so no broadcast reaches the presenter after it is detached below.
        unregisterReceiver(downloadReceiver)
        super.onDestroy()
        presenter.onDetach()
    }

    override fun onError(e: Throwable) {
        Logger.e(this, "onError: ", e)
    }

    /**
     * Called back through the view interface and rebinds every row so changed download states
     * become visible.
     */
    override fun onRefresh() {
        adapter.notifyDataSetChanged()
    }

    // Refreshes the download state of the documents when a download finishes
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // The id is -1 when the extra is missing and 0 when the intent is null, so only
            // positive ids are passed on. The id is not checked against the listed documents here.
            val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) ?: 0
            if (downloadId > 0) {
                documents?.let {
                    presenter.handleMaterials(it, downloadId)
                }
            }
        }
    }

    /**
     * Reads the outer `documents` list. Selection lives in the inherited mSelectArray, with each
     * checked position as both key and value, and is published through mLiveData.
     */
    inner class DocumentAdapter : RecyclerEditableSwipeListAdapter<DocumentAdapter.DocumentViewHolder>() {
        override fun selectAll() {
            for (i in 0 until itemCount) {
                // Only downloadable rows are selected. setValue updates observers at once, unlike
                // the postValue used by the checkbox listener.
                if (documents?.get(i)?.canDownload() == true) {
                    mSelectArray.put(i, i)
                }
            }
            mLiveData.value = mSelectArray
        }

        /**
         * Counts downloadable documents, not checked ones, and gives 0 while the list is null; it
         * drives the select-all label and getEditCount.
         */
        fun getSelectedCount(): Int {
            return documents?.count {
                it.canDownload()
            } ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
            val view = MaterialItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DocumentViewHolder(view)
        }

        override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
            documents?.get(position)?.let {
                holder.bind(it, position)
            }
        }

        override fun getSwipeLayoutResId(position: Int): Int {
            return R.id.swipe_layout
        }

        override fun getItemCount(): Int {
            return documents?.size ?: 0
        }

        override fun getEditCount(): Int {
            return getSelectedCount()
        }

        /**
         * Listeners are set once in init and read the current row from tags that bind writes, so a
         * recycled holder always acts on the model and position it last bound.
         */
        inner class DocumentViewHolder(private val binding: MaterialItemDocumentBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                binding.downloadSee.visibility = View.VISIBLE
                binding.downloadSee.setOnClickListener { view ->
                    if (!isEditMode) {
                        val document: DownloadDocument = view.tag as DownloadDocument
                        if (document.canDownload()) {
                            enqueueDownload(document)
                        } else {
                            PdfViewActivity.start(view.context, document.localUri, document.document.documentName, false)
                        }
                    }
                }

                binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    val pos: Int = buttonView.getTag(R.id.tag_position) as Int? ?: return@setOnCheckedChangeListener
                    if (isChecked) {
                        mSelectArray.put(pos, pos)
                    } else {
                        val index = mSelectArray.indexOfKey(pos)
                        if (index > -1) {
                            mSelectArray.removeAt(index)
                        }
                    }
                    mLiveData.postValue(mSelectArray)
                }

                // Taps toggle the checkbox only in edit mode and only for downloadable rows; the
                // toggle then runs the checked listener above.
                itemView.setOnClickListener {
                    val document: DownloadDocument = it.tag as DownloadDocument
                    if (mEditMode && document.canDownload()) {
                        binding.checkBox.toggle()
                    }
                }

                // Removes the system download entry, the first database row with the same id, and
                // the local file, then resets the document to "never downloaded" (id -1, status
                // -1, no URI) so canDownload and bind treat it as new.
                binding.delete.setOnClickListener { v: View ->
                    val position = v.tag as Int
                    val item: DownloadDocument? = documents?.get(position)
                    mItemManger.removeShownLayouts(binding.swipeLayout)
                    item?.let { document ->
                        //删除系统下载
                        downloadManager.remove(document.downloadId)
                        //删除数据库中关联记录
                        val fileDao = TikuApp.getDbProxy().getDownloadFileDao()
                        val files: MutableList<DownloadFile> = fileDao.queryBuilder()
                            .where(DownloadFileDao.Properties.DownloadId.eq(document.downloadId))
                            .list()
                        if (files.isNotEmpty()) {
                            val file = files[0]
                            fileDao.deleteByKey(file.id)
                        }
                        //删除本地文件
                        val localFile = File(Uri.parse(document.localUri).path)
                        FileUtils.deleteQuietly(localFile)

                        document.downloadId = -1L
                        document.downloadStatus = -1
                        document.localUri = null
                    }
                    // Rebinds this row and closes every open swipe panel so the hidden delete
                    // button disappears.
                    notifyItemChanged(position)
                    mItemManger.closeAllItems()
                }
            }

            fun bind(model: DownloadDocument, position: Int) {
                binding.title.text = model.document.documentName
                binding.size.text = Formatter.formatShortFileSize(itemView.context, model.document.documentSize)

                // In edit mode, non-downloadable rows keep the checkbox's space (INVISIBLE) so
                // titles stay aligned; outside edit mode the checkbox takes no space (GONE).
                if (isEditMode) {
                    if (model.canDownload()) {
                        binding.checkBox.visibility = View.VISIBLE
                    } else {
                        binding.checkBox.visibility = View.INVISIBLE
                    }
                } else {
                    binding.checkBox.visibility = View.GONE
                }

                // Swipe-to-delete is off by default and turned on only for successful downloads
                // outside edit mode, so only finished files can be deleted.
                binding.swipeLayout.setSwipeEnabled(false)
                // Only a positive id counts as a started download. Successful shows "view" and
                // running shows "downloading"; every other status, such as pending, paused or
                // failed, shows the plain download button like a document never downloaded.
                if (model.downloadId > 0) {
                    when (model.downloadStatus) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            binding.downloadSee.text = "查看"
                            binding.downloadSee.setBackgroundResource(R.drawable.material_bg_document_status_see)
                            binding.swipeLayout.setSwipeEnabled(!isEditMode)
                            binding.downloadSee.setTextColor(Color.WHITE)
                        }

                        DownloadManager.STATUS_RUNNING -> {
                            binding.downloadSee.text = "下载中"
                            binding.downloadSee.setBackgroundResource(R.drawable.material_bg_document_status_downloading)
                            binding.downloadSee.setTextColor(Color.WHITE)
                        }

                        else -> {
                            binding.downloadSee.text = "下载"
                            binding.downloadSee.setBackgroundResource(R.drawable.material_bg_document_status_download)
                            binding.downloadSee.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.theme_primary_color
                                )
                            )
                        }
                    }
                } else {
                    binding.downloadSee.text = "下载"
                    binding.downloadSee.setBackgroundResource(R.drawable.material_bg_document_status_download)
                    binding.downloadSee.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.theme_primary_color
                        )
                    )
                }
                // These tags are what the listeners set up in init read when clicked.
                binding.downloadSee.tag = model
                itemView.tag = model
                binding.checkBox.setTag(R.id.tag_position, position)
                binding.checkBox.isChecked = isSelected(position)
                binding.delete.tag = position
                // A single-row list gets only the top-card background, since position 0 is checked
                // first.
                if (position == 0) {
                    itemView.setBackgroundResource(R.drawable.bg_card_top)
                } else if (position == itemCount - 1) {
                    itemView.setBackgroundResource(R.drawable.bg_card_bottom)
                } else {
                    itemView.setBackgroundColor(Color.WHITE)
                }
            }

        }
    }
}
