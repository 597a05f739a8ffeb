/*
 * Fragment form of the category tab screen, which builds one child-fragment page per loaded
 * category inside a ViewPager. onCreate reads the arguments, opens the disk cache, builds the
 * model and presenter, and starts loading at once. Each load result replaces categories and
 * rebuilds the pages, the adapter and the tab layout, then picks the starting page.
 * handlePageChanged keeps selectedCategory in step with the visible page.
 */
package com.zaltenex.newclass.cspro.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.velrono.data.server.cspro.response.CSProCategoryRes
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.base.module.viewpager.ViewPagerItem
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout
import com.yy.android.educommon.log.Logger
import categorymvp.CategoryContract
import categorymvp.CategoryModel2
import categorymvp.CategoryModelImpl
import categorymvp.CategoryPresenterImpl

/**
 * @description: 多分类Tab界面基类
 */
abstract class CSProBaseCategoryTabFragment : StudyCenterBaseFragment(), CategoryContract.CategoryView,
    PageLifecycleAware, PageVisibilityAware {
    abstract fun getViewPager(): ViewPager
    abstract fun getTabLayout(): TabLayout?
    protected var pageItems: MutableList<ViewPagerItem> = mutableListOf()
    abstract fun createFragment(category: CSProCategoryRes.CSProCategory): Fragment
    private var presenter: CategoryContract.CategoryPresenter<CategoryContract.CategoryView>? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    abstract fun getTabConfig(): CategoryTabConfig
    /**
     * Replaced on every setupViewPager; getCurrentFragment returns null while it is still null.
     */
    private var adapter: CategoryPagerAdapter? = null

    open var cache: SimpleDiskLruCache? = null
    open var categories: List<CSProCategoryRes.CSProCategory> = mutableListOf()
    open var selectedCategory: CSProCategoryRes.CSProCategory? = null
    var switchToCurrentCategory = true

    /**
     * The current value is the default, so a bundle without the key leaves switchToCurrentCategory
     * unchanged.
     */
    open fun readArguments(bundle: Bundle) {
        switchToCurrentCategory = bundle.getBoolean(
            CSProBaseCategoryTabActivity.KEY_SWITCH_TO_CURRENT_CATEGORY,
            switchToCurrentCategory
        )
    }

    override fun getCategoryList(): List<CSProCategoryRes.CSProCategory>? {
        return categories
    }

    /**
     * Both bounds are checked, so an empty list or an out-of-range page gives null instead of
     * throwing.
     */
    override fun getCurrentCategory(): CSProCategoryRes.CSProCategory? {
        val i = getViewPager().currentItem
        return if (i >= 0 && i < categories.size) {
            categories[i]
        } else {
            null
        }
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

    /**
     * A failure is only logged; the pager keeps whatever pages it already had.
     */
    override fun onCategoryListFail(e: Throwable) {
        Logger.e(this, "keepon onGetGoodsCategoryListFail ", e)
    }

    /**
     * An empty list still goes through setupViewPager, which gives an empty adapter and a null
     * selectedCategory.
     */
    override fun onCategoriesLoaded(categories: MutableList<CSProCategoryRes.CSProCategory>) {
        this.categories = categories
        setupViewPager()
    }

    fun getCurrentFragment(): Fragment? {
        return adapter?.getFragment(getViewPager().currentItem)
    }

    /**
     * load categories.
     */
    open fun loadCategories() {
        // 按照class 请求Category
        presenter?.loadCategoryList(AccountUtils.getToken(), getTabConfig().getClassId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read before loadCategories, so switchToCurrentCategory is set before
        // any setupViewPager uses it.
        arguments?.let { readArguments(it) }
        // The cache must exist before createPresenter, because createModel passes it to the model.
        cache = SimpleDiskLruCache.open(requireContext())
        createPresenter()
        loadCategories()
    }

    override fun onDestroy() {
        detachPresenter()
        cache?.close()
        super.onDestroy()
    }

    /**
     * An index at or past the end of categories clears selectedCategory; for example, position 0
     * with an empty list gives null.
     */
    open fun handlePageChanged(position: Int) {
        selectedCategory = if (position >= categories.size) {
            null
        } else categories[position]

        Logger.p(this, "keepon handlePageChanged position=$position categoryList=$categories")
    }

    open fun selectCurrentCategory() {
        if (switchToCurrentCategory && getTabConfig().getSelectedCategoryId() > 0) {
            // 要切换到外面选中的Category标签
            var switchedIndex = -1
            // Every matching index moves the pager, so the last match wins. Moving to a page other
            // than the current one makes ViewPager call onPageSelected, which runs
            // handlePageChanged.
            for ((index, category) in categories.withIndex()) {
                if (category.categoryId == getTabConfig().getSelectedCategoryId()) {
                    // find it!
                    getViewPager().currentItem = index
                    switchedIndex = index
                }
            }
            // -1 means no category had the id, so the page already showing is handled directly.
            if (switchedIndex == 0 || switchedIndex == -1) {
                // 因为跳转到第一个tab，不会回掉onPageSelected，所以要主动回调
                handlePageChanged(getViewPager().currentItem)
            }
        } else {
            handlePageChanged(getViewPager().currentItem)
        }
    }

    /**
     * When getTabLayout returns null, no tabs are linked to the pager.
     */
    protected open fun setupTabLayout() {
        getTabLayout()?.setupWithViewPager(getViewPager())
    }


    open fun setupViewPager() {
        // The listener is added once per fragment instance, so reloads do not register the same
        // callback twice.
        if (pageChangeListener == null) {
            pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    handlePageChanged(position)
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
        // The child fragment manager hosts the pages because they sit inside this fragment. The
        // tab layout and starting page are set after the adapter is attached, since both depend on
        // its pages.
        adapter = CategoryPagerAdapter(requireContext(), childFragmentManager, pageItems)
        getViewPager().adapter = adapter
        setupTabLayout()
        selectCurrentCategory()
    }

    /**
     * getClassId goes with the category request, and a getSelectedCategoryId above 0 names the
     * category to open first.
     */
    interface CategoryTabConfig {
        fun getCourseId(): Int
        fun getClassId(): Int
        fun getSelectedCategoryId(): Int
    }
}
