/*
 * Shows prediction question boxes for an exam category as tabs over a ViewPager, with one fragment
 * per box. The paper map, keyed by category id, comes from the launching intent or from
 * TestPreContractPresenter. Its keys are matched against the child categories that CategoryManager
 * returns for secondCategoryId, and the matches are sent to CategoryBoxListPresenter. When the
 * boxes arrive, the pager is built from them. A status of 2 shows a tips layout instead of loading
 * anything.
 */
package com.lorlanex.android.tiku.ui.testprediction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import app.ui.binding.TestPredictionBinding

import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.storage.CategoryManager
import com.lorlanex.android.tiku.storage.bean.Categories
import com.lorlanex.android.tiku.storage.bean.QuestionBox
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.testprediction.presenter.CategoryBoxListContract
import com.lorlanex.android.tiku.ui.testprediction.presenter.CategoryBoxListPresenter
import com.lorlanex.android.tiku.ui.testprediction.presenter.TestPreContract
import com.lorlanex.android.tiku.ui.testprediction.presenter.TestPreContractPresenter
import com.lorlanex.android.tiku.ui.testprediction.response.TestPredictionInfo
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.Logger

import kotlin.jvm.JvmStatic

class CategoryPredictionActivity: AppBaseActivity(),
        TestPreContract.View,
        CategoryBoxListContract.View {

    private var adapter: ViewPagerFragmentAdapter? = null

    /**
     * Looked up by each page's safeCategoryId. A missing key gives that page's fragment an empty
     * list.
     */
    private var dataHashMap: HashMap<Long, ArrayList<Long>> = hashMapOf()
    /**
     * Backs the tab count, titles, item ids and initial selection. It stays empty until the box
     * list call succeeds.
     */
    private var questionBoxList: List<QuestionBox> = arrayListOf<QuestionBox>()

    private var testPredictionPresenter: TestPreContract.Presenter<TestPreContract.View>? = null
    private var categoryBoxPresenter: CategoryBoxListContract.Presenter<CategoryBoxListContract.View>? = null
    private lateinit var binding: TestPredictionBinding

    /**
     * Comes from the intent's TestPredictionInfo and stays -1 when there is none. The value 2
     * shows the tips view.
     */
    private var status: Int = -1

    /**
     * Stays 0 when the intent has no extra. Any value of 0 or less is replaced by the stored exam
     * id in onCreate.
     */
    private var secondCategoryId = 0

    /**
     * The presenter is created and attached only on first use. Later calls reuse that instance,
     * which onDestroy detaches.
     */
    private fun getQuestionBox(categoryIdList: MutableList<Long>) {
        if (categoryBoxPresenter == null) {
            categoryBoxPresenter = CategoryBoxListPresenter(ApiFactory.getInstance().tikuApi)
            categoryBoxPresenter!!.onAttach(this)
        }
        categoryBoxPresenter!!.getCategoryBoxList(categoryIdList)
    }

    /**
     * Must run after questionBoxList is set, because the adapter reads it for count and titles.
     * The loop selects the last box whose id string equals the stored box id; if none match, the
     * pager stays on page 0.
     */
    private fun onGetDataListListSuccess() {
        binding.loadingStatusView.hide()
        adapter = ViewPagerFragmentAdapter(supportFragmentManager)
        binding.pager.adapter = adapter
        binding.pager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.pager)
        val indicatorMargin = DisplayUtils.dpToPx(this, 5F)
        binding.tabLayout.setSelectedTabIndicatorWidth(DisplayUtils.dpToPx(this, 25F))
        binding.tabLayout.setIndicatorMarginLeft(indicatorMargin)
        binding.tabLayout.setIndicatorMarginRight(indicatorMargin)

        val categoryId = SpStorage.getInstance().getBoxId(this)
        questionBoxList.forEachIndexed { index, questionBox ->
            if (questionBox.id != null && questionBox.id.toString() == categoryId) {
                binding.pager.currentItem = index
            }
        }
    }

    /**
     * Keeps map keys that equal a child category id, in map iteration order. For example, keys 11,
     * 12 and 13 with children 12 and 13 send [12, 13] on. No match shows the empty view, and an
     * empty or null child list always gives no match.
     */
    private fun onGetPaperMapSuccess(paperMap: HashMap<Long, ArrayList<Long>>) {
        val categoryIdList: MutableList<Long> = mutableListOf<Long>()
        dataHashMap = paperMap
        Logger.info(this, "keepon onGetPaperMapSuccess $secondCategoryId  $paperMap")
        val colleges: List<Categories>? = CategoryManager.getInstance().getChildCategories(secondCategoryId.toString(), 3)
        if (paperMap.size > 0) {
            for ((key, _) in paperMap) {
                if (colleges != null && colleges.isNotEmpty()) {
                    for (college in colleges) {
                        val categoryId: Long = key
                        if (college.id != null && categoryId == college.id) {
                            val collegeId: Long? = college.id
                            categoryIdList.add(collegeId!!)
                        }
                    }
                }
            }
        }
        if (categoryIdList.isEmpty()) {
            showEmptyView()
        } else {
            getQuestionBox(categoryIdList)
        }
    }

    private fun showEmptyView() {
        binding.loadingStatusView.showEmptyView()
    }

    private fun showNotOpenView() {
        // 提示内容
        binding.loadingStatusView.hide()
        binding.tabView.visibility = View.GONE
        binding.pager.visibility = View.GONE
        binding.layoutTips.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        super.hideLoadingView()
    }

    override fun showLoadingView() {
        super.showLoadingView()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TestPredictionBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The base field must point at this view before showLoadingProgressBarView is called on it
        // below.
        mLoadingDataStatusView = binding.loadingStatusView
        binding.titleBar.setTitle("考题预测")
        var paperMapData: LinkedHashMap<Long, ArrayList<Long>>? = null
        intent?.let {
            val testPredictionInfo = it.getSerializableExtra(EXTRA_TESTPREDICTIONINFO)
            if (testPredictionInfo is TestPredictionInfo) {
                status = testPredictionInfo.status
                paperMapData = testPredictionInfo.paperMap
            }
            secondCategoryId = it.getIntExtra(EXTRA_SECOND_CATEGORY_ID, secondCategoryId)
        }
        mLoadingDataStatusView.showLoadingProgressBarView()
        if (secondCategoryId <= 0) {
            secondCategoryId = SpStorage.getInstance().getExamId(this).toInt()
        }
        // Status 2 wins even when the intent carries a paper map. Otherwise an intent map skips
        // the network request.
        if (status == 2) {
            showNotOpenView()
        } else if (paperMapData != null) {
            onGetPaperMapSuccess(paperMapData!!)
        } else {
            testPredictionPresenter = TestPreContractPresenter(ApiFactory.getInstance().jApi)
            testPredictionPresenter!!.onAttach(this)
            // The result comes back through onGetTestPredictionSuccess or
            // onGetTestPredictionFailed.
            testPredictionPresenter!!.getTestPrediction(UserHelper.getAuthorization(), secondCategoryId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Either presenter may still be null if its path was never taken, hence the safe calls.
        testPredictionPresenter?.onDetach()
        categoryBoxPresenter?.onDetach()
    }

    /**
     * A failed box request ends on the empty view, as a failed prediction request does.
     */
    override fun onGetCategoryBoxListFailed(throwable: Throwable) {
        Logger.e(this, "keepon onGetCategoryBoxListFailed ", throwable)
        binding.loadingStatusView.showEmptyView()
    }

    override fun onGetCategoryBoxListSuccess(questionBoxes: List<QuestionBox>) {
        Logger.info(this, "keepon onGetCategoryBoxListSuccess ")
        questionBoxList = questionBoxes
        onGetDataListListSuccess()
    }

    override fun onGetTestPredictionFailed(code: Int, throwable: Throwable) {
        Logger.warn(this, "keepon onGetTestPredictionFailed ", throwable)
        showEmptyView()
    }

    /**
     * A null paperMap in a successful response is treated the same as no data.
     */
    override fun onGetTestPredictionSuccess(code: Int, testPredictionInfo: TestPredictionInfo) {
        if (testPredictionInfo.paperMap != null) {
            onGetPaperMapSuccess(testPredictionInfo.paperMap)
        } else {
            showEmptyView()
        }
    }

    /**
     * An out-of-range position gives box id 0 and lookup key 0. For a box with id 5 and
     * safeCategoryId 12, the fragment gets 5 and dataHashMap[12], or an empty list.
     */
    fun getChildFragmentInstance(position: Int): AppScreenAutoBaseFragment {
        var boxId: Long = 0L
        if (questionBoxList.size > position) {
            boxId = questionBoxList[position].id.toLong()
        }
        var categoryId = 0
        if (questionBoxList.size > position) {
            categoryId = questionBoxList[position].safeCategoryId.toInt()
        }
        var list = dataHashMap[categoryId.toLong()] ?: arrayListOf()

        return TestPredictionFragment.newInstance(boxId, list)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page reaches the resumed state.
     */
    private inner class ViewPagerFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return questionBoxList.size
        }

        override fun getItem(position: Int): Fragment {
            val fragment = getChildFragmentInstance(position)
            // getItem runs when the pager creates a page, so only a page created while it is
            // current gets onSelect here.
            if (binding.pager.currentItem == position) {

                fragment.onSelect()
            }
            return fragment
        }

        /**
         * FragmentPagerAdapter uses this id to tag and reuse fragments, so pages are keyed by box
         * id. An empty list returns -1.
         */
        override fun getItemId(position: Int): Long {
            return if (questionBoxList.isEmpty()) {
                -1L
            } else {
                questionBoxList[position].id.toLong()
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return questionBoxList[position].pageTitle
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed whenever notifyDataSetChanged
         * is called.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    companion object {
        private const val EXTRA_SECOND_CATEGORY_ID = "extra_second_category_id"
        private const val EXTRA_TESTPREDICTIONINFO = "extra_testPredictionInfo";

        @JvmStatic
        fun start(context: Context, secondCategoryId: Int, info: TestPredictionInfo? = null) {
            val intent = Intent(context, CategoryPredictionActivity::class.java)
            intent.putExtra(EXTRA_SECOND_CATEGORY_ID, secondCategoryId)
            intent.putExtra(EXTRA_TESTPREDICTIONINFO, info);
            context.startActivity(intent)
        }
    }

}
