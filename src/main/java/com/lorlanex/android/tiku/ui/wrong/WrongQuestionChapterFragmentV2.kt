/*
 * Shows a user's wrong questions as an expandable chapter tree and turns taps on its nodes into
 * practice or review requests. The host passes chapters to setChapterData, and the presenter hands
 * tree nodes back to showTreeNodes, which builds a TreeViewAdapter with chapter, section and
 * uncategorized binders. Expanding a chapter or section that has no children asks the presenter
 * for its knowledge points. The toggled node is kept in lastSelectNode so that showKnowledgeTree
 * can attach the results to it. onCreate must run before setChapterData because it builds the
 * presenter, and onCreateView must run before showTreeNodes because it inflates the binding.
 */
package com.lorlanex.android.tiku.ui.wrong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WrongQuestionChapterBinding
import com.lorlanex.android.platform.model.DialogItem
import com.lorlanex.android.platform.model.DialogStyle
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.widgets.CommonListDialog
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.activity.select.SelectQueNumForWrongQuestionActivity
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes.DataBean
import com.lorlanex.android.tiku.storage.bean.Chapter
import model.WrongChapterTreeNodeModel
import com.lorlanex.android.tiku.ui.wrong.widget.ChapterTreeViewBinder
import com.lorlanex.android.tiku.ui.wrong.widget.KnowledgeTreeViewBinder
import com.lorlanex.android.tiku.ui.wrong.widget.SectionTreeViewBinder
import com.lorlanex.android.tiku.ui.wrong.widget.UnCategorizedNodeBinder
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder
import com.yy.android.educommon.log.Logger

/**
 * Implements the presenter's view callbacks. The result and error callbacks dismiss the loading
 * indicator that the tap and toggle paths show before each request.
 */
class WrongQuestionChapterFragmentV2 : AppScreenAutoBaseFragment(), UncategorizedQuestionContract.UncategorizedView {
    /**
     * Created in onCreate, attached in onCreateView and detached in onDestroyView.
     */
    private lateinit var presenter: UncategorizedQuestionContract.UncategorizedPresenter<UncategorizedQuestionContract.UncategorizedView>
    private lateinit var binding: WrongQuestionChapterBinding

  
    
    private var chapters: List<Chapter>? = null
    /**
     * Root node list, kept so that showKnowledgeTree can refresh the whole tree after children are
     * added under one node.
     */
    private lateinit var mNodes: List<TreeNode<*>>
    private var boxName: String? = null
    private lateinit var treeViewAdapter: TreeViewAdapter

    /**
     * 记录用户点展开的节点.
     */
    lateinit var lastSelectNode: TreeNode<*>

    /**
     * 以下保存的参数供presenter接口调用使用
     */
    private var firstSetting: Long? = null
    /**
     * Set in onCreate, then replaced by the value the host passes to setChapterData.
     */
    private var categoryId: Long? = null
    /**
     * Read from ARG_CATEGORY_ID in onCreate and forwarded unchanged to every presenter request and
     * activity start.
     */
    private var hasSkipBasicAndTarget = 0

  

    /**
     * Stores the category and asks the presenter to build the tree; myIds may be null. The built
     * nodes come back through showTreeNodes.
     */
    fun setChapterData(chapters: List<Chapter>, categoryId: Long, myIds: DataBean?) {
        this.chapters = chapters

        this.categoryId = categoryId
        presenter.showChapterList(chapters, myIds)

    }

    override fun showTreeNodes(wrongChapterNodes: List<TreeNode<*>>) {
        mNodes = wrongChapterNodes

        val chapterTreeViewBinder = ChapterTreeViewBinder()
        val sectionTreeViewBinder = SectionTreeViewBinder()
        val unCategorizedNodeBinder = UnCategorizedNodeBinder()


        val treeViewBinderArrayList: MutableList<TreeViewBinder<*>> = ArrayList<TreeViewBinder<*>>()
        treeViewBinderArrayList.add(chapterTreeViewBinder)
        treeViewBinderArrayList.add(sectionTreeViewBinder)
        treeViewBinderArrayList.add(unCategorizedNodeBinder)
        // A new adapter is built on each call, replacing any earlier tree and its listener.
        treeViewAdapter = TreeViewAdapter(wrongChapterNodes, treeViewBinderArrayList)
        treeViewAdapter.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
            override fun onClick(node: TreeNode<*>?, holder: RecyclerView.ViewHolder?): Boolean {
                // Branches on the holder type: knowledge or uncategorized rows come first, then
                // section and chapter rows.
                if (holder is KnowledgeTreeViewBinder.KnowledgeViewHolder) {
                    //去出题,或 查看
                    if (node?.content is WrongChapterTreeNodeModel) {
                        val knowledge = node?.content as WrongChapterTreeNodeModel


                        CommonListDialog<DialogItem>(activity!!)
                                .setDialogTitle("请选择")
                                .setData(DialogItem("消灭错题", DialogStyle.TYPE_NEUTRAL), DialogItem("查看错题", DialogStyle.TYPE_NEUTRAL), DialogItem("取消"))
                                .setOnItemClickListener(object : CommonListDialog.OnItemClickListener<DialogItem> {
                                    override fun onItemClick(item: DialogItem, index: Int) {
                                        // Index follows the row order in setData: 0 is 消灭错题, 1 is
                                        // 查看错题, and 2 (取消) matches no branch, so it starts
                                        // nothing.
                                        when (index) {
                                            0 -> {
                                                // Practice starts only when both ids are positive;
                                                // otherwise the choice does nothing.
                                                if (firstSetting!! > 0 && categoryId!! > 0) {
                                                    // Passes the knowledge id narrowed to Int and 2 in
                                                    // the slot where the chapter branch passes 1.
                                                    SelectQueNumForWrongQuestionActivity.start(activity!!, hasSkipBasicAndTarget,
                                                            firstSetting!!, categoryId!!, knowledge.id.toInt(), 2, 5, knowledge.title, knowledge.level, -1)
                                                }
                                            }
                                            1 -> {
                                                // The indicator stays up until showBatchResult or an
                                                // error callback dismisses it.
                                                LoadingUtils.show(activity)
                                                presenter.loadQuestions(UserHelper.getAuthorization(),
                                                        categoryId!!, hasSkipBasicAndTarget, 2, knowledge.id.toString(), 0, knowledge.level, knowledge.title ?: "");
                                            }
                                        }
                                    }
                                }).showAtCenter()
                    } else if (node?.content is DataBean) { //未归类的错题
                        //要根据用户选择的进行显示对应结果
                        val myWrongIds = node.content as DataBean
                        // Uncategorized rows skip the dialog and open the review screen directly
                        // with the node's question ids.
                        CollectionActivityV2.startWithTitle(requireActivity(), myWrongIds.questionIds.toLongArray(), 2, firstSetting.toString(), categoryId, hasSkipBasicAndTarget, "查看错题")
                    }


                } else if (holder is SectionTreeViewBinder.SectionViewHolder || holder is ChapterTreeViewBinder.ChapterViewHolder) {
                    val chapter = node?.content as WrongChapterTreeNodeModel
                    CommonListDialog<DialogItem>(activity!!)
                            .setDialogTitle("请选择")
                            .setData(DialogItem("消灭错题", DialogStyle.TYPE_NEUTRAL), DialogItem("查看错题", DialogStyle.TYPE_NEUTRAL), DialogItem("取消"))
                            .setOnItemClickListener(object : CommonListDialog.OnItemClickListener<DialogItem> {
                                override fun onItemClick(item: DialogItem, index: Int) {
                                    when (index) {
                                        0 -> {
                                            // Same guard as the knowledge branch: both ids must be
                                            // positive.
                                            if (firstSetting!! > 0 && categoryId!! > 0) {
                                                SelectQueNumForWrongQuestionActivity.start(activity!!, hasSkipBasicAndTarget,
                                                        firstSetting!!, categoryId!!, chapter.id.toInt(), 1, 5, chapter.title ?: "", chapter.level, -1)
                                            }
                                        }
                                        // Requests the chapter's question list; the result arrives
                                        // in showBatchResult with the chapter title.
                                        1 -> {
                                            LoadingUtils.show(context);
                                            presenter.loadQuestions(UserHelper.getAuthorization(),
                                                    categoryId!!, hasSkipBasicAndTarget, 1, chapter.id.toString(), 0, chapter.level, chapter.title?:"");
                                        }
                                    }
                                }
                            }).showAtCenter()
                }
                // Every click reports itself as handled, whatever its holder type.
                return true
            }

            override fun onToggle(node: TreeNode<*>?, expand: Boolean, nodeViewBinder: RecyclerView.ViewHolder?): Boolean {
                // Becomes true only when a knowledge request was sent for a collapsed, childless
                // node.
                var flag = false
                if (nodeViewBinder is SectionTreeViewBinder.SectionViewHolder) {
                    // Recorded before the expand check, so collapsing a section also makes it the
                    // last selected node.
                    lastSelectNode = node!!
                    // The node is already open, so this toggle collapses it and sends no request.
                    if (node.isExpand) {
                        return flag
                    }
                    // Knowledge points are fetched only once per node; a node that already has
                    // children expands from them.
                    if (lastSelectNode.childList.isEmpty() && node.content is WrongChapterTreeNodeModel) {
                        val wrongChapterNode = node.content as WrongChapterTreeNodeModel
                        LoadingUtils.show(activity)
                        presenter.getKnowledgeByChapterId(UserHelper.getAuthorization(), hasSkipBasicAndTarget,
                                categoryId!!, wrongChapterNode.id, 1);
                        flag = true
                    }

                } else if (nodeViewBinder is ChapterTreeViewBinder.ChapterViewHolder) {
                    // Same flow as sections: record the node, then load children only when it is
                    // collapsed and empty.
                    lastSelectNode = node!!
                    if (node.isExpand) {
                        flag = false
                    } else {
                        //所以 我只看要点击的node的childlist了
                        if (lastSelectNode.childList.isEmpty() && node.content is WrongChapterTreeNodeModel) {
                            LoadingUtils.show(activity)

                            val wrongChapterNode = node.content as WrongChapterTreeNodeModel
                            flag = true
                            presenter.getKnowledgeByChapterId(UserHelper.getAuthorization(), hasSkipBasicAndTarget,
                                    categoryId!!, wrongChapterNode.id, 1);
                        } else {
                            flag = false
                        }
                    }

                } else if (nodeViewBinder is KnowledgeTreeViewBinder.KnowledgeViewHolder) {
                    // Knowledge rows are leaves, so toggling them never sends a request.
                    flag = false
                }
                return flag
            }
        })

        // The layout manager is already set in onViewCreated, so the tree can lay out as soon as
        // the adapter is attached.
        binding.recyclerView.adapter = treeViewAdapter

    }

    /**
     * Opens the review screen only while the fragment is attached; the indicator is dismissed
     * either way.
     */
    override fun showBatchResult(ids: LongArray, title: String) {
        activity?.let {
            CollectionActivityV2.startWithTitle(requireActivity(), ids, 2, "${firstSetting}", categoryId, hasSkipBasicAndTarget, title)
        }
        LoadingUtils.dismiss();
    }

    override fun showChapterIds(id: Long, ids: List<Long>) {
        TODO("Not yet implemented")
    }


    /**
     * Logs the failure and clears the indicator so the screen does not stay blocked.
     */
    override fun showError(throwable: Throwable) {
        Logger.e(this, "onGetErrorQuestionFailure: ", throwable)
        LoadingUtils.dismiss()
    }

    /**
     * Example: a collapsed section receives three knowledge nodes. They are added as children,
     * toggle() opens the section because the request was only sent while it was closed, and
     * refresh rebuilds the visible rows from the roots. An empty list instead marks the node
     * expanded with no children.
     */
    override fun showKnowledgeTree(list: List<TreeNode<WrongChapterTreeNodeModel>>) {
        LoadingUtils.dismiss()
        if (list.isEmpty()) {
            lastSelectNode.expand()
            treeViewAdapter.notifyDataSetChanged()
        } else {
            for (node in list) {
                lastSelectNode.addChild(node)
            }
            lastSelectNode.toggle()
            treeViewAdapter.refresh(mNodes)
        }

    }

    /**
     * Clears the indicator after logging, as showError does.
     */
    override fun showLoadError(throwable: Throwable) {
        Logger.e(this, "onGetKnowledgeFailure: ", throwable)
        LoadingUtils.dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(boxId: Long, categoryId: Int, boxName: String): WrongQuestionChapterFragmentV2 {
            val fragment = WrongQuestionChapterFragmentV2()
            val bundle = Bundle()
            bundle.putLong("ARG_BOX_ID", boxId)
            bundle.putInt("ARG_CATEGORY_ID", categoryId)
            bundle.putString("ARG_BOX_NAME", boxName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.firstSetting = it.getLong("ARG_BOX_ID")
            this.hasSkipBasicAndTarget = it.getInt("ARG_CATEGORY_ID")
            // Provisional value; setChapterData replaces it.
            this.categoryId = it.getLong("ARG_TECH_ID")
            this.boxName = it.getString("ARG_BOX_NAME")
        }

        val jApi = ApiFactory.getInstance().jApi
        val api = ApiFactory.getInstance().tikuApi
        // The presenter gets both API clients from the shared ApiFactory instance.
        presenter = WrongQuestionPresenter(jApi, api)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Attaches before inflating, so presenter callbacks from this point have a view to reach.
        presenter.onAttach(this)
        binding = WrongQuestionChapterBinding.inflate(layoutInflater, container, false)
        // mLoadingStatusView must be set here before showEmptyView can use it.
        mLoadingStatusView = binding.viewLoading.loadingStatus
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches before the base teardown, so no callback reaches a destroyed view.
        presenter.onDetach()
        super.onDestroyView()

    }

    /**
     * Usable only after onCreateView has set mLoadingStatusView.
     */
    fun showEmptyView() {
        mLoadingStatusView.showEmptyView()
    }

    /**
     * Only logs the throwable; unlike showError, it does not dismiss the loading indicator.
     */
    override fun onError(throwable: Throwable) {
        Logger.logThrowable(this, throwable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds a vertical list; the adapter is added later by showTreeNodes.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    }

}
