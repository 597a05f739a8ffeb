package treebinder

import android.view.View
import com.lorlanex.android.tiku.ui.welsanex.widget.WelsaNexViewHolder
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter

/** A chapter row of the good-questions tree; its own type tells chapters from sections. */
class ChapterNodeViewHolder(itemView: View, adapter: TreeViewAdapter, listener: View.OnClickListener?) :
    WelsaNexViewHolder(itemView, adapter, listener)
