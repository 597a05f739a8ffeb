/*
 * Binds the chapter rows of the good-questions tree. It creates their holders, wired to the tree
 * adapter and the click listener, and fills each row through bindNodeRow with a bold title and the
 * level-1 icons. recordSet is read only when a row is bound, so updateRecords affects rows bound
 * after it.
 */
package treebinder

import android.view.View
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder

/** The chapter rows (item type 1) of the good-questions tree; the practise button goes to clickListener. */
class ChapterNodeBinder(
    private var recordSet: Set<Long>,
    private val alwaysShowArrow: Boolean,
    private val clickListener: View.OnClickListener?
) : TreeViewBinder<ChapterNodeViewHolder>() {

    fun updateRecords(records: Set<Long>) {
        recordSet = records
    }

    /**
     * The inherited adapter must be a TreeViewAdapter by the time holders are made, or this cast
     * throws.
     */
    override fun provideViewHolder(view: View): ChapterNodeViewHolder =
        ChapterNodeViewHolder(view, adapter as TreeViewAdapter, clickListener)

    override fun getLayoutId(): Int = R.layout.select_good_questions_item_tree_chapter

    override fun getItemType(): Int = 1

    override fun bindView(holder: ChapterNodeViewHolder, position: Int, node: TreeNode<*>) {
        bindNodeRow(holder, node, recordSet, true, LEVEL_1_ICONS, alwaysShowArrow)
    }
}
