/*
 * Fills a ChapterTitleViewHolder from a tree node whose content is a ChapterKnowledgeNodeModel. It
 * shows the name, done/total count, accuracy and an exercise type derived from recordSet. The
 * divider is hidden for the last node and the middle image is always hidden. recordSet is mutable,
 * so a replaced set only shows on the next bind.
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
 * 章节节点binder
 */
class ChapterTitleBinder(
    var recordSet: Set<Long>,
    val clickListener: View.OnClickListener? = null
) : TreeViewBinder<ChapterTitleViewHolder>() {

    public override fun bindView(holder: ChapterTitleViewHolder?, position: Int, node: TreeNode<*>?) {
        // A null node throws here, and any other content type fails the cast; ExpandableNodeBinder
        // skips such nodes instead.
        val chapterNode = node!!.content as ChapterKnowledgeNodeModel

        holder?.let { holder ->
            holder.titleView.typeface = Typeface.DEFAULT
            holder.titleView.setTextColor(Color.parseColor("#616A73"))

            holder.titleView.text = chapterNode.knowledgeName
            holder.countRatioView.text = "${chapterNode.doneCount}/${chapterNode.totalCount}"
            holder.dividerView.visibility = if (node.isLast()) View.GONE else View.VISIBLE
            val exerciseType = chapterNode.getExerciseType(recordSet)
            holder.exerciseView.text = exerciseType.typeName
            holder.exerciseView.setType(exerciseType)

            // INVISIBLE rather than GONE keeps the icon's space, so titles line up with rows that
            // do show it.
            holder.middleImage.visibility = View.INVISIBLE

            holder.rightPercentView.text = "正确率${chapterNode.accuracy}%"

            // 设置tag
            holder.exerciseView.tag = node
        }
    }

    /**
     * 根据定义的ViewHolder类，返回一个实例
     *
     * @param view 视图实例
     * @return ViewHolder实例
     * @see [com.lorlanex.android.tiku.ui.welsanex.widget.ChapterTitleViewHolder]
     */
    override fun provideViewHolder(view: View?): ChapterTitleViewHolder {
        // Fails with a cast error if the binder's adapter is not a TreeViewAdapter.
        return ChapterTitleViewHolder(view!!, adapter as TreeViewAdapter, clickListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.chapter_exercise_item_tree_chapter
    }

    override fun getItemType(): Int {
        // Differs from ExpandableNodeBinder's type 1 although both inflate the same layout.
        return 2
    }


}
