/*
 * Shows the search results for one circle as four ViewPager tabs, and lets the user run the search
 * again from the top bar. initIntentParams reads the SocialCircleSearchParams extra, which must be
 * present before the adapter is built. This is because buildTabs gives each tab's fragment its own
 * copy, tagged with that tab's businessType. A new search from the keyboard or the search button
 * stores a non-blank keyword on searchParams. It then posts a social_circle_search_refresh message
 * on the default EventBus instead of calling the fragments directly. selectTab and the two state
 * methods let other code drive the pager and the StateLayout.
 */
package com.lorlanex.android.socialcircle.search

import analytics.SocialCircleAnalytics
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lorlanex.android.base.module.viewpager.ViewPagerFragmentAdapter
import com.lorlanex.android.base.module.viewpager.ViewPagerItem
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.base.BaseCircleViewPagerActivity
import com.lorlanex.android.socialcircle.databinding.SocialCircleSearchResultActivityBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.model.SocialCircleRepository
import com.lorlanex.android.socialcircle.search.cache.SearchKeywordCache
import com.lorlanex.android.socialcircle.search.model.SearchResultType
import com.lorlanex.android.socialcircle.search.model.SocialCircleSearchParams
import de.greenrobot.event.EventBus

/**
 * 搜索结果列表页。
 *
 * 以 ViewPager + TabLayout 展示多个 Tab 页（综合/帖子/文件/标签），每个 Tab 对应一种搜索结果类型。
 * 顶部搜索栏支持键盘搜索（IME_ACTION_SEARCH）、清除按钮、搜索按钮和返回。
 *
 * ### 页面结构
 * - 顶部搜索栏：EditText + 清除按钮 + 搜索按钮 + 返回按钮
 * - StateLayout：切换页面状态
 * - ViewPager + TabLayout：四个 Tab 按 SearchResultType 排列
 *
 * ### Tab 类型
 * - Summary：综合搜索结果（[SearchResultType.Summary]）
 * - Post：帖子结果（[SearchResultType.Post]）
 * - File：文件结果（[SearchResultType.File]）
 * - Tag：标签结果（[SearchResultType.Tag]）
 *
 * @see BaseCircleViewPagerActivity 基类
 * @see SearchResultSummaryFragment 综合搜索结果列表，第一个 Tab
 * @see SearchResultPostFragment 帖子搜索结果列表，第二个 Tab
 * @see SearchResultFileFragment 文件搜索结果列表，第三个 Tab
 * @see SearchResultTagFragment 标签搜索结果列表，第四个 Tab
 */
class SocialCircleSearchResultActivity :
    BaseCircleViewPagerActivity<SocialCircleSearchResultActivityBinding, SocialCircleParams>(
        R.layout.social_circle_search_result_activity
    ) {

    /**
     * This stays null until initIntentParams reads it. The !! uses in buildTabs and in the search
     * handlers throw if the extra was missing.
     */
    private var searchParams: SocialCircleSearchParams? = null
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * buildTabs fills this list and hands it to the adapter as it is, so the adapter and this
     * activity hold the same list.
     */
    private val tabItems: ArrayList<ViewPagerItem> = ArrayList()

    /**
     * @details Tab 下标常量及启动入口。
     */
    companion object Launcher {
        // These are the tab positions in the order buildTabs adds the tabs: 0 Summary, 1 Post, 2
        // File, 3 Tag. Pass them to selectTab.
        const val TAB_INDEX_0 = 0
        const val TAB_INDEX_1 = 1
        const val TAB_INDEX_2 = 2
        const val TAB_INDEX_3 = 3

        @JvmStatic
        fun start(
            context: Context,
            params: SocialCircleParams,
            searchParams: SocialCircleSearchParams
        ) {
            val intent = Intent(context, SocialCircleSearchResultActivity::class.java)
            intent.putExtra("intent_params", params)
            // This key must match the one initIntentParams reads back.
            intent.putExtra("circle_search_params", searchParams)
            context.startActivity(intent)
        }
    }

    // ── BaseCircleViewPagerActivity 抽象方法 ──────────────────

    override fun createViewPager(): ViewPager = binding.viewPager

    override fun createTabLayout(): TabLayout = binding.tabLayout

    override fun createAdapter(): FragmentPagerAdapter {
        // The adapter is kept in pagerAdapter as well as being returned to the base class.
        return ViewPagerFragmentAdapter(supportFragmentManager, buildTabs()).also {
            pagerAdapter = it
        }
    }

    // ── BaseCircleViewPagerActivity 覆写 ────────────

    override fun initIntentParams() {
        super.initIntentParams()
        // This reads the search params, and it must run before setupViewPager builds the tabs.
        searchParams = intent.getParcelableExtra<SocialCircleSearchParams>(
            "circle_search_params"
        )
    }

    override fun initData() {
        val keyword = searchParams?.keyword ?: ""
        // The search box is filled with the incoming keyword, or with an empty string when
        // searchParams or its keyword is null.
        binding.searchBar.etSearch.setText(keyword)
        keyword.isBlank()
    }

    override fun initView() {
        setStatusBarParamGetter(StatusBarParamGetter())
        // This is the layout shown when the StateLayout switches to its empty state.
        binding.stateLayout.emptyLayout = R.layout.social_circle_layout_search_empty
        // 调用基类的 ViewPager + TabLayout 初始化
        setupViewPager()
        // A limit of four pages on each side is more than the three neighbours any tab has, so
        // none of the four fragments is destroyed when switching tabs.
        binding.viewPager.offscreenPageLimit = 4
        binding.searchBar.ivBack.setOnClickListener { onBackClick(it) }
        binding.searchBar.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 清除按钮仅在输入框有内容时显示
                if (s.isNullOrEmpty()) binding.searchBar.ivClear.visibility = View.GONE
                else binding.searchBar.ivClear.visibility = View.VISIBLE
            }
        })
        // The lambda returns the handler's result, so only the search action is consumed.
        binding.searchBar.etSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }
        binding.searchBar.ivClear.setOnClickListener { onClearClick(it) }
        binding.searchBar.tvSearch.setOnClickListener { onSearchSubmit(it) }
    }

    /**
     * @details 构造 Tab 列表。
     *
     * 按 [SearchResultType] 依次创建综合、帖子、文件、标签四个 Tab 的 Fragment，
     * 每个 Fragment 使用复制出的搜索参数并设置对应的 businessType。
     */
    private fun buildTabs(): List<ViewPagerItem> {
        // Each tab's fragment gets mParams and a copy of searchParams whose businessType is set to
        // that tab's type. The tab title and the same businessType are also passed to
        // ViewPagerItem.
        tabItems.add(
            ViewPagerItem(
                SearchResultSummaryFragment.create(mParams!!, searchParams!!.copy().apply { businessType = SearchResultType.Summary.businessType }),
                SearchResultType.Summary.text, SearchResultType.Summary.businessType
            )
        )
        tabItems.add(
            ViewPagerItem(
                SearchResultPostFragment.create(mParams!!, searchParams!!.copy().apply { businessType = SearchResultType.Post.businessType }),
                SearchResultType.Post.text, SearchResultType.Post.businessType
            )
        )
        tabItems.add(
            ViewPagerItem(
                SearchResultFileFragment.create(mParams!!, searchParams!!.copy().apply { businessType = SearchResultType.File.businessType }),
                SearchResultType.File.text, SearchResultType.File.businessType
            )
        )
        tabItems.add(
            ViewPagerItem(
                SearchResultTagFragment.create(mParams!!, searchParams!!.copy().apply { businessType = SearchResultType.Tag.businessType }),
                SearchResultType.Tag.text, SearchResultType.Tag.businessType
            )
        )
        // This returns the field itself, not a new list; each further call appends four more items
        // to it.
        return tabItems
    }

    // ── Tab 与页面状态 ────────────────────────────────

    /** @details 程序化选中指定 Tab。 */
    fun selectTab(index: Int) {
        // The index is a pager position, as given by TAB_INDEX_0 through TAB_INDEX_3.
        binding.viewPager.currentItem = index
    }

    /** @details 切换 StateLayout 的页面状态。 */
    fun showLoadingState() {
        binding.stateLayout.showLoading()
    }

    /** @details 切换 StateLayout 的页面状态。 */
    fun showContentState() {
        binding.stateLayout.showContent()
    }

    /**
     * @details 处理返回按钮点击，关闭页面。
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * @details 处理搜索框键盘搜索操作。
     *
     * 当用户点击键盘上的「搜索」按钮时触发，读取搜索框文本并通知结果刷新。
     *
     * @param[textView] 触发 action 的 TextView
     * @param[actionId] 触发的 action ID，IME_ACTION_SEARCH 为搜索
     * @param[event] 键盘事件
     * @return 是否消费了该事件
     */
    private fun onSearchEditorAction(
        textView: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Other action ids return false, so the EditText handles them as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val keyword = binding.searchBar.etSearch.text.toString()
            // A blank entry leaves the previous keyword on searchParams, but the refresh below
            // still carries the blank text.
            if (keyword.isNotBlank()) {
                searchParams!!.keyword = keyword
            }
            postSearchRefresh(keyword)
            hideInputMethod()
            // Returning true marks the search action as handled.
            return true
        }
        return false
    }

    /**
     * @details 处理清除按钮点击。
     *
     * 清空搜索框文本。
     */
    private fun onClearClick(view: View) {
        // Clearing the text triggers onTextChanged, which hides the clear button.
        binding.searchBar.etSearch.text.clear()
    }

    /**
     * @details 处理搜索按钮点击。
     *
     * 关键词非空时保存到搜索参数和搜索历史缓存，上报搜索事件，
     * 然后发送刷新通知并收起键盘。
     */
    private fun onSearchSubmit(view: View) {
        val keyword = binding.searchBar.etSearch.text.toString()
        if (keyword.isNotBlank()) {
            searchParams!!.keyword = keyword
            // Only non-blank keywords are saved to the history cache.
            SearchKeywordCache.saveKeyword(keyword)
        }
        // This is reported on every tap, including a blank keyword. The identity is empty when the
        // circle has no user info or no identity for the user.
        SocialCircleAnalytics.trackSearchClick(
            requireActivity(), mParams!!.socialCircleId.toString(), mParams!!.classId.orEmpty(),
            true, SocialCircleRepository.getInstance().getUserInfo(mParams!!.socialCircleId)
                ?.let { SocialCircleAnalytics.getUserIdentity(it.role, it.specialTag).orEmpty() }.orEmpty(), keyword
        )
        postSearchRefresh(keyword)
        hideInputMethod()
    }

    /**
     * @details 发送 EventBus 搜索刷新消息。
     *
     * 消息类型为 social_circle_search_refresh，携带搜索关键词。
     */
    private fun postSearchRefresh(keyword: String) {
        // Every subscriber on the default bus receives this message; this class does nothing else
        // to refresh the tabs.
        EventBus.getDefault().post(
            AppMessage(
                "social_circle_search_refresh",
                keyword
            )
        )
    }

    /**
     * @details 状态栏参数获取器。
     *
     * 将 root view 作为状态栏内边距应用目标，并禁用 keyBar。
     */
    inner class StatusBarParamGetter : AltStatusBarParamGetter() {
        /**
         * Status-bar padding is applied to the whole root layout, and keyBarEnable returns false.
         */
        override fun getViewSetStatusBarPadding(): View {
            return binding.root
        }

        override fun keyBarEnable(): Boolean {
            return false
        }
    }
}
