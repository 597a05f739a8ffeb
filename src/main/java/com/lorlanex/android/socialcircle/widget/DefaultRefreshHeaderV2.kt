/*
 * A pull-to-refresh header built in code as one centered 56dp line of text. The text follows the
 * refresh layout's state and ends with a success or failure text when the refresh finishes.
 */
package com.lorlanex.android.socialcircle.widget

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The app's default pull-to-refresh header: one line of text telling what pulling will do.
 */
class DefaultRefreshHeaderV2(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {

    private val textView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setTextColor(0xFF999999.toInt())
        gravity = Gravity.CENTER
        text = "下拉刷新"
    }

    init {
        // 56dp converted to pixels for this screen's density.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, resources.displayMetrics).toInt()
        addView(textView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height))
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        textView.text = when (newState) {
            RefreshState.ReleaseToRefresh -> "释放立即刷新"
            // Both the running state and the moment of release show the same text.
            RefreshState.Refreshing, RefreshState.RefreshReleased -> "正在刷新..."
            else -> "下拉刷新"
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        textView.text = if (success) "刷新完成" else "刷新失败"
        // The finish text stays for 300 ms before the header closes.
        return 300
    }
}
