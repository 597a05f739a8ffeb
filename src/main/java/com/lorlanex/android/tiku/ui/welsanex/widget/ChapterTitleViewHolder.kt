package com.lorlanex.android.tiku.ui.welsanex.widget

import android.view.View

import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter

/**
 * Adds nothing to WelsaNexViewHolder; it gives ChapterTitleBinder its own holder type.
 */
class ChapterTitleViewHolder(
    itemView: View,
    adapter: TreeViewAdapter,
    listener: View.OnClickListener? = null
) : WelsaNexViewHolder(itemView, adapter, listener)
