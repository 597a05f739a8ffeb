/*
 * Home index screen that hosts one tab page per question box and keeps the header, countdown
 * banner and guide-line button up to date. onCreateView creates and attaches two presenters: one
 * for courses and pop-up messages, and one for the chat-group sale. onDestroyView detaches both.
 * Presenter callbacks write their results into the singleton stores HomeSaleStore and
 * HomeMessageStore rather than into views, so tab pages can read them. Data loads once in
 * onViewCreated and loads again on a category switch event. onResume reloads the sale only when an
 * earlier unlock launch asked for it.
 */
package com.lorlanex.android.tiku.ui.home.index

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.velrono.data.server.msgcenter.HQMessage
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.common.base.BaseCategoryTabFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.storage.bean.QuestionBox
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.storage.sp.TikuPrefs
import com.lorlanex.android.tiku.ui.browse.BrowseActivity
import com.lorlanex.android.tiku.ui.guideline.GuideLineActivity
import com.lorlanex.android.tiku.ui.home.HomeActivity
import com.lorlanex.android.tiku.ui.home.course.PopMessagePresenter
import com.lorlanex.android.tiku.ui.home.index.model.HomeMessageStore
import com.lorlanex.android.tiku.ui.home.index.model.HomeSaleStore
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity
import com.lorlanex.android.tiku.utils.ActUtils
import com.lorlanex.android.tiku.utils.Manifest
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.wechatsale.presenter.CheckActiveTask
import com.lorlanex.android.wechatsale.presenter.WechatSaleContract
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.binding.FragmentHomeIndexBinding
import event.HomeworkEvent
import callback.CountDownView
import callback.PopMessageView
import launcher.ChapterUnlockLauncher
import secondfloor.SecondFloorHost
import com.yy.android.educommon.log.Logger

class HomeIndexFragment : BaseCategoryTabFragment(), HomeContract.View,
    HomeFragmentV1.IHomeIndexSubFragmentCallback, HomeFragmentV1.IHomeFragmentScrollListener,
    WechatSaleContract.View, CountDownView, PopMessageView, SecondFloorHost {
    /**
     * Set in onCreateView; because it is lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentHomeIndexBinding
    /**
     * Holds the PopMessagePresenter created in onCreateView; it serves both loadCourses and
     * loadPopMessages.
     */
    private lateinit var homeIndexPresenter: HomeContract.Presenter<HomeContract.View>
    /**
     * Stays null until onCreateView, and refreshWechatSale and selectQuestionBoxById do nothing
     * with it while it is null.
     */
    private var wechatSalePresenter: CheckActiveTask<WechatSaleContract.View>? = null

    /**
     * Set when the unlock screen opens without a sale. onResume clears it before reloading, so the
     * reload runs once per launch.
     */
    private var needRefreshWechatSale = false

    companion object {

        /**
         * Starts with an empty Bundle so later code that reads arguments gets a non-null bundle.
         */
        @JvmStatic
        fun newInstance(): HomeIndexFragment {
            val fragment = HomeIndexFragment()
            fragment.arguments = Bundle()
            return fragment
        }

        /**
         * Each click helper opens the target screen first and then reports the click to the
         * Sensors auto-track helper; the fragment is passed in explicitly because these are
         * companion functions.
         */
        @SensorsDataInstrumented
        private fun onEditSubjectClick(fragment: HomeIndexFragment, view:View) {
            EditSubjectActivity.start(
                fragment.activity,
                SpStorage.getInstance().getSecondCategoryId(fragment.context).toLong(),
                SpStorage.getInstance().getSecondCategoryName(fragment.context),false, false
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onGuideLineClick(fragment: HomeIndexFragment,view:View) {
            GuideLineActivity.launch(fragment.requireActivity())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        @SensorsDataInstrumented
        private fun onBrowseClick(
            fragment: HomeIndexFragment,
            url: String,
            view: View,
        ) {
            BrowseActivity.launchWithUrl(fragment.context, url)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onCourseManagerClick(fragment: HomeIndexFragment,view:View) {
            ActUtils.toCourseMangerAct(
                fragment.activity, false, false, false
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * With isRefresh true it asks the presenter for a fresh sale; with false it opens the chapter
     * unlock screen using the last stored sale. The app id picks the channel: "tikuapp" gives
     * wechatFrom "11" and platformId 2, and any other id gives "12" and 3.
     */
    private fun refreshWechatSale(isRefresh: Boolean) {
        if (wechatSalePresenter != null) {
            val categoryId = SpStorage.getInstance().getSecondCategoryId(context)
            // An empty category id skips everything, which also keeps toInt from throwing on an
            // empty string.
            if (!TextUtils.isEmpty(categoryId)) {
                val wechatFrom: String
                val platformId: Int
                if (TextUtils.equals(
                        Manifest.getAppId(requireContext()),
                        "tikuapp"
                    )
                ) {
                    wechatFrom = "11"
                    platformId = 2
                } else {
                    wechatFrom = "12"
                    platformId = 3
                }
                if (isRefresh) {
                    // The result arrives later through onWechatSaleLoaded or onWechatSaleFailed,
                    // which update HomeSaleStore.
                    wechatSalePresenter!!.loadWechatSale(categoryId.toInt(), platformId, wechatFrom, 6)
                } else {
                    val lazyInstance = HomeSaleStore.instance.saleBean.value
                    // A missing bean counts as flag -1. Example: after onWechatSaleFailed stores
                    // null, this branch opens the plain unlock screen and marks the sale for
                    // reload on resume.
                    if ((lazyInstance?.flag ?: -1) < 0) {
                        ChapterUnlockLauncher.launch(
                            requireContext(), categoryId.toInt(),4,wechatFrom,2,platformId,wechatFrom,trackPageTitle()
                        )
                        needRefreshWechatSale = true
                    } else {
                        // When a sale exists, its id and wechatFrom go along, each defaulting to
                        // 0.
                        ChapterUnlockLauncher.launchWithSale(
                            requireContext(),
                            lazyInstance?.id ?: 0L,
                            lazyInstance?.wechatFrom ?: 0,
                            categoryId.toInt(),4,wechatFrom,2,platformId,wechatFrom,trackPageTitle()
                        )
                    }

                }
            }
        }
    }

    /**
     * Courses load only when a second-level category is stored; otherwise nothing is requested.
     */
    private fun loadHomeIndex() {
        val categoryId = SpStorage.getInstance().getSecondCategoryId(context)
        if (TextUtils.isEmpty(categoryId)) {
            return
        }
        homeIndexPresenter.loadCourses(categoryId.toInt())
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_index;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    /**
     * The base class inflates getLayoutResId and the result is asserted non-null. The presenters
     * are created here, before onViewCreated starts the loads that need them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentHomeIndexBinding.bind(view!!)

        wechatSalePresenter = CheckActiveTask<WechatSaleContract.View>()
        wechatSalePresenter!!.onAttach(this)
        homeIndexPresenter = PopMessagePresenter(ApiFactory.getInstance().jApi)
        homeIndexPresenter.onAttach(this)
        // Sets the indicator width to 12dp, the same value selectQuestionBoxById sets again later.
        binding.tabLayout.setSelectedTabIndicatorWidth(
            DensityUtils.dp2px(
                activity,
                12.0f
            )
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Both presenters detach before the base teardown, so later callbacks are not delivered to
        // this view.
        homeIndexPresenter.onDetach()
        if (wechatSalePresenter != null) {
            wechatSalePresenter!!.onDetach()
        }
        super.onDestroyView()
    }

    override fun onEventMainThread(type: HomeworkEvent?) {
        super.onEventMainThread(type)
        // A null event throws at the !!. On a category switch the title, the sale and the courses
        // all reload for the new category.
        if (type!!.type == HomeworkEvent.Type.ON_SWITCH_CATEGORY) {
            binding.homeTitleText.text = SpStorage.getInstance().getSecondCategoryName(activity)

            // 切换科目时立即刷新微信群数据
            refreshWechatSale(true)
            loadHomeIndex()
        }
    }

    override fun onResume() {
        super.onResume()
        // 标记需要刷新时，重新获取微信群数据
        if (needRefreshWechatSale) {
            // The flag is cleared first, so one unlock launch leads to only one reload.
            needRefreshWechatSale = false
            refreshWechatSale(true)
        }
    }

    /**
     * Order matters: listeners and title first, then courses, pop messages and sale. All of these
     * need the binding and presenters set up in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.homeTitleText.setOnClickListener{
            onCourseManagerClick(this, it)
        }
        binding.iconAddCategory.setOnClickListener{
            onEditSubjectClick(this,it)
        }

        // The guide button shows only for the economist variant when the preferences allow it.
        // Otherwise it is GONE, and onRecyclerScrollStateChanged then skips its animations.
        if (AppVariantChecker.isEconomistApp(requireContext()) && TikuPrefs.shouldShowGuideLine(requireContext())) {
            binding.ivGuideLine.visibility = View.VISIBLE
            binding.ivGuideLine.setOnClickListener{
                onGuideLineClick(this,it)
            }
        }else{
            binding.ivGuideLine.visibility = View.GONE
        }
        binding.homeTitleText.text = SpStorage.getInstance().getSecondCategoryName(activity)
        binding.tvTitle.setText(R.string.tiku_app_alias)
        loadHomeIndex()
        onParentLoaded()
        refreshWechatSale(true)
    }

    /**
     * After the base class selects a box, the 12dp indicator width is set again, but only once the
     * sale presenter exists.
     */
    override fun selectQuestionBoxById(categoryId: String?) {
        super.selectQuestionBoxById(categoryId)
        if (wechatSalePresenter != null) {
            binding.tabLayout.setSelectedTabIndicatorWidth(
                DensityUtils.dp2px(
                    activity,
                    12.0f
                )
            )
        }
    }

    /**
     * The economist variant gets HomeFragmentV2; every other variant gets HomeFragmentV4. A null
     * pageTitle becomes an empty string, and category_id must parse as an Int.
     */
    override fun createFragment(questionBox: QuestionBox): AppScreenAutoBaseFragment {
        val isNewMaterialCard = AppVariantChecker.isEconomistApp(requireActivity())
        if (isNewMaterialCard) {
            return HomeFragmentV2.newInstance(questionBox.category_id.toInt(), questionBox.safeId, questionBox.pageTitle?:"")
        } else {
            val v3Fragment = HomeFragmentV4.create(questionBox.category_id.toInt(), questionBox.safeId, questionBox.pageTitle?:"")
            Logger.debug(this, "Creating new HomeFragmentV3 instance")
            return v3Fragment
        }
    }

    /**
     * The countdown layout is always made visible. It gets a click listener that opens the url
     * only when the app id is not "tk_linghang" and the url is non-empty.
     */
    override fun showCourseBanner(url: String) {
        binding.countDownLayout.visibility = View.VISIBLE
        if (!"tk_linghang".equals(
                Manifest.getAppId(
                    requireContext()
                )
            ) &&
            !TextUtils.isEmpty(url)
        ) {
            binding.countDownLayout.setOnClickListener{
                onBrowseClick(this, url,it)
            }
        }
    }

    /**
     * Also passed to ChapterUnlockLauncher as the source page title.
     */
    override fun trackPageTitle(): String {
        return "首页"
    }

    /**
     * Header views handed to the base tab fragment, covering the header, countdown, tab bar,
     * backgrounds and action icons.
     */
    override fun getTabViews(): List<View> {
        return listOf(
            binding.ivLogo,
            binding.tvTitle,
            binding.homeTitleText,
            binding.countDownLayout,
            binding.tabLayout,
            binding.viewWhiteBg,
            binding.viewShadowBg,
            binding.iconAddCategory,
            binding.ivGuideLine
        )
    }

    override fun setCountDownText(day: Int) {
        binding.tvCountDownDay.text = day.toString()
    }

    override fun onCountDownFailure(throwable: Throwable) {
        Logger.error(this, "onGetCountDownFailure: ", throwable)
        // On failure the countdown layout is hidden, even if showCourseBanner made it visible.
        binding.countDownLayout.visibility = View.GONE
    }

    override fun getCountDownView(): View? {
        return binding.viewTabLayoutTop
    }

    override fun getTopView(): View? {
        return binding.viewWhiteBg
    }

    /**
     * Requests pop messages for the current user and category; they come back through
     * onPopMessages into HomeMessageStore.
     */
    override fun onParentLoaded() {
        homeIndexPresenter.loadPopMessages(UserHelper.getUserId().toLong(), SpStorage.getInstance().getSecondCategoryId(context))
    }

    /**
     * A value of false takes the unlock-launch path in refreshWechatSale rather than reloading.
     */
    override fun onRefreshStateChanged(isRefresh: Boolean) {
        refreshWechatSale(isRefresh)
    }

    override fun onWechatSaleLoaded(saleBean: ISaleBean?) {
        val homeSaleStore = HomeSaleStore.instance
        homeSaleStore.saleBean.value = saleBean
    }

    override fun onWechatSaleFailed(throwable: Throwable?) {
        // Clearing the store means the next non-refresh call treats the sale as absent.
        HomeSaleStore.instance.saleBean.value = null
        Logger.error(this, " 题库首页onUpdateWechatSaleFailed ", throwable)
    }

    override fun onPopMessages(popMsgList: List<HQMessage>) {
        HomeMessageStore.instance.messages.value = popMsgList
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        binding.pager.setEnableSwipeScroll(!enabled)
    }

    override fun onRecyclerScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // While the guide button is hidden, scroll changes are ignored.
        if (binding.ivGuideLine.visibility == View.GONE) return
        // 滚动状态监听
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 滚动停止
            binding.ivGuideLine.startResetFloatButton()
        } else {
            // 滚动中
            binding.ivGuideLine.startFloatAnimate(true)
        }
    }

    /**
     * True only when the host is HomeActivity and its tab 0 is selected.
     */
    fun isHomeTabSelected(): Boolean = activity is HomeActivity && (activity as HomeActivity).getSelectedTabPosition() == 0

}
