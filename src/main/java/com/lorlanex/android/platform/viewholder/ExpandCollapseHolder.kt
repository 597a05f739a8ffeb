package com.lorlanex.android.platform.viewholder

import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter

/**
 * The rows a list holds back behind its expand/collapse row: expanding puts them in just before
 * that row, collapsing takes them out again.
 */
abstract class ExpandCollapseHolder<T : ListItemModel> {

    abstract fun getAdapter(): AbstractMultiRecycleViewAdapter<*>

    abstract fun getExpandItems(): MutableList<T>

    /** [position] is the expand/collapse row's. */
    open fun onExpandItems(position: Int) {
        @Suppress("UNCHECKED_CAST")
        val adapter = getAdapter() as AbstractMultiRecycleViewAdapter<ListItemModel>
        adapter.addData(position, getExpandItems() as List<ListItemModel>)
        adapter.notifyDataSetChanged()
    }

    /** [position] is the expand/collapse row's; the held rows sit just before it. */
    open fun onCollapseItems(position: Int) {
        val adapter = getAdapter()
        val count = getExpandItems().size
        if (position - count >= 0) {
            adapter.getDatas().subList(position - count, position).clear()
            adapter.notifyDataSetChanged()
        }
    }
}
