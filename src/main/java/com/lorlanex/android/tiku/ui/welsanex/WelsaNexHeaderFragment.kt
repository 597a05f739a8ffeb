/*
 * Adapts the chapter fragment so the selected record is shown as a header row inside the tree
 * rather than as a separate record view, which is why isRecordVisible returns false.
 * createTreeViewAdapter wraps chapterRecord, if set, in a LazyLoadTreeNode and passes it with the
 * three node binders and this fragment as header listener to a ChapterTreeViewAdapter. Selecting a
 * record stores it, swaps the adapter's header node and refreshes row 0. Refreshing records also
 * requests chapter progress when the presenter implements ChapterProgressView, and the presenter
 * built here is a ChapterRecordPresenter.
 */
package com.lorlanex.android.tiku.ui.welsanex

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.presenter.ChapterRecordPresenter
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.ui.welsanex.widget.ChapterKnowledgeViewHolder
import com.lorlanex.android.tiku.ui.welsanex.widget.ExpandableNodeViewHolder
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.recyclertree.LazyLoadTreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter

class WelsaNexHeaderFragment : WelsaNexFragmentV3() {

    /**
     * Read when the adapter is created; a null value produces an adapter with no header node.
     */
    var chapterRecord : HomeChapterRecordModel? = null

    override fun refreshRecords() {
        super.refreshRecords()
        (chapterPresenter as? TikuPresenterContracts.ChapterProgressView)?.showChapterProgress(
            UserHelper.getAuthorization(), boxId, categoryId, materialId
        )
    }

    override fun isRecordVisible(): Boolean = false

    override fun showEmptyView() {
        super.showEmptyView()
        // In the empty state the header is shown but its exercise button is disabled and filled
        // grey.
        binding.emptyHeader.root.visibility = View.VISIBLE
        binding.emptyHeader.tvExercise.isEnabled = false
        binding.emptyHeader.tvExercise.setFillColor(Color.parseColor("#E2E4EA"))
    }

    override fun createTreeViewAdapter(chapterNodes: List<TreeNode<ChapterKnowledgeNodeModel>>): TreeViewAdapter {
        // 这儿可以传入记录的点
        return ChapterTreeViewAdapter(
            chapterRecord?.let { LazyLoadTreeNode(it) }, chapterNodes,
            listOf(
                chapterNodeBinder,
                sectionNodeBinder,
                knowledgeNodeBinder
            ), this
        )
    }

    override fun handleNodeToggle(
        treeNode: TreeNode<*>?,
        expand: Boolean,
        holder: RecyclerView.ViewHolder?
    ): Boolean {
        // Expandable and knowledge holders only record the node as lastSelectNode, and the
        // non-null assertion requires treeNode for them; other holders leave it untouched.
        if (holder is ExpandableNodeViewHolder) {
            lastSelectNode = treeNode!!
        } else if (holder is ChapterKnowledgeViewHolder) {
            lastSelectNode = treeNode!!
        }
        // Returns false for every holder type.
        return false
    }

    override fun onItemSelected(homeChapterRecordModel: HomeChapterRecordModel) {
        super.onItemSelected(homeChapterRecordModel)
        chapterRecord = homeChapterRecordModel
        (treeViewAdapter as? ChapterTreeViewAdapter)?.let {
            // Setting headerNode does not insert a row: if no header was added before, it only
            // appears once the display nodes are rebuilt.
            it.headerNode = LazyLoadTreeNode(homeChapterRecordModel)
            it.notifyItemChanged(0)
        }
    }

    override fun createChapterPresenter(): TikuPresenterContracts.ExerciseSubmitView<TikuPresenterContracts.ChapterTreeView<ChapterKnowledgeNodeModel>> {
        return ChapterRecordPresenter(
            ApiFactory.getInstance().jApi, boxId
        )
    }
}
