/*
 * Fills an ExpandableNodeViewHolder for tree nodes whose content is a ChapterKnowledgeNodeModel
 * and silently skips other content. The title color depends on whether the level is 3. With
 * showExpandIcon, the plus/minus icon follows isExpand except on level-3 nodes, where it is
 * hidden. Without it, the icon appears only for nodes that have children. The exercise type, count
 * and accuracy are filled in the same way as in ChapterTitleBinder.
 */
package com.lorlanex.android.tiku.ui.welsanex.widget

import android.graphics.Color
import android.graphics.Typeface
import android.view.View

import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder

/**
 * 可展开节点binder
 */
class ExpandableNodeBinder(
    var recordSet: Set<Long>,
    val showExpandIcon: Boolean = true,
    val clickListener: View.OnClickListener? = null
) : TreeViewBinder<ExpandableNodeViewHolder>() {

    public override fun bindView(holder: ExpandableNodeViewHolder?, position: Int, node: TreeNode<*>?) {
        val knowledgeNode: ChapterKnowledgeNodeModel?
        if (node!!.content is ChapterKnowledgeNodeModel) {
            knowledgeNode = node.content as ChapterKnowledgeNodeModel
        } else {
            return
        }

        holder?.let { holder ->
            holder.titleView.typeface = Typeface.DEFAULT
            holder.titleView.text = knowledgeNode.knowledgeName
            holder.countRatioView.text = "${knowledgeNode.doneCount}/${knowledgeNode.totalCount}"
            if (showExpandIcon) {
                // 图标显示
                holder.middleImage.visibility = View.VISIBLE
                // Minus shows an expanded node and plus a collapsed one.
                if (node.isExpand) {
                    holder.middleImage.setImageResource(R.mipmap.img_minus_level_2)
                } else {
                    holder.middleImage.setImageResource(R.mipmap.img_plus_level_2)
                }
                // 类型为3的节点用浅色标题
                if (knowledgeNode.level == 3) {
                    // This overrides the VISIBLE set above, so level-3 nodes never show the icon
                    // in this mode, whatever their children.
                    holder.middleImage.visibility = View.INVISIBLE
                    holder.titleView.setTextColor(Color.parseColor("#616A73"))
                } else {
                    holder.middleImage.visibility = View.VISIBLE
                    holder.titleView.setTextColor(Color.parseColor("#010B16"))
                }
            } else {
                if (knowledgeNode.level == 3) {
                    holder.titleView.setTextColor(Color.parseColor("#616A73"))
                } else {
                    holder.titleView.setTextColor(Color.parseColor("#010B16"))
                }
                // A node with a null or empty child list has nothing to expand, so its icon space
                // stays blank.
                if (node.childList != null && !node.childList.isEmpty()) {
                    holder.middleImage.visibility = View.VISIBLE
                    if (node.isExpand) {
                        holder.middleImage.setImageResource(R.mipmap.img_minus_level_2)
                    } else {
                        holder.middleImage.setImageResource(R.mipmap.img_plus_level_2)
                    }
                } else {
                    holder.middleImage.visibility = View.INVISIBLE
                }
            }

            // The type is recomputed from recordSet on each bind, so replacing the set changes
            // rows only as they are rebound.
            val exerciseType = knowledgeNode.getExerciseType(recordSet)
            holder.exerciseView.text = exerciseType.typeName
            holder.exerciseView.setType(exerciseType)

            // The accuracy value is inserted as it is, followed by a percent sign.
            holder.rightPercentView.text = "正确率${knowledgeNode.accuracy}%"

            // 设置tag
            holder.exerciseView.tag = node
        }
    }

    /**
     * 根据定义的ViewHolder类，返回一个实例
     *
     * @param view 视图实例
     * @return ViewHolder实例
     * @see [com.lorlanex.android.tiku.ui.welsanex.widget.ExpandableNodeViewHolder]
     */
    override fun provideViewHolder(view: View?): ExpandableNodeViewHolder {
        // The same adapter cast as in ChapterTitleBinder; a null view throws.
        return ExpandableNodeViewHolder(view!!, adapter as TreeViewAdapter, clickListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.chapter_exercise_item_tree_chapter
    }

    override fun getItemType(): Int {
        // Distinct from ChapterTitleBinder's type 2 even though both use the same layout.
        return 1
    }


}
