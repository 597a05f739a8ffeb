/*
 * A popup holding one padded, centred text, sized to the text, that shows which device casting is
 * connecting to and then that it has connected. setDevice stores the device name for the later
 * success text. Touches outside the popup are delivered to it.
 */
package com.zaltenex.newclass.cast

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.lorlanex.android.dlna.bean.DeviceInfo
import com.lorlanex.android.platform.utils.DensityUtils

/** The small window at the bottom of the cast screen while it connects to a device. */
class CastConnectingWindow(context: Context) : PopupWindow(context) {
    private val textView = TextView(context)
    /**
     * Kept from setDevice so that onConnectSuccess can name the same device.
     */
    private var deviceName: String? = null

    init {
        val padding = DensityUtils.dp2px(context, 12f)
        textView.setPadding(padding, padding, padding, padding)
        textView.gravity = Gravity.CENTER
        contentView = textView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
    }

    fun setDevice(info: DeviceInfo?) {
        // A null device or name leaves the name blank, so the text reads "正在连接 …".
        deviceName = info?.name
        textView.text = "正在连接 ${deviceName ?: ""}…"
    }

    /**
     * Shows a blank name unless setDevice ran first.
     */
    fun onConnectSuccess() {
        textView.text = "已连接 ${deviceName ?: ""}"
    }
}
