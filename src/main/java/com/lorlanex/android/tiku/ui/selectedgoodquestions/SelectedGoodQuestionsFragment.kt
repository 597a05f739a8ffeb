/*
 * Shows a lazily loaded tree of ChapterKnowledgeNodeModel nodes for one box and category, and
 * opens the exercise page for a chosen node. The fragment attaches itself as the view of three
 * presenters, and its callbacks chain the requests. loadData asks for materials, showMaterials
 * keeps the first material's id and requests the tree, and showChapterTree builds the adapter.
 * onNodeToggle and showTreeWithCount then fetch the children of an empty node into lastSelectNode.
 * A set of recorded ids, loaded in onCreate and reloaded by refreshRecords, is shared with the
 * node binders, and item clicks pass an equity card check and the start dialog before openExercise
 * runs.
 */
package com.lorlanex.android.tiku.ui.selectedgoodquestions

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chapter.ChapterListView
import app.chapter.ChapterTreePresenter
import app.ui.binding.GuideWelsaNexBinding
import app.ui.binding.SelectedGoodQuestionsBinding
import com.lorlanex.android.platform.utils.ActivityStack
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.presenter.KnowledgeListPresenter
import com.lorlanex.android.tiku.presenter.MaterialListPresenter
import com.lorlanex.android.tiku.presenter.TikuPresenterContracts
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.storage.bean.Knowledge
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.welsanex.ExerciseRecordSaver
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexDialogLauncher
import com.lorlanex.android.tiku.ui.welsanex.active.WelsaNexResultCallback
import com.lorlanex.android.tiku.ui.welsanex.model.WelsaNexParams
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.selectedgoodquestions.adapter.SelectedGoodQuestionsTreeAdapter
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.GuidePedometer
import com.lorlanex.android.tiku.widgets.GuideWindow
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yy.android.educommon.log.Logger
import event.HomeworkEvent
import welnolor.WelnoLorPresenter
import kotlin.jvm.JvmStatic
import tracker.EquityCardTracker
import treebinder.ChapterNodeBinder
import treebinder.ChapterNodeViewHolder
import treebinder.KnowledgeNodeBinder
import treebinder.SectionNodeBinder
import treebinder.SectionNodeViewHolder
import treebinder.TopNodeBinder

/**
 * 精选好题列表Fragment
 */
open class SelectedGoodQuestionsFragment : ViewPagerBaseFragment(), TikuPresenterContracts.MaterialView, ChapterListView,
    TikuPresenterContracts.KnowledgeTreeView<ChapterKnowledgeNodeModel>,
    WelsaNexDialogLauncher {
    /**
     * 套餐id
     */
    var boxId: Long = 0

    /**
     * 材料id
     */
    var materialId: Long = 0

    /**
     * 学科id
     */
    var categoryId: Int = 0
    /**
     * Null until showChapterTree gets a non-empty list; the loading and error handlers treat a
     * non-null adapter with items as "content already shown".
     */
    protected var knowledgeAdapter: SelectedGoodQuestionsTreeAdapter? = null

    /**
     * Built by the overridable createChapterPresenter in onCreateView; showMaterials uses it to
     * request the tree for the current materialId.
     */
    protected lateinit var chapterPresenter: TikuPresenterContracts.ExerciseSubmitView<ChapterListView>
    /**
     * Created in onCreateView and detached in onDestroyView; loadData uses it to start each load
     * with the category id.
     */
    protected lateinit var materialPresenter: TikuPresenterContracts.PageStatusView<TikuPresenterContracts.MaterialView>

    /**
     * 知识点请求presenter
     */
    protected lateinit var knowledgePresenter: TikuPresenterContracts.ExerciseRecordView<TikuPresenterContracts.KnowledgeTreeView<ChapterKnowledgeNodeModel>>
    /**
     * The four binders are created in onCreate and handed to the adapter by createAdapter, so
     * onCreate must run before the first tree arrives.
     */
    protected lateinit var topNodeBinder: TopNodeBinder
    protected lateinit var chapterNodeBinder: ChapterNodeBinder
    protected lateinit var sectionNodeBinder: SectionNodeBinder
    protected lateinit var knowledgeNodeBinder: KnowledgeNodeBinder
    /**
     * Ids from the local exercise records of this user and box. The three record-aware binders
     * keep the reference they got at construction, so refreshRecords must push every new set to
     * them.
     */
    private lateinit var recordSet: Set<Long>
    protected lateinit var binding: SelectedGoodQuestionsBinding
    /**
     * Set by onNodeToggle just before a child request and read by showTreeWithCount when the
     * children arrive. If a tree result came before any toggle, reading this lateinit property
     * would throw.
     */
    lateinit var lastSelectNode: TreeNode<*>

    /**
     * Adapter持有的节点
     */
    private lateinit var mNodes: List<TreeNode<*>>
    /**
     * Single listener shared by the chapter, section and knowledge binders; it routes item clicks
     * to onItemClick.
     */
    private val itemClickListener: View.OnClickListener = View.OnClickListener { v -> onItemClick(v) }
    override fun showKnowledge(list: List<Knowledge>) {}

    /**
     * Builds the root list with the optional WelnoLorPresenter node first and the chapter nodes
     * after it. The list is kept in mNodes so that later child loads can refresh the adapter from
     * the same roots.
     */
    override fun showChapterTree(
        chapterNodes: List<TreeNode<*>>,
        welnoLor: WelnoLorPresenter?
    ) {
        val nodeList = ArrayList<TreeNode<*>>()
        if (welnoLor != null) {
            nodeList.add(TreeNode(welnoLor))
        }
        if (!chapterNodes.isEmpty()) {
            nodeList.addAll(chapterNodes)
        }
        mNodes = nodeList
        // With no presenter node and no chapters, the empty view is shown and no adapter is
        // created.
        if (nodeList.isEmpty()) {
            showEmptyView()
        } else {
            knowledgeAdapter = createAdapter(nodeList)
            knowledgeAdapter!!.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
                // Nodes whose nodeType is 4 or 3 return true without toggling, so clicks on them
                // never load children here. Any other node goes through onToggle and onNodeToggle.
                override fun onClick(node: TreeNode<out Any?>?, holder: RecyclerView.ViewHolder?): Boolean {
                    if (node != null) {
                        val knowledge = node.content as ChapterKnowledgeNodeModel
                        if (knowledge.nodeType != 4 && knowledge.nodeType != 3) {
                            return this.onToggle(node, node.isExpand(), holder)
                        }
                    }
                    return true
                }

                override fun onToggle(
                    node: TreeNode<out Any?>?,
                    isExpand: Boolean,
                    holder: RecyclerView.ViewHolder?
                ): Boolean {
                    // Qualified this reaches the fragment's open onNodeToggle rather than the
                    // listener's own onToggle, so subclasses can override the toggle logic.
                    return this@SelectedGoodQuestionsFragment.onNodeToggle(node, isExpand, holder)
                }
            })
            binding.refreshLayout.recyclerView.adapter = knowledgeAdapter
        }
    }

    /**
     * Open so subclasses can supply another adapter or binder list; it reads the lateinit binders,
     * which exist only after onCreate.
     */
    open fun createAdapter(chapterNodes: MutableList<TreeNode<*>>): SelectedGoodQuestionsTreeAdapter {
        return SelectedGoodQuestionsTreeAdapter(
            chapterNodes,
            listOf(
                topNodeBinder,
                chapterNodeBinder,
                sectionNodeBinder,
                knowledgeNodeBinder
            )
        )
    }

    override fun showChapterList(chapterList: List<Chapter>) {
    }

    /**
     * A knowledge error is only logged; the loading overlay is hidden but no error view is shown.
     */
    override fun showKnowledgeError(throwable: Throwable) {
        Logger.logThrowable(this, throwable)
        LoadingUtils.hide()
    }

    override fun showChapterNodes(chapterNodes: List<TreeNode<ChapterKnowledgeNodeModel>>) {
    }

    /**
     * Open factory, called from onCreateView; it reads boxId, which onCreate has already filled
     * from the arguments.
     */
    open fun createChapterPresenter(): TikuPresenterContracts.ExerciseSubmitView<ChapterListView> {
        val jApi: JApi = ApiFactory.getInstance().jApi
        return ChapterTreePresenter(jApi, boxId)
    }

    open fun onNodeToggle(node: TreeNode<*>?, isExpand: Boolean, holder: RecyclerView.ViewHolder?): Boolean {
        if (holder != null) {
            println("33holder classLoader: ${holder.javaClass.classLoader}")
            println("holder class: ${holder.javaClass.name}")
            println("holder superclass: ${holder.javaClass.superclass.name}")
            println("SectionNodeViewHolder class: ${SectionNodeViewHolder::class.java.name}")
        }

        println("66holder classLoader: ${SectionNodeViewHolder::class.java.classLoader}")


        // Section rows: an expanded node, or one that already has children, returns false with no
        // request. A childless nodeType 3 node also returns false, and any other childless node
        // starts a child request for its id and returns true.
        if (holder is SectionNodeViewHolder) {
            lastSelectNode = node!!
            if (node.isExpand) {
                return false
            }
            if (lastSelectNode.childList.isEmpty()) {
                val knowledge = node.content as ChapterKnowledgeNodeModel
                if (knowledge.nodeType == 3) {
                    return false
                }
                // The overlay shown here is hidden by showTreeWithCount or by onError, whichever
                // callback answers the request.
                LoadingUtils.show(activity)
                knowledgePresenter.submitExerciseRecord(
                    UserHelper.getAuthorization(),
                    categoryId,
                    materialId,
                    knowledge.id,
                    0L,
                    3
                )
                return true
            }
        } else if (holder is ChapterNodeViewHolder) {
            lastSelectNode = node!!
            if (node.isExpand) {
                return false
            }
            if (lastSelectNode.childList.isEmpty()) {
                LoadingUtils.show(activity)
                val knowledge = node.content as ChapterKnowledgeNodeModel
                knowledgePresenter.submitExerciseRecord(
                    UserHelper.getAuthorization(),
                    categoryId,
                    materialId,
                    knowledge.id,
                    0L,
                    3
                )
                return true
            }
        }
        // Holders of any other type never request children.
        return false
    }

    /**
     * A null or empty list shows the empty view and stops the chain, so no tree request is made.
     * Otherwise only the first material's id is used.
     */
    override fun showMaterials(materials: List<Materiale>?) {
        if (materials.isNullOrEmpty()) {
            showEmptyView()
            return
        }
        materialId = materials[0].id

        // 通过materialId获取知识点
        chapterPresenter.saveExercise(
            UserHelper.getAuthorization(),
            materialId,
            0,
            3,
            categoryId
        )
    }

    override fun showHomeChapterRecord(homeChapterRecordModel: HomeChapterRecordModel) {
    }

    /**
     * Called with true from pull-to-refresh and reloadData, and with false from the first view
     * creation and the status view click. Only the true case resets the no-more-data state before
     * the material request.
     */
    fun loadData(needRefresh: Boolean) {
        if (needRefresh) {
            binding.refreshLayout.getmSmartRefreshLayout().resetNoMoreData()
        }
        materialPresenter.showPageStatus(
            UserHelper.getAuthorization(),
            categoryId
        )
    }

    override fun showStartDialog(
        activity: Activity,
        belongPage: String,
        startEarly: Boolean,
        resultCallback: WelsaNexResultCallback?
    ) {
        val topActivity =
            ActivityStack.getInstance().getTopActivity()
        // Only a top activity that implements WelsaNexDialogLauncher gets the call.
        // Otherwise nothing happens and resultCallback is never invoked.
        if (topActivity is WelsaNexDialogLauncher) {
            (topActivity as WelsaNexDialogLauncher).showStartDialog(
                activity,
                belongPage,
                startEarly,
                resultCallback
            )
        }
    }

    /**
     * Besides the base loading view, this also ends the refresh layout's refresh state.
     */
    override fun hideLoadingView() {
        super.hideLoadingView()
        binding.refreshLayout.handleFinishRefreshData(false)
    }

    /**
     * Calls the base hideLoadingView directly, so unlike hideLoadingView above it does not end the
     * refresh layout's refresh state.
     */
    override fun hideLoading() {
        super.hideLoadingView()
    }

    @SensorsDataInstrumented
    private fun onItemClick(v: View) {
        // A missing equity card, or one that still needs opening, shows the open dialog instead of
        // starting an exercise. The dialog is skipped when the fragment is not attached.
        val userEquityCard = EquityCardManager.getInstance().userEquityCard
        if (userEquityCard == null || userEquityCard.isNeedOpenEquityCard) {
            if (activity != null) {
                OpenEquityCardDialog.show(requireActivity())
            }
        } else {
            // The clicked row's tag carries its node; a tag of any other type does nothing.
            val node = v.tag
            if (node is TreeNode<*>) {
                startWelsaNex(node)
            }
        }
        // Tracking runs for every click, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    open fun showLoadError(throwable: Throwable) {
        // The status view is assigned in onCreateView; the null check covers calls that arrive
        // before it exists.
        if (mLoadingStatusView != null) {
            mLoadingStatusView.showErrorViewByThrowable(throwable)
        }
    }

    open fun showEmptyView() {
        if (mLoadingStatusView != null) {
            mLoadingStatusView.showEmptyView("暂无内容~")
        }
    }

    private fun loadRecordIds(): Set<Long> {
        // A LinkedHashSet keeps each id once, however many records share it. Any exception while
        // querying is logged and yields whatever ids were collected, possibly an empty set.
        val result = LinkedHashSet<Long>()
        try {
            val records = WelsaNexRecordManager.getInstance()
                .queryRecords(UserHelper.getUserId().toString(), boxId.toString(), "0")
            if (records != null && records.size > 0) {
                for (record in records) {
                    val id = record.safeChapterIdOrPaperId
                    result.add(id)
                }
            }
        } catch (e: Exception) {
            Logger.e(this, " loadRecord ", e)
        }
        return result
    }

    private fun isRecorded(id: Long): Boolean {
        return recordSet.contains(id)
    }

    /**
     * 刷新做题记录
     */
    open fun refreshRecords() {
        // Reloads the ids and hands the new set to the three record-aware binders, then redraws
        // all rows. Nothing happens here before the first adapter exists except the binder
        // updates.
        recordSet = loadRecordIds()
        chapterNodeBinder.updateRecords(recordSet)
        sectionNodeBinder.updateRecords(recordSet)
        knowledgeNodeBinder.updateRecords(recordSet)
        knowledgeAdapter?.notifyDataSetChanged()
    }

    /**
     * Open flag read once in onCreate, when the chapter and section binders are built; changing it
     * later does not reach them.
     */
    open val isSelectable: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, boxId and categoryId keep their default of 0.
        val arguments = arguments
        if (arguments != null) {
            boxId = arguments.getLong(ARG_BOX_ID)
            categoryId = arguments.getInt(ARG_CATEGORY_ID)
        }

        // Runs after boxId is read because both this call and loadRecordIds depend on it.
        ExerciseRecordSaver.saveChapterRecord(activity, boxId)
        recordSet = loadRecordIds()
        topNodeBinder = TopNodeBinder()
        chapterNodeBinder = ChapterNodeBinder(recordSet, isSelectable, itemClickListener)
        sectionNodeBinder = SectionNodeBinder(recordSet, isSelectable, itemClickListener)
        knowledgeNodeBinder = KnowledgeNodeBinder(recordSet, itemClickListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Presenters are recreated for each view and detached in onDestroyView, so callbacks stop
        // with the view.
        chapterPresenter = createChapterPresenter()
        chapterPresenter.onAttach(this)

        val jApi: JApi = ApiFactory.getInstance().jApi
        materialPresenter = MaterialListPresenter(jApi)
        materialPresenter.onAttach(this)
        val tikuApi: ITikuApi = ApiFactory.getInstance().tikuApi
        knowledgePresenter = KnowledgeListPresenter(tikuApi)
        knowledgePresenter.onAttach(this)
        binding = SelectedGoodQuestionsBinding.inflate(inflater, container, false)
        mLoadingStatusView = binding.statusView
        // Pull-to-refresh reloads through loadData with needRefresh true.
        binding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        binding.refreshLayout.recyclerView.setBackgroundColor(
            resources.getColor(
                android.R.color.white
            )
        )
        // Tapping the status view, for example on the empty or error view, retries the load
        // without the refresh reset.
        binding.statusView.setOnClickListener(this::onEmptyClick)
        return binding.root
    }

    @SensorsDataInstrumented
    private fun onEmptyClick(v: View?) {
        loadData(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before loadData, so the adapter that showChapterTree attaches
        // later already has one.
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        loadData(false)
    }

    override fun reloadData() {
        super.reloadData()
        loadData(true)
    }

    /**
     * Detaching all three presenters here pairs with the attach calls in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        chapterPresenter.onDetach()
        materialPresenter.onDetach()
        knowledgePresenter.onDetach()
    }

    /**
     * Answers the request started in onNodeToggle. Non-empty results are added as children of
     * lastSelectNode, which is then expanded, and the adapter is rebuilt from the root list in
     * mNodes. An empty result still expands the node, so a second tap on it sends no new request
     * while it is expanded.
     */
    override fun showTreeWithCount(
        list: List<TreeNode<ChapterKnowledgeNodeModel>>,
        totalCount: Long
    ) {
        if (!list.isEmpty()) {
            for (node in list) {
                lastSelectNode.addChild(node)
            }
            lastSelectNode.expand()
            knowledgeAdapter?.refresh(mNodes)
        } else {
            lastSelectNode.expand()
            knowledgeAdapter?.notifyDataSetChanged()
        }
        LoadingUtils.hide()
    }

    /**
     * Always ends the overlay and the refresh state. The full-screen error view is shown only when
     * the list has no items, so an error after a failed child load keeps the existing tree
     * visible.
     */
    override fun onError(throwable: Throwable) {
        LoadingUtils.hide()
        // 通过视图判断是否显示全屏错误视图
        Logger.e(this, "onError: ", throwable)
        binding.refreshLayout.handleFinishRefreshData(false)
        if (knowledgeAdapter != null && knowledgeAdapter!!.itemCount > 0) {
            return
        }
        showLoadError(throwable)
    }

    /**
     * With items already listed, the full-screen loading view is skipped so reloads do not cover
     * the tree.
     */
    public override fun showLoadingView() {
        if (knowledgeAdapter != null && knowledgeAdapter!!.itemCount > 0) {
            return
        }
        super.showLoadingView()
    }

    /**
     * Same guard as showLoadingView, written with itemCount != 0, which is equivalent for a
     * non-negative count.
     */
    override fun showLoading() {
        if (knowledgeAdapter != null && knowledgeAdapter!!.itemCount != 0) {
            return
        }
        super.showLoadingView()
    }

    /**
     * openExercise runs only when the dialog's callback reports startEarly as false; whether the
     * callback runs at all depends on showStartDialog.
     */
    private fun startWelsaNex(node: TreeNode<*>) {
        showStartDialog(requireActivity(), "精选好题列表页", true) { startEarly ->
            if (!startEarly) {
                openExercise(node)
            }
        }
    }

    /**
     * 作答：组装参数并打开做题页
     */
    private fun openExercise(node: TreeNode<*>) {
        // The clicked node's id and completion flag are captured before the walk up the tree; node
        // and knowledge are then reassigned to ancestors.
        var node = node
        var knowledge = node.content as ChapterKnowledgeNodeModel
        val isCompleted = knowledge.isCompleted
        val id = knowledge.id
        val sb = StringBuilder()
        val param = WelsaNexParams()
        param.completed = isCompleted
        // nodeType 4 gives exerciseMode 2, and every other type gives 1.
        val exerciseMode = if (knowledge.nodeType == 4) 2 else 1
        param.boxId = materialId
        param.categoryId = boxId
        param.paperId = id
        param.exerciseMode = exerciseMode
        // nodeType 4: the node fills the section fields. If its parent has nodeType 1, the parent
        // fills the chapter fields. Otherwise the parent fills timestamp and title, and the
        // grandparent, when present, fills the chapter fields. Example: section 30 under parent 20
        // (nodeType 2) under chapter 10 gives sectionId 30, timestamp 20, chapterId 10.
        if (knowledge.nodeType == 4) {
            param.sectionId = knowledge.id
            param.sectionName = knowledge.knowledgeName
            sb.insert(0, knowledge.knowledgeName)
            if (node.parent != null) {
                node = node.parent!!
                knowledge = node.content as ChapterKnowledgeNodeModel
                if (knowledge.nodeType == 1) {
                    param.chapterId = knowledge.id
                    param.chapterName = knowledge.knowledgeName
                    sb.insert(0, " > ").insert(0, knowledge.knowledgeName)
                } else {
                    param.timestamp = knowledge.id
                    param.title = knowledge.knowledgeName
                    sb.insert(0, " > ").insert(0, knowledge.knowledgeName)
                    if (node.parent != null) {
                        node = node.parent!!
                        knowledge = node.content as ChapterKnowledgeNodeModel
                        param.chapterId = knowledge.id
                        param.chapterName = knowledge.knowledgeName
                        sb.insert(0, " > ").insert(0, knowledge.knowledgeName)
                    }
                }
            }
        } else if (knowledge.nodeType == 3) {
            param.timestamp = knowledge.id
            sb.insert(0, knowledge.knowledgeName)
            param.title = knowledge.knowledgeName

            if (node.parent != null) {
                node = node.parent!!
                knowledge = node.content as ChapterKnowledgeNodeModel
                sb.insert(0, " > ").insert(0, knowledge.knowledgeName)
                param.customTitle = knowledge.knowledgeName
                if (node.parent != null) {
                    node = node.parent!!
                    knowledge = node.content as ChapterKnowledgeNodeModel
                    param.chapterId = knowledge.id
                    param.chapterName = knowledge.knowledgeName
                    sb.insert(0, " > ").insert(0, knowledge.knowledgeName)
                }
            }
        } else if (knowledge.nodeType == 2) {
            param.timestamp = knowledge.id
            param.title = knowledge.knowledgeName

            sb.insert(0, knowledge.knowledgeName)
            if (node.parent != null) {
                node = node.parent!!
                knowledge = node.content as ChapterKnowledgeNodeModel
                param.chapterId = knowledge.id
                param.chapterName = knowledge.knowledgeName
                sb.insert(0, " > ").insert(0, knowledge.knowledgeName)
            }
        } else {
            sb.insert(0, knowledge.knowledgeName)
            knowledge = node.content as ChapterKnowledgeNodeModel
            param.chapterId = knowledge.id
            param.chapterName = knowledge.knowledgeName
        }
        // id and the recorded flag come from the clicked node, while totalCount comes from
        // knowledge, which after the walk is the highest ancestor reached.
        GoodQuestionsExerciseActivity.startExercise(
            activity, boxId, categoryId, materialId, id.toInt(), exerciseMode,
            SELECTED_TYPE, "-1", knowledge.totalCount, "精选好题", param, isRecorded(id)
        )

        //开始做题
        EquityCardTracker.trackClick(
            activity,
            "精选好题",
            "练习",
            SpStorage.getInstance().getSecondCategoryId(activity),
            SpStorage.getInstance().getSecondCategoryName(activity),
            EquityCardManager.getInstance().userEquityCard?.isOpenedEquityCard ?: false
        )


    }

    /**
     * Ignores events without an Int category id equal to this fragment's categoryId. Matching
     * submit-success and chapter-record-refresh events reload the exercise records, and all other
     * types are dropped.
     */
    fun onEventMainThread(homeworkEvent: HomeworkEvent) {
        val eventCategoryId: Any? = homeworkEvent.get("extra_category_id")
        if (eventCategoryId == null || !(eventCategoryId is Int
                    && categoryId == eventCategoryId)
        ) {
            return
        }
        val type = homeworkEvent.type
        if (type === HomeworkEvent.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL
            || type === HomeworkEvent.Type.HOME_CHAPTER_RECORD_REFRESH
        ) {
            refreshRecords()
        }
    }

    /**
     * 展示引导视图
     */
    private fun showGuide(rootViewY: Int, topView: View) {
        // 获取根部View位置信息
        val frame = Rect()
        binding.root.getGlobalVisibleRect(frame)
        // 计算出引导视图需要显示的位置
        var guideY = frame.top + DensityUtils.dpToPx(15f)
        if (rootViewY > 0 && topView.measuredHeight > 0) {
            guideY += topView.measuredHeight
        }

        val hasShown = SpStorage.getInstance().hasShownGuide()
        if (!hasShown) {
            activity?.let { activity ->
                SpStorage.getInstance().setGuideShown()
                if (requireActivity().isFinishing) {
                    return
                }
                GuideWindow.show(activity, binding.root,
                    { guidePedometer, type ->
                        return@show createGuideView(guideY, guidePedometer, type)!!
                    })
                    .setOnDismissListener { onGuideDismissed() }
            }
        }
    }

    private fun createGuideView(guideY: Int, guidePedometer: GuidePedometer, type: Int): View? {
        var view: View? = null
        when (type) {
            0 -> {
                val guideBinding = GuideWelsaNexBinding.inflate(layoutInflater)
                guideBinding.okText.setOnClickListener { v: View? ->
                    guidePedometer.onComplete()
                }
                val layoutParams =
                    guideBinding.bgImage.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = guideY
                guideBinding.bgImage.layoutParams = layoutParams
                view = guideBinding.root
            }

            else -> {}
        }
        return view
    }

    private fun onGuideDismissed() {
    }

    /**
     * ARG_BOX_ID and ARG_CATEGORY_ID are the keys that onCreate reads back. SELECTED_TYPE is
     * passed unchanged to the exercise page.
     */
    companion object {
        const val ARG_BOX_ID: String = "ARG_BOX_ID"
        const val ARG_CATEGORY_ID: String = "ARG_CATEGORY_ID"
        const val SELECTED_TYPE: Int = 8

        @JvmStatic
        fun newInstance(
            context: Context,
            boxId: Long,
            categoryId: Int
        ): SelectedGoodQuestionsFragment {
            // Arguments are stored in a Bundle rather than set on the fields, so onCreate restores
            // boxId and categoryId from them.
            val fragment = SelectedGoodQuestionsFragment()
            val args = Bundle()
            args.putLong(ARG_BOX_ID, boxId)
            args.putInt(ARG_CATEGORY_ID, categoryId)
            fragment.arguments = args
            return fragment
        }
    }
}
