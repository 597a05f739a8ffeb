/*
 * Maps each displayed tree node to a view type. The first row is type 0, a leaf at any depth takes
 * the last binder's item type, a non-leaf root is 1, and any other node is 2.
 */
package com.lorlanex.android.tiku.ui.selectedgoodquestions.adapter

import androidx.recyclerview.widget.RecyclerView

import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder

class SelectedGoodQuestionsTreeAdapter(
    list: List<TreeNode<*>>?,
    viewBinders: List<TreeViewBinder<*>>
) : TreeViewAdapter(list, viewBinders) {

    override fun getNodeViewType(position: Int): Int {
        val node: TreeNode<*> = displayNodes[position]
        // The node is fetched before this check, so row 0 must still exist in displayNodes. Its
        // type is 0 whatever kind of node it is.
        if (position == 0) {
            return 0
        }
        if (node.isRoot){
            if (node.isLeaf){
                return viewBinders[viewBinders.size - 1].getItemType();
            }
            return 1
        }
        if (node.isLeaf){
            return viewBinders[viewBinders.size - 1].getItemType();
        }
        return 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

}
