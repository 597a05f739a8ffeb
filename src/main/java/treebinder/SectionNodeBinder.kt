/*
 * Binds the section rows of the good-questions tree the same way chapter rows are bound, except
 * that titles are not bold and the level-2 icons show the expanded and collapsed states. recordSet
 * decides each row's practise button when the row is bound; updateRecords only swaps the set.
 */
package treebinder

import android.view.View
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder

/** The section rows (item type 2) of the good-questions tree; the practise button goes to clickListener. */
class SectionNodeBinder(
    private var recordSet: Set<Long>,
    private val alwaysShowArrow: Boolean,
    private val clickListener: View.OnClickListener?
) : TreeViewBinder<SectionNodeViewHolder>() {

    fun updateRecords(records: Set<Long>) {
        recordSet = records
    }

    override fun provideViewHolder(view: View): SectionNodeViewHolder =
        SectionNodeViewHolder(view, adapter as TreeViewAdapter, clickListener)

    override fun getLayoutId(): Int = R.layout.select_good_questions_item_tree_chapter

    override fun getItemType(): Int = 2

    override fun bindView(holder: SectionNodeViewHolder, position: Int, node: TreeNode<*>) {
        // Example: a collapsed section with children shows the second icon of LEVEL_2_ICONS, the
        // plus icon.
        bindNodeRow(holder, node, recordSet, false, LEVEL_2_ICONS, alwaysShowArrow)
    }
}
