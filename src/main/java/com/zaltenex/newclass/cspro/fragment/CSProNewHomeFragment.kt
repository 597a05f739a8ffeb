/*
 * Hosts one of two child study pages, a planning page or an autonomy page, in a single container,
 * and shows a summary of task, knowledge and pass-rate numbers pushed in through showTargetData.
 * onCreateView must run first: it inflates the binding and records the layout's default pass-rate
 * text and text sizes, which showTargetData restores on every call. onViewCreated then reads the
 * arguments, picks the child from an int saved per user, goods and category, adds it, and wires
 * the click and refresh listeners. selectTab later swaps children and saves the choice, while the
 * listener overrides pass calls on to the parent fragment, the host activity or the current child.
 */
package com.zaltenex.newclass.cspro.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velrono.data.server.cspro.response.CSProTargetRes
import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity
import com.zaltenex.newclass.cspro.activity.CSProStudyPlanActivity
import com.zaltenex.newclass.cspro.activity.makeup.CSProMakeUpReportActivity
import com.zaltenex.newclass.cspro.listener.HomeListeners
import com.zaltenex.newclass.cspro.listener.IFirstLoadListener
import com.zaltenex.newclass.cspro.listener.LoadCompletionListener
import com.zaltenex.newclass.storage.PrefStore
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.studycenter.StudyCenterResources
import com.lorlanex.android.studycenter.databinding.CsproNewHomeFragmentBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import track.StudyPlanTracker

/**
 * Receives callbacks from its child pages and decides which child is current; every binding access
 * goes through safe calls, so calls that arrive while there is no binding do nothing.
 */
class CSProNewHomeFragment : BaseFragment() , LoadCompletionListener,
    HomeListeners.GroupValueListener,
    HomeListeners.ParentCategoryListener,
    HomeListeners.HostListener {

    /**
     * Argument keys shared by createInstance and readArguments; both sides must use the same key
     * for a value to survive.
     */
    companion object {
        const val CATEGORY_ID_KEY = "category_id"
        const val CATEGORY_NAME_KEY = "category_name"
        const val CATEGORY_ALIAS_KEY = "category_alias"
        const val SECOND_CATEGORY_ID_KEY = "second_category_id"
        const val SECOND_CATEGORY_NAME_KEY = "second_category_name"
        const val GOODS_ID_KEY = "goods_id"
        const val GOODS_NAME_KEY = "goods_name"
        const val SHOW_GUIDE_KEY = "show_guide"
        const val ORDER_ID_KEY = "order_id"
        const val BUY_TYPE_KEY = "buy_type"
        const val STAGE_ID_KEY = "stage_id"
        const val IS_SHOW_ASSESSMENT_KEY = "is_show_assessment"

        /**
         *@param categoryId 一级品类
         *@param categoryName 一级品类名称
         *@param categoryAlias 一级品类别名
         *@param secondCategoryId 二级品类
         *@param secondCategoryName 二级品类名称
         *@param goodsId 商品ID
         *@param goodsName 商品名称
         *@param showGuide 是否需要引导
         *@param orderId 订单id
         *@param buyCategoryID 购买类型
         * 实例化
         */
        fun createInstance(
            categoryId: Int,
            categoryName: String?,
            categoryAlias: String?,
            secondCategoryId: Int,
            secondCategoryName: String?,
            goodsId: Int,
            goodsName: String?,
            showGuide: Boolean,
            orderId: Long,
            buyCategoryID: Int,
            productIntent: Long,
        ): CSProNewHomeFragment {
            // The product intent goes under a literal key rather than a constant, and
            // readArguments reads back the same literal.
            val fragment = CSProNewHomeFragment()
            val bundle = Bundle()
            bundle.putInt(CATEGORY_ID_KEY, categoryId)
            bundle.putString(CATEGORY_NAME_KEY, categoryName)
            bundle.putString(CATEGORY_ALIAS_KEY, categoryAlias)
            bundle.putInt(SECOND_CATEGORY_ID_KEY, secondCategoryId)
            bundle.putString(SECOND_CATEGORY_NAME_KEY, secondCategoryName)
            bundle.putInt(GOODS_ID_KEY, goodsId)
            bundle.putString(GOODS_NAME_KEY, goodsName)
            bundle.putBoolean(SHOW_GUIDE_KEY, showGuide)
            bundle.putLong(ORDER_ID_KEY, orderId)
            bundle.putInt(BUY_TYPE_KEY, buyCategoryID)
            bundle.putLong("intent_product_id", productIntent)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Set in onCreateView.
     */
    private var FragmentCsproNewHomeBinding: CsproNewHomeFragmentBinding? = null

    /**
     * Always points at whichever of the two children should be visible; the planning and autonomy
     * fields below keep both so a switch can reuse an existing instance.
     */
    private var currentFragment: Fragment? = null
    private var planningFragment: Fragment? = null
    private var autonomyFragment: Fragment? = null
    /**
     * Tags let onViewCreated find children that childFragmentManager restored, instead of adding
     * duplicates.
     */
    private val planningTag = "planning_tag"
    private val autonomyTag = "autonomy_tag"

    /**
     * Defaults that stay in place until readArguments runs; getAutonomyTypeKey builds on goodsId
     * and categoryId, so it must not be called before then.
     */
    private var categoryId: Int = 0
    private var categoryName: String = ""
    private var categoryAlias: String = ""
    private var secondCategoryId: Int = 0
    private var secondCategoryName: String = ""
    private var goodsId: Int = 0
    private var goodsName: String = ""
    private var orderId: Long = 0
    private var buyType: Int = 0
    private var intentProductId: Long = 0   // 跳转的商品ID
    private var showGuide: Boolean = true       //是否需要显示引导页

    private var targetBean: CSProTargetRes.TargetBean? = null
    /**
     * Layout defaults captured in onCreateView, because the excluded-category branch of
     * showTargetData overwrites the text and sizes and later calls must put them back.
     */
    private var passRateUnitText: CharSequence? = null
    private var passRateUnitTextSize: Float = 0f
    private var totalKnowledgeTextSize: Float = 0f

    private var isLoading: Boolean = false
    /**
     * Makes onResume call initData only on the first resume, not on every return to the page.
     */
    private var isFirstResume: Boolean = true
    /**
     * Whether the make-up report group is open; showTargetData replaces it with the value saved
     * for this goodsId, and each toggle click flips and saves it.
     */
    private var isExpanded = true

    /**
     * The general report button acts only when the host is a CSProNewHomeActivity; the safe cast
     * makes the click a no-op otherwise. Each click is also passed to the SensorsData auto-track
     * helper.
     */
    private fun initListener() {
        FragmentCsproNewHomeBinding?.refreshLayout?.setOnRefreshListener {
            refreshData()
        }
        FragmentCsproNewHomeBinding?.generalReportButton?.setOnClickListener {
            (activity as? CSProNewHomeActivity)?.openGeneralReport()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        FragmentCsproNewHomeBinding?.makeUpReportToggle?.setOnClickListener {
            isExpanded = !isExpanded
            updateToggleView()
            PrefStore.getInstance().setPlanningMakeUpReport(goodsId, isExpanded)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        FragmentCsproNewHomeBinding?.makeUpReportEntry?.setOnClickListener {
            openMakeUpReport()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Needs currentFragment already set by the caller. All children are hidden in one transaction,
     * but only the add or show branch commits it. When the target is already added and visible,
     * neither branch runs, the hide steps are dropped and the screen stays as it is.
     */
    private fun switchChildFragment(tag: String){
        if (currentFragment == null) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        for (fragment in childFragmentManager.fragments) {
            transaction.hide(fragment)
        }
        // A new child is not hidden, so the show branch below is skipped and the transaction is
        // not committed a second time.
        if (!currentFragment!!.isAdded && childFragmentManager.findFragmentByTag(tag) == null) {
            transaction.add(StudyCenterResources.IdRes.plan_fragment_container, currentFragment!!, tag).commit()
        }
        if (currentFragment!!.isHidden) {
            transaction.show(currentFragment!!).commit()
        }
    }

    /**
     * Per user, goods and category key for the saved mode, 0 for planning and 1 for autonomy, as
     * written by selectTab. For example, user 42, goods 7 and category 3 give
     * "42_key_cspro_home_plan_autonomy_type_7_3".
     */
    private fun getAutonomyTypeKey() = "${AccountUtils.getUserId()}_key_cspro_home_plan_autonomy_type_${goodsId}_${categoryId}"

    private fun openMakeUpReport() {
        // activity!! throws if the fragment is detached, and toInt keeps only the low 32 bits of
        // the Long product id.
        CSProMakeUpReportActivity.start(activity!!, categoryId, goodsId, intentProductId.toInt())
    }

    /**
     * Missing keys fall back to 0 or an empty string, and showGuide falls back to true; getInt
     * without a default also yields 0.
     */
    private fun readArguments() {
        arguments?.let {
            categoryId = it.getInt(CATEGORY_ID_KEY, 0)
            categoryName = it.getString(CATEGORY_NAME_KEY) ?: ""
            categoryAlias = it.getString(CATEGORY_ALIAS_KEY) ?: ""
            secondCategoryId = it.getInt(SECOND_CATEGORY_ID_KEY)
            secondCategoryName = it.getString(SECOND_CATEGORY_NAME_KEY) ?: ""
            goodsId = it.getInt(GOODS_ID_KEY)
            goodsName = it.getString(GOODS_NAME_KEY) ?: ""
            orderId = it.getLong(ORDER_ID_KEY, 0)
            buyType = it.getInt(BUY_TYPE_KEY, 0)
            intentProductId = it.getLong("intent_product_id", 0)
            showGuide = it.getBoolean(SHOW_GUIDE_KEY, true)
        }
    }

    /**
     * Only a child that implements IFirstLoadListener is refreshed; any other current child, or
     * none, makes this a no-op.
     */
    private fun refreshData(){
        when(currentFragment){
            is IFirstLoadListener ->(currentFragment as IFirstLoadListener).refreshData()
        }
    }

    private fun updateToggleView() {
        FragmentCsproNewHomeBinding?.makeUpReportGroup?.visibility = if (isExpanded) View.VISIBLE else View.GONE
        // Arrow turned 180 degrees while the group is open, upright while it is closed.
        FragmentCsproNewHomeBinding?.makeUpReportArrow?.rotation = if (isExpanded) 180f else 0f
    }

    private fun initData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FragmentCsproNewHomeBinding = CsproNewHomeFragmentBinding.inflate(inflater, container, false)
        FragmentCsproNewHomeBinding?.let {
            passRateUnitText = it.passRateUnitView.text
            // textSize is in pixels, which is why showTargetData restores these sizes with
            // COMPLEX_UNIT_PX.
            passRateUnitTextSize = it.passRateUnitView.textSize
            totalKnowledgeTextSize = it.totalKnowledgeCountView.textSize
        }
        return FragmentCsproNewHomeBinding?.root
    }

    override fun onResume(){
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            initData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the key lookup because the key embeds goodsId and categoryId from the
        // arguments.
        readArguments()
        val planType = PrefStore.getInstance().getIntByKey(context, getAutonomyTypeKey())
        planningFragment = childFragmentManager.findFragmentByTag(planningTag)
        autonomyFragment = childFragmentManager.findFragmentByTag(autonomyTag)
        // Only a saved value of 0 picks planning; any other value picks autonomy. A child found by
        // tag is reused, otherwise a new one is built, and either way it is given this fragment's
        // arguments.
        if (planType == 0) {
            // The tips view's tag carries the label string of the active mode.
            FragmentCsproNewHomeBinding?.planClickTipsView?.tag = getString(StudyCenterResources.StringRes2.plan_type_planning)
            val fragment = planningFragment ?: CSProPlanningFragment()
            fragment.arguments = arguments
            planningFragment =  fragment
            currentFragment = fragment
        } else {
            FragmentCsproNewHomeBinding?.planClickTipsView?.tag = getString(StudyCenterResources.StringRes2.plan_type_autonomy)
            val fragment = autonomyFragment ?: CSProAutonomyFragment()
            fragment.arguments = arguments
            autonomyFragment = fragment
            currentFragment = fragment
        }
        // A restored child is already added, so it is added only when new, under the tag that
        // matches planType.
        if (!currentFragment!!.isAdded) {
            childFragmentManager.beginTransaction()
                .add(StudyCenterResources.IdRes.plan_fragment_container, currentFragment!!, if (planType == 0) planningTag else autonomyTag)
                .commit()
        }
        initListener()
    }


    /**
     * Reference comparison, so it is true only while the planning instance itself is current.
     */
    override fun isPlanningSelected() = currentFragment == planningFragment

    override fun notifyParentCategory(index: Int) {
        val parentFragment = parentFragment
        if (parentFragment is HomeListeners.ParentCategoryListener) {
            // Passes this fragment's own categoryId up, not the index it was given.
            parentFragment.notifyParentCategory(categoryId)
        }
    }

    override fun notifyHostRefresh() {
        // Forwarded only when the host activity implements HostListener; otherwise the call is
        // dropped.
        if (activity is HomeListeners.HostListener) {
            (activity as HomeListeners.HostListener).notifyHostRefresh()
        }
    }

    /**
     * Every view is first reset to zeros and the captured sizes and unit text, so a previous
     * excluded-category call cannot leave its notice behind. A null bean leaves the zeros showing.
     * A bean with finishTaskCount 3 and totalTaskCount 10 shows "3" and "/10个". The bean is kept
     * for openStudyPlan.
     */
    override fun showTargetData(targetBean: CSProTargetRes.TargetBean?) {
        this.targetBean = targetBean
        FragmentCsproNewHomeBinding?.let {
            it.finishTaskCountView.text = "0"
            it.totalTaskCountView.text = "/0个"
            it.masteryKnowledgeCountView.text = "0"
            it.totalKnowledgeCountView.text = "/0个"
            it.passRateView.text = "0"
            it.totalKnowledgeCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, totalKnowledgeTextSize)
            it.passRateUnitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, passRateUnitTextSize)
            it.passRateUnitView.text = passRateUnitText
            it.masteryKnowledgeCountView.visibility = View.VISIBLE
            it.passRateView.visibility = View.VISIBLE
            targetBean?.let { bean ->
                it.finishTaskCountView.text = bean.finishTaskCount.toString()
                it.totalTaskCountView.text = "/${bean.totalTaskCount}个"
                it.masteryKnowledgeCountView.visibility = View.VISIBLE
                it.masteryKnowledgeCountView.text = bean.masteryKnowledgeCount.toString()
                it.totalKnowledgeCountView.text = "/${bean.totalKnowledgeCount}个"
                it.passRateView.visibility = View.VISIBLE
                it.passRateView.text = bean.passRate.toString()
                // For an excluded category the knowledge total and pass-rate unit become a 10sp
                // notice, and the mastery count and pass rate are hidden.
                if (bean.isExcludedCategory == 1) {
                    it.totalKnowledgeCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    it.totalKnowledgeCountView.text = "由于科目特殊\n无法计算该值"
                    it.masteryKnowledgeCountView.visibility = View.GONE
                    it.passRateUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    it.passRateUnitView.text = "由于科目特殊\n无法计算该值"
                    it.passRateView.visibility = View.GONE
                }
                //是否显示补报告
                it.makeUpReportArrow.visibility = if(bean.isShowRemediationReport == 1){
                    // When the make-up report is offered, the saved open or closed state for this
                    // goodsId is applied before the arrow is shown. When it is not offered, only
                    // the arrow is hidden and the group keeps its visibility.
                    isExpanded = PrefStore.getInstance().isPlanningMakeUpReport(goodsId)
                    updateToggleView()
                    View.VISIBLE
                }else{
                    View.GONE
                }
            }

        }
    }

    override fun notifyHostProduct(productId: Long) {
        if (activity is HomeListeners.HostListener) {
            (activity as HomeListeners.HostListener).notifyHostProduct(productId)
        }
    }

    override fun setRefreshingState(isRefreshing: Boolean) {
        // Mirrors the child's loading state onto the pull-to-refresh spinner.
        if (isRefreshing) {
            FragmentCsproNewHomeBinding?.refreshLayout?.isRefreshing = true
        } else {
            FragmentCsproNewHomeBinding?.refreshLayout?.isRefreshing = false
        }
    }

    fun applyPlanState(state: Int, isShowPlanningGuide: Boolean) {
        // If the autonomy page is current, it switches to planning first, so the guide call below
        // always finds a planning child.
        if (currentFragment is CSProAutonomyFragment) {
            selectTab(1)
        }
        (currentFragment as? CSProPlanningFragment)
            ?.let { if (isShowPlanningGuide) it.showGuide() else it.hideGuide() }
    }

    /**
     * A plan intent from the home (scroll to today's plan, or refresh the plan) for this page's
     * category: the planned-study page is shown and reloaded.
     */
    fun handlePlanIntent(categoryId: Int, scrollToTodayPlan: Boolean) {
        // Intents for another category are ignored.
        if (categoryId != this.categoryId) return
        // Switches only when a scroll is asked for and planning is not already shown; the refresh
        // then reloads whichever child is current.
        if (scrollToTodayPlan && currentFragment !is CSProPlanningFragment) {
            selectTab(1)
        }
        refreshData()
    }

    /**
     * 1 selects planning and 2 selects autonomy; any other value does nothing. Each branch creates
     * its child lazily, switches to it, saves 0 or 1 under the same key onViewCreated reads, and
     * records a tracking event.
     */
    override fun selectTab(type: Int) {
        when(type){
            1 -> {
                FragmentCsproNewHomeBinding?.planClickTipsView?.tag = getString(StudyCenterResources.StringRes2.plan_type_planning)
                if (planningFragment == null) {
                    val fragment = CSProPlanningFragment()
                    fragment.arguments = arguments
                    planningFragment =  fragment
                }
                currentFragment = planningFragment
                switchChildFragment(planningTag)
                PrefStore.getInstance().saveIntByKey(context, getAutonomyTypeKey(), 0)
                // 打点
                StudyPlanTracker.track(activity, goodsId, goodsName, secondCategoryId, secondCategoryName, categoryId, categoryName, "规划学习")
            }
            2 ->{
                FragmentCsproNewHomeBinding?.planClickTipsView?.tag = getString(StudyCenterResources.StringRes2.plan_type_autonomy)
                if (autonomyFragment == null) {
                    val fragment = CSProAutonomyFragment()
                    fragment.arguments = arguments
                    autonomyFragment =  fragment
                }
                currentFragment = autonomyFragment
                switchChildFragment(autonomyTag)
                PrefStore.getInstance().saveIntByKey(context, getAutonomyTypeKey(), 1)
                // 打点
                StudyPlanTracker.track(activity, goodsId, goodsName, secondCategoryId, secondCategoryName, categoryId, categoryName, "自主学习")
            }
        }
    }

    override fun openStudyPlan() {
        // The event is tracked before the study plan screen opens, and the last target bean is
        // passed along, which is null if showTargetData has not yet run or was given null.
        StudyPlanTracker.track(activity,  goodsId, goodsName, secondCategoryId, secondCategoryName, categoryId, categoryName, "查看全部计划")
        CSProStudyPlanActivity.start(activity, categoryId, categoryName, secondCategoryId, secondCategoryName, goodsId, goodsName,  intentProductId, orderId, targetBean)
    }

}
