/*
 * Computes the spacing around each row of the home list. Only a HomeAdapter gets offsets: each
 * row's view type picks its gaps. Some types check singleton stores or the adapter's section
 * bounds. Afterwards the last row gets a 16dp bottom gap whatever its type.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.examchannel.model.ExamChannelStore
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.ui.home.index.model.HomeSaleStore

class HomeItemDecoration2 : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter: RecyclerView.Adapter<*>? = parent.adapter
        // Other adapters return early, leaving outRect untouched by this method.
        if (adapter !is HomeAdapter) {
            return
        }
        val position = parent.getChildAdapterPosition(view)
        val viewType = adapter.getItemViewType(position)

        val dividerH2 = DensityUtils.dip2px(parent.context, 16f)
        // 板块之间分割线的高度
        val sectionDividerHeight = DensityUtils.dip2px(parent.context, 22f)
        // These 16dp side insets are the default. Types that call outRect.set or setEmpty below
        // replace them, and the rest keep them.
        outRect.left = dividerH2
        outRect.right = dividerH2
        when (viewType) {
            1 -> {
                outRect.set(0, DensityUtils.dip2px(parent.context, 34f), 0, 0)
            }
            2 -> {
                outRect.bottom = 0
            }
            3 -> {
                outRect.set(
                    DensityUtils.dip2px(parent.context, 8f),
                    DensityUtils.dip2px(parent.context, 22f),
                    DensityUtils.dip2px(parent.context, 10f),
                    0
                )
            }
            4 -> {
                outRect.set(0, DensityUtils.dip2px(parent.context, 32f), 0, 0)
            }
            5 -> {
                outRect.top = dividerH2 * 2
            }
            // Types 6 and 15 share the 22dp section gap but drop the right inset.
            6,
            15 -> {
                outRect.top = sectionDividerHeight
                outRect.right = 0
            }
            8 -> {
                // With no exam-channel data the row gets no top gap; otherwise it gets 16dp.
                if (ExamChannelStore.getInstance().getData() == null) {
                    outRect.top = 0
                    outRect.bottom = 0
                } else {
                    outRect.top = dividerH2
                    outRect.bottom = 0
                }
            }
            9 -> {
                // If the sale LiveData's value is null the row gets no top gap; any bean gives
                // 16dp.
                if (HomeSaleStore.instance.saleBean.value == null) {
                    outRect.top = 0
                } else {
                    outRect.top = dividerH2
                }
            }
            10 -> {
                val sectionIndex = adapter.getSectionForPosition(position)
                val sectionPosition = adapter.getPositionForSection(sectionIndex)
                // Only the first row of its adapter section gets the 22dp gap, so the following
                // rows sit flush.
                if (adapter.isSectionFirst(position)) {
                    outRect.top = sectionDividerHeight
                } else {
                    outRect.top = 0
                }
            }
            11 -> {
                // 板块首项留出顶部间距，末项留出底部间距
                val sectionIndex = adapter.getSectionForPosition(position)
                val sectionPosition = adapter.getPositionForSection(sectionIndex)
                // For example, a section starting at 5 with 3 items gives lastPosition 7: row 5
                // gets a 32dp top and row 7 a 16dp bottom. A one-item section takes the first
                // branch.
                val count = adapter.getSectionItemCount(sectionIndex)
                val lastPosition = sectionPosition + count - 1
                if (sectionPosition == position) {
                    outRect.top = dividerH2 * 2
                    outRect.bottom = 0
                } else if (position == lastPosition) {
                    outRect.top = 0
                    outRect.bottom = dividerH2
                } else {
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
            12 -> {
                outRect.setEmpty()
            }
            13 -> {
                outRect.set(DensityUtils.dip2px(parent.context, 16f), 0, DensityUtils.dip2px(parent.context, 8f), 0)
            }
            14 -> {
                outRect.top = DensityUtils.dip2px(parent.context, 5f)
            }
            else -> {
                outRect.top = sectionDividerHeight
            }
        }
        // 最后一项加个底部padding
        if (position == parent.adapter!!.itemCount - 1) {
            outRect.bottom = dividerH2
        }
    }

}
