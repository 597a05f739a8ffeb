/*
 * Builds a tabbed pager of live lists for one second-level category. onCreate attaches a
 * CategoryListPresenter and requests categories, and the presenter answers through showCategories,
 * onError or the loading view. The first showCategories call builds the pager adapter, links the
 * tabs and jumps to the category id from the intent, and each page is a LiveCategoryTypeFragment.
 * The adapter, the popup window listener and the selection helpers all read the same categories
 * field, so they see nothing until the list arrives.
 */
package com.lorlanex.android.tiku.ui.live

import account.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.binding.CategoryLiveListBinding2
import com.zaltenex.newclass.mall.liveinfo.liveauditor.MySubscribeActivity
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.ui.live.presenter.CategoryContract
import com.lorlanex.android.tiku.ui.live.presenter.CategoryListPresenter
import com.lorlanex.android.tiku.ui.live.widget.SelectCategoryWindow
import com.android.tiku.fireman.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yy.android.educommon.log.Logger
import category.CategoryItem

/**
 * Shows one tab per CategoryItem loaded by the presenter, with a popup window as another way to
 * pick a tab.
 */
class CategoryLiveListActivityV2 : AppBaseActivity(), View.OnClickListener,
    CategoryContract.CategoryView {

    private lateinit var binding: CategoryLiveListBinding2
    private var pagerAdapter: CategoryPagerAdapter? = null
    /**
     * Null until showCategories runs, and the adapter's count, titles and pages and the popup
     * listener all read this list.
     */
    private var categories: List<CategoryItem>? = null
    /**
     * Created on the first tap of the category image and reused after that.
     */
    private var categoryWindow: SelectCategoryWindow? = null
    private var secondCategoryId = 0
    /**
     * The category to open first, which defaults to secondCategoryId when the intent lacks it.
     */
    private var categoryId = 0
    private var presenter: CategoryContract.CategoryPresenter<CategoryContract.CategoryView>? = null

    /**
     * Used both for the first load and for retries from the loading view, and does nothing while
     * presenter is null.
     */
    private fun requestData() {
        presenter?.loadCategories(this, secondCategoryId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CategoryLiveListBinding2.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        secondCategoryId = intent.getIntExtra(EXTRA_SECOND_CATEGORY_ID, secondCategoryId)
        // The default is the secondCategoryId already read, so this read must stay after that one.
        categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, secondCategoryId)
        // Stores the status view in the base-class field so the retry listener below can be
        // attached to it.
        mLoadingDataStatusView = binding.loadingStatusView
        binding.titleBar.setOnRightClickListener { _, _ ->
            MySubscribeActivity.start(this)
        }
        binding.secondCategoryImage.setOnClickListener(this)
        // The presenter must be created and attached before the first requestData, or that request
        // is skipped.
        presenter = CategoryListPresenter()
        presenter?.onAttach(this)
        mLoadingDataStatusView.setOnClickListener { view ->
            requestData()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        requestData()
    }

    private fun reportCurrentCategory() {
        val index = binding.viewPager.currentItem
        categories?.let { categories ->
            if (categories.size > index) {
                val secondCategoryId = categories[index].secondCategoryId
                AccountManager.getInstance().saveSecondCategoryId(secondCategoryId)
            }
        }
    }

    /**
     * Moves the pager to the first category whose categoryId matches and returns true. It returns
     * false and leaves the page unchanged when the list is null or nothing matches. Example: ids
     * [5, 8, 9] and categoryId 9 select page 2.
     */
    private fun selectCategoryById(categoryId: Int): Boolean {
        categories?.let {
            for (i in it.indices) {
                if (categoryId == it[i].categoryId) {
                    binding.viewPager.currentItem = i
                    return true
                }
            }
        }
        return false
    }

    /**
     * Unlike selectCategoryById, this falls back to page 0 when no id matches, and it requires
     * categories to be loaded already.
     */
    fun selectCategory(categoryId: Int) {
        var pos = 0
        categories!!.let {
            for (i in it.indices) {
                if (it[i].categoryId == categoryId) {
                    pos = i
                    break
                }
            }
        }
        binding.viewPager.currentItem = pos
    }

    companion object {
        private const val EXTRA_SECOND_CATEGORY_ID = "extra_second_category_id"
        private const val EXTRA_CATEGORY_ID = "extra_category_id"

        @JvmStatic
        fun start(context: Context, secondCategoryId: Int, categoryId: Int) {
            val intent = Intent(context, CategoryLiveListActivityV2::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_SECOND_CATEGORY_ID, secondCategoryId)
                putExtra(EXTRA_CATEGORY_ID, categoryId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Only the first call builds the adapter, links the TabLayout and selects the intent's
     * category. Later calls only replace the stored list that the adapter reads.
     */
    override fun showCategories(categories: List<CategoryItem>?) {
        this.categories = categories
        if (pagerAdapter == null) {
            pagerAdapter = CategoryPagerAdapter(supportFragmentManager)
            binding.viewPager.adapter = pagerAdapter
            binding.tabLayout.setTabMode(0)
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            // Keeps up to four pages on each side of the current one alive instead of recreating
            // their fragments.
            binding.viewPager.offscreenPageLimit = 4
            // Runs after setupWithViewPager so the tabs follow the jump, and an unmatched id
            // leaves the first page showing.
            selectCategoryById(categoryId)
        }
    }


    /**
     * An open category window is closed first, so only a second back press leaves the activity.
     */
    override fun onBackPressed() {
        if (categoryWindow != null && categoryWindow!!.isShowing) {
            categoryWindow!!.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v.id == R.id.live_auditorium_more_second_category_img) {
            // The window and its listener are built once, and later taps only refresh and show it.
            if (categoryWindow == null) {
                categoryWindow = SelectCategoryWindow(this)
                categoryWindow?.setListener(object : SelectCategoryWindow.OnCategorySelectListener {
                    // Accepts the pick only when position is in range and the item there still has
                    // the same categoryId. This keeps a window showing an old list from moving the
                    // pager to the wrong page, and otherwise the window stays open.
                    override fun onCategorySelected(position: Int, id: Int) {
                        categories?.let { categories ->
                            if (categories.size > position) {
                                if (categories[position].categoryId == id) {
                                    pagerAdapter?.let {
                                        if (it.count > position) {
                                            binding.viewPager.currentItem = position
                                        }
                                    }
                                    categoryWindow?.dismiss()
                                }
                            }
                        }
                    }

                    override fun onCloseViewClick() {

                    }

                    // Reloads the window with the current list and marks the page now showing as
                    // selected, so reopening reflects swipes made while it was closed.
                    override fun onDismiss() {
                        categories?.let { categories: List<CategoryItem> ->
                            val currentItem = binding.viewPager.currentItem
                            if (categories.size > currentItem) {
                                categoryWindow?.setSelectedId(categories[currentItem].categoryId)
                            }
                            categoryWindow?.setCategories(categories)
                        }

                    }
                })
            }
            categoryWindow?.notifyDismiss()
            categoryWindow?.showAtLocation(binding.tabLayout, Gravity.BOTTOM, 0, 0)
        }
        // Every click is reported to the analytics helper, whichever view it came from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * An inner class, so it reads the activity's categories and secondCategoryId directly.
     */
    inner class CategoryPagerAdapter(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!, 1) {
        /**
         * Returns 0 while categories is null, so the pager shows no pages before data arrives.
         */
        override fun getCount(): Int {
            return categories?.size ?: 0
        }

        /**
         * The first page is always created with category id 0, whatever its item holds, and other
         * pages pass their item's categoryId. Example: items with ids [3, 12, 15] at position 2
         * give create(secondCategoryId, 15), while position 0 gives create(secondCategoryId, 0).
         */
        override fun getItem(position: Int): Fragment {
            val category = categories!![position]
            return if (position == 0) {
                LiveCategoryTypeFragment.create(this@CategoryLiveListActivityV2.secondCategoryId,
                    0)
            } else LiveCategoryTypeFragment.create(this@CategoryLiveListActivityV2.secondCategoryId,
                category.categoryId)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return categories!![position].categoryName
        }
    }

    override fun onDestroy() {
        // Pairs with the onAttach made in onCreate.
        presenter?.onDetach()
        super.onDestroy()
    }

    override fun onError(throwable: Throwable) {
        // Shows the error state built from the throwable, and tapping that view retries through
        // requestData.
        binding.loadingStatusView.showErrorViewByThrowable(throwable)
        Logger.e(this, "keepon  onError", throwable)
    }

    override fun showLoadingView() {
        super.showLoadingView()
    }
}
