/*
 * Shows one category's favorited questions as a collapsible chapter, section and knowledge tree,
 * and starts a practice session when a row with question ids is clicked. The category id comes
 * from the arguments set by create. onCreateView builds the presenter, the three node binders and
 * the loading view, then asks the presenter for data. The presenter answers through onError or
 * showFavorites; showFavorites turns the nested bean lists into a TreeNode list and installs a new
 * TreeViewAdapter on each call. The presenter is attached in onCreateView and detached in
 * onDestroyView, so its callbacks are tied to the view's lifetime.
 */
package com.lorlanex.android.tiku.ui.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.favorite.CategoryFavoriteBean
import com.lorlanex.android.tiku.ui.collection.presenter.CategoryFavoriteContract
import com.lorlanex.android.tiku.ui.collection.presenter.CategoryFavoritePresenter
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.recyclertree.LazyLoadTreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder
import com.yy.android.educommon.log.Logger
import app.ui.binding.FragmentCategoryFavoriteBinding
import nodebinder.ChapterNodeBinder
import nodebinder.KnowledgeNodeBinder
import nodebinder.SectionNodeBinder

class CategoryFavoriteFragment : AppScreenAutoBaseFragment(),
    CategoryFavoriteContract.CategoryFavoriteView {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(categoryId: Int): CategoryFavoriteFragment {
            val bundle = Bundle()
            bundle.putInt("extra_category_id", categoryId)
            val fragment = CategoryFavoriteFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled from the arguments in onCreateView before getData runs, so the request uses the
     * argument value or 0.
     */
    var categoryId = 0
    lateinit var presenter: CategoryFavoriteContract.CategoryFavoritePresenter<CategoryFavoriteContract.CategoryFavoriteView>
    lateinit var binding: FragmentCategoryFavoriteBinding

    private var treeAdapter: TreeViewAdapter? = null

    private lateinit var chapterNodeBinder: ChapterNodeBinder
    private lateinit var sectionNodeBinder: SectionNodeBinder
    private lateinit var knowledgeNodeBinder: KnowledgeNodeBinder

    /**
     * Shared by all three node binders, so the clicked view's tag must be the row's
     * CategoryFavoriteBean; a bean with an empty questionIds list, or any other tag, is ignored.
     */
    val itemClickListener = View.OnClickListener {
        val tag = it.tag
        when (tag) {
            is CategoryFavoriteBean -> {
                if (tag.questionIds.isNotEmpty()) {
                    //启动做题
                    CollectionActivityV2.startWithType(requireActivity(), tag.questionIds.toLongArray(), 1)
                }
            }
            else -> {
                //do nothing
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.apply {
            categoryId = this.getInt("extra_category_id", 0)
        }
        // The status view is assigned before getData so that onError and showFavorites have a view
        // to switch to the error or empty state.
        binding = FragmentCategoryFavoriteBinding.inflate(inflater, container, false)
        mLoadingStatusView = binding.statusView
        binding.recycleView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mLoadingStatusView.setOnClickListener { onRetryClick(it) }
        // The presenter and binders are created again on each onCreateView, so a recreated view
        // gets a new presenter attached to this fragment.
        presenter = CategoryFavoritePresenter(ApiFactory.getInstance().jApi)
        presenter.onAttach(this)
        chapterNodeBinder = ChapterNodeBinder(itemClickListener)
        sectionNodeBinder = SectionNodeBinder(itemClickListener)
        knowledgeNodeBinder = KnowledgeNodeBinder(itemClickListener)
        getData()
        return binding.root
    }

    private fun onRetryClick(view: View) {
        getData()
    }

    /**
     * Reads the authorization on every call, so a retry after the status view is tapped uses
     * whatever UserHelper holds at that moment.
     */
    fun getData() {
        val authorization = UserHelper.getAuthorization()
        presenter.getFavoriteByCategoryId(authorization, categoryId)
    }

    override fun onDestroyView() {
        // Pairs with onAttach in onCreateView; detaching before super unlinks the presenter while
        // the binding still exists.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onError(throwable: Throwable) {
        Logger.e(this, " onError ", throwable)
        mLoadingStatusView?.showErrorViewByThrowable(throwable)
    }

    override fun showFavorites(list: List<CategoryFavoriteBean>?) {
        // A null list and an empty list both show the empty state and leave any earlier adapter in
        // place.
        if (list.isNullOrEmpty()) {
            mLoadingStatusView?.showEmptyView()
            return
        }
        val nodes: MutableList<TreeNode<CategoryFavoriteBean>> = ArrayList()
        for (bean in list) {
            //章
            val node = LazyLoadTreeNode(bean, false)
            // Chapters are roots with no parent; each section points back to its chapter and each
            // knowledge node to its section, so the tree has at most three levels.
            node.parent = null
            bean.childrenList?.apply {
                val secNodes = ArrayList<TreeNode<CategoryFavoriteBean>>()
                for (sections in this) {
                    val secTreeNode = LazyLoadTreeNode(sections)
                    secTreeNode.parent = node
                    secNodes.add(secTreeNode)
                    sections.childrenList?.apply {
                        val knowledgeNodes = ArrayList<TreeNode<CategoryFavoriteBean>>()
                        for (knowledgeBean in this) {
                            val knowledgeNode = LazyLoadTreeNode(knowledgeBean)
                            knowledgeNode.parent = secTreeNode
                            knowledgeNodes.add(knowledgeNode)
                        }
                        secTreeNode.childList = knowledgeNodes
                    }
                    // This runs for every section but always assigns the same secNodes list, so
                    // after the loop the chapter holds all its sections; a chapter with a null
                    // childrenList gets no child list here.
                    node.childList = secNodes
                }
            }
            nodes.add(node)
        }
        // A new binder list and adapter replace the previous tree, so a repeated showFavorites
        // call redraws from scratch rather than merging.
        val binderList: MutableList<TreeViewBinder<*>> = ArrayList()
        binderList.add(chapterNodeBinder)
        binderList.add(sectionNodeBinder)
        binderList.add(knowledgeNodeBinder)
        treeAdapter = TreeViewAdapter(nodes, binderList)
        treeAdapter!!.setOnTreeNodeListener(EmptyTreeNodeListener())
        binding.recycleView.adapter = treeAdapter
    }

    /**
     * Both callbacks return false without acting on the node or holder.
     */
    class EmptyTreeNodeListener : TreeViewAdapter.OnTreeNodeListener {
        override fun onClick(node: TreeNode<*>, holder: RecyclerView.ViewHolder): Boolean {
            return false
        }

        override fun onToggle(
            node: TreeNode<*>,
            expand: Boolean,
            holder: RecyclerView.ViewHolder
        ): Boolean {
            return false
        }
    }
}
