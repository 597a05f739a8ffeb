/*
 * An abstract activity base that shows product categories as tabs over a ViewPager, with one
 * fragment per category supplied by the subclass. onCreate opens a disk cache and registers on the
 * EventBus. loadCategories then uses the cached JSON when it parses to a non-empty list, and
 * otherwise asks a remote presenter that is attached with this activity as its view.
 * onCategoriesLoaded stores the list and builds the tabs, the pager adapter and the category
 * manager, then restores the last selected tab. Later bus events refresh study-plan flags and tab
 * data from the same cache.
 */
package com.zaltenex.newclass.studycenter.category.base

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.velrono.data.server.sc.entity.SCGoodsProductCategory
import com.zaltenex.newclass.studycenter.category.CategoryRemotePresenter
import com.zaltenex.newclass.studycenter.category.contract.CategoryPresenter
import com.zaltenex.newclass.studycenter.category.contract.CategoryView
import com.zaltenex.newclass.studycenter.category.adapter.CategoryPagerAdapter
import com.zaltenex.newclass.studycenter.category.bean.CategorySortBean
import com.zaltenex.newclass.studycenter.category.bean.CategoryTabItem
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils
import com.zaltenex.newclass.studycenter.category.widgets.CategoryManagerView
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import com.zaltenex.newclass.studycenter.schooltimetable.pruduct.widget.StudyCenterTabContainer
import com.zaltenex.newclass.utils.StudyCenterPreferences
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import event.BuyGoodsEvent
import event.CategoryEventType

abstract class StudyCenterBaseCategoryTabActivity : StudyCenterBaseActivity(), CategoryView {

    /**
     * Cleared and refilled on every setupViewPager run, and the same list instance is handed to
     * the new pager adapter.
     */
    private var categoryTabs: MutableList<CategoryTabItem> = mutableListOf()
    private var pagerAdapter: CategoryPagerAdapter? = null
    private var categories: List<SCGoodsProductCategory> = listOf()
    /**
     * Only read in loadCategories; while true the cache is checked before any network request.
     */
    private var useCache: Boolean = true
    private var cache: SimpleDiskLruCache? = null
    private var sortState: CategorySortBean? = null
    private var categoryManager: CategoryManagerView? = null
    private var presenter: CategoryPresenter<CategoryView>? = null
    /**
     * Kept so the listener is created and added to the pager only once, even when categories are
     * loaded several times.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null

    abstract val viewPager: ViewPager
    abstract val categoryTabContainer: StudyCenterTabContainer
    abstract val categoryParams: CategoryRequestParams
    abstract fun createCategoryFragment(category: SCGoodsProductCategory): Fragment

    open fun getCategories(): List<SCGoodsProductCategory> = categories

    /**
     * Returns null for an empty list; otherwise the pager's current position is used directly as
     * the index into getCategories().
     */
    fun getSelectedCategory(): SCGoodsProductCategory? {
        return if (getCategories().isNotEmpty()) {
            getCategories()[viewPager.currentItem]
        } else {
            null
        }
    }


    override fun onCategoriesLoaded(categories: List<SCGoodsProductCategory>) {
        setCategories(categories)
        setupViewPager()
    }

    /**
     * A failure is only logged, so no tabs are built and the pager keeps whatever adapter it had.
     */
    override fun onCategoryLoadFail(throwable: Throwable) {
        Logger.error(this, "keepon onGetGoodsCategorySortListFail ", throwable)
    }

    /**
     * 设置栏目信息
     */
    open fun setCategories(categories: List<SCGoodsProductCategory>) {
        this.categories = categories
    }

    /**
     * 加载本地缓存中的category
     */
    open fun loadCategories() {
        if (useCache) {
            val key = CategoryUtils.getCategoryCacheKey(categoryParams.categoryType)
            // getCache() must already be set, which onCreate does; the !! throws if this runs
            // before that.
            if (getCache()!!.containsKey(key)) {
                val json = getCache()!!.getString(key)
                val list = CategoryUtils.parseCategoryList(json)
                // An empty parsed list counts as a cache miss and falls through to the network
                // request.
                if (list.isNotEmpty()) {
                    onCategoriesLoaded(list)
                    return
                }
            }
        }

        // 读取本地缓存的 category 失败
        // 读取缓存失败时，请求网络获取栏目缓存
        requestCategoriesFromNet()
    }

    /**
     * 从网络加载category
     */
    open fun requestCategoriesFromNet() {
        // The presenter is created once with the cache and attached to this view; later calls
        // reuse it, and onDestroy detaches it.
        if (presenter == null)
            presenter = CategoryRemotePresenter<CategoryView>(getCache()!!).also {
                it.onAttach(this)
            }

        presenter!!.getGoodsCategorySortList(categoryParams.categoryType,
                categoryParams.subjectId,
                categoryParams.categoryId,
                categoryParams.sourceType)
        Logger.info(this, "keepon getGoodsCategorySortList from net")
    }

    open fun setCache(cache: SimpleDiskLruCache?) {
        this.cache = cache
    }

    open fun getCache(): SimpleDiskLruCache? {
        return cache
    }

    protected fun setCategoryTabs(categoryTabs: MutableList<CategoryTabItem>) {
        this.categoryTabs = categoryTabs
    }

    protected val pageAdapter: CategoryPagerAdapter?
        get() = pagerAdapter

    protected val tabItems: MutableList<CategoryTabItem>
        get() = categoryTabs

    protected fun setPagerAdapter(adapter: CategoryPagerAdapter?) {
        pagerAdapter = adapter
    }

    private fun setupViewPager() {
        val category = categoryParams.categoryType
        if (pageListener == null) {
            pageListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // Maps the selected position back to its category id and saves it under the
                    // current categoryType, which selectSavedCategory reads on the next load.
                    val categoryId = pageAdapter!!.getCategoryId(position).toLong()
                    StudyCenterPreferences.saveLastCategoryId(this@StudyCenterBaseCategoryTabActivity,
                            category, categoryId)
                }
            }
            viewPager.addOnPageChangeListener(pageListener!!)
        }

        categoryTabs.clear()
        for (category in getCategories()) {
            if (TextUtils.isEmpty(category.categoryName)) {
                // Fills a missing name in place on the category object: the name from
                // getCategoryName, or the default name when that is empty.
                category.categoryName =
                        if (TextUtils.isEmpty(CategoryUtils.getCategoryName(category.category.toInt())))
                            CategoryUtils.getDefaultCategoryName(category.category.toInt())
                        else
                            CategoryUtils.getCategoryName(category.category.toInt())
            }
            // A category whose name is still null, or whose fragment comes back null, gets no tab.
            val tabTitle = category.categoryName ?: continue
            val frag = createCategoryFragment(category) ?: continue

            categoryTabs.add(CategoryTabItem(frag, tabTitle, category.category, category.isIsInStudyPlan))
        }

        // A fresh adapter is built on each load from the rebuilt tab list.
        pagerAdapter = CategoryPagerAdapter(supportFragmentManager, categoryTabs)
        viewPager.adapter = pagerAdapter
        // Bound after the adapter is set so the tab layout takes its titles from the new pages.
        categoryTabContainer.tabLayout.setupWithViewPager(viewPager)

        setupCategoryManager()

        selectSavedCategory(category)
    }

    private fun setupCategoryManager() {
        val ivCategoryMgr = categoryTabContainer.ivCategoryMgr
        // A snapshot of the loaded categories and the request params, handed to the manager view
        // for sorting.
        sortState = CategorySortBean().apply {
            setCategories(this@StudyCenterBaseCategoryTabActivity.getCategories())
            setSubjectId(categoryParams.subjectId)
            setCategoryType(categoryParams.categoryType)
            setGoodsId(categoryParams.goodsId)
            setCategoryId(categoryParams.categoryId)
        }

        // The first lambda reports the current category id (0 when there is no adapter); the
        // second moves the pager to the page of a chosen id, ignoring negative positions.
        categoryManager = CategoryManagerView(this,
                ivCategoryMgr,
                sortState!!,
                getCache()!!,
                supportFragmentManager,
                { pagerAdapter?.getCategoryId(viewPager.currentItem) ?: 0L },
                { categoryId ->
                    pagerAdapter?.getPositionByCategoryId(categoryId)
                            ?.takeIf {
                                // valid index
                                it >= 0
                            }
                            ?.apply {
                                viewPager.currentItem = this
                            }
                })
    }

    // 取出之前默认选中的栏目id，并设置给viewpager
    private fun selectSavedCategory(category: Int) {
        // A stored id of 0 or less means nothing was saved, so the pager stays on its current
        // page.
        val lastCategory = StudyCenterPreferences.getLastCategoryId(this, category).toLong()
        if (lastCategory > 0L) {
            // Positions of 0 or below are skipped; for example, a saved id found at position 3
            // sets the pager to page 3, while one at position 0 changes nothing.
            pagerAdapter!!.getPositionByCategoryId(lastCategory)
                    .takeUnless { it <= 0 }
                    ?.also {
                        viewPager.currentItem = it
                    }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cache is opened before anything reads it; loadCategories, the presenter and the
        // manager view all use it with !!.
        setCache(SimpleDiskLruCache.open(this))
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        presenter?.onDetach()
        EventBus.getDefault().unregister(this)
        // Closed only after the presenter is detached and the bus is unregistered.
        getCache()?.close()
        super.onDestroy()
    }

    fun onEvent(event: BuyGoodsEvent) {
        when (event.firstSetting) {
            CategoryEventType.ON_STUDY_PLAN_SAVE_SUCCESS -> {
                // The three lambdas check that a cache exists, that it holds this categoryType's
                // key, and read that entry.
                val categories = CategoryUtils.loadCachedCategories(
                        { getCache() != null },
                        { getCache()!!.containsKey(CategoryUtils.getCategoryCacheKey(categoryParams.categoryType)) },
                        { getCache()!!.getString(CategoryUtils.getCategoryCacheKey(categoryParams.categoryType)) })
                val sorts = categoryManager?.getSortBean()?.getCategorySorts()
                // Does nothing when the cache has no categories or the manager has no sort bean
                // yet.
                if (categories.isNullOrEmpty() || sorts == null) {
                    return
                }

                val oldSize = sorts.size
                // Only a list with the same count as the current sorts is applied; for example, 6
                // cached categories against 5 sorts are ignored.
                if (categories.size != oldSize) {
                    return
                }
                categoryManager?.getSortBean()?.setCategories(CategoryUtils.sortCategories(categories))
                // 处理学习计划中栏目
                val resetCategory: MutableList<Long> = ArrayList()
                for (i in categories.indices) {
                    val item = categories[i]
                    if (item.isIsInStudyPlan) {
                        resetCategory.add(item.category)
                    }
                }
                if (pagerAdapter != null) {
                    pagerAdapter!!.updateStudyPlanCategories(resetCategory)
                }

                // Lets the tab container recompute which tabs are shown after the study-plan
                // change.
                categoryTabContainer.updateTabVisibility()
            }
            CategoryEventType.ON_STUDY_PLAN_CATRGORIES_CHANGE -> {
                // Needs both a built adapter and an open cache; otherwise the event is ignored.
                val adapter = pagerAdapter ?: return
                if (getCache() == null) return

                val key = CategoryUtils.getCategoryCacheKey(categoryParams.categoryType)
                if (getCache()!!.containsKey(key)) {
                    val list = CategoryUtils.parseCategoryList(getCache()!!.getString(key))
                    // Tabs are updated only when the cached list has as many entries as the
                    // adapter has categories.
                    if (list.size == adapter.getCategoryCount()) {
                        adapter.updateTabs(CategoryUtils.buildTabUpdates(list))
                    }
                }
            }
            else -> {
            }
        }
    }


    /**
     * Request values supplied by the subclass; categoryType also keys the cache entry and the
     * saved selection, and goodsId is only passed into the sort state.
     */
    interface CategoryRequestParams {
        val categoryType: Int
        val subjectId: Int
        val categoryId: Long
        val goodsId: Int
        val sourceType: Int
    }
}
