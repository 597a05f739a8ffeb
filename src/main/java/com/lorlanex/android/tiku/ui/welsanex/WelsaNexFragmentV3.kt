/*
 * Shows a tree of chapters, sections and knowledge points for the boxId and categoryId passed to
 * newInstance, and opens an exercise when a row is clicked. Loading is a chain of presenter
 * callbacks: loadData asks for materials, showMaterials keeps the first material id and requests
 * the chapter tree, and showKnowledgeTree builds the adapter. Expanding a chapter or section that
 * has no children requests knowledge points, which showTreeWithCount attaches under
 * lastSelectNode. The three node binders share recordSet, the locally recorded ids, which
 * refreshRecords reloads after matching HomeworkEvents. A row click goes through the top
 * activity's start dialog before startExercise picks the screen to open.
 */
package com.lorlanex.android.tiku.ui.welsanex

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentWelsaNexV3Binding
import app.ui.binding.GuideWelsaNexBinding
import com.lorlanex.android.platform.utils.ActivityStackManager
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.tiku.activity.exercise.chapter.WelsaNexActivity
import com.lorlanex.android.tiku.activity.exercise.chapter.SelectQueNumForWelsaNexActivity
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.presenter.ChapterListPresenter
import com.lorlanex.android.tiku.presenter.KnowledgeListPresenter
import com.lorlanex.android.tiku.presenter.MaterialListPresenter
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts.ChapterTreeView
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts.ExerciseRecordView
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts.ExerciseSubmitView
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts.KnowledgeTreeView
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts.MaterialView
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts.PageStatusView
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.storage.bean.Knowledge
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexDialogLauncher
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexResultCallback
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexParams
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.ui.welsanex.widget.ChapterKnowledgeBinder
import com.lorlanex.android.tiku.ui.welsanex.widget.ChapterKnowledgeViewHolder
import com.lorlanex.android.tiku.ui.welsanex.widget.ChapterTitleBinder
import com.lorlanex.android.tiku.ui.welsanex.widget.ExpandableNodeBinder
import com.lorlanex.android.tiku.ui.welsanex.widget.ExpandableNodeViewHolder
import com.lorlanex.android.tiku.ui.home.index.AppVariantChecker
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.GuidePedometer
import com.lorlanex.android.tiku.widgets.GuideWindow
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yy.android.educommon.log.Logger
import event.HomeworkEvent

/**
 * 章节练习列表：按章 / 节 / 知识点的树形结构展示，点击节点进入练习。
 *
 * 结构：
 * ```
 * WelsaNexFragmentV3 : ViewPagerBaseFragment
 *  ├── chapterNodeBinder: ChapterKnowledgeBinder
 *  ├── sectionNodeBinder: ExpandableNodeBinder
 *  └── knowledgeNodeBinder: ChapterTitleBinder
 * ```
 */
open class WelsaNexFragmentV3 : ViewPagerBaseFragment(), MaterialView,
    ChapterTreeView<ChapterKnowledgeNodeModel>,
    KnowledgeTreeView<ChapterKnowledgeNodeModel>,
    WelsaNexDialogLauncher {

    /**
     * Read from ARG_CATEGORY_ID in onCreate, sent with every presenter request, and compared with
     * the extra_category_id of incoming HomeworkEvents.
     */
    var categoryId: Int = 0

    /**
     * Read from ARG_BOX_ID in onCreate. It selects which local records loadRecordIds reads and is
     * passed to both exercise screens.
     */
    var boxId: Long = 0
    /**
     * Stays 0 until showMaterials stores the first material's id. Knowledge requests and exercise
     * launches use whatever value it holds at that moment.
     */
    var materialId: Long = 0

    /** 章节树适配器 */
    protected var treeViewAdapter: TreeViewAdapter? = null

    /** 章节列表 presenter */
    protected lateinit var chapterPresenter: ExerciseSubmitView<ChapterTreeView<ChapterKnowledgeNodeModel>>

    /** 材料列表 presenter（通过 jApi） */
    protected lateinit var materialPresenter: PageStatusView<MaterialView>

    /** 知识点树 presenter（通过 tikuApi） */
    protected lateinit var knowledgePresenter: ExerciseRecordView<KnowledgeTreeView<ChapterKnowledgeNodeModel>>


    /** 一级章节 NodeBinder */
    protected lateinit var chapterNodeBinder: ChapterKnowledgeBinder

    /** 二级小节 NodeBinder */
    protected lateinit var sectionNodeBinder: ExpandableNodeBinder

    /** 知识点 NodeBinder */
    protected lateinit var knowledgeNodeBinder: ChapterTitleBinder

    /**
     * 本地已有练习记录的 ID 集合
     *
     * 由 [loadRecordIds] 加载，三个 Binder 共享引用；进入练习时使用
     * [isRecorded] 判断是否已做过。
     */
    private lateinit var recordSet: Set<Long>

    /** Binding 引用 */
    protected lateinit var binding: FragmentWelsaNexV3Binding

    /** 最近一次展开的树节点，加载到的知识点会挂到它下面 */
    lateinit var lastSelectNode: TreeNode<*>

    /**
     * Root node list of the tree currently shown. It is assigned together with the adapter, so it
     * is set whenever a toggle can reach showTreeWithCount, which passes it to the adapter's
     * refresh.
     */
    private lateinit var mNodes: List<TreeNode<ChapterKnowledgeNodeModel>>

    /**
     * 三个 Binder 的条目点击监听：从 view 的 tag 获取对应节点。
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { view -> onItemClick(view) }

    /**
     * 先交由 [showStartDialog] 处理，回调结果未取消时进入练习。
     */
    private fun openNodeAfterLogin(node: TreeNode<*>) {
        // requireActivity throws if the fragment is no longer attached, so no dialog is requested
        // in that case.
        val activity: Activity = requireActivity()
        // The lambda captures node, so the node that was clicked is the one opened once the dialog
        // reports its result.
        showStartDialog(
            activity,
            "章节练习列表页",
            true,
            WelsaNexResultCallback { cancelled -> onLoginResult(node, cancelled) }
        )
    }

    /**
     * 启动对话框结果回调
     *
     * @param cancelled 是否取消对话框
     */
    private fun onLoginResult(node: TreeNode<*>, cancelled: Boolean) {
        // Only a result that was not cancelled opens the exercise. A cancelled dialog leaves the
        // list as it is.
        if (!cancelled) {
            startExercise(node)
        }
    }

    /** 是否已有练习记录 */
    private fun isRecorded(chapterId: Long): Boolean {
        // startExercise passes the clicked node's own id whatever its level, so chapter, section
        // and knowledge ids are all looked up in this one set.
        return recordSet.contains(chapterId)
    }

    /** 从本地 DB 加载当前科目下已有练习记录的 ID 集合 */
    private fun loadRecordIds(): Set<Long> {
        // A new set is built on each call. refreshRecords must therefore hand the new instance to
        // every binder, because the old set is never changed.
        val set = mutableSetOf<Long>()
        try {
            // Records are queried with the user id, boxId and "0", all passed as strings.
            val recordList = WelsaNexRecordManager.getInstance().getRecordList(
                UserHelper.getUserId().toString(), boxId.toString(), "0"
            )
            // A null or empty result leaves the set empty, so no row counts as recorded.
            if (recordList != null && recordList.isNotEmpty()) {
                // Each record adds its safeChapterIdOrPaperId. Two records with the same id add
                // one entry.
                recordList.forEach { record ->
                    set.add(record.safeChapterIdOrPaperId)
                }
            }
        } catch (e: Exception) {
            // Any exception is logged, and the ids collected before the failure are still
            // returned.
            Logger.e(this, " loadRecord ", e)
        }
        return set
    }

    /**
     * Pull-to-refresh reloads with isPullRefresh true, which also resets the no-more-data state.
     */
    private fun onRefresh(layout: HqwxRefreshLayout) {
        loadData(true)
    }

    @SensorsDataInstrumented
    private fun onRetryClick(v: View) {
        // A retry from the status view reloads without that reset. The click is tracked after the
        // reload starts.
        loadData(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Factory that picks the fragment class from the app variant and stores the ids as arguments.
     */
    companion object {

        /**
         * 创建列表Fragment
         *
         * @param boxId 科目ID
         * @param categoryId 考试ID
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            boxId: Long,
            categoryId: Int
        ): WelsaNexFragmentV3 {
            // The economist variant gets a WelsaNexHeaderFragment, which the return type requires
            // to be a WelsaNexFragmentV3. It therefore runs the same onCreate and reads the same
            // arguments.
            return if (AppVariantChecker.isEconomistApp(context)) {
                WelsaNexHeaderFragment().apply {
                    arguments = Bundle().apply {
                        // These keys must match the ones onCreate reads. Otherwise both ids
                        // silently default to 0.
                        putLong("ARG_BOX_ID", boxId)
                        putInt("ARG_CATEGORY_ID", categoryId)
                    }
                }
            } else {
                WelsaNexFragmentV3().apply {
                    arguments = Bundle().apply {
                        putLong("ARG_BOX_ID", boxId)
                        putInt("ARG_CATEGORY_ID", categoryId)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, boxId and categoryId keep their default of 0.
        arguments?.let {
            boxId = it.getLong("ARG_BOX_ID")
            categoryId = it.getInt("ARG_CATEGORY_ID")
        }
        // This runs after the arguments block, so it receives the boxId that was just read.
        ExerciseRecordSaver.saveChapterRecord(activity, boxId)

        // 初始化 recordSet + 三个 Binder
        recordSet = loadRecordIds()
        // recordSet must be loaded before this point because the binders take it in their
        // constructors. All three binders get the same instance. isRecordVisible is a virtual
        // call, so a subclass override already applies here.
        chapterNodeBinder = ChapterKnowledgeBinder(
            recordSet, isRecordVisible(), clickListener
        )
        sectionNodeBinder = ExpandableNodeBinder(
            recordSet, isRecordVisible(), clickListener
        )
        knowledgeNodeBinder = ChapterTitleBinder(
            recordSet, clickListener
        )
    }

    /** 传给章、节 Binder 的开关，子类可覆盖 */
    protected open fun isRecordVisible(): Boolean = true

    /**
     * Presenters are created here and detached in onDestroyView, so every new view gets fresh
     * presenters attached to this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 创建章节列表 presenter
        chapterPresenter = createChapterPresenter()
        // Attaching with this as the view routes the chapter tree results to showKnowledgeTree and
        // the errors to onError.
        chapterPresenter.onAttach(this)

        // 创建材料列表 / 知识点 presenter
        val jApi: JApi = ApiFactory.getInstance().jApi
        materialPresenter = MaterialListPresenter(jApi)
        materialPresenter.onAttach(this)

        val tikuApi: ITikuApi = ApiFactory.getInstance().tikuApi
        knowledgePresenter = KnowledgeListPresenter(tikuApi)
        knowledgePresenter.onAttach(this)

        // 创建 ViewBinding
        binding = FragmentWelsaNexV3Binding.inflate(inflater, container, false)

        // 状态视图交给基类的 mLoadingStatusView
        mLoadingStatusView = binding.statusView

        // RefreshLayout + RecyclerView
        binding.refreshLayout.setOnRefreshListener { layout -> onRefresh(layout) }
        // RecyclerView 背景设为白色
        binding.refreshLayout.recyclerView.setBackgroundColor(
            resources.getColor(android.R.color.white)
        )

        // A click anywhere on the status view, for example on the error or empty page, starts a
        // reload.
        mLoadingStatusView.setOnClickListener { v -> onRetryClick(v) }

        return binding.root
    }

    /**
     * All three presenters are detached when the view goes. Results that arrive later are not
     * delivered to a fragment whose binding is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        chapterPresenter.onDetach()
        materialPresenter.onDetach()
        knowledgePresenter.onDetach()
    }

    /**
     * Hides the blocking loading dialog and ends the refresh animation as failed before deciding
     * how to show the error.
     */
    override fun onError(throwable: Throwable) {
        LoadingUtils.hide()
        Logger.e(this, "onError: ", throwable)
        binding.refreshLayout.handleFinishRefreshData(false)
        // If a previous load produced, for example, 12 rows, itemCount is 12, so a failed refresh
        // keeps the list on screen and shows no full-screen error.
        if ((treeViewAdapter?.itemCount ?: 0) > 0) {
            // 已有数据：不显示全屏错误界面
            return
        }
        showErrorView(throwable)
    }

    /**
     * 作业提交成功 / 首页章节记录刷新时，刷新本考试的记录标记
     */
    fun onEventMainThread(message: HomeworkEvent) {
        // The extra is read untyped. Only an Int equal to categoryId goes on, so a Long 5 does not
        // match a categoryId of 5.
        val value = message.getExtra("extra_category_id")
        if (value != null) {
            val categoryId = this.categoryId
            if (value is Int && categoryId == value) {
                when (message.type) {
                    // Only these two event types reload the record marks. Every other type is
                    // ignored.
                    HomeworkEvent.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL,
                    HomeworkEvent.Type.HOME_CHAPTER_RECORD_REFRESH -> refreshRecords()
                    else -> {}
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before the first load, so it is already in place when
        // showKnowledgeTree assigns an adapter.
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        loadData(false)
    }

    /**
     * 重新加载数据
     */
    override fun refreshDataOnResume() {
        super.refreshDataOnResume()
        // Coming back to the page reloads the whole chain as a pull refresh.
        loadData(true)
    }

    /**
     * 加载数据：先拉取材料列表，成功后再加载章节树
     */
    fun loadData(isPullRefresh: Boolean) {
        if (isPullRefresh) {
            // The no-more-data state is reset only for pull refreshes. The first load and retries
            // skip it.
            binding.refreshLayout.getmSmartRefreshLayout().resetNoMoreData()
        }
        // First step of the chain. A successful result arrives in showMaterials and a failure
        // arrives in onError.
        materialPresenter.showPageStatus(UserHelper.getAuthorization(), categoryId)
    }


    // ============================================================
    //  ChapterTreeView / KnowledgeTreeView / MaterialView 回调实现
    // ============================================================


    /**
     * 展示章节树
     */
    override fun showKnowledgeTree(chapterKnowledgeTree: List<TreeNode<ChapterKnowledgeNodeModel>>) {
        // An empty tree shows the empty page and keeps the previous adapter and mNodes unchanged.
        if (chapterKnowledgeTree.isEmpty()) {
            showEmptyView()
            return
        }

        // Stored before the adapter is built so that showTreeWithCount can refresh the adapter
        // with this same root list.
        mNodes = chapterKnowledgeTree
        treeViewAdapter = createTreeViewAdapter(chapterKnowledgeTree).also { adapter ->
            adapter.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
                // Returning true tells the adapter that handleNodeToggle has taken over the
                // expand, for example while knowledge points load.
                override fun onToggle(node: TreeNode<*>?, expand: Boolean, holder: RecyclerView.ViewHolder?): Boolean {
                    return handleNodeToggle(node, expand, holder)
                }

                override fun onClick(node: TreeNode<*>?, holder: RecyclerView.ViewHolder?): Boolean {
                    if (node != null) {
                        // The cast assumes every node in the tree holds a
                        // ChapterKnowledgeNodeModel.
                        val value = node.content as ChapterKnowledgeNodeModel
                        // 知识点（类型 4）和类型 3 的点击由条目自身的点击监听处理
                        if (value.level != 4 && value.level != 3) {
                            // For rows other than levels 3 and 4, a tap on the row acts as a
                            // toggle using the node's current expand state.
                            return onToggle(node, node.isExpand, holder)
                        }
                    }
                    // Null nodes and level 3 or 4 rows are consumed here without toggling.
                    return true
                }
            })
        }
        binding.refreshLayout.recyclerView.adapter = treeViewAdapter
    }

    /** 把加载到的知识点挂到 [lastSelectNode] 下并展开 */
    override fun showTreeWithCount(
        chapterKnowledgeTree: List<TreeNode<ChapterKnowledgeNodeModel>>,
        categoryId: Long
    ) {
        // Loaded children are appended under the node the user last expanded, then the adapter
        // rebuilds from the roots so the new rows appear.
        if (!chapterKnowledgeTree.isEmpty()) {
            chapterKnowledgeTree.forEach { lastSelectNode.addChild(it) }
            lastSelectNode.expand()
            treeViewAdapter?.refresh(mNodes)
        } else {
            // With no children the node is still marked expanded, so it does not request again
            // just because it is collapsed. The rows are redrawn without a rebuild.
            lastSelectNode.expand()
            treeViewAdapter?.notifyDataSetChanged()
        }
        // Closes the loading dialog that handleNodeToggle opened before the request.
        LoadingUtils.hide()
    }

    override fun showChapters(chapterList: List<Chapter>) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun showKnowledge(knowledgeList: List<Knowledge>) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * 取第一个材料的 ID 加载章节树
     */
    override fun showMaterials(materialList: List<Materiale>?) {
        // A null or empty list shows the empty page, and no chapter request is sent.
        if (materialList.isNullOrEmpty()) {
            showEmptyView()
            return
        }
        // Only the first material is used. For materials with ids 7 and 9, the tree loads for 7.
        materialId = materialList[0].id

        // Second step of the chain, sent with 0 and null as fixed arguments. The result arrives in
        // showKnowledgeTree.
        chapterPresenter.saveExercise(
            UserHelper.getAuthorization(),
            materialId,
            0,
            null,
            categoryId
        )
    }

    /**
     * A failed knowledge request only logs the error and closes the loading dialog. The node keeps
     * no children, so a later expand requests again.
     */
    override fun showKnowledgeError(throwable: Throwable) {
        Logger.logThrowable(this, throwable)
        LoadingUtils.hide()
    }

    override fun onItemSelected(homeChapterRecordModel: HomeChapterRecordModel) {
    }

    /** 交给当前顶层 Activity 处理 */
    override fun showStartDialog(
        activity: Activity,
        belongPage: String,
        check: Boolean,
        callback: WelsaNexResultCallback?
    ) {
        // Only a top activity that implements WelsaNexDialogLauncher shows the dialog.
        // Otherwise the callback is never called and no exercise starts.
        val topActivity = ActivityStackManager.getInstance().getTopActivity()
        if (topActivity is WelsaNexDialogLauncher) {
            topActivity.showStartDialog(activity, belongPage, check, callback)
        }
    }

    override fun hideLoading() {
        // Calls the base implementation directly and skips the override below, so the refresh
        // animation is not finished here.
        super.hideLoadingView()
    }

    override fun hideLoadingView() {
        super.hideLoadingView()
        // Besides hiding the status view, this ends the pull-refresh animation with a false
        // result.
        binding.refreshLayout.handleFinishRefreshData(false)
    }

    /**
     * 重新读取本地记录并刷新列表
     */
    open fun refreshRecords() {
        // 刷新记录
        recordSet = loadRecordIds()
        // Each binder keeps its own reference to the old set. Because loadRecordIds returned a new
        // instance, every binder has to be updated, or its marks stay stale.
        chapterNodeBinder.recordSet = recordSet
        sectionNodeBinder.recordSet = recordSet
        knowledgeNodeBinder.recordSet = recordSet

        // 刷新树
        treeViewAdapter?.notifyDataSetChanged()
    }

    override fun showLoadingView() {
        // Like onError, the full-screen loading page appears only while the list has no rows.
        if (treeViewAdapter?.itemCount ?: 0 > 0) {
            return
        }
        super.showLoadingView()
    }

    open fun showErrorView(throwable: Throwable) {
        // The safe call skips the error page if the base class has no status view.
        mLoadingStatusView?.showErrorViewByThrowable(throwable)
    }


    override fun showLoading() {
        // Same rule as showLoadingView: an adapter with rows suppresses the full-screen loading
        // page.
        if (treeViewAdapter != null && treeViewAdapter?.itemCount != 0) {
            return
        }
        super.showLoadingView()
    }

    open fun showEmptyView(){
        // Shown for an empty material list or an empty chapter tree.
        mLoadingStatusView?.showEmptyView("暂无内容~")
    }

    /**
     * 展开尚未加载子节点的章 / 节时请求知识点；返回 true 表示由此处接管展开。
     */
    open fun handleNodeToggle(
        node: TreeNode<*>?,
        expand: Boolean,
        holder: RecyclerView.ViewHolder?
    ): Boolean {
        // Only the two expandable row holders are handled. Any other holder, or a node that
        // already has children, falls through and returns false.
        when (holder) {
            is ExpandableNodeViewHolder -> {
                // Set before the checks so that showTreeWithCount attaches the loaded children to
                // this node. The node must not be null here.
                lastSelectNode = node!!
                // An expanded node returns false, so the collapse is left to the adapter.
                if (node.isExpand) {
                    return false
                }
                // Knowledge points are requested only once per node. After children are attached,
                // later expands return false and use the loaded children.
                if (lastSelectNode.getChildList().isEmpty()) {
                    val data = node.content as ChapterKnowledgeNodeModel
                    // A level 3 node in this holder never requests children.
                    if (data.level == 3) {
                        return false
                    }
                    LoadingUtils.show(activity)
                    // Sent with the node id, 0L and null. The response arrives in
                    // showTreeWithCount, or in showKnowledgeError on failure.
                    knowledgePresenter.submitExerciseRecord(
                        UserHelper.getAuthorization(),
                        categoryId,
                        materialId,
                        data.id,
                        0L,
                        null
                    )
                    return true
                }
            }
            is ChapterKnowledgeViewHolder -> {
                // Same flow as the section holder except that no level check is made, and the
                // loading dialog is shown before the cast.
                lastSelectNode = node!!
                if (node.isExpand) {
                    return false
                }
                if (lastSelectNode.getChildList().isEmpty()) {
                    LoadingUtils.show(activity)
                    val data = node.content as ChapterKnowledgeNodeModel
                    knowledgePresenter.submitExerciseRecord(
                        UserHelper.getAuthorization(),
                        categoryId,
                        materialId,
                        data.id,
                        0L,
                        null
                    )
                    return true
                }
            }
        }
        return false
    }

    /**
     * 进入节点的练习：按节点类型向上收集章 / 节信息；已有本地记录时直接进入练习，
     * 否则先进入选题数量页面。
     *
     * @param node 当前节点（content 为 ChapterKnowledgeNodeModel）
     */
    private fun startExercise(node: TreeNode<*>) {
        // model is reassigned while walking up the tree. completed, paperId and exerciseMode are
        // therefore taken from the clicked node first.
        var model = node.content as ChapterKnowledgeNodeModel
        val completed = model.isCompleted
        val name = StringBuilder()
        val params = WelsaNexParams()
        params.isCompleted = completed
        val paperId = model.id
        // Knowledge points (level 4) use mode 2 and every other level uses mode 1.
        val exerciseMode = if (model.level == 4) 2 else 1
        params.materialId = materialId
        params.boxId = boxId
        params.paperId = paperId
        params.exerciseMode = exerciseMode

        // For a knowledge point, a level 1 parent is taken as the chapter. Any other parent is
        // taken as a section, and its parent as the chapter. Example: chapter C1, section S2 and
        // point K3 give the name "C1 > S2 > K3".
        if (model.level == 4) {
            // 知识点
            params.knowledgeId = model.id
            params.knowledgeName = model.knowledgeName
            name.insert(0, model.knowledgeName)
            val parent = node.parent
            if (parent != null) {
                model = parent.content as ChapterKnowledgeNodeModel
                if (model.level == 1) {
                    params.chapterId = model.id
                    params.chapterName = model.knowledgeName
                    name.insert(0, " > ").insert(0, model.knowledgeName)
                } else {
                    params.sectionId = model.id
                    params.sectionName = model.knowledgeName
                    name.insert(0, " > ").insert(0, model.knowledgeName)
                    val chapterNode = parent.parent
                    if (chapterNode != null) {
                        model = chapterNode.content as ChapterKnowledgeNodeModel
                        params.chapterId = model.id
                        params.chapterName = model.knowledgeName
                        name.insert(0, " > ").insert(0, model.knowledgeName)
                    }
                }
            }
        } else if (model.level == 3) {
            // For level 3, the clicked node is the section. Its parent's name goes into
            // parentSectionName and the path, and the grandparent supplies the chapter.
            params.sectionId = model.id
            name.insert(0, model.knowledgeName)
            params.sectionName = model.knowledgeName
            val parent = node.parent
            if (parent != null) {
                model = parent.content as ChapterKnowledgeNodeModel
                name.insert(0, " > ").insert(0, model.knowledgeName)
                val chapterNode = parent.parent
                params.parentSectionName = model.knowledgeName
                if (chapterNode != null) {
                    model = chapterNode.content as ChapterKnowledgeNodeModel
                    params.chapterId = model.id
                    params.chapterName = model.knowledgeName
                    name.insert(0, " > ").insert(0, model.knowledgeName)
                }
            }
        } else if (model.level == 2) {
            // 小节
            params.sectionId = model.id
            params.sectionName = model.knowledgeName
            name.insert(0, model.knowledgeName)
            // For level 2, the parent, if there is one, is taken as the chapter. Example: chapter
            // C1 and section S2 give "C1 > S2".
            val parent = node.parent
            if (parent != null) {
                model = parent.content as ChapterKnowledgeNodeModel
                params.chapterId = model.id
                params.chapterName = model.knowledgeName
                name.insert(0, " > ").insert(0, model.knowledgeName)
            }
        } else {
            // 章
            name.insert(0, model.knowledgeName)
            // Any other level is treated as a chapter, and the path is only its own name.
            model = node.content as ChapterKnowledgeNodeModel
            params.chapterId = model.id
            params.chapterName = model.knowledgeName
        }

        // The check uses paperId, the clicked node's own id. A recorded node opens the exercise
        // directly. Otherwise the question-count screen opens with the full path name.
        if (isRecorded(paperId)) {
            // By this point model has been moved up to the furthest ancestor reached above, so
            // recordState and the title are taken from the clicked node instead. recordState is 2
            // only when doneCount equals totalCount (for example 10 of 10), otherwise 0.
            val clickedModel = node.content as ChapterKnowledgeNodeModel
            val recordState = if (clickedModel.doneCount == clickedModel.totalCount) 2 else 0
            // The title here uses only the clicked node's name. The built path in name is passed
            // only to the question-count screen.
            WelsaNexActivity.start(
                activity,
                boxId,
                categoryId,
                materialId,
                paperId.toInt(),
                exerciseMode,
                recordState,
                "-1",
                10,
                "章节练习·" + clickedModel.knowledgeName,
                params,
                true
            )
        } else {
            // requireActivity throws if the fragment is detached, unlike the nullable activity
            // passed in the other branch.
            SelectQueNumForWelsaNexActivity.start(
                requireActivity(),
                boxId,
                categoryId,
                materialId,
                paperId,
                exerciseMode,
                name.toString(),
                params
            )
        }
    }

    /** 首次时展示章节练习引导 */
    private fun showGuide(action: Int, v: View) {
        val outRect = Rect()
        binding.root.getGlobalVisibleRect(outRect)
        var height = outRect.top + DensityUtils.dp2px(15f)
        if (action > 0 && v.measuredHeight > 0) {
            height += v.measuredHeight
        }
        if (!SpStorage.getInstance().hasShownChapterGuide()) {
            if (activity == null) {
                return
            }
            SpStorage.getInstance().setChapterGuideShown()
            if (requireActivity().isFinishing) {
                return
            }
            GuideWindow.show(activity, binding.root
            ) { pedometer, what -> createGuideView(height, pedometer, what) }
                .setOnDismissListener { onGuideDismiss() }
        }
    }

    private fun onGuideDismiss() {}


    private fun createGuideView(height: Int, pedometer: GuidePedometer, action: Int): View {
        val root: ConstraintLayout?
        if (action == 0) {
            val guideBinding =
                GuideWelsaNexBinding.inflate(this.layoutInflater)

            guideBinding.okText.setOnClickListener { v: View -> onGuideNext(pedometer, v) }

            val params = guideBinding.bgImage.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = height

            guideBinding.bgImage.layoutParams = params
            root = guideBinding.root
        } else {
            root = null
        }
        return root!!
    }

    private fun onGuideNext(pedometer: GuidePedometer, v: View) {
        pedometer.onComplete()
    }

    @SensorsDataInstrumented
    private fun onItemClick(v: View) {
        // The binders are given clickListener, so rows arrive here. Only a view whose tag holds a
        // TreeNode opens an exercise.
        val tag = v.tag
        if (tag is TreeNode<*>) {
            // 从 tag 中获取节点
            openNodeAfterLogin(tag)
        }
        // Every click is tracked, including clicks whose tag is not a node.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 创建章节列表 presenter，子类可覆盖
     */
    open fun createChapterPresenter(): ExerciseSubmitView<ChapterTreeView<ChapterKnowledgeNodeModel>> {
        // Called once in each onCreateView, before onAttach. A subclass can return another
        // presenter as long as it delivers results to the same callbacks.
        val jApi: JApi = ApiFactory.getInstance().jApi
        return ChapterListPresenter(jApi)
    }

    open fun createTreeViewAdapter(chapterKnowledgeTree: List<TreeNode<ChapterKnowledgeNodeModel>>): TreeViewAdapter {
        // Uses the binders built in onCreate. It is called from showKnowledgeTree for every
        // non-empty tree, so each load gets a new adapter.
        return TreeViewAdapter(
            chapterKnowledgeTree, listOf(
                chapterNodeBinder,
                sectionNodeBinder,
                knowledgeNodeBinder
            )
        )
    }

}
