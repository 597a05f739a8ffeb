/*
 * Extends the tree adapter so an optional record header row sits above the chapter tree. The
 * header node is put at position 0 of the flattened display list at construction and again each
 * time the visible nodes are recomputed. This happens only when the list is non-empty and its
 * first entry is not already a HomeChapterRecordModel. Position 0 then reports the header layout
 * id as its view type, which creates a ChapterRecordViewHolder bound from headerNode, and all
 * other positions go to the base adapter.
 */
package com.lorlanex.android.tiku.ui.welsanex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChapterListItemHeaderV2Binding
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexDialogLauncher
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel

class ChapterTreeViewAdapter(
        // 记录的点头部
        var headerNode: TreeNode<*>? = null,
        chapterNodes: List<TreeNode<ChapterKnowledgeNodeModel>>,
        viewBinders: List<TreeViewBinder<out TreeViewBinder.ViewHolder>>,
        private val headerListener: WelsaNexDialogLauncher? = null
) : TreeViewAdapter(chapterNodes, viewBinders) {

    init {
        addHeaderNode()
    }

    private fun addHeaderNode() {
        // 添加头部
        val displayNodes = displayNodes
        // A null or empty display list gets no header, so an empty tree shows no header row
        // either.
        if ((displayNodes?.size ?: 0) > 0) {
            val firstNode = displayNodes!![0]
            // 第一个不是header的时候，添加
            if (firstNode.content !is HomeChapterRecordModel) {
                // A null headerNode leaves the list unchanged.
                headerNode?.let {
                    displayNodes.add(0, it)
                }
            }
        }

    }

    private fun isHeaderDisplayed(): Boolean {
        // 当前列表中头部是可见的
        val displayNodes = displayNodes
        if ((displayNodes?.size ?: 0) > 0) {
            val firstNode = displayNodes!![0]
            if (firstNode.content is HomeChapterRecordModel) {
                return true
            }
        }
        return false
    }

    override fun findDisplayNodes(nodes: MutableList<TreeNode<*>>) {
        super.findDisplayNodes(nodes)
        // The header is re-added after the base call rebuilds the visible nodes, keeping it first;
        // addHeaderNode skips it if it is already there.
        addHeaderNode()
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderDisplayed() && position == 0) {
            // The layout resource id doubles as the view type, so onCreateViewHolder can match on
            // the same value.
            R.layout.chapter_list_item_header
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == R.layout.chapter_list_item_header) {
            ChapterRecordViewHolder(
                    ChapterListItemHeaderV2Binding.inflate(LayoutInflater.from(parent.context), parent, false),
                    headerListener
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChapterRecordViewHolder) {
            // Binding reads headerNode, not the display list, so swapping headerNode and notifying
            // position 0 refreshes the row; content that is not a HomeChapterRecordModel binds
            // nothing.
            headerNode?.content?.let {
                (it as? HomeChapterRecordModel)?.let {
                    holder.bindModel(it)
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }
}
