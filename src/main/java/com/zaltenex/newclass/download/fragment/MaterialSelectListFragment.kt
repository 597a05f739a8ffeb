/*
 * Shows one category's material files with their download state and turns a tap into a queued
 * download. onViewInflated loads the file list from the CSPro service and shows the activity's
 * empty view when the list is empty or the request fails. A normal tap builds a
 * MaterialDownloadBean, records it in `downloads` by resource id, hands it to
 * DownloadSelectActivity and starts `refresher`. `refresher` redraws every 500 ms while any of
 * these downloads is waiting or running. In edit mode a tap toggles a selection instead, and
 * doDeleteInBackground deletes the files of selected rows that have downloads.
 */
package com.zaltenex.newclass.download.fragment

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import account.AccountManager
import com.halzhang.android.download.DownloadManager2
import com.halzhang.android.download.Downloads
import com.lorlanex.android.studycenter.R
import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProDownloadMaterialFileSimpleRes
import com.yy.android.educommon.log.YLog
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo
import com.zaltenex.newclass.download.DownloadEditAdapter
import com.zaltenex.newclass.download.DownloadSelectActivity
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.MaterialDownloadBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The material files of one category (subject) of a course, each with the state of its download: a row tapped is
 * handed to the page's download queue; in edit mode rows are selected and their downloaded files deleted.
 */
class MaterialSelectListFragment : EditableListFragment() {

    /**
     * Row i of the adapter is files[i].
     */
    private val files = ArrayList<CSProDownloadMaterialFileSimpleRes.Details>()
    /** The downloads added from this page, by resource id. */
    private val downloads = HashMap<Long, MaterialDownloadBean>()
    private var category: DownloadCategoryBean? = null
    /**
     * The root view, used only to post and cancel the refresher.
     */
    private var listView: View? = null

    /** Redraws the rows while a download added here is still waiting or running. */
    private val refresher = object : Runnable {
        override fun run() {
            adapter.notifyDataSetChanged()
            // stateText queries DownloadManager2 for each bean, so every pass also refreshes the
            // bean's downloadInfo.
            val running = downloads.values.any { stateText(it) == "等待下载" || stateText(it) == "下载中" }
            if (running) {
                // Stops on its own once no download is waiting or running; a later tap restarts
                // it.
                listView?.postDelayed(this, 500)
            }
        }
    }

    override fun createAdapter(): DownloadEditAdapter = MaterialAdapter()

    override fun onViewInflated(rootView: View) {
        listView = rootView
        // Without the category argument nothing loads and the list stays empty.
        val category = arguments?.getParcelable<DownloadCategoryBean>(KEY_CATEGORY) ?: return
        this.category = category
        mCompositeSubscription.add(
            DataManager.getInstance().getCSProService()
                .getDownloadMaterialFiles(AccountManager.getInstance().passport, category.goodsId, category.productId, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    files.clear()
                    // An unsuccessful response or null data still clears the list, then shows the
                    // empty view.
                    if (res.isSuccessful && res.data != null) {
                        files.addAll(res.data)
                    }
                    (activity as? DownloadSelectActivity)?.showEmpty(files.isEmpty())
                    adapter.notifyDataSetChanged()
                }, {
                    YLog.error(this, "getDownloadMaterialFiles failed", it)
                    (activity as? DownloadSelectActivity)?.showEmpty(true)
                })
        )
    }

    override fun onDestroyView() {
        // Stops polling so no redraw is posted to a view that is gone.
        listView?.removeCallbacks(refresher)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Redraws so that states changed while the page was in the background are shown.
        adapter.notifyDataSetChanged()
    }

    private fun onItemClick(position: Int) {
        // A tap in edit mode only changes the selection; nothing is downloaded.
        if (isEditMode) {
            adapter.toggleSelect(position)
            adapter.notifyItemChanged(position)
            return
        }
        val file = files[position]
        val category = category ?: return
        // A second tap on a file already added from this page does nothing.
        if (downloads.containsKey(file.resourceId)) {
            return
        }
        val info = CSProDownloadInfo()
        info.resourceId = file.resourceId
        info.resourceType = file.resourceType
        info.objId = file.objId
        info.objName = file.fileName
        info.pathId = file.pathId
        // The category id fills both categoryId and subjectId.
        info.categoryId = category.categoryId.toLong()
        info.subjectId = category.categoryId
        info.productId = category.productId
        val bean = MaterialDownloadBean(requireContext(), info)
        // Recorded before the hand-off, so the first refresher pass already counts this download
        // as waiting.
        downloads[file.resourceId] = bean
        (activity as? DownloadSelectActivity)?.addDownloads(listOf(bean), category)
        // Removing the pending run before running it now keeps a single polling loop going.
        listView?.removeCallbacks(refresher)
        refresher.run()
    }

    /** Deletes the downloaded files of the selected rows and forgets their downloads. */
    override fun doDeleteInBackground() {
        // No selection made yet gives no value, and nothing is deleted.
        val selected = adapter.liveData.value ?: return
        for (i in 0 until selected.size()) {
            val position = selected.keyAt(i)
            // Skips selected positions past the end of the current list.
            if (position < files.size) {
                // Rows with no download from this page are skipped; the rest are removed from
                // `downloads`, so their label reverts to 下载.
                val bean = downloads.remove(files[position].resourceId) ?: continue
                val info = DownloadManager2.getInstance(context).getDownloadInfo(bean.downloadId)
                if (info?.fileName != null) {
                    File(info.fileName).delete()
                }
            }
        }
    }

    /**
     * Maps a download to its label. No bean gives 下载. An id of 0 or below gives 等待下载 while
     * firstSetting is true, and 下载失败 otherwise. A started download gives 已下载, 下载失败 or 已暂停 from its
     * DownloadManager2 status, and 下载中 for any other status.
     */
    private fun stateText(bean: MaterialDownloadBean?): String {
        if (bean == null) {
            return "下载"
        }
        if (bean.downloadId <= 0) {
            return if (bean.firstSetting) "等待下载" else "下载失败"
        }
        val info = DownloadManager2.getInstance(context).getDownloadInfo(bean.downloadId)
        bean.downloadInfo = info
        return when (info?.status) {
            Downloads.STATUS_SUCCESS -> "已下载"
            Downloads.STATUS_ERROR -> "下载失败"
            Downloads.STATUS_PAUSED -> "已暂停"
            else -> "下载中"
        }
    }

    private inner class MaterialAdapter : DownloadEditAdapter() {
        override fun getItemCount(): Int = files.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_download_select, parent, false)
            // The holder keeps no view references, so each bind looks up the row's views again.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val file = files[position]
            val view = holder.itemView
            val check = view.findViewById<CheckBox>(R.id.download_item_check)
            check.visibility = if (isEditMode()) View.VISIBLE else View.GONE
            check.isChecked = isSelected(position)
            view.findViewById<TextView>(R.id.download_item_name).text = file.fileName
            view.findViewById<TextView>(R.id.download_item_size).text = Formatter.formatFileSize(view.context, file.fileSize)
            // Files not tapped on this page show 下载, whatever their state elsewhere.
            view.findViewById<TextView>(R.id.download_item_state).text = stateText(downloads[file.resourceId])
            // Reads the position at tap time, so the row still maps to files correctly after
            // changes.
            view.setOnClickListener { onItemClick(holder.adapterPosition) }
        }
    }

    companion object {
        private const val KEY_CATEGORY = "extra_category"

        @JvmStatic
        fun newInstance(category: DownloadCategoryBean): MaterialSelectListFragment {
            val fragment = MaterialSelectListFragment()
            // The category travels as a Parcelable argument, so a fragment recreated by the system
            // still finds it.
            fragment.arguments = Bundle().apply { putParcelable(KEY_CATEGORY, category) }
            return fragment
        }
    }
}
