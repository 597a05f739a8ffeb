/*
 * Lays items out in one horizontal row and forces each item to a width derived from the screen
 * width and the item count. One to three items share the screen, and more items show three and a
 * half per screen so the row can scroll. The width is set in measureChildWithMargins before each
 * child is measured, and again on existing children after a full layout.
 */
package com.lorlanex.android.tiku.ui.equitycard.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.utils.DensityUtils

/**
 * 允许水平滚动的等宽LayoutManager
 * 每个item固定宽度，水平自动伸缩
 */
class EquityCardGoodsLayoutManager(val context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    private var totalWidth = 0
    // item间距
    private val itemSpacing = dpToPx(context, 12f)
    // 屏幕边距
    private val edgePadding = DensityUtils.dpToPx(context, 16f)
    private val middleSpacing = DensityUtils.dpToPx(context, 12f)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)

        // With no items there is nothing to resize, and pre-layout passes are left to the default
        // layout.
        if (state?.itemCount ?: 0 <= 0) {
            return
        }

        if (state != null && state.isPreLayout) {
            return
        }

        // 计算每个item的固定宽度
        val itemWidth = calculateItemWidth(state?.itemCount)
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == null) {
                continue
            }
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // The margins are subtracted so that margins plus width equal the computed slot width.
            lp.width = itemWidth - lp.leftMargin - lp.rightMargin
        }
    }

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        // The width is set before each child is measured, including children added while scrolling.
        val lp = child.layoutParams as RecyclerView.LayoutParams
        lp.width = calculateItemWidth(itemCount) - lp.leftMargin - lp.rightMargin
        super.measureChildWithMargins(child, widthUsed, heightUsed)
    }

    /**
     * 根据数量按总宽度均分item宽度
     */
    private fun calculateItemWidthByTotal(count: Int): Int {
        return when (count) {
            1 -> totalWidth
            2, 3 -> (totalWidth - itemSpacing * (count - 1)) / count
            else -> (totalWidth - itemSpacing * 2) / 3
        }
    }

    private fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }
    
    /**
     * 根据课程数量计算每个item的固定宽度
     * 数量为1时宽度减去2倍padding，数量为2时宽度减去1倍spacing和2倍padding后均分，数量为3时宽度减去2倍spacing和2倍padding后均分，其他数量时宽度减去1倍padding和3倍spacing后按3.5个item计算
     */
    private fun calculateItemWidth(itemCount: Int?): Int {
        // Example on a 1080 px screen where the 16 dp and 12 dp values come out as 48 and 36 px.
        // One item is 984, two are 474 each, three are 304 each, and four or more are 924 / 3.5,
        // truncated to 264.
        val screenWidth = DensityUtils.getScreenWidth(context)
        when (itemCount) {
            1 -> {
                return screenWidth - edgePadding * 2
            }
            2 -> {
                return (screenWidth - edgePadding * 2 - middleSpacing)/2
            }
            3 -> {
                return (screenWidth - edgePadding * 2 - middleSpacing*2)/3
            }
            else -> {
                return ((screenWidth - edgePadding - middleSpacing*3)/3.5).toInt()
            }
        }
    }
}
