/*
 * Shows a wrong-question box as an expandable tree of chapters, sections and knowledge points, and
 * asks the presenter for questions when a node is clicked. Arguments are read and the presenter is
 * built in onCreate. The presenter is attached in onCreateView and detached in onDestroyView. The
 * host calls loadChapters, and the presenter answers through showTreeNodes, which builds the
 * adapter and its listener. Expanding a childless chapter or section records it in lastSelectNode
 * and requests children, which showKnowledgeTree later attaches to that same node. showBatchResult
 * opens CollectionActivityV2 with the ids and title it receives.
 */
package com.lorlanex.android.tiku.ui.wrong.destroy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WrongQuestionChapterBinding
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.ui.wrong.UncategorizedQuestionContract
import model.WrongChapterTreeNodeModel
import com.lorlanex.android.tiku.ui.wrong.widget.ChapterTreeViewBinder
import com.lorlanex.android.tiku.ui.wrong.widget.KnowledgeTreeViewBinder
import com.lorlanex.android.tiku.ui.wrong.widget.SectionTreeViewBinder
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder
import com.yy.android.educommon.log.Logger

@StabilityInferred(parameters = 0)
class WrongDestroyQuestionChapterFragment : AppScreenAutoBaseFragment(), UncategorizedQuestionContract.UncategorizedView {

    /**
     * Filled from the arguments, where a missing key reads as 0. It is passed on as a string, so
     * it becomes "null" if the fragment never received arguments.
     */
    private var boxId: Long? = null
    /**
     * loadChapters overwrites this, and the listener's `!!` uses throw if neither onCreate nor
     * loadChapters has set it.
     */
    private var techId: Long? = null // 学科 ID
    private var categoryId: Int = 0
    private var boxName: String? = null
    private var chapters: List<Chapter>? = null // 当前科目下的所有章节
    /**
     * Created in onCreate but attached only between onCreateView and onDestroyView, so view
     * callbacks are expected only while a view exists.
     */
    private lateinit var presenter: UncategorizedQuestionContract.UncategorizedPresenter<UncategorizedQuestionContract.UncategorizedView>

    /**
     * The root list is kept so showKnowledgeTree can redraw the whole tree after adding children.
     * It stays uninitialised until showTreeNodes runs.
     */
    private lateinit var mNodes: List<TreeNode<*>>
    private lateinit var treeViewAdapter: TreeViewAdapter //树的 Adapter
    /**
     * Links a children request to its reply. If a second chapter or section is toggled before the
     * first reply arrives, the reply is attached to the later node.
     */
    lateinit var lastSelectNode: TreeNode<*> // 最近选择的节点

    private lateinit var binding: WrongQuestionChapterBinding

    /**
     * Depends on mLoadingStatusView, which onCreateView assigns.
     */
    fun showEmptyView() {
        mLoadingStatusView.showEmptyView()
    }

    override fun showError(throwable: Throwable) {
        Logger.e(this, "onGetErrorQuestionFailure: ", throwable)
        LoadingUtils.hideLoading()
    }

    override fun showChapterIds(boxId: Long, ids: List<Long>) {
        TODO("Not yet implemented")
    }

    /**
     * The launch and the hiding of the loading indicator happen only while the fragment is
     * attached to an activity.
     */
    override fun showBatchResult(ids: LongArray, title: String) {
        val activity = activity
        if (activity != null) {
            CollectionActivityV2.startWithTitle(
                requireActivity(),
                ids,
                3,
                boxId.toString(),
                techId,
                categoryId,
                title
            )
            LoadingUtils.hideLoading()
        }
    }

    override fun showLoadError(throwable: Throwable) {
        LoadingUtils.hideLoading()
        Logger.e(this, "onGetKnowledgeFailure: ", throwable)
    }

    // 加载树
    override fun showTreeNodes(wrongChapterNodes: List<TreeNode<*>>) {
        mNodes = wrongChapterNodes
        // The listener below distinguishes node kinds by these binders' holder types.
        val treeViewBinders: MutableList<TreeViewBinder<*>> = ArrayList()
        treeViewBinders.add(ChapterTreeViewBinder())
        treeViewBinders.add(SectionTreeViewBinder())
        treeViewBinders.add(KnowledgeTreeViewBinder())
        treeViewAdapter = TreeViewAdapter(
            wrongChapterNodes,
            treeViewBinders
        )
        // 执行展开，收起 等操作的监听
        treeViewAdapter.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
            // Returns true only when it has just started a children request; showKnowledgeTree
            // then changes the node's expanded state itself.
            override fun onToggle(
                node: TreeNode<*>?,
                expand: Boolean,
                holder: RecyclerView.ViewHolder?
            ): Boolean {
                if (holder is SectionTreeViewBinder.SectionViewHolder) {
                    lastSelectNode = node!! //当前选中的节点
                    if (node.isExpand) { // 已经展开的话不做处理
                        return false
                    }
                    // A section fetches only while it has no children. A collapsed section that
                    // already has children falls through to the final return false.
                    if (lastSelectNode.childList.isEmpty()) {
                        LoadingUtils.showLoading(activity)
                        // Assumes every tree node carries a WrongChapterTreeNodeModel; any other
                        // content makes this cast throw.
                        val nodeModel: WrongChapterTreeNodeModel = node.content as WrongChapterTreeNodeModel
                        presenter.getKnowledgeByChapterId(
                            UserHelper.getAuthorization(),
                            categoryId,
                            techId!!,
                            nodeModel.id,
                            3L
                        )
                        return true
                    }
                } else if (holder is ChapterTreeViewBinder.ChapterViewHolder) {
                    lastSelectNode = node!!
                    // Like a section, a chapter requests its children only when it has none yet.
                    if (!node.isExpand && node.childList.isEmpty()) {
                        LoadingUtils.showLoading(activity)
                        val nodeModel: WrongChapterTreeNodeModel = node.content as WrongChapterTreeNodeModel
                        presenter.getKnowledgeByChapterId(
                            UserHelper.getAuthorization(),
                            categoryId,
                            techId!!,
                            nodeModel.id,
                            3L
                        )
                        return true
                    }
                    // Reached when the chapter is already expanded or already has children.
                    return false
                } else if (holder is KnowledgeTreeViewBinder.KnowledgeViewHolder) {
                }
                return false
            }

            // Returns true for every holder type, including clicks that start no request.
            override fun onClick(node: TreeNode<*>?, holder: RecyclerView.ViewHolder?): Boolean {
                // 点击知识点或者章节 跳转做题页
                if (holder is KnowledgeTreeViewBinder.KnowledgeViewHolder) {
                    LoadingUtils.showLoading(activity)
                    val model: WrongChapterTreeNodeModel = node?.content as WrongChapterTreeNodeModel
                    // Knowledge points pass 2 where sections and chapters pass 1; the other
                    // arguments are built the same way in both branches.
                    presenter.loadQuestions(UserHelper.getAuthorization(),
                        techId!!,
                        categoryId,
                        2,
                        model.id.toString(),
                        0,
                        model.level,
                        model.title ?: ""
                    )
                } else if (holder is SectionTreeViewBinder.SectionViewHolder || holder is ChapterTreeViewBinder.ChapterViewHolder) {
                    LoadingUtils.showLoading(activity)
                    val model: WrongChapterTreeNodeModel = node?.content as WrongChapterTreeNodeModel
                    presenter.loadQuestions(UserHelper.getAuthorization(),
                        techId!!,
                        categoryId,
                        1,
                        model.id.toString(),
                        0,
                        model.level,
                        model.title ?: "")
                }
                return true
            }
        })
        binding.recyclerView.adapter = treeViewAdapter
    }

    // 展开节点后加载到的子节点
    override fun showKnowledgeTree(list: List<TreeNode<WrongChapterTreeNodeModel>>) {
        // Hidden first, so the indicator goes away on both the empty and the non-empty path.
        LoadingUtils.hideLoading()
        // Example: a reply of three nodes adds all three, toggle flips the collapsed node to
        // expanded, and refresh redraws from the root list. An empty reply only marks the node
        // expanded, so the next toggle of that section sees isExpand and returns false, while its
        // child list stays empty.
        if (list.isNotEmpty()) {
            for (node in list) {
                lastSelectNode.addChild(node as TreeNode<*>?)
            }
            lastSelectNode.toggle()
            treeViewAdapter.refresh(mNodes)
        } else {
            lastSelectNode.expand()
            treeViewAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle: Bundle? = arguments
        if (bundle != null){
            // Bundle.getLong and getInt return 0 for absent keys, so boxId and techId become
            // non-null whenever a bundle exists.
            boxId = bundle.getLong("ARG_BOX_ID")
            categoryId = bundle.getInt("ARG_CATEGORY_ID")
            techId = bundle.getLong("ARG_TECH_ID")
            boxName = bundle.getString("ARG_BOX_NAME")
        }
        // Built from the two API singletons. It must exist before onCreateView attaches it and
        // before loadChapters uses it.
        presenter = WrongKnowledgePresenter(ApiFactory.getInstance().jApi,
            ApiFactory.getInstance().tikuApi)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attached before the layout is inflated, and detached in onDestroyView before super runs.
        presenter.onAttach(this)
        binding = WrongQuestionChapterBinding.inflate(
            layoutInflater,
            container,
            false
        )
        // Assigns the base class's loading view, which showEmptyView relies on.
        mLoadingStatusView = binding.viewLoading.loadingStatus
        return binding.root
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onError(throwable: Throwable) {
        Logger.logThrowable(this, throwable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the layout manager is set here; the adapter is attached later, in showTreeNodes.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    /**
     * Needs the presenter from onCreate and, because its reply sets the adapter on the binding, a
     * view from onCreateView. It replaces the techId taken from the arguments.
     */
    fun loadChapters(chapters: List<Chapter>, techId: Long){
        this.chapters = chapters
        this.techId = techId
        presenter.showChapterList(chapters, null)  // 加载树
    }

    companion object {
        @JvmStatic
        fun newInstance(
            boxId: Long,
            categoryId: Int,
            boxName: String,
            techId: Long
        ): WrongDestroyQuestionChapterFragment {
            // Stores the values under the same keys that onCreate reads back.
            val fragment = WrongDestroyQuestionChapterFragment()
            val args = Bundle()
            args.putLong("ARG_BOX_ID", boxId)
            args.putInt("ARG_CATEGORY_ID", categoryId)
            args.putString("ARG_BOX_NAME", boxName)
            args.putLong("ARG_TECH_ID", techId)
            fragment.arguments = args
            return fragment
        }
    }
}
