package com.zaltenex.newclass.studycenter.mokao.questionset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.studycenter.R
import com.velrono.data.server.studycenter.response.SCQSHomeworkSecondRes
import com.velrono.data.server.studycenter.response.SCQuestionSetHomeworkRes
import com.zaltenex.newclass.cspro.questionset.v7.wrong.RefreshableChild
import com.zaltenex.newclass.faq.ui.treelist.TreeNode2
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.QuestionSetAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams

/**
 * A homework page of the question-set tabs: the courses with homework as a tree, a course opening
 * to its lessons. Tapping a course that has no lessons yet makes it the course tree and asks the
 * subclass for its lessons (onHomeworkItemSelected); tapping a loaded course opens or closes it;
 * tapping a lesson hands it to onLessonSelected. A category chosen on the host reloads the page
 * through onLoadPage.
 */
abstract class HomeworkBaseFragment : BaseFragment(), RefreshableChild {

    private val nodeList: MutableList<TreeNode2<*>> = ArrayList()
    private var courseTree: TreeNode2<*>? = null
    private var treeAdapter: QuestionSetAdapter? = null
    private var selectedCategoryId = 0
    private var emptyView: View? = null
    private var listView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_homework_base, container, false)
        emptyView = view.findViewById(R.id.homework_empty_view)
        val recyclerView: RecyclerView = view.findViewById(R.id.homework_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        treeAdapter = QuestionSetAdapter(createItemClickListener()).also {
            it.onNodeClick = { node -> onNodeClick(node) }
        }
        recyclerView.adapter = treeAdapter
        listView = recyclerView
        return view
    }

    private fun onNodeClick(node: TreeNode2<*>) {
        when (val content = node.content) {
            is SCQuestionSetHomeworkRes.HomeworkListDto -> {
                if (node.hasNoChildren()) {
                    courseTree = node
                    onHomeworkItemSelected(content)
                } else {
                    node.toggleExpanded()
                    treeAdapter?.refresh(nodeList)
                }
            }
            is SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO -> onLessonSelected(content)
        }
    }

    /** A course without loaded lessons was tapped: load them and add them under getCourseTree(). */
    abstract fun onHomeworkItemSelected(item: SCQuestionSetHomeworkRes.HomeworkListDto?)

    abstract fun onLessonSelected(selected: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO?)

    /** What the play and report buttons of the lesson rows do. */
    abstract fun createItemClickListener(): QuestionSetAdapter.ItemListener

    /** Loads the courses for the category; the course tree of the old list is let go. */
    open fun onLoadPage(page: Int, loadMore: Boolean) {
        courseTree = null
    }

    override fun refresh(categoryId: Int, showLoading: Boolean) {
        selectedCategoryId = categoryId
        onLoadPage(categoryId, !showLoading)
    }

    fun getQuestionParams(): QuestionInternalParams? = arguments?.getParcelable("question_set_param")

    /** The category chosen on the host since the page opened; 0 when none was. */
    fun getSelectedCategoryId(): Int = selectedCategoryId

    /** The node of the course whose lessons were last asked for. */
    fun getCourseTree(): TreeNode2<*>? = courseTree

    fun getTreeAdapter(): QuestionSetAdapter? = treeAdapter

    /** The top-level nodes, one for each course. */
    fun getNodeList(): MutableList<TreeNode2<*>> = nodeList

    fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
        listView?.visibility = View.GONE
    }

    fun hideEmptyView() {
        emptyView?.visibility = View.GONE
        listView?.visibility = View.VISIBLE
    }
}
