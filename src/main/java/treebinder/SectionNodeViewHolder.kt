package treebinder

import android.view.View
import com.lorlanex.android.tiku.ui.welsanex.widget.WelsaNexViewHolder
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter

/** A section row of the good-questions tree. */
class SectionNodeViewHolder(itemView: View, adapter: TreeViewAdapter, listener: View.OnClickListener?) :
    WelsaNexViewHolder(itemView, adapter, listener)
