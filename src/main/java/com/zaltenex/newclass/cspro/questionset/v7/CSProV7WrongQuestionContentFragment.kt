/*
 * Shows one category's wrong questions (type 1) or collected questions (type 2) as tabbed list
 * pages in a ViewPager, and handles removing, clearing and auto-remove settings for them. The
 * hosting fragment or activity sets type and params through the arguments bundle. Requests go
 * through the presenter, which reports back through onRemoveResult and onAutoRemoveOpen. On
 * success the page fragments are refreshed. A source/cycle choice from the auto-remove dialog is
 * passed to the source handler (parent fragment for type 1, activity for type 2) and then to every
 * added page that also implements ISourceTypeHandler.
 */
package com.zaltenex.newclass.cspro.questionset.v7

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.velrono.data.server.studycenter.response.AutoRemoveOpenBean
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.questionset.v7.option.CSProV7QuestionOptionCollectListFragmentV2
import com.zaltenex.newclass.cspro.questionset.v7.qtype.CSProV7QuestionTypeListFragment
import com.zaltenex.newclass.cspro.questionset.v7.record.CSProV7WrongQuestionRecordFragment
import com.zaltenex.newclass.cspro.questionset.v7.wrong.WrongQuestionHost
import com.zaltenex.newclass.cspro.widget.CSProV7Dialog
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.CSProPagerAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.AutoRemoveDialog
import com.lorlanex.android.base.module.ModuleBaseViewBindingFragment
import com.lorlanex.android.base.module.viewpager.ViewPagerItem
import com.lorlanex.android.platform.stat.LiveEnterStat
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.CommonDialogV1
import com.lorlanex.android.studycenter.databinding.CSProV7WrongQuestionContentBinding
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import de.greenrobot.event.EventBus
import com.zaltenex.newclass.cspro.questionset.v7.wrong.WrongQuestionContract
import com.zaltenex.newclass.cspro.questionset.v7.wrong.WrongQuestionPresenter
import com.zaltenex.newclass.cspro.questionset.v7.wrong.RefreshableChild
import event.BuyGoodsEvent
import event.CategoryEventType
import account.AccountManager
import com.yy.android.educommon.log.Logger

/**
 * Open so subclasses can change the page set through createPages and getCurrentFragment; it acts
 * as its own WrongQuestionHost and source handler for its pages.
 */
open class CSProV7WrongQuestionContentFragment :
    ModuleBaseViewBindingFragment<CSProV7WrongQuestionContentBinding>(),
    ViewPager.OnPageChangeListener,
    WrongQuestionHost,
    WrongQuestionContract.View, ISourceTypeHandler {

    companion object {
        /**
         * Argument keys shared by newInstance and initIntentParams; both sides must use the same
         * strings.
         */
        private const val INTENT_PARAMS = "intent_params"
        private const val INTENT_TYPE = "intent_type"

        @JvmStatic
        fun newInstance(type: Int, params: CSProParams?): CSProV7WrongQuestionContentFragment {
            val fragment = CSProV7WrongQuestionContentFragment()
            val bundle = Bundle()
            bundle.putParcelable(INTENT_PARAMS, params)
            bundle.putInt(INTENT_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var params: CSProParams? = null
    /**
     * 1 selects wrong-question mode and 2 collection mode (see isCollectionMode); any other value
     * gives no source handler, so source and cycle types read as 0.
     */
    private var type: Int = 1
    private var pagerAdapter: CSProPagerAdapter? = null
    /**
     * Created in initPresenter and detached in detachPresenter; every call is null-safe, so
     * actions before attach or after detach do nothing.
     */
    private var presenter: WrongQuestionContract.Presenter<WrongQuestionContract.View>? = null

    override fun initIntentParams(intent: Bundle) {
        params = intent.getParcelable(INTENT_PARAMS)
        // Falls back to the current value 1 when the bundle has no type entry.
        type = intent.getInt(INTENT_TYPE, type)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CSProV7WrongQuestionContentBinding {
        return CSProV7WrongQuestionContentBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        super.initListener()
        // In collection mode the button opens the auto-remove dialog marked as collection;
        // otherwise it asks the presenter for removeWrong(1).
        binding.btnRemove.setOnClickListener {
            if (isCollectionMode()) {
                showAutoRemoveDialog(true)
            } else presenter?.removeWrong(1)
        }
    }

    override fun initPresenter() {
        presenter = WrongQuestionPresenter(StudyCenterRepo.getInstance().wrongQuestionRepo)
        presenter?.onAttach(this)
    }

    override fun initData() {

    }

    override fun initView() {
        val pagerData = createPages()
        pagerAdapter = CSProPagerAdapter(childFragmentManager, createPages())
        // Keeping every page off-screen keeps all page fragments added, which
        // refreshChildFragments and dispatchSourceChange need because they skip pages that are not
        // added.
        binding.viewPager.offscreenPageLimit = pagerData.size
        binding.viewPager.adapter = pagerAdapter
        // The tab titles come from the adapter's ViewPagerItem titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Registering this fragment makes each tab switch reach onPageSelected.
        binding.viewPager.addOnPageChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun detachPresenter() {
        super.detachPresenter()
        // The presenter is released after the base class detaches, so it stops calling back into
        // this view.
        presenter?.onDetach()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Switching tabs asks the host activity to refresh, so the newly selected page shows
        // current data.
        refreshCurrentPage()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * 刷新当前页
     */
    override fun refreshCurrentPage() {
        (activity as? WrongQuestionHost)?.refreshCurrentPage()
    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onAutoRemoveOpen(autoRemoveOpenBean: AutoRemoveOpenBean?) {
        // When the presenter returns no bean, the dialog gets a default made from the current
        // user's uid and two zero fields.
        this.showAutoRemoveDialog(
            false,
            autoRemoveOpenBean ?: AutoRemoveOpenBean(AccountManager.getUserInfo().uid, 0, 0)
        )
    }

    override fun onRemoveResult(isSucceed: Boolean) {
        if (isSucceed) {
            val event = BuyGoodsEvent(CategoryEventType.CSPRO_QUESTION_SET_REMOVE_WRONG_QUESTION_SUCCESS)
            // Subscribers use the category id in the event to tell which category lost questions.
            event.put("id", CSProParamsUtils.getCategoryId(params))
            EventBus.getDefault().post(event)
            // Reloads every added page; the toast reports success or failure either way.
            refreshChildFragments()
            ToastUtils2.show(context, "移除错题完成")
        } else {
            ToastUtils2.show(context, "移除错题失败，请重试")
        }
    }

    /**
     * 智题管理统计上报
     */
    private fun launchIntellectManage(isKeepon: Boolean) {
        // Missing params fields are reported as 0 or empty strings; without a context nothing is
        // reported.
        val categoryId = CSProParamsUtils.getCategoryId(params)
        val categoryName = CSProParamsUtils.getCategoryName(params)
        val context = context
        context ?: return
        LiveEnterStat.questionIntellectManage(
            context,
            params?.goodsId ?: 0L,
            params?.subjectName ?: "",
            params?.lessonId ?: 0L,
            params?.extra,
            categoryId,
            categoryName,
            isKeepon,
            true
        )
    }

    protected open fun getCurrentFragment(): Fragment? {
        // Returns null before initView has created the adapter.
        val currentItem = binding.viewPager.currentItem
        return pagerAdapter?.getFragment(currentItem)
    }


    /**
     * 刷新所有子fragment
     *
     */

    fun refreshChildFragments(){
        // Skips the refresh after the fragment has left its host, when child fragments may be
        // gone.
        if(!isAdded){// 未添加到宿主时不刷新
            return
        }
        pagerAdapter?.pages?.forEach {
            // Each refreshable page reloads with the category id and false as its second argument.
            if (it.fragment is RefreshableChild && it.fragment.isAdded) {
                (it.fragment as RefreshableChild).refresh(
                    getParamsId(),
                    false
                )
            }
        }
    }


    private fun getParamsId(): Int {
        return CSProParamsUtils.getCategoryId(params)
    }


    /**
     * 构建ViewPager分页数据
     */
    open fun createPages(): ArrayList<ViewPagerItem> {
        // Page ids are 0 and 1, plus 2 for the record tab, so a logged-in type 1 user sees three
        // tabs and everyone else sees two.
        val pagerData = ArrayList<ViewPagerItem>()
        //章节归类
        val chapter = CSProV7QuestionSetChapterListFragment.create(params, type)
        pagerData.add(ViewPagerItem(chapter, "章节归类", 0))
        //题型归类
        val questionType = CSProV7QuestionTypeListFragment.create(params, type)
        pagerData.add(ViewPagerItem(questionType, "题型归类", 1))

        // The record tab (id 2) is added only for type 1 when a user is logged in, so the page
        // count is 2 or 3.
        if (type == 1 && AccountManager.getInstance()
                .isLogin()
        ) {
            val wrongRecord = CSProV7WrongQuestionRecordFragment.create(
                CSProParamsUtils.getCategoryId(params),
                CSProParamsUtils.getSecondCategoryId(params),
                CSProParamsUtils.getCourseId(params),
                CSProParamsUtils.getSecondCategoryName(params),
                CSProParamsUtils.getCourseName(params)
            )
            pagerData.add(ViewPagerItem(wrongRecord, "错题记录", 2))
        }
        return pagerData
    }

    override fun getSourceType(): Int {
        val sourceHandler: ISourceTypeHandler? = getSourceHandler()

        // With no handler (type other than 1 or 2) the source type is 0; getCycleType follows the
        // same rule.
        return sourceHandler?.getSourceType() ?: 0
    }

    override fun getCycleType(): Int {
        val sourceHandler: ISourceTypeHandler? = getSourceHandler()
        return sourceHandler?.getCycleType() ?: 0
    }

    override fun onSourceChanged(sourceType: Int, cycleType: Int) {

    }

    /**
     * Type 1 requires the parent fragment, and type 2 the activity, to implement
     * ISourceTypeHandler, since the cast is unchecked.
     */
    private fun getSourceHandler(): ISourceTypeHandler? = when (type) {
        1 -> {
            parentFragment as ISourceTypeHandler
        }
        2 -> {
            activity as ISourceTypeHandler
        }
        else -> null
    }

    private fun dispatchSourceChange(sourceType: Int, cycleType: Int) {
        pagerAdapter?.pages?.forEach {
            // Only added pages that handle source types are told about the change.
            if (it.fragment.isAdded && it.fragment is ISourceTypeHandler) {
                (it.fragment as? ISourceTypeHandler)?.onSourceChanged(sourceType, cycleType)
            }
        }
    }

    private fun isCollectionMode(): Boolean {
        return type == 2
    }

    /**
     * 添加选项标记fragment
     */
    fun addOptionFragmentIfNeeded() {
        if (!isAdded) {
            return
        }

        // Only collection mode gets the option-mark tab; the id 3 lookup stops it from being added
        // twice.
        if (type != 2) return
        val adapter =pagerAdapter ?: return
        val isContain =
            adapter.pages?.firstOrNull { it.id == 3L } != null
        if (isContain) {
            Logger.i(this, "keepon addOptionFragmentPageIfNeed 已添加 ")
            return
        }
        val fragment = CSProV7QuestionOptionCollectListFragmentV2.create(params, type)
        // In collection mode there is no record tab, so the page ids become 0, 1 and 3, and this
        // page is the third tab.
        adapter.addPage(ViewPagerItem(fragment, "选项标记", 3L))
        Logger.i(this, "keepon addOptionFragmentPageIfNeed ")
    }

    /**
     * 移除
     */
    fun handleDelete() {
        // Only wrong-question mode offers clear-all; the log line is written in every mode.
        if (type == 1) {
            showClearAllDialog()
        }
        Logger.i(this, "keepon handleDelete type=$type")
    }

    /**
     * 处理自动移除错题设置框
     */
    private fun showAutoRemoveDialog(
        isCollection: Boolean,
        autoRemoveOpenBean: AutoRemoveOpenBean? = null
    ) {
        // The values before the dialog opens are kept so the confirm handler can tell whether the
        // user changed them.
        val sourceType = getSourceType()
        val cycleType = getCycleType()
        val fragment = this

        val activity = activity ?: return
        val dialog = AutoRemoveDialog(
            activity,
            isCollection,
            sourceType,
            cycleType,
            autoRemoveOpenBean
        )
        dialog.setOnConfirmListener(object : AutoRemoveDialog.OnConfirmListener {
            override fun onConfirmClick(
                newSourceType: Int,
                newCycleType: Int,
                autoRemoveOpenBean: AutoRemoveOpenBean?
            ) {
                Logger.i(
                    this,
                    "keepon onConfirmClick isCollection=$isCollection newSourceType:$newSourceType newCycleType:$newCycleType  "
                )
                // In wrong-question mode the auto-remove setting is reported and saved on every
                // confirm, before the unchanged-source check below.
                if (fragment.type == 1) {
                    fragment.launchIntellectManage(autoRemoveOpenBean?.isOpen ?: false)
                    fragment.presenter?.setAutoRemove(
                        autoRemoveOpenBean,
                        1
                    )
                }
                // Example: opening with source 1/cycle 2 and confirming 1/2 returns here, so no
                // handler or page is notified.
                if (newSourceType == sourceType &&
                    newCycleType == cycleType
                ) {
                    return
                }
                // The order is source handler first, then this fragment (whose onSourceChanged
                // does nothing), then the pages.
                fragment.getSourceHandler()?.onSourceChanged(newSourceType, newCycleType)
                fragment.onSourceChanged(newSourceType, newCycleType)
                fragment.dispatchSourceChange(newSourceType, newCycleType)

            }
        })
        dialog.show()
    }

    /**
     * 清空所有错题
     */
    private fun showClearAllDialog() {
        val activity = activity ?: return
        CSProV7Dialog.Builder(activity)
            .setMessage("确定要清空所有错题吗？")
            .setLeftButton("取消", null)
            .setRightButton("确定", object : CommonDialogV1.OnButtonClickListener {
                override fun onClick(v: CommonDialogV1?, which: Int) {
                    // Only the confirm button deletes; the cancel button has no listener.
                    deleteWrongQuestions()
                }
            })
            .show()
    }

    private fun deleteWrongQuestions() {
        // Source and cycle types are read when the user confirms, so they reflect any change made
        // in the auto-remove dialog.
        presenter?.deleteWrong(
            CSProParamsUtils.getCategoryId(params),
            params?.goodsId ?: 0,
            1,
            getSourceType(),
            getCycleType()
        )
    }


    /**
     * 判断选项错题页面是否展示，不是判断选项错题页面是否存在
     */
    fun isOptionCollectShowing(): Boolean {
        // A hidden option-mark page returns false; use the adapter's pages to test whether it
        // exists.
        return getCurrentFragment() is CSProV7QuestionOptionCollectListFragmentV2
    }

    private class CollectAllListener : CommonDialogV1.OnButtonClickListener {
        override fun onClick(v: CommonDialogV1?, which: Int) {
        }
    }

    private fun showCollectAllDialog() {
        val activity = activity ?: return
        CSProV7Dialog.Builder(activity)
            .setMessage("是否情况当前科目全部收藏？")
            .setLeftButton("取消", null)
            .setRightButton("确定", CollectAllListener())
            .show()
    }

}
