/*
 * Drives a paged vertical list. initView lays the RecyclerView out linearly and wires the shared
 * click and error-state handling plus the subclass item and listener hooks. initData binds the
 * refresh layout's refresh and load-more events to two coroutine loaders. Both loaders call
 * loadPage, keep the raw results in items, map them with toModel and hand the models to the
 * layout, posting that hand-off when the RecyclerView is busy laying out. Refresh replaces items
 * and shows an error state on failure, while load-more appends and only logs failures.
 */
package com.lorlanex.android.socialcircle.base

import android.util.Log
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.lorlanex.android.base.module.ModuleBaseBindingFragment
import com.lorlanex.android.socialcircle.post.bean.PostBindingAdapter
import com.lorlanex.android.socialcircle.post.utils.isLayoutBusy
import com.yy.android.educommon.log.Logger

/**
 * 列表页统一基类，集中处理 RefreshLayout 刷新/加载、分页和 BindingAdapter 通用配置。
 *
 * 设计目标：
 * 1. 让 Fragment 只关注“怎么拉数据、怎么映射数据”。
 * 2. 将重复的 PageRefreshLayout/BindingAdapter 模板收敛到一处。
 *
 */
abstract class BaseListFragment<T, B: ViewDataBinding>(
    @LayoutRes layoutResId: Int
) : ModuleBaseBindingFragment<B>(layoutResId) {

    companion object {
        private const val TAG = "BaseListFragment"
    }

    /** 列表数据源，刷新时会重置，加载更多时追加 */
    protected val items = mutableListOf<T>()
    /** 请求分页大小（后端 limit） */
    protected open val pageSize = 20

    /**
     * 返回 RecyclerView，子类需要把页面中的 RV 返回出来，基类负责完成公共配置。
     */
    protected abstract fun getRecyclerView(): RecyclerView

    /**
     * 返回 PageRefreshLayout，供基类触发加载动作并处理状态。
     */
    protected abstract fun getRefreshLayout(): PageRefreshLayout

    /**
     * 具体的数据请求入口，offset/limit 由基类维护，cursor 为加载更多时的分页标识（刷新时为 null）。
     */
    protected abstract suspend fun loadPage(offset: Int, limit: Int, cursor: Any?): List<T>

    /**
     * 把后端返回的业务对象转换为 BindingAdapter 可接受的 UI Model。
     */
    protected abstract fun toModel(raw: T): Any

    /**
     * 返回加载更多时使用的分页标识。
     */
    protected abstract fun getCursor(): Long?

    /**
     * 允许子类声明 Adapter 里具体有哪些 itemType，避免在基类里硬编码。
     */
    protected open fun BindingAdapter.onSetupItems(rv: RecyclerView) = Unit

    /**
     * 当某些页面需要额外监听时，可以在此钩子里补充。
     */
    protected open fun BindingAdapter.onSetupListener(rv: RecyclerView) = Unit

    /**
     * 是否允许加载更多，返回 false 时列表始终视为没有更多数据。
     */
    protected open fun canLoadMore(): Boolean = true

    override fun initView() {
        // 所有列表页都复用同一份线性布局配置，避免重复声明 LayoutManager。
        getRecyclerView().linear().setup { rv ->
            configBindingAdapter(this, rv)
        }
    }

    /**
     * Both handlers are registered before showLoading, so the first load it starts is routed to
     * refreshData.
     */
    override fun initData() {
        with(getRefreshLayout()) {
            onRefresh { refreshData(this) }
            onLoadMore { loadMoreData(this) }
        }
        // 首次进入直接触发刷新，减少调用方样板代码。
        getRefreshLayout().showLoading()
    }

    /**
     * The shared handlers and error model go first, and the subclass hooks then run on the same
     * adapter to add their item types and listeners beside them.
     */
    private fun configBindingAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        PostBindingAdapter.setupItemClick(adapter)
        PostBindingAdapter.setupMediaClick(adapter)
        PostBindingAdapter.addErrorModel(adapter) { _ ->
            // 点击错误态时重新显示加载并刷新。
            getRefreshLayout().showLoading(refresh = true)
        }
        with(adapter) {
            onSetupItems(rv)
            onSetupListener(rv)
        }
    }

    private fun refreshData(refreshLayout: PageRefreshLayout) {
        refreshLayout.scope {
            // 在 PageRefreshLayout 的协程作用域中拉取数据，异常在 catch 中处理。
            val newItems = mutableListOf<Any>()
            // Re-requests everything already loaded so a refresh keeps the list length: with 45
            // items and pageSize 20 the limit is 45, and with 0 or 15 items it is 20.
            val limit = if (items.isNotEmpty() && items.size > pageSize) items.size else pageSize
            val result = loadPage(0, limit, null)
            // A full page means more may follow: 20 results for pageSize 20 gives true, 12 gives
            // false, and canLoadMore() false always forces false.
            val hasMore = canLoadMore() && result.size >= pageSize
            val models = result.map(::toModel)
            newItems.addAll(models)
            // items is replaced only after loadPage has returned, so a failed refresh leaves the
            // previous data untouched.
            items.clear()
            items.addAll(result)
            val rv = getRecyclerView()
            // RecyclerView 正忙于布局时延后提交数据。
            if (rv.isLayoutBusy()) {
                rv.post { commitResult(refreshLayout, newItems, hasMore) }
            } else {
                commitResult(refreshLayout, newItems, hasMore)
            }
        }.catch { e ->
            logRefreshError(refreshLayout, e)
        }
    }

    /**
     * The parameter holds UI models, while this.items is the raw list whose emptiness is given to
     * addData as its empty check.
     */
    private fun commitResult(layout: PageRefreshLayout, items: List<Any>, hasMore: Boolean) {
        layout.addData(
            items,
            isEmpty = { this.items.isEmpty() },
            hasMore = { hasMore }
        )
    }

    private fun logRefreshError(refreshLayout: PageRefreshLayout, throwable: Throwable) {
        Logger.error(TAG, throwable)
        refreshLayout.showError()
    }

    private fun loadMoreData(refreshLayout: PageRefreshLayout) {
        refreshLayout.scope {
            // 追加数据以当前已加载的数量作为偏移量。
            val newItems = mutableListOf<Any>()
            // The offset is the raw count already held, e.g. 40 after two full pages of 20, and it
            // is passed together with the subclass cursor.
            val offset = items.size
            val limit = pageSize
            val cursor = getCursor()
            val result = loadPage(offset, limit, cursor)
            // Compared with limit here, so a short page such as 7 of 20 ends further loading.
            val hasMore = canLoadMore() && result.size >= limit
            // Raw results are appended before the commit, so the next offset counts them even
            // while the commit is still posted.
            items.addAll(result)
            val models = result.map(::toModel)
            newItems.addAll(models)
            Log.i("5555555","viewModels ${newItems.size}")

            // 与刷新相同，RecyclerView 正忙于布局时延后提交数据。
            val rv = getRecyclerView()
            if (rv.isLayoutBusy()) {
                rv.post { commitDeferred(refreshLayout, newItems, hasMore) }
            } else {
                commitDeferred(refreshLayout, newItems, hasMore)
            }
        }.catch { e ->
            logLoadMoreError(e)
        }
    }

    /**
     * Unlike commitResult, it passes no empty check, only the appended models and the hasMore
     * flag.
     */
    private fun commitDeferred(refreshLayout: PageRefreshLayout, items: List<Any>, hasMore: Boolean) {
        refreshLayout.addData(
            items,
            hasMore = {
                hasMore
            }
        )
    }

    /**
     * Load-more failures are only logged, and this code leaves the layout state unchanged.
     */
    private fun logLoadMoreError(throwable: Throwable) {
        Logger.error(TAG, throwable)
    }
}
