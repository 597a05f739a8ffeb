/*
 * Binds ChapterKnowledgeNodeModel nodes into rows of the recycler tree. It creates
 * ChapterKnowledgeViewHolder instances, fills in the title, the done/total ratio, the accuracy and
 * an exercise button whose type comes from recordSet, and draws a plus or minus icon for the
 * expand state. The node is stored as the exercise view's tag, so the click listener handed to the
 * holder can read it. footerCallback receives the adapter's item count when row 1 is bound, or on
 * every bind when the adapter has at most one item.
 */
package com.lorlanex.android.tiku.ui.welsanex.widget

import android.graphics.Typeface
import android.view.View
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder

/**
 * 树呈现形式
 *
 */

class ChapterKnowledgeBinder(
        var recordSet: Set<Long>,
        val alwaysShowArrow: Boolean = true,
        private val clickListener: View.OnClickListener? = null
) : TreeViewBinder<ChapterKnowledgeViewHolder>() {

    var footerCallback: WelsaNexItemListener? = null

    override fun provideViewHolder(view: View?): ChapterKnowledgeViewHolder {
        // The view must not be null, or !! throws. adapter is inherited from TreeViewBinder and is
        // cast to TreeViewAdapter.
        return ChapterKnowledgeViewHolder(view!!, adapter as TreeViewAdapter, clickListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.chapter_exercise_item_tree_chapter
    }

    override fun getItemType(): Int {
        // Every row from this binder shares view type 0.
        return 0
    }

    override fun bindView(holder: ChapterKnowledgeViewHolder?, position: Int, node: TreeNode<*>?) {
        val nodeItem = node!!.content as ChapterKnowledgeNodeModel

        holder?.let {
            it.titleView.typeface = Typeface.DEFAULT_BOLD
            it.titleView.text = nodeItem.knowledgeName

            it.countRatioView.text = "${nodeItem.doneCount}/${nodeItem.totalCount}"

            // recordSet is a var, so assigning a new set changes button types only for rows bound
            // after that.
            val exerciseType = nodeItem.getExerciseType(recordSet)

            it.exerciseView.text = exerciseType.typeName
            it.exerciseView.setType(exerciseType)

            it.rightPercentView.text = "正确率${nodeItem.accuracy}%"
            // With alwaysShowArrow, leaf nodes also show the icon. Otherwise leaves hide it with
            // INVISIBLE, which keeps its space so titles stay aligned.
            if (alwaysShowArrow) {
                it.middleImage.visibility = View.VISIBLE
                if (node.isExpand) {
                    it.middleImage.setImageResource(R.mipmap.img_minus_level_1)
                } else {
                    it.middleImage.setImageResource(R.mipmap.img_plus_level_1)
                }
            } else {
                // isNullOrEmpty treats a null child list the same as an empty one.
                if (node.childList.isNullOrEmpty()) {
                    it.middleImage.visibility = View.INVISIBLE
                } else {
                    it.middleImage.visibility = View.VISIBLE
                    if (node.isExpand) {
                        it.middleImage.setImageResource(R.mipmap.img_minus_level_1)
                    } else {
                        it.middleImage.setImageResource(R.mipmap.img_plus_level_1)
                    }
                }
            }

            // For example, with 5 items the callback fires only when row 1 binds, and it passes 5.
            // With 0 or 1 items, every bind fires it. Because rows rebind while scrolling, it can
            // fire more than once.
            adapter?.let { adapter1 ->
                if (adapter1.itemCount <= 1) {
                    footerCallback?.onItemClick(adapter.itemCount, it.itemView)
                } else {
                    if (position == 1) {
                        footerCallback?.onItemClick(adapter.itemCount, it.itemView)
                    }
                }
            }
            // WelsaNexViewHolder passes this view to the listener on click, so the tag gives the
            // listener the bound node.
            it.exerciseView.tag = node
        }
    }
}
