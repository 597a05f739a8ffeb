/*
 * Binds the row that shows or hides held-back list rows: its text and icon follow item.isExpanded,
 * and a tap hands the row's position to the item's ExpandCollapseHolder, then flips the state.
 */
package com.lorlanex.android.platform.viewholder

import android.content.Context
import android.view.View
import app.ui.binding.ExpandCollapseViewItemBinding
import com.lorlanex.android.platform.adapter.BaseViewHolder
import expand.ExpandCollapseConfig

/** The expand/collapse row: its text and icon follow the state, a tap toggles the held rows. */
class ExpandCollapseViewHolder(view: View) : BaseViewHolder<ExpandCollapseConfig>(view) {

    private val binding = ExpandCollapseViewItemBinding.bind(view)

    override fun onBindViewHolder(context: Context?, item: ExpandCollapseConfig?, position: Int) {
        super.onBindViewHolder(context, item, position)
        if (item == null) return
        val expanded = item.isExpanded
        binding.textExpand.text = if (expanded) item.collapseText else item.expandText
        binding.textExpand.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (expanded) item.collapseIconRes else item.expandIconRes, 0
        )
        binding.root.setOnClickListener {
            // With no holder set, a tap does nothing and the state stays as it is.
            val holder = item.expandCollapseItem ?: return@setOnClickListener
            // Read at tap time, so the position is current even after rows above it were added or
            // removed.
            val at = bindingAdapterPosition
            if (item.isExpanded) holder.onCollapseItems(at) else holder.onExpandItems(at)
            // Flipped after the rows move, so the next bind shows the other text and icon.
            item.isExpanded = !item.isExpanded
        }
    }
}
