package com.zaltenex.newclass.cspro.questionset.v7.pdfdownload

import android.content.Context
import android.view.View
import com.android.tiku.fireman.R
import com.lorlanex.android.studycenter.databinding.LayoutPdfDownloadBottomBarBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The bottom bar of a list in select mode: 全选, the count of selected items and one button, which
 * downloads (downloadType 1) or deletes (downloadType 2) the selected items through the callback.
 */
class PdfDownloadHelper(
    private val context: Context,
    private val bottomBar: LayoutPdfDownloadBottomBarBinding,
    private val callback: PdfDownloadCallback,
    private val downloadType: Int
) {

    init {
        bottomBar.cbSelectAll.setOnClickListener { view ->
            val checked = bottomBar.cbSelectAll.isChecked
            callback.getEditableItems()?.forEach { it.setSelectStatus(checked) }
            callback.notifyDataSetChanged()
            callback.onSelectionUpdated()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        bottomBar.tvConfirm.setOnClickListener { view ->
            val ids = ArrayList<Long>()
            callback.getEditableItems()?.forEach { if (it.isSelectStatus()) ids.add(it.getEditId()) }
            if (ids.isNotEmpty()) {
                callback.onConfirm(ids)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        updateSelectedCount(0)
    }

    /** Shows the bar in select mode; leaving it clears every item's select mark. */
    fun setEditable(isEditable: Boolean) {
        bottomBar.root.visibility = if (isEditable) View.VISIBLE else View.GONE
        if (!isEditable) {
            callback.getEditableItems()?.forEach { it.setSelectStatus(false) }
            callback.notifyDataSetChanged()
            callback.onSelectionUpdated()
        }
    }

    /** An item's select mark was toggled in the list. */
    fun onItemClick() {
        callback.onSelectionUpdated()
    }

    /** Shows the count on the button, enables it when something is selected, and ticks 全选 when all are. */
    fun updateSelectedCount(count: Int) {
        val total = callback.getEditableItems()?.size ?: 0
        bottomBar.cbSelectAll.isChecked = total > 0 && count >= total
        bottomBar.tvSelectedCount.text = if (count > 0) context.getString(R.string.s10video_selected_count, count) else ""
        val action = context.getString(if (downloadType == 1) R.string.s10video_download else R.string.delete)
        bottomBar.tvConfirm.text = if (count > 0) "$action($count)" else action
        bottomBar.tvConfirm.isEnabled = count > 0
    }
}
