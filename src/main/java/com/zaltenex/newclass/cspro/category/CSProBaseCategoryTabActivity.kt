/*
 * Base activity that loads a class's categories through a presenter and shows one fragment page
 * per category in a ViewPager. onCreate handles the intent, opens the disk cache and builds the
 * model and presenter from it, but loading starts only when loadCategories or reload is called.
 * The presenter answers through onCategoriesLoaded or onCategoryListFail. A non-empty result
 * rebuilds the pages, the adapter and the tabs, then picks the starting page, and selectedCategory
 * then follows the visible page.
 */
package com.zaltenex.newclass.cspro.category

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.base.module.viewpager.ViewPagerItem
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.yy.android.educommon.log.Logger
import categorymvp.CategoryContract
import categorymvp.CategoryModel2
import categorymvp.CategoryModelImpl
import categorymvp.CategoryPresenterImpl

/**
 * @description: 多分类Tab界面基类
 */
abstract class CSProBaseCategoryTabActivity : StudyCenterBaseActivity(), CategoryContract.CategoryView {
    companion object {
        /**
         * Bundle key that CSProBaseCategoryTabFragment.readArguments uses to set
         * switchToCurrentCategory.
         */
        const val KEY_SWITCH_TO_CURRENT_CATEGORY = "key_need_to_switch_to_current_category"
    }

    abstract fun getViewPager(): ViewPager
    protected var pageItems: MutableList<ViewPagerItem> = mutableListOf()
    abstract fun setupTabs()
    abstract fun createFragment(category: CSProCategoryRes.CSProCategory): Fragment
    abstract fun getTabConfig(): CategoryTabInfo

    private var presenter: CategoryContract.CategoryPresenter<CategoryContract.CategoryView>? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    open var cache: SimpleDiskLruCache? = null
    open var adapter: CategoryPagerAdapter? = null
    open var categories: List<CSProCategoryRes.CSProCategory> = mutableListOf()
    open var selectedCategory: CSProCategoryRes.CSProCategory? = null
    /**
     * When true and the tab config gives a selected id above 0, each setupViewPager moves to that
     * category's page. Otherwise the pager's current page is used.
     */
    var switchToCurrentCategory = true

    fun getCurrentFragment(): Fragment? {
        val pagerAdapter = adapter ?: return null
        return if (pagerAdapter.count <= 0 || getViewPager().currentItem >= pagerAdapter.count) {
            null
        } else {
            pagerAdapter.getItem(
                getViewPager().currentItem
            )
        }
    }

    /**
     * An index at or past the end of the list clears the selection; for example, position 3 with
     * three categories gives null.
     */
    open fun selectCategory(position: Int) {
        selectedCategory = if (position >= categories.size) {
            null
        } else {
            categories[position]
        }
    }


    open fun handleIntent(intent: Intent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { handleIntent(it) }
        // The cache is opened before createPresenter because createModel passes it to
        // CategoryModelImpl.
        cache = SimpleDiskLruCache.open(this)
        createPresenter()
    }

    override fun onDestroy() {
        detachPresenter()
        cache?.close()
        super.onDestroy()
    }

    private fun selectCurrentCategory() {
        if (switchToCurrentCategory && getTabConfig().getSelectedCategoryId() > 0) {
            // 要切换到外面选中的Category标签
            var switchedIndex = -1
            // The loop does not stop at a match, so if several categories share the id the last
            // one wins. For example, a match at index 2 sets currentItem to 2, ViewPager reports
            // onPageSelected(2), and the listener calls selectCategory(2).
            for ((index, category) in categories.withIndex()) {
                if (category.categoryId == getTabConfig().getSelectedCategoryId()) {
                    // find it!
                    getViewPager().currentItem = index
                    switchedIndex = index
                }
            }
            // -1 means no category had the id, so the pager stays on its current page and that
            // page is selected directly.
            if (switchedIndex == 0 || switchedIndex == -1) {
                // 因为跳转到第一个tab，不会回掉onPageSelected，所以要主动回调
                selectCategory(getViewPager().currentItem)
            }
        } else {
            selectCategory(getViewPager().currentItem)
        }
    }


    open fun setupViewPager() {
        // The listener is added only once, so setting up again after reload does not stack
        // duplicate callbacks.
        if (pageChangeListener == null) {
            pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    selectCategory(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            }
            getViewPager().addOnPageChangeListener(pageChangeListener as ViewPager.OnPageChangeListener)
        }
        pageItems.clear()
        for (category in categories) {
            val fragment = createFragment(category)
            val fragmentTitle: String = if (category.categoryAliasOrName != null) {
                category.categoryAliasOrName
            } else {
                ""
            }
            pageItems.add(ViewPagerItem(fragment, fragmentTitle))
        }
        // A new adapter replaces the old one on each call. Tabs and the starting page are set only
        // after it is attached, because both depend on the pager's pages.
        adapter = CategoryPagerAdapter(this, supportFragmentManager, pageItems)
        getViewPager().adapter = adapter
        setupTabs()
        selectCurrentCategory()
    }

    open fun showEmptyView() {
    }

    open fun reload() {
        loadCategories()
    }

    open fun loadCategories() {
        // 按照class 请求Category
        presenter?.loadCategoryList(AccountUtils.getToken(), getTabConfig().getClassId())
    }

    open fun createModel(): CategoryModel2 {
        return CategoryModelImpl(cache)
    }

    open fun createPresenter() {
        presenter = CategoryPresenterImpl(createModel())
        presenter?.onAttach(this)
    }

    open fun detachPresenter() {
        presenter?.onDetach()
    }

    override fun onCategoryListFail(e: Throwable) {
        Logger.e(this, "keepon onGetGoodsCategoryListFail ", e)
        showEmptyView()
    }

    /**
     * categories is replaced even when the list is empty. An empty list shows the empty view and
     * leaves the existing pager as it was.
     */
    override fun onCategoriesLoaded(cSProCategoryList: MutableList<CSProCategoryRes.CSProCategory>) {
        categories = cSProCategoryList
        if (cSProCategoryList.isEmpty()) {
            showEmptyView()
        } else {
            setupViewPager()
        }
    }

    /**
     * Supplied by subclasses: the class id sent with the category request, and the category id to
     * open first, where 0 or less means none.
     */
    interface CategoryTabInfo {
        fun getClassId(): Int
        fun getSelectedCategoryId(): Int
    }
}
