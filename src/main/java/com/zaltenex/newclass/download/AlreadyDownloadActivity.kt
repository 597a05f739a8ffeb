/*
 * Opens the shared downloaded-material page as the 已下载 list. start() puts the DOWNLOADED resource
 * type, the fixed title and the caller's source into the intent extras. onViewReady hides the
 * storage info and the already-downloaded entry and shows the 编辑 control, which switches edit mode
 * on and off.
 */
package com.zaltenex.newclass.download

import android.content.Context
import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.yy.android.educommon.log.Logger
import com.zaltenex.newclass.download.bean.ResourceSpaceType

/**
 * 已下载：every material the user downloaded, of any course, to open or (after 编辑) delete.
 */
class AlreadyDownloadActivity : BaseDownloadedMaterialDetailActivity() {

    companion object {
        /** source names the page the user came from. */
        @JvmStatic
        fun start(context: Context, source: String) {
            val intent = Intent(context, AlreadyDownloadActivity::class.java)
                .putExtra("extra_resource_type", ResourceSpaceType.DOWNLOADED)
                .putExtra("extra_category_name", "已下载")
                .putExtra("extra_source", source)
            context.startActivity(intent)
        }
    }

    override fun onViewReady() {
        Logger.info(this, "keepon AlreadyDownloadActivity from ${intent.getStringExtra("extra_source")}")
        val binding = getBinding()
        binding.includeStorageInfo.root.visibility = View.GONE
        binding.tvAlreadyDownload.visibility = View.GONE
        binding.tvEdit.visibility = View.VISIBLE
        // The label itself holds the mode. 编辑 turns editing on and relabels the control 取消; any
        // other label goes through exitEditMode.
        binding.tvEdit.setOnClickListener { view ->
            if (binding.tvEdit.text == "编辑") {
                binding.tvEdit.text = "取消"
                setEditable(true)
            } else {
                exitEditMode()
            }
            // Click tracking runs after either branch.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
