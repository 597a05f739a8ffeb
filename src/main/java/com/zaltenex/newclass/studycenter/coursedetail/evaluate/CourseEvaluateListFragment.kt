/*
 * Shows evaluations in pages. onViewCreated gets a presenter from createPresenter, gives it
 * createSubmitInfo, attaches it and asks for the first page. The presenter answers through
 * onGetListSuccess or onGetListFailed, with a refresh flag telling a first page from a later one.
 * Scrolling to the bottom asks for the next page while hasMore is set and no request is out.
 * Subclasses pick the presenter, the evaluated object, the button text and the dialog. reloadData
 * defers its reload while the view is not resumed until checkRefresh runs.
 */
package com.zaltenex.newclass.studycenter.coursedetail.evaluate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.studycenter.databinding.CourseEvaluateListFragmentBinding
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.velrono.data.server.entity.EvaluateBean
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluateInfo
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter.EvaluateListContract
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter.EvaluateListPresenter
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter.ListPresenter

/**
 * The evaluations of a course or lesson, page by page as the list scrolls to its end, with the
 * button that opens the subclass's evaluate dialog.
 */
open class CourseEvaluateListFragment : BaseFragment(), EvaluateListContract.ListView<EvaluateBean> {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: CourseEvaluateListFragmentBinding? = null
    private var listPresenter: ListPresenter<EvaluateListContract.ListView<EvaluateBean>>? = null
    private val evaluates = ArrayList<EvaluateBean>()
    private val adapter = EvaluateAdapter()
    /**
     * Taken from the last successful page; false until the first one arrives, so no loadMore
     * happens before that.
     */
    private var hasMore = false
    /**
     * Set before each request and cleared by both result callbacks, so a scroll cannot send a
     * second loadMore while one is out.
     */
    private var loading = false
    /**
     * Set by reloadData when the view is not resumed; consumed by checkRefresh.
     */
    private var needRefresh = false

    protected open fun createPresenter(): ListPresenter<EvaluateListContract.ListView<EvaluateBean>> {
        return EvaluateListPresenter(StudyCenterRepo.getInstance().getStudyCenterApi())
    }

    /** What is evaluated (object, goods, product); null: nothing named. */
    protected open fun createSubmitInfo(): SubmitEvaluateInfo? = null

    /**
     * Read once, in onCreateView.
     */
    protected open fun getEvaluateButtonText(): String = "我要评价"

    /** Opens the evaluate dialog; nothing unless the subclass has one. */
    protected open fun showCommitDialog() {
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    fun getViewBinding(): CourseEvaluateListFragmentBinding = binding!!

    fun getListPresenter(): ListPresenter<EvaluateListContract.ListView<EvaluateBean>>? = listPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CourseEvaluateListFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) being false means the list is at its last row.
                if (hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                    loading = true
                    listPresenter?.loadMore()
                }
            }
        })
        binding.btnEvaluate.text = getEvaluateButtonText()
        binding.btnEvaluate.setOnClickListener { showCommitDialog() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = createPresenter()
        // The evaluated object is given before attach and before the first refresh, so page one is
        // already for it.
        presenter.setSubmitEvaluateInfo(createSubmitInfo())
        presenter.onAttach(this)
        listPresenter = presenter
        refreshList()
    }

    /** Loads the first page again. */
    fun refreshList() {
        loading = true
        listPresenter?.refresh()
    }

    /** What the list shows changed: reloads now, or once the view is back (checkRefresh). */
    fun reloadData() {
        // Reloads at once only when the view exists and the fragment is resumed.
        if (binding != null && isResumed) {
            refreshList()
        } else {
            needRefresh = true
        }
    }

    /** Reloads if a change came while the list was not shown. */
    fun checkRefresh() {
        // Does nothing unless a caller invokes it after reloadData deferred a reload.
        if (needRefresh && binding != null) {
            needRefresh = false
            refreshList()
        }
    }

    open fun showEmptyView() {
        getViewBinding().statusView.visibility = View.VISIBLE
        getViewBinding().statusView.showEmptyView("暂无评价")
    }

    override fun onGetListSuccess(list: List<EvaluateBean>, refresh: Boolean, hasMore: Boolean) {
        loading = false
        this.hasMore = hasMore
        // A refresh replaces the list and later pages append: for example, 10 rows, then a page of
        // 5, gives 15.
        if (refresh) {
            evaluates.clear()
        }
        evaluates.addAll(list)
        adapter.notifyDataSetChanged()
        if (evaluates.isEmpty()) {
            showEmptyView()
        } else {
            getViewBinding().statusView.visibility = View.GONE
        }
    }

    override fun onGetListFailed(throwable: Throwable, refresh: Boolean) {
        loading = false
        // A failed later page, or a failed refresh with rows shown, keeps the rows; since
        // `loading` is cleared, scrolling again retries.
        if (refresh && evaluates.isEmpty()) {
            getViewBinding().statusView.visibility = View.VISIBLE
            getViewBinding().statusView.showErrorViewByThrowable(throwable)
        }
    }

    override fun onDestroyView() {
        // The presenter is detached before the binding is dropped, so its callbacks reach no
        // cleared view.
        listPresenter?.onDetach()
        listPresenter = null
        binding = null
        super.onDestroyView()
    }

    /** One evaluation a row: who, the stars, and what was written. */
    private inner class EvaluateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = evaluates.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val textView = TextView(parent.context)
            // Each row is a plain TextView padded 12dp on every side.
            val padding = DensityUtils.dp2px(parent.context, 12f)
            textView.setPadding(padding, padding, padding, padding)
            return object : RecyclerView.ViewHolder(textView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = evaluates[position]
            (holder.itemView as TextView).text =
                "${item.userName ?: ""}  ${"★".repeat(item.star.coerceIn(0, 5))}\n${item.content ?: ""}"
        }
    }
}
