/*
 * Binds rows of a knowledge tree and adds one extra kind of node content. Chapter models fall back
 * to the parent binder. Uncategorized-question data gets a fixed title, color and count and no
 * expand icon.
 */
package com.lorlanex.android.tiku.ui.wrong.widget

import android.graphics.Color
import android.view.View
import model.WrongChapterTreeNodeModel
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode

class UnCategorizedNodeBinder : KnowledgeTreeViewBinder() {

    override fun bindView(
        holder: KnowledgeTreeViewBinder.KnowledgeViewHolder?,
        position: Int,
        node: TreeNode<*>?
    ) {
        val content = node?.content
        // There is no else branch, so any other content type, or a null node, leaves the holder
        // unbound.
        when (content) {
            is WrongChapterTreeNodeModel -> {
                super.bindView(holder, position, node)
            }

            is UnCategorizedQuestionIdsRes.DataBean -> {
                // The holder is force-unwrapped, so a null holder with this content throws.
                holder!!.let {
                    it.titleView.text = "未分类错题"
                    it.titleView.setTextColor(Color.parseColor("#FF010B16"))
                    // The row shows only the total from the response data, not the individual ids.
                    it.countView.text = "${content.total}"
                    it.expandIcon.visibility = View.GONE
                }
            }
        }

    }

}
