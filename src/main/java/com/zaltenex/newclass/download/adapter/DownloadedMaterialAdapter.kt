/*
 * Binds DownloadFileBean rows, each showing name, formatted size, state label and a checkbox.
 * Cloud lists treat a tap as a selection toggle. Local lists only report the tap. Either way the
 * listener gets the bean, whether the list is cloud, and whether the file is downloaded (state 5).
 */
package com.zaltenex.newclass.download.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import common.FileSizeUtils

/**
 * The files of a downloads page. In a cloud list (isCloudResource) every row can be ticked for
 * download; a tap ticks it and reports whether it is already downloaded. In a local list a tap
 * reports the file to open.
 */
class DownloadedMaterialAdapter(private val context: Context, private val isCloudResource: Boolean) :
    RecyclerView.Adapter<DownloadedMaterialAdapter.ViewHolder>() {

    interface OnFileClickListener {
        fun onFileClick(fileBean: DownloadFileBean<*>?, isEdit: Boolean, isEnable: Boolean)
    }

    private var datas: MutableList<DownloadFileBean<*>> = ArrayList()
    private var onFileClickListener: OnFileClickListener? = null

    fun getDatas(): MutableList<DownloadFileBean<*>> = datas

    /**
     * Replaces the list without notifying the view; the caller must call notify afterwards.
     */
    fun setData(data: MutableList<DownloadFileBean<*>>) {
        datas = data
    }

    fun setOnFileClickListener(listener: OnFileClickListener?) {
        onFileClickListener = listener
    }

    override fun getItemCount(): Int = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_downloaded_material, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = datas[position]
        holder.tvName.text = bean.name
        holder.tvInfo.text = FileSizeUtils.format(bean.size) + "  " + stateText(bean.state)
        // Cloud lists always show the checkbox. Local lists show it only for rows already marked
        // selected.
        holder.cbSelect.visibility = if (isCloudResource || bean.isSelectStatus()) View.VISIBLE else View.GONE
        holder.cbSelect.isChecked = bean.isSelectStatus()
        holder.itemView.setOnClickListener {
            if (isCloudResource) {
                // Toggled before the listener runs, so the listener sees the new selection.
                bean.setSelectStatus(!bean.isSelectStatus())
                // Uses the holder's current position, which stays right if rows moved after
                // binding.
                notifyItemChanged(holder.adapterPosition)
            }
            // Passes isCloudResource as isEdit and the downloaded flag as isEnable.
            onFileClickListener?.onFileClick(bean, isCloudResource, bean.isDownloaded())
        }
    }

    /**
     * Unlisted states, 0 and any other, show 未下载.
     */
    private fun stateText(state: Int): String = when (state) {
        1 -> "等待下载"
        3 -> "下载中"
        4 -> "已暂停"
        5 -> "已下载"
        6 -> "下载失败"
        else -> "未下载"
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cbSelect: CheckBox = itemView.findViewById(R.id.cb_select)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvInfo: TextView = itemView.findViewById(R.id.tv_info)
    }
}
