/*
 * Lets the user pick chapters, sections and knowledge points from a tree and turns the picks into
 * a group of question ids. onCreate reads the launch extras, wires the buttons and either reuses
 * the cached PrintSession config or asks the presenter for chapters, which go through
 * handleCategoryResult and showChapters back to the presenter, which answers in showChapterTree.
 * Expanding an empty section or chapter starts a knowledge load, and onKnowledgeNodesLoaded hangs
 * the result under lastSelectNode. OK sends the selected nodes to the presenter, and
 * onQuestionIdsSelected posts the ids on EventBus and closes the screen.
 */
package com.lorlanex.android.tiku.print

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chapterfilter.ChapterContract
import wrongquestions.ChapterPrintPresenter

import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.print.adapter.node.ChapterNodeBinder
import com.lorlanex.android.tiku.print.adapter.node.KnowledgeNodeBinder
import com.lorlanex.android.tiku.print.adapter.node.SectionNodeBinder
import com.lorlanex.android.tiku.print.adapter.node.KnowledgeNodeBinder.KnowledgeViewHolder
import com.lorlanex.android.tiku.print.adapter.node.SectionNodeBinder.SectionViewHolder
import com.lorlanex.android.tiku.print.adapter.node.ChapterNodeBinder.ChapterViewHolder
import model.PrintQuestionChapterTreeNodeModel
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes.DataBean
import quiz.QuestionGroup
import model.DestroyQuestionData
import com.jakewharton.rxbinding3.view.clicks
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import app.ui.binding.PrintQuestionActivityChapterBinding

import java.util.concurrent.TimeUnit

class PrintQuestionChapterFilterActivity : ModuleBaseActivity(), ChapterContract.View {

    private var chapters: List<Chapter>? = null
    private var boxId: Long? = null
    private var boxName: String? = null
    /**
     * Read from the intent with a default of 0 and overwritten by showChapters; the non-null
     * assertions below depend on onCreate having assigned it first.
     */
    private var techId: Long? = null
    private var categoryId: Int = 0

    /**
     * Only created in showChapterTree once the tree has arrived, which is why the click handlers
     * check isInitialized before touching it.
     */
    private lateinit var treeViewAdapter: TreeViewAdapter
    private lateinit var presenter: ChapterContract.Presenter
    private lateinit var mNodes: List<TreeNode<*>>
    private lateinit var binding: PrintQuestionActivityChapterBinding
    /**
     * The section or chapter whose toggle started the latest knowledge load;
     * onKnowledgeNodesLoaded attaches its result to whatever node this holds when the answer comes
     * back.
     */
    lateinit var lastSelectNode: TreeNode<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.apply {
            boxId = getLongExtra(ARG_BOX_ID, 0)
            categoryId = getIntExtra(ARG_CATEGORY_ID, 0)
            techId = getLongExtra(ARG_TECH_ID, 0)
            boxName = getStringExtra(ARG_BOX_NAME)
        }

        binding = PrintQuestionActivityChapterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The inherited status view must be assigned here, before handleCategoryResult can call
        // showEmptyView.
        mLoadingDataStatusView = binding.viewLoading
        mLoadingDataStatusView.setInCenterWithNoMargin()

        presenter = ChapterPrintPresenter(ApiFactory.getInstance().jApi, ApiFactory.getInstance().tikuApi)
        presenter.onAttach(this)
        binding.recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Clicks before the tree exists are ignored rather than failing on the uninitialised
        // adapter.
        binding.selectAll.setOnCheckedChangeListener { _, isChecked ->
            if (!::treeViewAdapter.isInitialized) return@setOnCheckedChangeListener
            if (isChecked) {
                treeViewAdapter.selectAll()
            } else {
                treeViewAdapter.unSelectAll()
            }
        }

        // throttleFirst lets through the first click in each one-second window, so a quick double
        // tap sends one request; the empty error handler discards stream errors.
        binding.btnOk.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe({
            if (!::treeViewAdapter.isInitialized) return@subscribe
            // When the adapter reports no selection as null, nothing is requested.
            val result = treeViewAdapter.disPlaySelectedNodes ?: return@subscribe
            requestQuestionIds(result)
        }, {})
        binding.btnReset.setOnClickListener {
            if (::treeViewAdapter.isInitialized) treeViewAdapter.unSelectAll()
            // Unchecking select-all fires the listener above, which calls unSelectAll a second
            // time if the box was checked.
            binding.selectAll.isChecked = false
        }

        // A cached config skips the network load and builds the tree straight away.
        val pdfData = PrintSession.getInstance().config
        if (pdfData != null) {
            handleCategoryResult(pdfData)
        } else {
            presenter.loadChapterAndUncategorized(
                UserHelper.getAuthorization(),
                techId!!,
                categoryId,
                1,
                1
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun onError(error: Throwable) {
        Logger.logThrowable(this, error)
    }

    override fun onGetKnowledgeFailure(error: Throwable) {
        Logger.e(this, "onGetKnowledgeFailure: ", error)
        LoadingUtils.hideLoading()
    }

    fun showEmptyView() {
        mLoadingDataStatusView.showEmptyView()
    }

    /**
     * Stores the chapters and techId, then lets the presenter build the nodes; the finished tree
     * comes back through showChapterTree.
     */
    private fun showChapters(chapters: List<Chapter>, techId: Long, dataBean: DataBean?) {
        this.chapters = chapters
        this.techId = techId
        presenter.loadChapterNodes(chapters, dataBean)
    }

    private fun requestQuestionIds(node: List<TreeNode<*>>) {
        presenter.loadSelectedQuestionIds(node, techId!!, categoryId)
    }

    override fun onGetQuestionIds(ids: LongArray, title: String) {
        LoadingUtils.hideLoading()
    }

    /**
     * mNodes keeps the root list so onKnowledgeNodesLoaded can refresh the adapter from the top of
     * the tree.
     */
    override fun showChapterTree(wrongChapterNodes: List<TreeNode<*>>) {
        this.mNodes = wrongChapterNodes
        treeViewAdapter = TreeViewAdapter(
            wrongChapterNodes, listOf(
                ChapterNodeBinder(),
                SectionNodeBinder(),
                KnowledgeNodeBinder()
            )
        )
        treeViewAdapter.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
            override fun onClick(node: TreeNode<*>?, holder: RecyclerView.ViewHolder?): Boolean {
                if (holder is KnowledgeViewHolder) {
                    val data = node?.content
                    if (data is PrintQuestionChapterTreeNodeModel) {
                        node?.content as PrintQuestionChapterTreeNodeModel
                    } else if (data is DataBean) {
                        node?.content as DataBean
                    }
                } else if (holder is SectionViewHolder || holder is ChapterViewHolder) {
                    node?.content as PrintQuestionChapterTreeNodeModel
                }
                // Every click, whatever the holder type, returns true; the casts above produce no
                // value that is used.
                return true
            }

            // Children of a section or chapter are loaded on its first expansion
            override fun onToggle(node: TreeNode<*>?, isExpand: Boolean, holder: RecyclerView.ViewHolder?): Boolean {
                // Both branches keep the same rule: an open node returns false, and a closed node
                // with no children whose content is a PrintQuestionChapterTreeNodeModel starts a
                // load and returns true. Anything else returns false.
                if (holder is SectionViewHolder) {
                    lastSelectNode = node!!
                    if (node.isExpand) {
                        return false
                    }
                    // The empty-children test limits the load to the first expansion; once
                    // children are attached, a later expansion falls through to return false.
                    if (lastSelectNode.childList.isEmpty() && node.content is PrintQuestionChapterTreeNodeModel) {
                        val part = node.content as PrintQuestionChapterTreeNodeModel
                        LoadingUtils.showLoading(this@PrintQuestionChapterFilterActivity)
                        presenter.loadKnowledgeList(
                            UserHelper.getAuthorization(),
                            categoryId,
                            techId!!,
                            part.id,
                            1
                        )
                        return true
                    }
                } else if (holder is ChapterViewHolder) {
                    lastSelectNode = node!!
                    if (node.isExpand) {
                        return false
                    }
                    if (lastSelectNode.childList.isEmpty() && node.content is PrintQuestionChapterTreeNodeModel) {
                        LoadingUtils.showLoading(this@PrintQuestionChapterFilterActivity)
                        val part = node.content as PrintQuestionChapterTreeNodeModel

                        presenter.loadKnowledgeList(
                            UserHelper.getAuthorization(),
                            categoryId,
                            techId!!,
                            part.id,
                            1
                        )
                        return true
                    }
                }
                return false
            }
        })
        binding.recycleView.adapter = treeViewAdapter
    }

    /**
     * If three nodes arrive, each is added under lastSelectNode and copies its selected state, so
     * a checked section's new knowledge points show as checked; toggle then flips the node open
     * and refresh redraws from the roots.
     */
    override fun onKnowledgeNodesLoaded(list: List<TreeNode<PrintQuestionChapterTreeNodeModel>>) {
        LoadingUtils.hideLoading()
        if (list.isNotEmpty()) {
            val it = list.iterator()
            while (it.hasNext()) {
                val catrgory = it.next()
                lastSelectNode.addChild(catrgory)
                catrgory.setSelected(lastSelectNode.isSelected)
            }
            lastSelectNode.toggle()
            treeViewAdapter.refresh(mNodes)
        } else {
            // With nothing returned, the node is still opened so the tap has a visible effect, and
            // only a full notify is needed because no children changed.
            lastSelectNode.expand()
            treeViewAdapter.notifyDataSetChanged()
        }
    }

    override fun onGetErrorQuestionFailure(e: Throwable) {
        Logger.e(this, "onGetErrorQuestionFailure: ", e)
        LoadingUtils.hideLoading()
    }

    override fun onLogError(e: Throwable) {
        Logger.logThrowable("", e)
    }

    override fun onQuestionIdsSelected(ids: List<Long>) {
        // An empty result shows a toast and keeps the screen open so the user can change the
        // selection.
        if (ids.isEmpty()) {
            ToastUtils2.showToast(this, "\u6ca1\u6709\u67e5\u5230\u5bf9\u5e94\u7684\u9519\u9898")
            return
        }
        // A missing boxId is sent as 0.
        EventBus.getDefault().post(QuestionGroup(boxId ?: 0, categoryId, ids))
        finish()
    }

    override fun onWrongQuestionCategoryLoaded(wrongQuestionCategoryModel: DestroyQuestionData) {
        handleCategoryResult(wrongQuestionCategoryModel)
    }

    private fun handleCategoryResult(wrongQuestionCategoryModel: DestroyQuestionData?) {
        // A null model and a null or empty chapter list both lead to the empty view.
        if (wrongQuestionCategoryModel?.chapters.isNullOrEmpty()) {
            showEmptyView()
        } else {
            showChapters(
                wrongQuestionCategoryModel?.chapters as List<Chapter>,
                techId!!,
                wrongQuestionCategoryModel?.uncategorized
            )
        }
    }

    companion object {
        /**
         * Keys shared by start, which writes the extras, and onCreate, which reads them back.
         */
        private const val ARG_BOX_ID = "ARG_BOX_ID"
        private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        private const val ARG_BOX_NAME = "ARG_BOX_NAME"
        private const val ARG_TECH_ID = "ARG_TECH_ID"

        @JvmStatic
        fun start(context: Context, boxId: Long, techId: Long, categoryId: Int, boxName: String) {
            val intent = Intent(context, PrintQuestionChapterFilterActivity::class.java)
            intent.putExtra(ARG_BOX_ID, boxId)
            intent.putExtra(ARG_CATEGORY_ID, categoryId)
            intent.putExtra(ARG_BOX_NAME, boxName)
            intent.putExtra(ARG_TECH_ID, techId)
            context.startActivity(intent)
        }
    }
}
