/*
 * Holds one lazily created, process-wide instance that keeps a list of ListItemModel and at most
 * one selection listener. Callers get it through getInstanceLazy, store items and register a
 * listener, and notifySelectionChanged passes each change on to that listener. clear drops both.
 */
package com.lorlanex.android.tiku.ui.report

import com.lorlanex.android.platform.model.ListItemModel
import kotlin.jvm.JvmStatic

class ReportSelectionHolder private constructor() {

    /**
     * Setting a listener replaces any earlier one.
     */
    private var listener: OnSelectionChangeListener? = null
    private var items: MutableList<ListItemModel> = mutableListOf()

    fun getItems(): MutableList<ListItemModel> = items

    /**
     * Does nothing when no listener is set, including after clear.
     */
    fun notifySelectionChanged(streamId: Int, boxId: Int, selectedIds: List<Long>?) {
        listener?.onSelectionChanged(streamId, boxId, selectedIds)
    }

    fun setOnSelectionChangeListener(listener: OnSelectionChangeListener) {
        this.listener = listener
    }

    /**
     * Keeps the caller's list itself, so a later clear() empties that same list.
     */
    fun setItems(items: MutableList<ListItemModel>) {
        this.items = items
    }

    fun clear() {
        listener = null
        items.clear()
    }

    interface OnSelectionChangeListener {
        fun onSelectionChanged(streamId: Int, boxId: Int, selectedIds: List<Long>?)
    }

    companion object {
        private val instanceLazy = lazy { SingletonHolder.instance }

        @JvmStatic
        fun getInstanceLazy(): ReportSelectionHolder {
            return instanceLazy.value
        }
    }

    private object SingletonHolder {
        val instance = ReportSelectionHolder()
    }
}
