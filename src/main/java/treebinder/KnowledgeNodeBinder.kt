/*
 * Binds the knowledge-point rows, the tree's leaves. They use the same layout and row filler as
 * chapters and sections, but with plain titles and no expand icons. The practise button's clicks
 * go to clickListener, and its tag holds the row's node.
 */
package treebinder

import android.view.View
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.ui.welsanex.widget.WelsaNexViewHolder
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder

/** The leaf rows (item type 3: knowledge points) of the good-questions tree; they never expand. */
class KnowledgeNodeBinder(
    private var recordSet: Set<Long>,
    private val clickListener: View.OnClickListener?
) : TreeViewBinder<WelsaNexViewHolder>() {

    fun updateRecords(records: Set<Long>) {
        recordSet = records
    }

    override fun provideViewHolder(view: View): WelsaNexViewHolder =
        WelsaNexViewHolder(view, adapter as TreeViewAdapter, clickListener)

    override fun getLayoutId(): Int = R.layout.select_good_questions_item_tree_chapter

    override fun getItemType(): Int = 3

    override fun bindView(holder: WelsaNexViewHolder, position: Int, node: TreeNode<*>) {
        // Passing null icons makes bindNodeRow hide the arrow, whatever the node's children or the
        // page's arrow setting.
        bindNodeRow(holder, node, recordSet, false, null, false)
        // This runs after bindNodeRow on every bind, so the divider stays hidden on each leaf row.
        holder.dividerView.visibility = View.GONE
    }
}
