/*
 * Shows four activity-rank pages (current week, last week, current month, last month) at pager
 * indices 0 to 3, switched only by tabs and buttons. The week/month buttons and the
 * current/previous period buttons all work by moving the pager to an index. isMonthRank and the
 * button styling are kept in step by the tab listener and the period buttons. initData builds a
 * mini-program share URL. The share button turns the shown page's category name and type, plus
 * that URL, into a ScenePoster inside a full-screen popup.
 */
package com.lorlanex.android.socialcircle.activerank

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.drake.net.utils.scopeLife
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.base.module.utils.StatusBarUtils
import com.lorlanex.android.base.module.viewpager.RankPagerAdapter
import com.lorlanex.android.base.module.viewpager.ViewPagerItem
import com.lorlanex.android.platform.image.ImageLoadListener
import com.lorlanex.android.platform.poster.model.ScenePoster
import com.lorlanex.android.platform.utils.MiniProgramLauncher
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout
import com.lorlanex.android.socialcircle.SocialCircleResources
import com.lorlanex.android.socialcircle.activerank.model.ActiveRankData
import com.lorlanex.android.socialcircle.activerank.model.ActiveRankType
import com.lorlanex.android.socialcircle.activerank.rules.RankRulePopWindow
import com.lorlanex.android.socialcircle.activerank.share.ActiveRankPosterProvider
import com.lorlanex.android.socialcircle.activerank.share.ActiveRankShareView
import com.lorlanex.android.socialcircle.activerank.share.SocialCircleSharePopWindow
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.databinding.ActiveRankBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams

import account.AccountManager
import miniprogram.MiniProgramConfig
import poster.PosterBuilder
import rankpage.RankPage
import rankpage.RefreshablePage

import java.net.URLEncoder

class ActiveRankActivity : BaseSocialCircleActivity<ActiveRankBinding, SocialCircleParams>(SocialCircleResources.ItemViewTypes.activityActiveRank) {

    /**
     * Built in initData. createScenePoster stores it as the poster's goodsId, using an empty
     * string while it is null.
     */
    var shareUrl: String? = null
    /**
     * Created on the first share and reused afterwards. Each show gives it a fresh listener and
     * the latest poster.
     */
    var sharePopWindow: SocialCircleSharePopWindow? = null

    /**
     * Built in initView. createScenePoster and refreshCurrentTab read pages from it by pager
     * index.
     */
    protected var pagerAdapter: RankPagerAdapter?=null
    /**
     * True when the previous-period page (1 or 3) is shown, false for the current period (0 or 2).
     * The two period buttons and tab selection change it.
     */
    var isMonthRank = false // 是否选中上周/上月,否则为本周/本月
    /**
     * Replaced on every share tap, so the popup always shows the page that is currently visible.
     */
    protected var poster: ScenePoster?=null
    /**
     * Created only while both poster and this field are null, which is effectively the first share
     * tap. Both callbacks hide the loading state, and a failure also shows a toast.
     */
    protected var imageListener: ImageLoadListener? = null  // 分享海报图片加载监听

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, params: SocialCircleParams) {
            val intent = Intent(context, ActiveRankActivity::class.java)
            intent.putExtra("intent_params", params)
            context.startActivity(intent)
        }

    }

    override fun initData() {
        scopeLife {

            // Throws if the params are missing, so the screen cannot start without them.
            val params = mParams!!

            // Without a courseId the link targets the index page, otherwise the course detail
            // page.
            var filePath =
                if (params.courseId.isNullOrEmpty()) "pages/index/index" else "pages/courseDetail/courseDetail"

            val query = "ldt&id=" + params.courseId + "&utm_source=rankImg"

            val userId = AccountManager.getInstance().userId

            // The query is URL-encoded before it is passed, because it contains its own & and =
            // separators.
            shareUrl = MiniProgramLauncher.buildShareUrl(
                userId, MiniProgramConfig.appId,
                filePath, 80, URLEncoder.encode(query)
            )
        }
    }

    override fun initView() {

        // The getter returns no padding view, so padding is applied to the back button below
        // instead.
        setStatusBarParamGetter(object : AltStatusBarParamGetter() {
            override fun getViewSetStatusBarPadding(): View? {
                return null
            }

            override fun isStatusBarDarkMode(): Boolean {
                return false
            }
        })

        StatusBarUtils.addStatusBarPadding(this, binding.ivBack)

        // 返回
        binding.ivBack.setOnClickListener { finish() }

        // Swiping and animation are disabled, so the page changes only through the tab and button
        // handlers.
        binding.viewPager.setEnableSmoothScroll(false)
        binding.viewPager.setEnableSwipeScroll(false)
        // A limit of 4 is at least the page count, so none of the four pages is torn down while
        // the user switches.
        binding.viewPager.offscreenPageLimit  = 4
        // Matches the starting page 0, the current week.
        binding.tvWeekRank.isSelected = true

        val viewPagerItems = createPagerItems();
        pagerAdapter = RankPagerAdapter(supportFragmentManager, viewPagerItems);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // tab的选择监听
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions 0 and 1 are weekly pages and 2 and 3 are monthly pages. The indicator,
                // selected button and period labels follow that grouping.
                if (tab?.position == 0 || tab?.position == 1) {
                    binding.weekIndicator.visibility = View.VISIBLE
                    binding.monthIndicator.visibility = View.INVISIBLE
                    binding.tvWeekRank.isSelected = true
                    binding.tvMonthRank.isSelected = false
                    binding.tvCurrentPeriod.text = "本周"
                    binding.tvLastPeriod.text = "上周"
                } else {
                    binding.weekIndicator.visibility = View.INVISIBLE
                    binding.monthIndicator.visibility = View.VISIBLE
                    binding.tvWeekRank.isSelected = false
                    binding.tvMonthRank.isSelected = true
                    binding.tvCurrentPeriod.text = "本月"
                    binding.tvLastPeriod.text = "上月"
                }

                // Recomputed from the position, so a tab change cannot leave the flag stale. For
                // example, position 3 gives true and position 2 gives false.
                isMonthRank = tab?.position == 1 || tab?.position == 3
                updateTabColors()

                // Reloads the newly selected page if it supports refreshing.
                refreshCurrentTab()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })


        // 点击周榜
        binding.tvWeekRank.setOnClickListener {
            // Keeps the chosen period when switching to weekly. For example, on page 3 (last
            // month) isMonthRank is true, so the pager moves to page 1 (last week).
            if (isMonthRank) {
                binding.viewPager.currentItem = 1
            } else {
                binding.viewPager.currentItem = 0
            }
        }

        // 点击月榜
        binding.tvMonthRank.setOnClickListener {
            // Same mapping for monthly: previous period goes to 3, current period to 2.
            if (isMonthRank) {
                binding.viewPager.currentItem = 3
            } else {
                binding.viewPager.currentItem = 2
            }
        }

        // 分享海报
        binding.ivShare.setOnClickListener {
            showSharePoster()
        }

        // 规则说明
        binding.tvRule.setOnClickListener {

            val rankRule = mParams!!.ruleType

            RankRulePopWindow(this@ActiveRankActivity, rankRule).showAtBottom()
        }

        // 上周/上月
        binding.tvLastPeriod.setOnClickListener {
            // The flag and colors are set here before the page changes. The tab listener then
            // derives the same value again from the new position.
            isMonthRank = true
            updateTabColors()
            // tvWeekRank.isSelected records which of week or month is active. For example, weekly
            // with the previous period chosen gives page 1.
            if (binding.tvWeekRank.isSelected) {
                binding.viewPager.currentItem = 1
            } else {
                binding.viewPager.currentItem = 3
            }
        }

        // 本周/本月
        binding.tvCurrentPeriod.setOnClickListener {
            isMonthRank = false
            updateTabColors()
            if (binding.tvWeekRank.isSelected) {
                binding.viewPager.currentItem = 0
            } else {
                binding.viewPager.currentItem = 2
            }
        }

    }

    /**
     * The order of this list defines the index mapping that every handler relies on (0 current
     * week, 1 last week, 2 current month, 3 last month). Titles repeat in pairs because both pages
     * in a pair share a heading.
     */
    private fun createPagerItems(): List<ViewPagerItem> {
        return listOf(
            ViewPagerItem(
                WeeklyRankFragment
                    .create(mParams!!, ActiveRankType.curWeek.type),
                "周榜"
            ),
            ViewPagerItem(
                WeeklyRankFragment
                    .create(mParams!!, ActiveRankType.lastWeek.type),
                "周榜"
            ),
            ViewPagerItem(
                WeeklyRankFragment
                    .create(mParams!!, ActiveRankType.curMonth.type),
                "月榜"
            ),
            ViewPagerItem(
                WeeklyRankFragment
                    .create(mParams!!, ActiveRankType.lastMonth.type),
                "月榜"
            )
        );
    }

    /**
     * The chosen period button gets an orange fill with white text and the other gets a light grey
     * fill with grey text. init() applies the new fill.
     */
    private fun updateTabColors() {
        if (isMonthRank) {
            binding.tvCurrentPeriod.setTextColor(Color.parseColor("#999999"))
            binding.tvLastPeriod.setTextColor(Color.parseColor("#ffffff"))
            binding.tvCurrentPeriod.setFillColor(Color.parseColor("#F5F6F7")).init()
            binding.tvLastPeriod.setFillColor(Color.parseColor("#FF6B3F")).init()
        } else {
            binding.tvLastPeriod.setTextColor(Color.parseColor("#999999"))
            binding.tvCurrentPeriod.setTextColor(Color.parseColor("#ffffff"))
            binding.tvLastPeriod.setFillColor(Color.parseColor("#F5F6F7")).init()
            binding.tvCurrentPeriod.setFillColor(Color.parseColor("#FF6B3F")).init()
        }
    }

    private fun showSharePoster() {
        try {
            // The listener is reused on later taps. Only the poster is rebuilt.
            if (poster == null && imageListener == null) {
                imageListener = object : ImageLoadListener {
                    override fun onLoadSuccess(bitmap: Bitmap) {
                        hideLoading()
                    }

                    override fun onLoadFailed() {
                        hideLoading()
                        ToastUtils2.show(
                            this@ActiveRankActivity,
                            resources.getString(SocialCircleResources.Strings.posterLoadFailed)
                        )
                    }
                }
            }
            // Exceptions from building or showing the poster are caught and printed, so a share
            // failure does not crash the screen.
            poster = createScenePoster()
            showSharePopWindow()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    fun showSharePopWindow() {
        // Skips showing the popup once the activity is no longer active.
        if (!isActive) {
            return
        }

        if (sharePopWindow == null) {
            sharePopWindow = SocialCircleSharePopWindow(this)
        }

        if (sharePopWindow != null) {
            sharePopWindow!!.setOnShareListener(ShareListener(sharePopWindow!!, this))
            // Safe to unwrap only because showSharePoster assigns the poster just before calling
            // this.
            sharePopWindow!!.setViews(poster!!)
            sharePopWindow!!.setFullScreen()
            sharePopWindow!!.setHeight(WindowManager.LayoutParams.MATCH_PARENT)
            // Anchored to the decor view at the bottom with MATCH_PARENT height, so the popup
            // covers the whole window.
            sharePopWindow!!.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * Builds the poster data from the params, the share URL and the page at the current pager
     * index.
     */
    fun createScenePoster(): ScenePoster {
        val scenePoster = ScenePoster()

        val posterBuilder =
            PosterBuilder<ActiveRankData>()
        val activeRankData = ActiveRankData()
        // A null secondCategoryId becomes an empty string.
        activeRankData.secondCategoryId = mParams!!.secondCategoryId ?: ""
        activeRankData.goodsId = shareUrl ?: ""
        var fragment: Fragment? = null
        val currentItem = binding.viewPager.currentItem
        if (pagerAdapter != null) {
            fragment = pagerAdapter!!.getItem(currentItem)
        }
        // The category name and type are filled only when the current page implements RankPage.
        // Otherwise they keep the defaults from ActiveRankData.
        if (fragment is RankPage) {
            activeRankData.secondCategoryName = fragment.categoryName
        }
        if (fragment is RankPage) {
            activeRankData.categoryId = fragment.type
        }
        posterBuilder.setData(activeRankData)
        scenePoster.elements.add(ActiveRankPosterProvider(posterBuilder))
        val activeRankShareView = ActiveRankShareView(this)
        activeRankShareView.setOnLoadImageListener(imageListener)

        return scenePoster
    }

    /**
     * Pages that do not implement RefreshablePage are left unchanged.
     */
    private fun refreshCurrentTab() {
        val currentItem = binding.viewPager.currentItem
        val item = pagerAdapter?.getItem(currentItem)
        if (item is RefreshablePage) {
            item.refresh()
        }
    }

}
