package com.zaltenex.newclass.studycenter.coursedetail.download

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.base.module.ModuleBaseViewBindingFragment
import com.yy.android.educommon.log.Logger

/**
 * Base of the download lists of a course (videos or materials): a list of [DownloadShowBean] rows
 * with a check box on each downloadable row, a bottom bar with select-all and download, and the
 * count of downloads still running. Subclasses load the rows ([startDownloadTasks]), say what state
 * each row is in and start the downloads.
 */
abstract class BaseDownloadListFragment<VB : ViewBinding> : ModuleBaseViewBindingFragment<VB>() {

    private val dataList: MutableList<DownloadShowBean<*, *>> = ArrayList()
    private val selectedSet: MutableSet<DownloadShowBean<*, *>> = LinkedHashSet()
    private var listAdapter: DownloadListAdapter? = null
    private var selectMode = true
    private val handler = Handler(Looper.getMainLooper())
    private val refreshRunnable = Runnable { onDownloadSelected() }

    abstract fun getRecyclerView(): RecyclerView
    abstract fun getDownloadButton(): View
    abstract fun getSelectAllView(): View
    abstract fun getBottomBarView(): View
    abstract fun getSelectCheckBox(): CheckBox
    abstract fun getDownloadingCountView(): TextView

    /** Whether rows already added to the downloads can still be ticked. */
    abstract fun isCheckable(): Boolean
    abstract fun setDownloadButtonEnabled(enabled: Boolean)
    abstract fun setSelectAllChecked(checked: Boolean)
    abstract fun updateSelectAllText()
    abstract fun getPageTitle(): String
    abstract fun isDownloadAdded(downloadShowBean: DownloadShowBean<*, *>): Boolean
    abstract fun isDownloadable(downloadShowBean: DownloadShowBean<*, *>): Boolean
    abstract fun isDownloaded(downloadShowBean: DownloadShowBean<*, *>?): Boolean
    abstract fun onDownloadButtonClicked()

    /** A row was tapped; [clickDownloadManageBtn] when the tap was on its download state. */
    abstract fun onItemClick(downloadShowBean: DownloadShowBean<*, *>?, clickDownloadManageBtn: Boolean)
    abstract fun onSelectModeChanged(isSelectMode: Boolean)
    abstract fun onItemRemoved(position: Int)

    /** Asks for the current download state of the rows; the answer comes back through [refreshDownloadState]. */
    abstract fun onDownloadSelected()

    /** Loads the rows. */
    abstract fun startDownloadTasks()

    override fun initIntentParams(bundle: Bundle) {
    }

    override fun initView() {
        val adapter = DownloadListAdapter()
        listAdapter = adapter
        getRecyclerView().layoutManager = LinearLayoutManager(context)
        getRecyclerView().adapter = adapter
        getSelectAllView().setOnClickListener { selectAll(!getSelectCheckBox().isChecked) }
        getDownloadButton().setOnClickListener {
            if (selectedSet.isEmpty()) return@setOnClickListener
            Logger.info(this, "keepon ${getPageTitle()} download ${selectedSet.size}")
            onDownloadButtonClicked()
            selectedSet.clear()
            setSelectMode(false)
            onDownloadSelected()
        }
        updateSelection()
    }

    override fun initData() {
        startDownloadTasks()
    }

    override fun onDestroyView() {
        handler.removeCallbacks(refreshRunnable)
        super.onDestroyView()
    }

    fun getDataList(): MutableList<DownloadShowBean<*, *>> = dataList

    fun getListAdapter(): DownloadListAdapter? = listAdapter

    /** The ticked rows, in list order. */
    fun getSelectedList(): List<DownloadShowBean<*, *>> = dataList.filter { selectedSet.contains(it) }

    /** Drops the rows and loads them again. */
    fun reloadData() {
        dataList.clear()
        selectedSet.clear()
        listAdapter?.setData(dataList)
        listAdapter?.notifyDataSetChanged()
        startDownloadTasks()
    }

    /** Called by the subclass once the rows are in the list. */
    fun onDataLoaded() {
        selectedSet.retainAll(dataList.toSet())
        getBottomBarView().visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
        updateSelection()
        updateDownloadingCount()
        onDataRefreshed()
    }

    /**
     * Re-reads each row's state: ticked rows that can no longer be downloaded are unticked, and with
     * [removeInvalid] the rows in none of the states (e.g. a failed download) leave the list.
     */
    fun refreshDownloadState(removeInvalid: Boolean) {
        if (removeInvalid) {
            for (position in dataList.indices.reversed()) {
                val bean = dataList[position]
                if (!isDownloadable(bean) && !isDownloadAdded(bean) && !isDownloaded(bean)) {
                    dataList.removeAt(position)
                    selectedSet.remove(bean)
                    onItemRemoved(position)
                }
            }
        }
        selectedSet.removeAll { !canCheck(it) }
        listAdapter?.notifyDataSetChanged()
        updateSelection()
        updateDownloadingCount()
        onDataRefreshed()
    }

    /** Called after the rows or the selection changed. */
    open fun onDataRefreshed() {
    }

    /** Free space where downloads are kept, e.g. "1.20 GB". */
    fun getAvailableSpace(): String {
        val context = context ?: return ""
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        return Formatter.formatFileSize(context, dir.usableSpace)
    }

    private fun canCheck(bean: DownloadShowBean<*, *>): Boolean =
        isDownloadable(bean) || (isCheckable() && isDownloadAdded(bean))

    private fun setSelectMode(selectMode: Boolean) {
        if (this.selectMode == selectMode) return
        this.selectMode = selectMode
        val visibility = if (selectMode) View.VISIBLE else View.GONE
        getSelectAllView().visibility = visibility
        getDownloadButton().visibility = visibility
        onSelectModeChanged(selectMode)
        listAdapter?.notifyDataSetChanged()
    }

    private fun selectAll(select: Boolean) {
        selectedSet.clear()
        if (select) dataList.filterTo(selectedSet) { canCheck(it) }
        listAdapter?.notifyDataSetChanged()
        updateSelection()
        onDataRefreshed()
    }

    private fun toggle(bean: DownloadShowBean<*, *>) {
        if (!selectMode) {
            setSelectMode(true)
            return
        }
        if (!selectedSet.remove(bean)) selectedSet.add(bean)
        listAdapter?.notifyDataSetChanged()
        updateSelection()
    }

    private fun updateSelection() {
        val checkable = dataList.count { canCheck(it) }
        setSelectAllChecked(checkable > 0 && selectedSet.size == checkable)
        updateSelectAllText()
        setDownloadButtonEnabled(selectedSet.isNotEmpty())
    }

    /** Shows how many rows are still downloading, and looks again in a second while any is. */
    private fun updateDownloadingCount() {
        val downloading = dataList.count { isDownloadAdded(it) && !isDownloaded(it) }
        val countView = getDownloadingCountView()
        countView.visibility = if (downloading > 0) View.VISIBLE else View.GONE
        countView.text = "${downloading}个下载中"
        handler.removeCallbacks(refreshRunnable)
        if (downloading > 0) handler.postDelayed(refreshRunnable, 1000)
    }

    /** The rows: a check box, the name, the size and the download state. */
    inner class DownloadListAdapter : RecyclerView.Adapter<DownloadListAdapter.Holder>() {
        private var items: List<DownloadShowBean<*, *>> = emptyList()
        private var materialMode = false
        private var landscape = false

        fun setData(items: List<DownloadShowBean<*, *>>) {
            this.items = items
        }

        fun setMaterialMode(materialMode: Boolean) {
            this.materialMode = materialMode
        }

        fun setLandscape(landscape: Boolean) {
            this.landscape = landscape
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_download_list, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val bean = items[position]
            val row = bean.getBackValue() as? DownloadRow
            holder.title.text = row?.getRowName() ?: ""
            holder.size.text = if (materialMode && row != null)
                Formatter.formatFileSize(holder.itemView.context, row.getRowSize()) else ""
            holder.title.setTextColor(if (landscape) 0xFFFFFFFF.toInt() else 0xFF2A2C34.toInt())
            holder.check.visibility = if (selectMode && canCheck(bean)) View.VISIBLE else View.INVISIBLE
            holder.check.isChecked = selectedSet.contains(bean)
            holder.state.text = when {
                isDownloaded(bean) -> "已下载"
                isDownloadAdded(bean) -> "下载中"
                else -> ""
            }
            holder.state.setOnClickListener { onItemClick(bean, true) }
            holder.itemView.setOnClickListener {
                if (canCheck(bean)) toggle(bean)
                onItemClick(bean, false)
            }
        }

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val check: CheckBox = view.findViewById(R.id.cb_download_item)
            val title: TextView = view.findViewById(R.id.tv_download_item_name)
            val size: TextView = view.findViewById(R.id.tv_download_item_size)
            val state: TextView = view.findViewById(R.id.tv_download_item_state)
        }
    }

    /** What a row's download-side value shows: its name and size in bytes. */
    interface DownloadRow {
        fun getRowName(): String?
        fun getRowSize(): Long
    }
}
