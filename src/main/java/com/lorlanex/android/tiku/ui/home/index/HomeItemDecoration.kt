/*
 * Sets the spacing around each RecyclerView item of a HomeAdapter according to its view type. Each
 * item starts with 16dp left and right margins; each view-type branch then sets top and bottom,
 * and some branches zero the sides. Some branches read shared stores (ExamChannelStore,
 * HomeSaleStore) or the adapter's message-pop and section state. The adapter's last item always
 * ends with a 16dp bottom offset.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.examchannel.model.ExamChannelStore
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.ui.home.index.model.HomeSaleStore

/**
 * 首页左右边距+间隔规则
 */
class HomeItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter
        // For any other adapter the method returns and leaves outRect as RecyclerView passed it.
        if (adapter == null || adapter !is HomeAdapter) {
            return
        }
        
        val home = parent.adapter as HomeAdapter
        val pos = parent.getChildAdapterPosition(view)

        val itemType = parent.adapter!!.getItemViewType(pos)
        val spaceMargin = DensityUtils.dp2px(parent.context, 16f)
        // These side margins stay in place only for branches that do not call outRect.set.
        outRect.left = spaceMargin
        outRect.right = spaceMargin

        // 按条目类型设置间距
        when (itemType) {
            // Type 1 takes the full width with a 34dp top gap.
            1 -> {
                outRect.set(0, DensityUtils.dp2px(parent.context, 34f), 0, 0)
            }
            2 -> {
                outRect.bottom = 0
            }
            // Type 3 keeps its side margins and adds a 26dp bottom gap only while the adapter
            // reports a message pop to show.
            3 -> {
                outRect.set(spaceMargin, DensityUtils.dp2px(parent.context, 10f), spaceMargin,
                    if (home.shouldShowMsgPop()) DensityUtils.dp2px(parent.context, 26f) else 0)
            }
            4 -> {
                outRect.set(0, DensityUtils.dp2px(parent.context, 32f), 0, 0)
            }
            5 -> {
                // Type 5 gets twice the base margin, 32dp, on top.
                outRect.top = spaceMargin * 2
            }
            6 -> {
                outRect.top = DensityUtils.dp2px(parent.context, 20f)
            }
            8 -> {
                // Type 8 gets a top gap only when ExamChannelStore holds data, so an absent
                // channel leaves no empty space.
                if (ExamChannelStore.getInstance().getData() == null) {
                    outRect.top = 0
                    outRect.bottom = 0
                } else {
                    outRect.top = spaceMargin
                    outRect.bottom = 0
                }
            }
            9 -> {
                // Type 9 works the same way with the sale bean in HomeSaleStore.
                if (HomeSaleStore.instance.saleBean.value == null) {
                    outRect.top = 0
                } else {
                    outRect.top = spaceMargin
                }
            }
            10 -> {
                val section = home.getSectionForPosition(pos)
                val sectionFirstPos = home.getPositionForSection(section)
                // Only the first item of a section gets the 32dp top gap, and every item of this
                // type is full width.
                if (home.isSectionFirst(pos)) {
                    outRect.set(0, spaceMargin * 2, 0, 0)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
            11 -> {
                val section = home.getSectionForPosition(pos)
                val sectionFirstPos = home.getPositionForSection(section)
                val sectionItemCount = home.getSectionItemCount(section)
                // For example, a section starting at position 7 with 3 items ends at 9. In a
                // one-item section, first and last are the same position, and the first branch
                // wins, so its bottom stays 0.
                val sectionLastPos = sectionFirstPos + sectionItemCount - 1
                if (sectionFirstPos == pos) {
                    outRect.top = spaceMargin * 2
                    outRect.bottom = 0
                } else if (pos == sectionLastPos) {
                    outRect.top = 0
                    outRect.bottom = spaceMargin
                } else {
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
            12 -> {
                outRect.set(0, 0, 0, 0)
            }
            13 -> {
                outRect.top = DensityUtils.dp2px(parent.context, 29f)
            }
            else -> {
                // Every view type not listed, type 7 among them, gets a 16dp top gap with the
                // default side margins.
                outRect.top = spaceMargin
            }
        }

        // This runs after the branches, so the last adapter item gets a 16dp bottom even when its
        // type set bottom to 0; with 20 items this is position 19.
        if (pos == parent.adapter!!.itemCount - 1) {
            outRect.bottom = spaceMargin
        }
    }

}
