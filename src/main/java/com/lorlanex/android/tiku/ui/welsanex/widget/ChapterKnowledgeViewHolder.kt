package com.lorlanex.android.tiku.ui.welsanex.widget

import android.view.View
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter

/**
 * Adds nothing to WelsaNexViewHolder; it gives ChapterKnowledgeBinder its own holder type.
 */
class ChapterKnowledgeViewHolder(
        itemView: View, adapter: TreeViewAdapter,
        listener: View.OnClickListener? = null) :
        WelsaNexViewHolder(itemView,adapter,listener)
