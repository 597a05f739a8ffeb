/*
 * Gives each item of a HomeAdapter its spacing by view type for the sale layout, using the same
 * rules as HomeItemDecoration with some changed values. Type 2 gets a top gap that depends on the
 * message pop, type 4 uses 24dp and a section's first type-10 item uses 18dp. Types 5, 6 and 13
 * have no branch here, so they fall back to the 16dp top gap. The last adapter item always ends
 * with a 16dp bottom offset.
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
class HomeSaleItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The as? cast gives null for any other adapter, and the method then returns without
        // changing outRect.
        val home = parent.adapter as? HomeAdapter ?: return
        val pos = parent.getChildAdapterPosition(view)

        val itemType = parent.adapter!!.getItemViewType(pos)
        val spaceMargin = DensityUtils.dp2px(parent.context, 16f)
        outRect.left = spaceMargin
        outRect.right = spaceMargin

        // 按条目类型设置间距
        when (itemType) {
            1 -> {
                outRect.set(0, DensityUtils.dp2px(parent.context, 34f), 0, 0)
            }
            2 -> {
                // Type 2 gets a 16dp top gap only while the message pop is shown, and never a
                // bottom gap.
                outRect.top = if (home.shouldShowMsgPop()) spaceMargin else 0
                outRect.bottom = 0
            }
            3 -> {
                outRect.set(spaceMargin, DensityUtils.dp2px(parent.context, 10f), spaceMargin,
                    if (home.shouldShowMsgPop()) DensityUtils.dp2px(parent.context, 26f) else 0)
            }
            4 -> {
                // Type 4 is full width with a 24dp top gap, smaller than the 32dp in
                // HomeItemDecoration.
                outRect.set(0, DensityUtils.dp2px(parent.context, 24f), 0, 0)
            }
            8 -> {
                if (ExamChannelStore.getInstance().getData() == null) {
                    outRect.top = 0
                    outRect.bottom = 0
                } else {
                    outRect.top = spaceMargin
                    outRect.bottom = 0
                }
            }
            9 -> {
                if (HomeSaleStore.instance.saleBean.value == null) {
                    outRect.top = 0
                } else {
                    outRect.top = spaceMargin
                }
            }
            10 -> {
                val section = home.getSectionForPosition(pos)
                val sectionFirstPos = home.getPositionForSection(section)
                if (home.isSectionFirst(pos)) {
                    // The first item of a section gets an 18dp top gap instead of 32dp.
                    outRect.set(0, DensityUtils.dp2px(parent.context, 18f), 0, 0)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
            11 -> {
                val section = home.getSectionForPosition(pos)
                val sectionFirstPos = home.getPositionForSection(section)
                val sectionItemCount = home.getSectionItemCount(section)
                // The last position is worked out as in HomeItemDecoration; a one-item section
                // takes the first-item branch, so it gets no bottom gap from this branch.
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
            else -> {
                outRect.top = spaceMargin
            }
        }

        // The last item's 16dp bottom overrides whatever its branch set.
        if (pos == parent.adapter!!.itemCount - 1) {
            outRect.bottom = spaceMargin
        }
    }

}
