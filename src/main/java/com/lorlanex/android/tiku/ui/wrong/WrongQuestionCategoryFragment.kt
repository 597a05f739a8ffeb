/*
 * Shows one wrong-question box as a header with wrong and destroyed counts above a two-tab pager,
 * one tab by question type and one by chapter, plus a print button. onCreate reads the box id,
 * category id and box name from the arguments and creates the presenter and the equity checker.
 * onViewCreated calls loadData, which asks the presenter for materials. showMaterials picks the
 * material for the category and requests the page model, and showResult fills the header and
 * builds the pager. Header taps open the destroyed-question screen or an action dialog. A
 * HomeworkEvent marks the data stale, and onResume reloads it.
 */
package com.lorlanex.android.tiku.ui.wrong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.binding.WrongQuestionCategoryFragmentBinding
import com.lorlanex.android.platform.model.DialogItem
import com.lorlanex.android.platform.model.DialogStyle
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.ToastUtils
import com.lorlanex.android.platform.widgets.CommonListDialog
import com.lorlanex.android.tiku.activity.CollectionActivityV2
import com.lorlanex.android.tiku.activity.select.SelectQueNumForWrongQuestionActivity
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.print.PrintQuestionSelectActivity
import com.lorlanex.android.tiku.print.PrintSession
import com.lorlanex.android.tiku.storage.MaterialStorage
import com.lorlanex.android.tiku.storage.bean.Chapter
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardBenefitChecker
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.lorlanex.android.tiku.ui.wrong.destroy.WrongDestroyQuestionActivity
import com.lorlanex.android.tiku.utils.UserHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.yy.android.educommon.log.Logger
import event.HomeworkEvent
import tracker.EquityCardTracker
import model.DestroyQuestionData

/**
 * 错题分类页
 */
class WrongQuestionCategoryFragment : ViewPagerBaseFragment(), WrongQuestionPageContract.WrongQuestionView {

    /**
     * Assigned in onCreate, attached in onCreateView and detached in onDestroyView, so view
     * callbacks arrive only while the view exists.
     */
    private lateinit var presenter: WrongQuestionPageContract.WrongQuestionPresenter<WrongQuestionPageContract.WrongQuestionView>

    /**
     * boxId, categoryId and boxName stay null if the fragment has no arguments, and the many `!!`
     * uses below then throw.
     */
    private var boxId: Long? = null
    private var categoryId: Int? = null
    private var boxName: String? = null
    /**
     * Stays null until showMaterials finds a material for categoryId, so tapping the header before
     * that result arrives throws at materialId!!.
     */
    private var materialId: Long? = null
    private lateinit var typesFragment: WrongQuestionTypesFragment
    /**
     * Set either by PagerAdapter.getItem(1) or by the instantiateItem call in showResult.
     */
    private lateinit var chapterFragment: WrongQuestionChapterFragmentV2
    private lateinit var binding: WrongQuestionCategoryFragmentBinding
    private var material: Materiale? = null
    /**
     * Both counts come from showResult and stay 0 before it runs, which makes the header taps show
     * only a toast.
     */
    private var destroyedCount: Int = 0
    private var wrongCount: Int = 0
    /**
     * Handed to PrintSession as its config and is null until the first showResult.
     */
    private var categoryModel: DestroyQuestionData? = null
    /**
     * Registered in onCreate and unregistered in onDestroy, so its callback can fire before the
     * binding exists.
     */
    private var equityCardHelper: EquityCardBenefitChecker? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter.onAttach(this)
        binding = WrongQuestionCategoryFragmentBinding.inflate(inflater, container, false)
        binding.printWrongQuestion.setOnClickListener(::onPrintClick)
        // Sets the visibility from whatever equity info is already known; onGetEquityInfo applies
        // the same rule when the info arrives later.
        if (equityCardHelper?.hasWrongQuestionPrintingBenefits() == true) {
            binding.printWrongQuestion.visibility = View.VISIBLE
        } else {
            binding.printWrongQuestion.visibility = View.GONE
        }
        mLoadingStatusView = binding.loadingStatusView
        // Tapping the status view, for example on the error or empty state, runs the full load
        // again.
        mLoadingStatusView!!.setOnClickListener(::onRefreshClick)
        return binding.root
    }

    @SensorsDataInstrumented
    private fun onPrintClick(v: View) {
        // The boxes come from local storage for the current second category; the matching box is
        // looked up there by boxId.
        val list = SpStorage.getInstance().getQuestionBoxes(
            requireContext(),
            SpStorage.getInstance().getSecondCategoryId(requireContext()).toInt()
        )
        if (!list.isNullOrEmpty()) {
            val boxes = list
            // Finds the entry whose id equals boxId; with no match nothing opens, but the click is
            // still tracked below.
            val questionBox = boxes.firstOrNull{ it.id == boxId }
            if (questionBox != null) {
                // PrintSession must be filled before the print screen starts, because that screen
                // receives none of this data directly.
                PrintSession.getInstance().questionBox = questionBox
                material?.let {
                    PrintSession.getInstance().material = it
                }
                PrintSession.getInstance().config = categoryModel
                PrintQuestionSelectActivity.start(requireActivity())
                EquityCardTracker.track(
                    activity,
                    "错题本",
                    "错题打印",
                    SpStorage.getInstance().getSecondCategoryId(
                        activity
                    ),
                    SpStorage.getInstance().getSecondCategoryName(
                        activity
                    ),
                    EquityCardManager.getInstance().isEquityCardOpened
                )
            }
        }

        // Runs on every tap, whether or not the print screen opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private fun onRefreshClick(v: View) {
        loadData()
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private fun loadData() {
        // Shows the loading view first; showMaterials, showResult or onError later replace it.
        showLoadingView()
        presenter.loadMaterials(UserHelper.getAuthorization(), categoryId!!)

    }

    override fun onDestroy() {
        super.onDestroy()
        equityCardHelper?.unregister()
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView stops presenter results from touching a binding
        // that is being torn down.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun showLoading() {
        LoadingUtils.showLoading(activity)
    }

    /**
     * Kept empty: the chapter data reaches the chapter tab through showResult.
     */
    override fun showChapters(chapterList: List<Chapter>) {
    }

    override fun showQuestionIds(ids: LongArray, totalNumber: Int, allDone: Boolean) {
        // The result can arrive after the fragment has left its activity; in that case nothing
        // opens and the loading dialog is left as is.
        if (activity != null) {
            CollectionActivityV2.startWithCategoryId(
                requireActivity(),
                ids,
                2,
                boxId.toString(),
                materialId,
                categoryId!!
            )
            LoadingUtils.hideLoading()
        }
    }

    override fun showError(throwable: Throwable) {
        Logger.e(this, "onGetErrorQuestionFailure: ", throwable)
    }


    override fun showMaterials(materialList: List<Materiale>) {
        // An empty list shows the empty view. Otherwise every material is cached, and only the
        // first with a matching category triggers the model request.
        if (materialList.isNotEmpty()) {
            //缓存到本地
            MaterialStorage.getInstance().saveMaterials(materialList)
            for (i in materialList.indices) {
                val sccid = materialList[i].categoryId
                // categoryId is an Int and the material's categoryId a Long, so it is widened
                // before comparing; for example, 12 matches 12L.
                if (categoryId != null && sccid == categoryId!!.toLong()) {
                    materialId = materialList[i].id
                    material = materialList[i]
                    // After the first match the loop returns, so at most one getModel request is
                    // made; with no match no request is made.
                    presenter.getModel(UserHelper.getAuthorization(), materialId!!, categoryId!!, 1, 1)
                    return
                }
            }
        } else {
            mLoadingStatusView?.showEmptyView("暂无内容")
        }

    }

    override fun hideLoading() {
        LoadingUtils.hideLoading()
    }

    override fun showResult(wrongQuestionCategoryModel: DestroyQuestionData) {

        categoryModel = wrongQuestionCategoryModel
        // A missing id list counts as 0, so the header shows "0" rather than failing.
        destroyedCount = wrongQuestionCategoryModel.destroyedQuestionIds()?.total ?: 0
        binding.headerLayoutDestroyQuestion.totalCountText.text = destroyedCount.toString()

        wrongCount = wrongQuestionCategoryModel.wrongQuestionIds()?.total ?: 0
        binding.headerLayoutWrongQuestionTitle.totalErrorCount.text = wrongCount.toString()


        // A new adapter is built on every result, for example after each refresh, with the current
        // ids.
        val pagerAdapter = PagerAdapter(childFragmentManager, boxId!!, categoryId!!, materialId)
        binding.pager.adapter = pagerAdapter
        binding.tabs.setupWithViewPager(binding.pager)
        // startUpdate and finishUpdate bracket instantiateItem so the adapter commits the fragment
        // transaction it opens, which gives a usable chapter fragment at once.
        pagerAdapter.startUpdate(binding.pager)
        chapterFragment = pagerAdapter.instantiateItem(binding.pager, 1) as WrongQuestionChapterFragmentV2
        pagerAdapter.finishUpdate(binding.pager)
        // 章节数据
        val chapters = wrongQuestionCategoryModel.chapterList()
        if (chapters != null && chapters.isNotEmpty()) {
            // chapterFragment is the page 1 fragment, reused if present or created by PagerAdapter.getItem(1).
            chapterFragment.setChapterData(chapters, materialId!!, wrongQuestionCategoryModel.chapterData())
        }else{
            chapterFragment.showEmptyView()
        }

    }


    override fun onError(throwable: Throwable) {
        Logger.error(this, throwable)
        // Shows the error state, whose tap runs loadData again through onRefreshClick.
        mLoadingStatusView?.showErrorViewByThrowable(throwable)
    }

    fun onEventMainThread(message: HomeworkEvent) {
        when (message.type) {
            // Any of these three events only marks the page stale; the reload waits for onResume,
            // so a background page does not fetch data.
            HomeworkEvent.Type.ON_HOMEWORK_SUBMIT_SUCCESSFUL,
            HomeworkEvent.Type.ON_REMOVE_DONE_WRONG_QUESTION,
            HomeworkEvent.Type.ON_REMOVE_WRONG_QUESTION -> {
                needsRefresh = true
            }

            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 错题有变动时重新加载
        if (needsRefresh) {
            // Cleared before loading so that an event arriving during the load asks for a further
            // refresh.
            needsRefresh = false
            loadData()
        }
    }

    /**
     * Inner class so that getItem can store the created tabs in the outer typesFragment and
     * chapterFragment fields.
     */
    inner class PagerAdapter(
        fm: FragmentManager,
        private val boxId: Long,
        private val categoryId: Int,
        private val materialId: Long?
    ) : FragmentPagerAdapter (fm) {
        /**
         * The page count, the titles and the items must agree on positions 0 and 1; any other
         * position throws.
         */
        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            var title: String? = null
            when (position) {
                0 -> title = "题型"
                1 -> title = "章节"
                else -> throw RuntimeException("index error")
            }
            return title
        }

        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> {
                    // Uses the outer boxId rather than the adapter's own value, and passes 0 when
                    // no material is known yet.
                    typesFragment = WrongQuestionTypesFragment.newInstance(categoryId, this@WrongQuestionCategoryFragment.boxId!!, materialId ?: 0L, boxName!!)
                    return typesFragment
                }

                1 -> {
                    chapterFragment = WrongQuestionChapterFragmentV2.newInstance(boxId,  categoryId,boxName!!)
                    return chapterFragment
                }
                else -> throw RuntimeException("index error")
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 加载数据
        loadData()
        binding.headerLayoutDestroyQuestion.container.setOnClickListener(::onDestroyedClick)
        binding.headerLayoutWrongQuestionTitle.llTitleContainer.setOnClickListener(::onMoreClick)
    }

    @SensorsDataInstrumented
    private fun onDestroyedClick(v: View) {
        // A count of 0, for example before the first result, shows a toast instead of opening the
        // destroyed list.
        if (destroyedCount == 0) {
            ToastUtils.showToast(v.context, "暂无已消灭错题")
        } else {
            WrongDestroyQuestionActivity.start(v.context, boxId!!, categoryId!!, materialId!!, boxName!!)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private fun onMoreClick(v: View) {
        if (wrongCount == 0) {
            ToastUtils.showToast(v.context, "暂无错题")
        } else {
            // The dialog positions 0, 1 and 2 map to the cases in onMoreActionSelected; "取消" at
            // position 2 matches no case there and does nothing.
            CommonListDialog<DialogItem>(requireActivity())
                .setDialogTitle("请选择")
                .setData(
                    *arrayOf(
                        DialogItem("消灭错题", DialogStyle.TYPE_NEUTRAL),
                        DialogItem("查看错题", DialogStyle.TYPE_NEUTRAL),
                        DialogItem("取消")
                    )
                )
                .setOnItemClickListener { item, position -> onMoreActionSelected(item, position) }
                .showAtCenter()
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private fun onMoreActionSelected(item: DialogItem, position: Int) {
        when (position) {
            0 -> {
                // The selection screen opens only when both boxId and materialId are above 0, so a
                // 0 from missing arguments does nothing.
                var boxId = boxId!!
                if (boxId > 0) {
                    var materialId = materialId!!
                    if (materialId > 0) {
                        SelectQueNumForWrongQuestionActivity.start(
                            requireActivity(),
                            categoryId!!,
                            boxId,
                            materialId,
                            0,
                            0,
                            5,
                            boxName,
                            wrongCount,
                            -1
                        )
                    }
                }
            }

            1 -> {
                // The loading dialog shown here is hidden in showQuestionIds once the ids arrive.
                LoadingUtils.showLoading(activity)
                // Passes wrongCount as a count, so every wrong question in the box is requested in
                // one call.
                presenter.getQuestions(
                    UserHelper.getAuthorization(),
                    materialId!!,
                    categoryId!!,
                    0,
                    "0",
                    0,
                    wrongCount,
                    1,
                    true
                )
            }
        }
    }

    /**
     * Read and cleared in onResume; set by onEventMainThread.
     */
    private var needsRefresh: Boolean = false

    companion object {


        @JvmStatic
        fun newInstance(boxId: Long, categoryId: Int, boxName: String): WrongQuestionCategoryFragment {
            // The values travel in the arguments Bundle, so onCreate reads them back the same way
            // after the fragment is recreated.
            return WrongQuestionCategoryFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_BOX_ID_KEY, boxId)
                    putInt(ARG_CATEGORY_ID_KEY, categoryId)
                    putString(ARG_BOX_NAME_KEY, boxName)
                }
            }
        }

        private const val ARG_BOX_ID_KEY = "ARG_BOX_ID"
        private const val ARG_CATEGORY_ID_KEY = "ARG_CATEGORY_ID"
        private const val ARG_BOX_NAME_KEY = "ARG_BOX_NAME"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            boxId = args.getLong(ARG_BOX_ID_KEY)
            categoryId = args.getInt(ARG_CATEGORY_ID_KEY)
            boxName = args.getString(ARG_BOX_NAME_KEY)
        }
        // onCreate 早于 onCreateView
        presenter = WrongQuestionPresenter2(ApiFactory.getInstance().jApi)
        equityCardHelper = EquityCardBenefitChecker(requireContext(), object :
            EquityCardBenefitChecker.OnEquityInfoListener {
            override fun onGetEquityInfo() {
                // The checker can report before onCreateView has inflated the binding; this check
                // avoids touching an uninitialized lateinit.
                if (this@WrongQuestionCategoryFragment::binding.isInitialized) {
                    if (equityCardHelper?.hasWrongQuestionPrintingBenefits() == true) {
                        binding.printWrongQuestion.visibility = View.VISIBLE
                    } else {
                        binding.printWrongQuestion.visibility = View.GONE
                    }
                }

            }
        })
        equityCardHelper?.register()
    }
}
