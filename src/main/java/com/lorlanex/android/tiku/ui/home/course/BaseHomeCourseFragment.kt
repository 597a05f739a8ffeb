package com.lorlanex.android.tiku.ui.home.course

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrono.data.DataManager
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.liveinfo.entity.SubscribeBean
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.account.util.LoginUtils
import com.lorlanex.android.examchannel.HomeModel
import com.lorlanex.android.examchannel.DayExerciseTask
import com.lorlanex.android.examchannel.ExamChannelAdapter
import com.lorlanex.android.examchannel.ExamChannelBaseModel
import com.lorlanex.android.examchannel.ExerciseRecordDataSourceFactory
import com.lorlanex.android.examchannel.WechatSaleBindTask
import com.lorlanex.android.examchannel.base.EcBaseFragment
import com.lorlanex.android.examchannel.model.ExamChannelStore
import com.lorlanex.android.examchannel.model.ExamChannelModel
import com.lorlanex.android.examchannel.model.FloatModel
import com.lorlanex.android.examchannel.stat.ExamScrollTracker
import com.lorlanex.android.examchannel.widget.ChannelItemDecoration
import com.lorlanex.android.examchannel.widget.OffsetStaggeredGridLayoutManager
import com.lorlanex.android.livechannel.IChangeHomeTabIconListener
import com.lorlanex.android.livesubscribe.LiveSubscribeDialog
import com.lorlanex.android.onekeylogin.core.OneKeyLoginManager
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.NetworkUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.pullrefresh.CustomSmartRefreshLayout
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenter
import com.lorlanex.android.wechatsale.presenter.WechatSaleView
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.tanodxyz.itext722g.R
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import crm.CrmSaleCallback
import com.lorlanex.android.examchannel.ScrollStateListener
import event.BuyGoodsEvent
import event.CategoryEventType
import account.AccountManager
import account.AccountNavigation
import live.LiveClickListener
import exception.ApiException

/**
 * Home course channel screen: a pull-to-refresh staggered list fed by a DayExerciseTask, plus
 * handlers for live-lesson clicks, private sale requests and EventBus messages; subclasses change
 * behaviour through createPresenter, createAdapter, initView, statType, startPage and getSource.
 */
open class BaseHomeCourseFragment : EcBaseFragment(), WechatSaleBindTask.View,
    ScreenAutoTracker, WechatSaleView {
    companion object {
        const val ARG_SECOND_CATEGORY_ID = "arg_second_category_id"

        /**
         * Stores the category id in the arguments bundle, where onCreate reads it back; a fragment
         * built without arguments keeps categoryId at 0.
         */
        fun createHomeCourseFragment(secondCategoryId: Int): HomeCourseFragment {
            val args = Bundle()
            args.putInt(ARG_SECOND_CATEGORY_ID, secondCategoryId)
            val fragment = HomeCourseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Passed to the adapter in initView; onDestroyView clears all its pending callbacks and
     * messages so none run after the view is gone.
     */
    private val handler = Handler()
    private lateinit var smartRefreshLayout: CustomSmartRefreshLayout
    private lateinit var adapter: ExamChannelAdapter
    private lateinit var layoutManager: OffsetStaggeredGridLayoutManager

    private var categoryId: Int = 0
    private var scrollDirection = 0
    /**
     * Last top-of-list state reported to the parent, so changeTabIcon fires only when the state
     * flips, not on every scroll frame.
     */
    private var atTop = false
    private val scrollDownOffset = 1
    private val scrollUpOffset = 2

    /**
     * Created in onCreate but attached to this view only in initView and detached in
     * onDestroyView, so it spans view recreations while callbacks reach only a live view.
     */
    protected lateinit var presenter: DayExerciseTask<WechatSaleBindTask.View>
    private lateinit var wechatSalePresenter: WechatSalePresenter
    private lateinit var exposureStat: ExamScrollTracker
    private var scrollListener: ScrollStateListener? = null
    protected lateinit var recyclerView: RecyclerView
    private var liveSubscribePresenter: LiveSubscribeDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            categoryId = getInt(ARG_SECOND_CATEGORY_ID)
        }
        // Built here rather than in initView because createPresenter needs the context and the
        // category id taken from the arguments.
        presenter = DayExerciseTask(createPresenter(categoryId), DataManager.getInstance().getEduServerApi())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered per view and unregistered in onDestroyView, so the onEventMainThread handlers
        // only touch an adapter that exists.
        EventBus.getDefault().register(this)
        return inflater.inflate(com.android.tiku.fireman.R.layout.choose_course_fragment, container, false).also {
            this.initView(it)
        }
    }



    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        presenter.onDetach()
        // wechatSalePresenter is a lateinit set in initView, so this assumes initView ran for this
        // view.
        wechatSalePresenter.onDetach()

        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Order matters: the adapter and its listeners are set up before the presenters are attached
     * and before the first loadData, so results always find an adapter to fill.
     */
    protected open fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        smartRefreshLayout = view.findViewById(R.id.smart_refresh_layout)
        smartRefreshLayout.apply {
            setEnableNestedScroll(true)
            setEnableLoadMoreWhenContentNotFull(true)
            // With no network, finishRefresh ends the pull animation at once instead of leaving
            // the spinner running.
            setOnRefreshListener {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    loadData(true)
                } else {
                    ToastUtils2.show(context, getString(R.string.network_not_available_new))
                    finishRefresh()
                }
            }
            // Pull-to-refresh starts disabled and is enabled in onGetPairsSuccess only once
            // non-empty data has arrived.
            setEnableLoadMore(false)
            setEnableRefresh(false)
            setEnableOverScrollDrag(true)
            setCategoryId(this@BaseHomeCourseFragment.categoryId)
        }

        // 初始化RecyclerView
        val offset = DensityUtils.getScreenHeight(requireActivity()) * 2
        // The offset passed in is twice the screen height in pixels; for example, a 2000 px tall
        // screen gives 4000.
        layoutManager = OffsetStaggeredGridLayoutManager(offset, 2, 1)
        layoutManager.apply {
            setGapStrategy(2)
            isItemPrefetchEnabled = true
        }

        recyclerView.apply {
            layoutManager = this@BaseHomeCourseFragment.layoutManager
            addItemDecoration(ChannelItemDecoration())
            // createAdapter返回实际Adapter
            this@BaseHomeCourseFragment.adapter =
                createAdapter(categoryId, this@BaseHomeCourseFragment.handler)
            // Inside this apply block, adapter refers to the RecyclerView property, so the
            // fragment's adapter is set through the qualified this on the line above.
            adapter = this@BaseHomeCourseFragment.adapter
        }
        adapter.setOnLiveClickListener(liveItemClickListener)
        // The click only asks the server for sale data; the page opens later in
        // onGetWechatSaleSuccess.
        adapter.setOnSaleClickListener(object : CrmSaleCallback {
            override fun onWechatAddClick(view: View, iSaleBean: ISaleBean) {
                wechatSalePresenter.getWechatSale(
                    AccountManager.getAccountService().getPassport(),
                    categoryId,
                    startPage,
                    statType
                )
            }
        })

        recyclerView.addOnScrollListener(createScrollListener())
        // The tracker maps each visible position to its adapter item through the lambda and
        // records exposure for the current category.
        exposureStat = ExamScrollTracker({ adapter.getItem(it) }, recyclerView, categoryId)
        recyclerView.addOnScrollListener(exposureStat)

        // Observed with viewLifecycleOwner so the observer is dropped with the view and never
        // updates a destroyed adapter.
        ExamChannelStore.getInstance().getChannelLiveData().observe(viewLifecycleOwner) {
            adapter.setChannelModel(it)
        }

        presenter.onAttach(this)
        wechatSalePresenter = WechatSalePresenter(DataManager.getInstance().getEduServerApi())
        // Created after the click callback is registered; this is fine because the callback reads
        // it only when a click happens.
        wechatSalePresenter.onAttach(this)

        // The first load passes false; pull-to-refresh passes true.
        loadData(false)
    }


    /**
     * Sends the passport, category, load flag, startPage and statType; results come back through
     * onGetPairsSuccess or onGetDiscoverModelFailure.
     */
    private fun loadData(loadMore: Boolean) {
        presenter.getDiscoverModel(
            AccountManager.getAccountService().getPassport(),
            categoryId,
            loadMore,
            startPage,
            statType
        )
    }


    /**
     * Overridable values sent with both the discover and private sale requests.
     */
    protected open val statType: String
        get() = "8"
    protected open val startPage: Int
        get() = 1

    override fun onFloatModelLoaded(model: FloatModel?) {
    }

    /**
     * Cache and network results can both arrive here. For example, an empty cached result skips
     * finishRefresh, keeps refresh disabled and requests no float model; a fresh result, even an
     * empty one, ends the refresh and requests the float model.
     */
    override fun onGetPairsSuccess(pairs: HomeModel) {
        val contentModels = pairs.pairs
        // Cached data without content keeps the refresh running until fresh data arrives
        if (contentModels.isNotEmpty() || !pairs.isFromCache()) {
            getRefreshFooter()
        }

        // The cache flag is passed on so the adapter can treat cached data differently from fresh
        // data.
        adapter.setData(pairs.pairs, pairs.isFromCache())

        val models = pairs.pairs
        if (models.isNotEmpty()) {
            smartRefreshLayout.setEnableRefresh(true)
        }
        if (!pairs.isFromCache()) {
            presenter.getFloatModel(categoryId)
        }
    }

    /**
     * Forwards drag start and idle to the optional ScrollStateListener and tells a parent that
     * implements IChangeHomeTabIconListener when the list leaves or reaches the top.
     */
    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> scrollListener?.onScrollStarted(
                        recyclerView
                    )
                    RecyclerView.SCROLL_STATE_IDLE -> scrollListener?.onScrollStopped(recyclerView)
                    else -> {
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A positive dy maps to 2 (scrollUpOffset), a negative dy to 1 (scrollDownOffset),
                // and zero to 0, which leaves the stored direction unchanged.
                val direction = if (dy > 0) {
                    scrollUpOffset
                } else if (dy < 0) {
                    scrollDownOffset
                } else {
                    0
                }
                if (direction != 0 && scrollDirection != direction) {
                    scrollDirection = direction
                }

                val isAtTop = isLayoutAtTop
                // When the parent does not implement the listener, atTop is not updated, so the
                // check runs again on every scroll.
                if (isAtTop != atTop
                    && parentFragment is IChangeHomeTabIconListener
                ) {
                    (parentFragment as IChangeHomeTabIconListener).changeTabIcon(!isAtTop)
                    atTop = isAtTop
                }
            }
        }
    }

    /**
     * Requires initView to have set up layoutManager.
     */
    val isLayoutAtTop: Boolean
        get() = layoutManager.isScrolledToTop()

    fun scrollToTop() {
        recyclerView.scrollToPosition(0)
        // Reset to false so the next onScrolled at the top sees a change and tells the parent
        // again.
        atTop = false
    }

    protected fun getCategoryId(): Int {
        return categoryId
    }

    /**
     * Unlike setCategoryId, this also reloads the list at once for the new category.
     */
    fun setCategoryIdAndReload(categoryId: Int) {
        this.categoryId = categoryId
        loadData(false)
    }

    protected fun setCategoryId(categoryId: Int) {
        this.categoryId = categoryId
    }

    fun setScrollListener(listener: ScrollStateListener) {
        scrollListener = listener
    }

    /**
     * The category is fixed when the factory is built in onCreate; later changes to categoryId
     * reach it only as a request argument.
     */
    open fun createPresenter(categoryId: Int): ExamChannelBaseModel {
        return ExerciseRecordDataSourceFactory(
            DataManager.getInstance().getPracticeDataSource(),
            SimpleDiskLruCache.getInstance(requireContext()),
            DataManager.getInstance().getEduServerApi(),
            DataManager.getInstance().getMallServerApi(),
            categoryId
        )
    }

    open fun createAdapter(categoryId: Int, handler: Handler): ExamChannelAdapter {
        return ExamChannelAdapter(categoryId, handler)
    }

    open fun getSource(): Int {
        return 3
    }


    /**
     * Ends the refresh so the spinner doesn't hang; the adapter keeps whatever data it already
     * shows.
     */
    override fun onGetDiscoverModelFailure(error: Throwable) {
        Logger.e(this, "onGetDiscoverModelFailure!", error)
        getRefreshFooter()
    }


    /**
     * The same finishRefresh() call the no-network refresh path makes, so a failed load leaves the layout as
     * that path does.
     */
    private fun getRefreshFooter() = smartRefreshLayout.finishRefresh()


    /**
     * On logout, resets the adapter's user state to 0 and redraws every item, since any item may
     * depend on login state.
     */
    fun onEventMainThread(msg: AppMessage) {
        if (msg.getKey() == "account_logout") {
            adapter.setUserState(0)
            adapter.notifyDataSetChanged()
        }
    }

    open fun onEventMainThread(msg: BuyGoodsEvent) {
        if (msg.type == CategoryEventType.ON_REFRESH_LIVE_SUBSCRIBE_STATE) {
            // The cast throws if the event has no liveId param or the value is not an Int.
            val liveId = msg.getParam("liveId") as Int
            val res = adapter.updateLiveSubscribeState(liveId)
            adapter.notifyDataSetChanged()
            // The server update with state 1 is sent only when the adapter reports that it changed
            // an item.
            if (res) {
                presenter.updateLiveSubscribeState(liveId, 1, categoryId)
            }
        }
    }

    protected val liveItemClickListener: LiveClickListener = object : LiveClickListener {
        override fun onLiveClick(v: View?, bean: GoodsLiveDetailBean?) {
            // Logged in: free lessons open the subscribe dialog, and paid ones enter the live room
            // with the bean's id, or 0 when the bean is null. Logged out: either the full login
            // page or one-key login, as LoginUtils decides.
            if (AccountManager.getAccountService().isLogin()) {
                // 已登录
                if (bean?.isFree == true) {
                    subscribeLive(bean)
                } else {
                    AccountNavigation.enterLiveRoom(v?.context, bean?.id ?: 0)
                }
            } else {
                // 未登录
                if (LoginUtils.shouldOpenLoginPage(context)) {
                    AccountNavigation.startLogin(v?.context)
                } else {
                    //走一键登录
                    OneKeyLoginManager.getLoginHelper()
                        ?.start(
                            requireActivity(),
                            AccountManager.getAppService()
                                .getIntentIdString(requireContext()),
                            true,
                            true
                        )
                }
            }
        }
    }

    /**
     * A null bean only shows a toast. Otherwise the bean's fields are copied into a SubscribeBean,
     * together with this page's title, source and, when there is one, the category strategy.
     */
    private fun subscribeLive(bean: GoodsLiveDetailBean?) {
        val subscribeBean: SubscribeBean
        if (bean == null) {
            ToastUtils2.show(requireContext(), "当前直播详情信息为空！")
            return
        } else {
            subscribeBean = SubscribeBean().apply {
                liveId = bean.id.toLong()
                isSubscribe = bean.isSubscribe
                topId = bean.topId
                sid = bean.sid
                teacherId = bean.teacherId
                teacherName = bean.teacherName
                cname = bean.cname
                secondCategoryId = bean.secondCategoryId
                secondCategoryName = bean.secondCategoryName
                categoryId = bean.categoryId
                categoryName = bean.categoryName
                belongPage = title()
                lessonName = bean.title
                isFree = bean.isFree
                isSummit = bean.isSummit

                liveLessonId = bean.liveLessonId
                liveLessonName = bean.liveLessonName

                roomId = bean.classId
                seatNum = bean.belongSeatNum
                liveProductId = bean.liveProductId
                goodsId = bean.goodsId

                source = this@BaseHomeCourseFragment.getSource()

                val strategy = ExamChannelModel.getInstance()
                    .getStrategy(this@BaseHomeCourseFragment.categoryId, 2)
                // Strategy fields are left unset when ExamChannelModel has no strategy for this
                // category and type 2.
                if (strategy != null) {
                    strategyBelongExam = strategy.strategyBelongExam
                    strategyId = strategy.id.toLong()
                    strategyName = strategy.name
                    strategySortNum = strategy.strategySortNum
                }

                liveDetailPictureUrl = bean.showHeaderDetailPic
            }
        }

        // One dialog is kept and reused; its constructor gets the first bean, and later clicks
        // replace it through setSubscribeBean before start.
        var presenter: LiveSubscribeDialog? = liveSubscribePresenter
        if (presenter == null) {
            presenter = LiveSubscribeDialog(requireActivity(), requireContext(), subscribeBean, mCompositeSubscription)
        }
        presenter.setSubscribeBean(subscribeBean)
        presenter.setSubscribeType(1)
        presenter.start()
        liveSubscribePresenter = presenter
    }

    /**
     * Sent as belongPage in subscribe data and as the title when opening the private sale page.
     */
    override fun title(): String {
        return "考试频道页"
    }

    //region 私域销售
    private fun openWechatSale(bean: ISaleBean?) {
        // A null bean shows a retry toast instead of opening the page.
        if (bean != null) {
            AccountNavigation.startWechatSale(requireActivity(), bean.jsonString, title())
        } else {
            ToastUtils2.show(requireContext(), "获取数据错误，请稍候重试")
        }
    }

    /**
     * Failures are logged either way, but a toast is shown only when byUser is false; it uses the
     * ApiException message when there is one, otherwise a generic retry text.
     */
    override fun onGetWechatSaleFailed(byUser: Boolean, e: Throwable) {
        Logger.e(this, "onGetWechatSaleFailed", e)
        if (!byUser) {
            ToastUtils2.show(
                requireContext(),
                (e as? ApiException)?.message
                    ?: "获取失败，请稍后重试"
            )
        }
    }

    /**
     * Only results with byUser false open the sale page; other results are ignored here.
     */
    override fun onGetWechatSaleSuccess(byUser: Boolean, wechatSaleBean: ISaleBean) {
        if (!byUser) {
            openWechatSale(wechatSaleBean)
        }
    }
    //endregion
}
