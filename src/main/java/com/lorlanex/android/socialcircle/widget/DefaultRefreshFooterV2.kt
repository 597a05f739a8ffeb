/*
 * A load-more footer built in code as one centered 48dp line of text. The text follows the refresh
 * layout's state. Once setNoMoreData(true) is called, the "no more" text stays and state changes
 * are ignored. setNoMoreData(false) lifts that, and the next state change sets the text again.
 */
package com.lorlanex.android.socialcircle.widget

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The app's default load-more footer: one line of text, "no more" once the list has ended.
 */
class DefaultRefreshFooterV2(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {

    private var noMoreData = false

    private val textView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        // 0xFF999999 does not fit in an Int, so the literal is a Long, and toInt keeps its bits as
        // opaque grey.
        setTextColor(0xFF999999.toInt())
        gravity = Gravity.CENTER
        text = "上拉加载更多"
    }

    init {
        // 48dp converted to pixels for this screen's density.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        addView(textView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height))
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        if (noMoreData) {
            // Clearing the flag does not restore the text; only the next state change does.
            textView.text = "没有更多了"
        }
        // Returning true tells the refresh layout that this footer shows the "no more" state
        // itself.
        return true
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (noMoreData) {
            return
        }
        textView.text = when (newState) {
            RefreshState.ReleaseToLoad -> "释放立即加载"
            RefreshState.Loading, RefreshState.LoadReleased -> "正在加载..."
            else -> "上拉加载更多"
        }
    }
}
