/* Stand-in for drake BRV's PageRefreshLayout: a SmartRefreshLayout whose content sits in a StateLayout, with a
   page index. showLoading/onRefresh load the first page and onLoadMore the next; addData puts a page into the
   BindingAdapter and shows empty or content; showError and finish close the refresh or load-more. */
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {

    companion object {
        /** The index of the first page. */
        var startIndex = 1

        /** Whether pulling to refresh stays possible while the empty layout shows. */
        var refreshEnableWhenEmpty = true

        /** Whether pulling to refresh stays possible while the error layout shows. */
        var refreshEnableWhenError = true
    }

    /** The index of the page to load next. */
    var index = startIndex

    /** Wrap the content in a StateLayout (set before inflation ends). */
    var stateEnabled = true

    var stateLayout: StateLayout? = null
        private set

    /** The RecyclerView in the content, if any. */
    var rv: RecyclerView? = null

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null

    /** Whether content has been shown once. */
    var loaded: Boolean
        get() = stateLayout?.loaded ?: false
        set(value) {
            stateLayout?.loaded = value
        }

    init {
        setOnRefreshLoadMoreListener(this)
        setEnableLoadMore(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val content = mRefreshContent ?: return
        rv = findRecyclerView(content)
        if (stateEnabled && content !is StateLayout) {
            val index = indexOfChild(content)
            val params = content.layoutParams
            removeView(content)
            val state = StateLayout(context)
            state.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(state, index, params)
            mRefreshContent = state
            stateLayout = state
        } else if (content is StateLayout) {
            stateLayout = content
        }
        stateLayout?.onRefresh { startLoading() }
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        setEnableLoadMore(true)
        return this
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = startIndex
        refreshBlock?.invoke(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (loadMoreBlock ?: refreshBlock)?.invoke(this)
    }

    /** Enters the refreshing state without pulling and loads the first page. */
    private fun startLoading() {
        if (mState != RefreshState.None) return
        notifyStateChanged(RefreshState.Refreshing)
        onRefresh(this)
    }

    /** Shows the loading layout; [refresh] (as in the library, on unless turned off) also loads the first page. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        val state = stateLayout
        if (state != null) {
            state.showLoading(tag, refresh = false)
        }
        if (refresh) startLoading()
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        stateLayout?.showEmpty(tag)
        setEnableRefresh(refreshEnableWhenEmpty)
        finish(true, false)
    }

    /** Shows the error layout unless content is shown already ([force] shows it anyway). */
    @JvmOverloads
    fun showError(tag: Any? = null, force: Boolean = false) {
        if (force || !loaded) {
            stateLayout?.showError(tag)
            setEnableRefresh(refreshEnableWhenError)
        }
        finish(false)
    }

    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        stateLayout?.showContent(tag)
        setEnableRefresh(true)
        finish(true, hasMore)
    }

    /** Ends a refresh or a load-more; [hasMore] false shows that no more pages follow. */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        when {
            mState == RefreshState.Refreshing || mState.isHeader -> finishRefresh(success)
            mState == RefreshState.Loading || mState.isFooter -> finishLoadMore(success)
        }
        setNoMoreData(!hasMore)
    }

    /** Loads the first page again: with the pull animation when content shows, else with the loading layout. */
    fun refresh() {
        if (stateLayout == null || loaded) autoRefresh() else showLoading(refresh = true)
    }

    /** Puts a loaded page into [adapter] (the RecyclerView's BindingAdapter when null). */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { (adapter ?: rv?.bindingAdapter)?.models.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: rv?.bindingAdapter
            ?: throw NullPointerException("PageRefreshLayout without a RecyclerView with a BindingAdapter")
        val refreshing = mState != RefreshState.Loading
        if (refreshing) {
            target.models = data
            if (isEmpty()) {
                showEmpty()
                return
            }
        } else {
            target.addModels(data)
        }
        val more = target.hasMore()
        index += 1
        if (refreshing) showContent(more) else finish(true, more)
    }
}
