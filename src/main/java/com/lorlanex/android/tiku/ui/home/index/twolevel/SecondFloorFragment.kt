/*
 * Base fragment for home pages that open a "second floor" page by pulling a SmartRefreshLayout
 * past its header. Subclasses supply the views through the abstract getters, then call
 * initSecondFloor to attach a SecondFloorPresenter, start the banner load and install the drag
 * listeners. initHeaderHeight can be called as well to size the header from the host's top view.
 * As the header moves, the host tab views fade out, the second floor view slides down and the
 * content scales up, all based on the shared headerHeight. Opening the second floor notifies
 * HostStateListener hosts and submits a page report, and leaving it reverses the fade.
 * onDestroyView detaches the presenter.
 */
package com.lorlanex.android.tiku.ui.home.index.twolevel

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.stat.StatSession
import com.lorlanex.android.platform.utils.ExecutorUtils
import com.lorlanex.android.tiku.model.Banner
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.storage.sp.TikuPrefs
import com.lorlanex.android.tiku.question.utils.NumberParser
import com.lorlanex.android.tiku.ui.home.index.AppVariantChecker
import com.lorlanex.android.tiku.ui.home.index.HomeFragmentV1
import com.lorlanex.android.tiku.ui.home.index.twolevel.listener.CustomRefreshHeader
import com.lorlanex.android.tiku.ui.home.index.twolevel.widget.CustomTwoLevelHeader
import com.lorlanex.android.tiku.ui.home.index.twolevel.widget.SecondFloorContentView
import com.lorlanex.android.tiku.ui.home.index.twolevel.widget.SecondFloorView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yy.android.educommon.log.Logger
import kotlin.math.min
import com.scwang.smartrefresh.layout.api.OnTwoLevelListener
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import report.PageReportTask
import com.scwang.smartrefresh.layout.constant.RefreshState
import secondfloor.HostStateListener
import secondfloor.SecondFloorHost
import secondfloor.ShopRefreshUtil
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

/**
 * @Description 二楼逻辑实现的所有Fragment需要继承此类，包含二楼处理的通用方法
 *
 */
abstract class SecondFloorFragment : HomeFragmentV1(), TwoLevelContract.TwoLevelView {
    /**
     * 父容器
     */
    private var parentViews: List<View>? = null

    /**
     * presenter
     */
    private var twoLevelPresenter: TwoLevelContract.TwoLevelPresenter<TwoLevelContract.TwoLevelView>? = null

    /**
     * 顶部视图高度
     */
    private var headerHeight = 150f

    override fun onDestroyView() {
        // Detaches the presenter created in initSecondFloor before the view is torn down; if
        // initSecondFloor never ran the field is null and nothing happens.
        twoLevelPresenter?.onDetach()
        super.onDestroyView()
    }

    /**
     * Hook for subclasses; the base class reports false.
     */
    open fun isTwoLevelEnabled(): Boolean {
        return false
    }

    /**
     * 下拉过半时父容器视图完全隐藏
     */
    private fun updateViewAlpha(percent: Float) {
        parentViews?.forEach {
            // The fade runs twice as fast as the drag, so the views are hidden by the halfway
            // point: percent 0.25 gives alpha 0.5, and any percent of 0.5 or more gives 0.
            val alpha = 1 - min((2 * percent), 1f)
            val parentFragment = parentFragment
            // The host's countdown view is shown only once the tab views are fully hidden and is
            // gone otherwise; this is re-evaluated for each view, but the result is the same each
            // time.
            if (parentFragment is SecondFloorHost) {
                val topView = parentFragment.getCountDownView()
                topView?.let {
                    it.visibility = if (alpha == 0f) View.VISIBLE else View.GONE
                }
            }

            // At alpha 0 this also blocks touches, so hidden tabs cannot be tapped.
            it.setViewAlphaAndTouch(alpha)
        }
    }

    /**
     * Pushes the open or closed state to both the parent fragment and the activity, whichever
     * implement HostStateListener; true is sent on entering the second floor and false on leaving
     * it.
     */
    private fun setHostState(state: Boolean) {
        val parentFragment = parentFragment
        if (parentFragment is HostStateListener) {
            parentFragment.setHostState(state)
        }

        val activity = activity
        if (activity is HostStateListener) {
            activity.setHostState(state)
        }
    }

    /**
     * 按父容器顶部视图的高度调整头部高度与边距
     */
    fun initHeaderHeight() {
        val parentFragment = parentFragment
        if (parentFragment is SecondFloorHost) {
            // Waits for a layout pass because the host's top view height is 0 until it is
            // measured.
            getRefreshLayout()?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val topHeight = parentFragment.getTopView()?.height ?: 0
                    if (topHeight > 0) {
                        setHeaderHeight(topHeight.toFloat())
                        getRefreshHeader()?.let { header ->
                            val params = header.layoutParams as ViewGroup.MarginLayoutParams
                            // The header sits at 70% of the top view height, e.g. a 200px top view
                            // gives a 140px top margin.
                            params.topMargin = (topHeight.toFloat() * 0.7f).toInt()
                            header.layoutParams = params
                        }
                        getContentView()?.let { content ->
                            val params = content.layoutParams as ViewGroup.MarginLayoutParams
                            // Pushes the content below the host's top view so that it is not
                            // covered.
                            params.topMargin = topHeight
                            content.layoutParams = params
                        }
                    }
                    // Removed after the first callback even when topHeight was 0, in which case
                    // headerHeight keeps its default of 150.
                    getRefreshLayout()?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    fun initSecondFloor() {
        twoLevelPresenter = SecondFloorPresenter()
        twoLevelPresenter?.onAttach(this)

        /*load secondFloor banner */
        val categoryId = SpStorage.getInstance().getCategoryId(context)
        // A category id that cannot be parsed falls back to 0.
        val programCategory = NumberParser.parseIntOrDefault(categoryId, 0)
        // Only non-MBA variants load a banner; the result arrives later through showBanner or
        // showError.
        if (!AppVariantChecker.isMbaApp(requireContext())) {
            twoLevelPresenter?.loadBannerByCategory(programCategory)
        }

        /*get parentView*/
        val parentFragment = parentFragment
        if (parentFragment is SecondFloorHost) {
            isTwoLevelEnabled()
            // These host tab views are the ones faded by updateViewAlpha during a drag.
            parentViews = parentFragment.getTabViews()
        }

        getRefreshLayout()?.let { refreshLayout ->
            refreshLayout.setOnMultiPurposeListener(object : OnMultiPurposeListener {
                override fun onFooterReleased(
                    refreshLayout: RefreshFooter,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onStateChanged(
                    layout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                    // Any transition out of TwoLevel fades the second floor view back in over 1000
                    // ms and clears the host state. A ViewPropertyAnimator starts on its own, so
                    // no start call is needed.
                    if (oldState == RefreshState.TwoLevel) {
                        getSecondFloorView()?.animate()?.alpha(1f)?.duration = LONG_ANIM_TIME
                        setHostState(false)
                    }
                }

                override fun onFooterStartAnimator(
                    refreshLayout: RefreshFooter,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onFooterFinish(layer: RefreshFooter, success: Boolean) {
                }

                override fun onFooterMoving(
                    layer: RefreshFooter,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    drawerHeight: Int,
                    bottomHeight: Int
                ) {

                }

                override fun onHeaderMoving(
                    layer: RefreshHeader,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    headHeight: Int,
                    maxDragHeight: Int
                ) {
                    // headerView 跟随
                    updateViewAlpha(percent)
                    getSecondFloorView()?.apply {
                        // The view's bottom edge follows headerHeight + offset, capped at layout
                        // height minus headerHeight. For example, with a view height of 1000,
                        // headerHeight 150 and offset 300, translationY is -550.
                        val mH = min(
                            ((offset - height) + headerHeight).toDouble(),
                            (refreshLayout.layout.height.toFloat() - headerHeight).toDouble()
                        )
                        translationY = mH.toFloat()
                    }

                    getSecondFloorContent()?.apply {
                        // The pivot is at the top centre, so the content grows downward from its
                        // top edge while scaling from 0.8 to 1.
                        val scale = computeScale(offset, headHeight)
                        pivotX = width * 1f / 2
                        pivotY = 0f
                        scaleX = min(scale, 1f)
                        scaleY = min(scale, 1f)
                    }
                }

                override fun onHeaderFinish(layer: RefreshHeader, success: Boolean) {
                }

                override fun onHeaderReleased(
                    layer: RefreshHeader,
                    headHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onHeaderStartAnimator(
                    layer: RefreshHeader,
                    headHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // 下拉刷新
                    onRefreshContent()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // 上拉加载
                    onLoadMoreContent()
                }

            })
        }

        getTwoLevelHeader()?.apply {
            // The second floor starts disabled and is enabled only when the content view calls
            // setEnableTwoLevel. Pull-to-close stays off, and the floor rate sets how far beyond
            // the header height the drag must go to open it.
            setEnablePullToCloseTwoLevel(false)
            setEnableTwoLevel(false)
            setFloorRate(1.5f)
            setOnTwoLevelListener(object : OnTwoLevelListener {
                // Returning true lets the header go on into the open second floor state.
                override fun onTwoLevel(twoLevel: RefreshLayout): Boolean {
                    setHostState(true)
                    // The content animates to full size and opacity while the outer second floor
                    // view fades out, both over 300 ms.
                    getSecondFloorContent()?.animate()?.scaleX(1f)?.scaleY(1f)?.alpha(1f)?.setDuration(
                        NORMAL_ANIM_TIME)?.start()
                    getSecondFloorView()?.animate()?.alpha(0f)?.setDuration(NORMAL_ANIM_TIME)?.start()
                    triggerEnterReport()
                    return true
                }
            })
        }

        getSecondFloorContent()?.apply {
            setSecondFloorListener(object : SecondFloorView.SecondFloorListener {
                override fun onRetry() {
                    // A retry from the content closes the second floor.
                    getTwoLevelHeader()?.finishTwoLevel()
                }

                // The flag passed in, despite its name, turns the second floor on or off, and the
                // content view is then shown.
                override fun setEnableTwoLevel(isLoading: Boolean) {
                    getTwoLevelHeader()?.setEnableTwoLevel(isLoading)
                    getSecondFloorView()?.showContentView()
                }
            })
        }

        // Each time the H5 page loads, a throttled auto-refresh may be started.
        getSecondFloorContent()?.setH5UrlLoadListener { checkRefreshOnLayout() }
    }

    abstract fun getSecondFloorContent(): SecondFloorContentView?

    abstract fun getSecondFloorView(): SecondFloorView?

    override fun showError(e: Throwable?) {
        Logger.e("TAG", "获取二楼h5失败", e)
    }

    override fun showBanner(banner: Banner) {
        getSecondFloorContent()?.setBanner(banner)
        // The release prompt text is changed only after a banner has been delivered.
        getRefreshHeader()?.mReleaseToRefreshStr = "松手刷新"
    }

    fun checkRefreshOnLayout() {
        // Does nothing when there is no header or the second floor is closed.
        getTwoLevelHeader()?.isTwoLevelOpen()?.let { isTwoLevelOpen ->
            val context: Context? = context
            if (isTwoLevelOpen) {
                // Throttled by the last auto-refresh time stored in TikuPrefs; with no context the
                // throttle check is skipped.
                if (context != null && !TikuPrefs.isAutoRefreshDue(context)) return
                // A process-wide flag prevents a second auto-refresh from starting while one is in
                // progress.
                if (ShopRefreshUtil.isRefreshing()) return
                val root = getRecyclerView()
                root?.let { recyclerView ->
                    recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed first so that the refresh fires on one layout pass only.
                            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            getRefreshLayout()?.apply {
                                // Plays an animation-only pull after 500 ms (300 ms duration, drag
                                // rate 1.6), and finishRefresh closes it 2.5 s later.
                                autoRefresh(500, 300, 1.6f, true)
                                finishRefresh(2500)
                                ShopRefreshUtil.setRefreshing(true)
                                // Records the time used by the isAutoRefreshDue check above.
                                this@SecondFloorFragment.context?.let { TikuPrefs.markAutoRefreshTime(it) }
                            }
                        }
                    })
                }
            }
        }
    }

    /*************** getter and setter ***************/
    /**
     * 获取父容器
     */
    fun getParentViews(): List<View>? {
        return parentViews
    }

    /**
     * 设置父容器
     */
    fun setParentViews(parentViews: List<View>?) {
        this.parentViews = parentViews
    }

    /**
     * 获取presenter
     */
    fun getPresenter(): TwoLevelContract.TwoLevelPresenter<TwoLevelContract.TwoLevelView>? {
        return twoLevelPresenter
    }

    /**
     * 设置presenter
     */
    fun setPresenter(presenter: TwoLevelContract.TwoLevelPresenter<TwoLevelContract.TwoLevelView>?) {
        this.twoLevelPresenter = presenter
    }

    /**
     * 获取顶部视图高度
     */
    fun getHeaderHeight(): Float {
        return headerHeight
    }

    /**
     * 设置顶部视图高度
     */
    fun setHeaderHeight(headerHeight: Float) {
        this.headerHeight = headerHeight
    }

    /*************** open and abstract method ***************/
    open fun onRefreshContent() {}

    open fun onLoadMoreContent() {}

    abstract override fun getRecyclerView(): RecyclerView?

    abstract fun getContentView(): View?

    abstract fun getRefreshLayout(): SmartRefreshLayout?

    abstract fun getTwoLevelHeader(): CustomTwoLevelHeader?

    abstract fun getRefreshHeader(): CustomRefreshHeader?

    /*************** private method ***************/
    /**
     * 获取计算缩放因子
     */
    private fun computeScale(offset: Int, headHeight: Int): Float {
        // Maps the drag onto a scale from 0.8 to 1: offset 0 gives 0.8, offset 50 with headHeight
        // 100 gives 0.9, and an offset of headHeight or more gives 1.
        val percent = offset * 1.0f / headHeight
        return 0.8f + (1 - 0.8f) * min(percent, 1f)
    }

    /**
     * 进入二楼的上报埋点
     */
    private fun triggerEnterReport() {
        //进入二楼的埋点
        try {
            val fromId: String?
            if (!TextUtils.isEmpty(StatSession.getInstance().getEntrySource())) {
                fromId = StatSession.getInstance().getEntrySource()
                StatSession.getInstance().setEntrySource(null)
            } else {
                fromId = null
            }
            // Submitted to a background executor; any exception while building or submitting the
            // report is only logged.
            ExecutorUtils.getExecutor().submit(
                PageReportTask(
                    1,
                    "首页-二楼",
                    1,
                    "",
                    "首页",
                    "",
                    fromId, ""
                )
            )
        } catch (e: Exception) {
            Logger.d("TAG", "进入二楼:$e")
        }
    }

    /**
     * Alpha 0 makes the touch listener return true to consume every touch and disables the view;
     * any other alpha lets touches through again. Each call replaces the earlier touch listener.
     */
    fun View.setViewAlphaAndTouch(alpha: Float) {
        this.alpha = alpha
        val consumeTouchEvent = (alpha == 0f)
        setOnTouchListener { _, _ -> consumeTouchEvent }
        isEnabled = !consumeTouchEvent
        isClickable = !consumeTouchEvent
    }

    companion object {
        /**
         * Animation durations in milliseconds.
         */
        private const val NORMAL_ANIM_TIME = 300L
        private const val LONG_ANIM_TIME = 1000L
    }
}
