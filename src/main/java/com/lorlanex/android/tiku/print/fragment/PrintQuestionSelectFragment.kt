/*
 * Lists the wrong questions of the current question box, lets the user pick up to 40 of them, and
 * turns the selection into a PDF. The question box and material come from PrintSession. The
 * presenter loads the questions and hands them back through showQuestionList. Chapter filtering
 * happens in another activity, which answers with a QuestionGroup event that narrows the shown
 * list. Generating a PDF needs the equity card to be open and storage permission to be granted;
 * the selection is then stored in PrintSession and PdfGenerateService is started. The service
 * reports its progress as PDFCreateEvent broadcasts, which drive the loading overlay and, on
 * finish, open the PDF viewer.
 */
package com.lorlanex.android.tiku.print.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PrintSelectFragmentBinding
import com.lorlanex.android.base.module.ModuleBaseFragment
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.utils.permission.PermissionHelper
import com.lorlanex.android.platform.utils.permission.PermissionManager
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.print.PrintQuestionChapterFilterActivity
import com.lorlanex.android.tiku.print.PrintQuestionPdfViewActivity
import com.lorlanex.android.tiku.print.PrintSession
import com.lorlanex.android.tiku.print.adapter.ItemSelectAdapter
import com.lorlanex.android.tiku.print.adapter.QuestionItem
import com.lorlanex.android.tiku.print.adapter.QuestionSelectAdapter
import com.lorlanex.android.tiku.print.pdf.PdfGenerateService
import com.lorlanex.android.tiku.print.pdf.PdfPrintData
import com.lorlanex.android.tiku.print.pdf.download.PDFCreateEvent
import com.lorlanex.android.tiku.print.pdf.download.PDFCreateEvent.PdfStatus
import com.lorlanex.android.tiku.storage.bean.Materiale
import com.lorlanex.android.tiku.storage.bean.QuestionBox
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.lorlanex.android.tiku.ui.equitycard.dialog.OpenEquityCardDialog
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardBenefitChecker
import com.lorlanex.android.tiku.ui.equitycard.utils.EquityCardManager
import com.jakewharton.rxbinding3.view.clicks
import com.tanodxyz.itext722g.IText722
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus
import tracker.EquityCardTracker
import files.FileUtils
import quiz.QuestionGroup
import wrongquestions.PrintWrongQuestionPresenter
import wrongquestions.WrongQuestionContract
import java.util.concurrent.TimeUnit

class PrintQuestionSelectFragment : ModuleBaseFragment(), WrongQuestionContract.View {

    companion object {
        /**
         * Puts the id in the arguments under the same "questionBoxId" key that onCreate reads
         * back.
         */
        fun newInstance(questionBoxId: Long): PrintQuestionSelectFragment {
            return PrintQuestionSelectFragment().apply {
                arguments = Bundle().apply {
                    putLong("questionBoxId", questionBoxId)
                }
            }
        }
    }

    /**
     * Stays 0 when no arguments were given, and is overwritten by loadQuestionBox.
     */
    private var questionBoxId = 0L
    /**
     * Null until loadQuestionBox copies it from PrintSession; every use falls back to 0 or an
     * empty title.
     */
    private var questionBox: QuestionBox? = null
    private var material: Materiale? = null
    /**
     * Inflated in onCreateView, so the equity listener below must check isInitialized, since it
     * can fire before the view exists.
     */
    private lateinit var mBinding: PrintSelectFragmentBinding
    private lateinit var mPresenter: WrongQuestionContract.Presenter
    private var adapter: QuestionSelectAdapter? = null

    /**
     * Holds the full list last delivered by the presenter, so each chapter filter starts from all
     * questions rather than from the subset shown now.
     */
    private var questionList: List<QuestionItem>? = null

    private var equityCardHelper: EquityCardBenefitChecker? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        questionBoxId = arguments?.getLong("questionBoxId") ?: 0
        mPresenter = PrintWrongQuestionPresenter()
        // The presenter must be attached here, before onCreateView, because loadQuestionBox there
        // already calls it.
        mPresenter.onAttach(this)

        // Registered in onCreate and unregistered in onDestroy; EventBus delivers events to the
        // onEventMainThread methods below on the main thread.
        EventBus.getDefault().register(this)
        equityCardHelper = EquityCardBenefitChecker(
            requireContext(),
            object : EquityCardBenefitChecker.OnEquityInfoListener {
                override fun onGetEquityInfo() {
                    // Updates the button label and the plus tips bar when membership info arrives,
                    // using the same two states as the initial setup further down.
                    if (::mBinding.isInitialized) {
                        if (EquityCardManager.getInstance().isEquityCardOpened) {
                            mBinding.createPdf.text = "生成PDF"
                            mBinding.plusTipsView.visibility = android.view.View.GONE
                        } else {
                            mBinding.createPdf.text = "开通plus特权卡"
                            mBinding.plusTipsView.visibility = android.view.View.VISIBLE
                        }
                    }
                }
            })
        equityCardHelper?.register()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("questionBoxId", questionBoxId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): android.view.View? {
        mBinding = PrintSelectFragmentBinding.inflate(inflater, container, false)
        mLoadingStatusView = mBinding.statusView
        mLoadingStatusView.setInCenterWithNoMargin()
        mBinding.recycleView.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = QuestionSelectAdapter(requireContext())
            adapter!!.setSelectMode(2)
            // The tip text reads the cap back from the adapter, so it changes along with this
            // number.
            adapter!!.setMaxSelectedCount(40)
            mBinding.printTips.text = "单次打印最多${adapter!!.getMaxSelectedCount()}题"
            adapter!!.setOnSelectionChangeListener(object :
                ItemSelectAdapter.OnSelectionChangeListener<QuestionItem> {
                // Intentionally empty: a selection change needs no UI update here.
                override fun onSelectionChanged(item: QuestionItem?) {
                }

                // Called when the user tries to select past the cap; the toast repeats the same
                // limit.
                override fun onMaxSelectionReached() {
                    ToastUtils2.showToast(requireContext(), "一次最多打印${adapter!!.getMaxSelectedCount()}题哦")
                }

            })
            it.adapter = adapter
        }
        // Must run before the title is set, because it fills questionBox; the title stays null if
        // PrintSession holds no box.
        loadQuestionBox(questionBoxId)
        mBinding.selectCategory.text = questionBox?.pageTitle
        mBinding.recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: android.view.View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each item gets a 12dp bottom gap and 16dp on both sides, converted to pixels on
                // every layout pass.
                outRect.bottom = DensityUtils.dip2px(mBinding.recycleView.context, 12f)
                outRect.left = DensityUtils.dip2px(mBinding.recycleView.context, 16f)
                outRect.right = outRect.left
            }
        })
        // Opens the chapter filter for the current box; its answer comes back as the QuestionGroup
        // event handled below.
        mBinding.selectChapter.setOnClickListener { v: android.view.View? ->
            PrintQuestionChapterFilterActivity.start(
                requireActivity(),
                questionBox?.id ?: 0,
                material?.id ?: 0,
                questionBox?.safeCategoryId ?: 0,
                questionBox?.pageTitle ?: ""
            )
        }
        // By the time this runs, the click has already toggled isChecked, so checked means the
        // user just turned "select all" on.
        mBinding.selectAll.setOnClickListener {
            if (adapter != null) {
                if (mBinding.selectAll.isChecked) {
                    val size = adapter!!.getSelectedItems().size
                    // Fills only the room left under the cap. For example, 35 already selected
                    // with a cap of 40 leaves 5, so the first 5 unselected items in display order
                    // are toggled; at 40 or more nothing happens.
                    if (size < adapter!!.getMaxSelectedCount()) {
                        // Select unselected items until the selection limit is reached
                        var remainingCount = adapter!!.getMaxSelectedCount() - size
                        // Walks the adapter's current data, which may be a chapter-filtered
                        // subset, not the full questionList.
                        for (item in adapter!!.getDatas()) {
                            if (!adapter!!.isItemSelected(item)) {
                                adapter!!.toggleItem(item)
                                remainingCount--
                                if (remainingCount <= 0) {
                                    break
                                }

                            }
                        }

                    }
                } else {
                    // Unchecking clears every selection, including items the user picked one by
                    // one.
                    adapter!!.clearSelection()
                    adapter!!.notifyDataSetChanged()
                }
            }
        }


        // Clicks on the create button are throttled to one per second
        mBinding.createPdf.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe({ s: Any? ->
            val context = activity
            // Membership is checked again at click time instead of trusting the current button
            // label.
            if (EquityCardManager.getInstance().isEquityCardOpened) {
                val questions: MutableList<QuestionWrapper> = ArrayList()
                val selectedItems = adapter?.getSelectedItems()
                if(selectedItems != null){
                    for (item in selectedItems) {
                        questions.add(item.getItem())
                    }
                }
                // Permission is asked for only when something is selected; the callback does the
                // actual generation.
                if (questions.isNotEmpty()) {
                    PermissionManager.permissionHelper(requireActivity())
                        .rwStorageByCheckPermission(StoragePermissionCallback(this, questions))
                } else {
                    ToastUtils2.showToast(requireContext(), "请选择题目")
                }
                // The event is tracked even when nothing was selected; the last argument reports
                // the membership state.
                EquityCardTracker.trackEvent(
                    context,
                    "错题打印",
                    "生成pdf",
                    SpStorage.getInstance().getSecondCategoryId(context),
                    SpStorage.getInstance().getSecondCategoryName(context),
                    EquityCardManager.getInstance().isEquityCardOpened
                )
            } else {
                // Non-members get the purchase dialog instead of a PDF.
                OpenEquityCardDialog.show(requireActivity())
                EquityCardTracker.trackEvent(
                    context,
                    "错题打印",
                    "开通plus特权卡",
                    SpStorage.getInstance().getSecondCategoryId(context),
                    SpStorage.getInstance().getSecondCategoryName(context),
                    EquityCardManager.getInstance().isEquityCardOpened
                )
            }
        }) { }

        // Sets the starting label from the cached state; onGetEquityInfo updates it later when
        // fresh info arrives.
        if (EquityCardManager.getInstance().isEquityCardOpened) {
            mBinding.createPdf.text = "生成PDF"
            mBinding.plusTipsView.visibility = android.view.View.GONE
        } else {
            mBinding.createPdf.text = "开通plus特权卡"
            mBinding.plusTipsView.visibility = android.view.View.VISIBLE
        }
        mBinding.plusTipsView.setOnClickListener {
            OpenEquityCardDialog.show(requireActivity())
        }
        return mBinding.getRoot()
    }

    /**
     * Keeps the fragment and the list of questions captured at click time, so later selection
     * changes do not affect this request.
     */
    private class StoragePermissionCallback(
        private val fragment: PrintQuestionSelectFragment,
        private val questions: List<QuestionWrapper>
    ) : PermissionHelper.PermissionCallback {
        override fun onDenied(pivoting: Boolean?): Boolean {
            // Denial only shows a toast; no PDF is generated.
            ToastUtils2.show(fragment.requireContext(), "请先同意存储权限，才能创建PDF文件")
            return false
        }

        override fun onGrant() {
            // The overlay is shown and reset to 0% before the service starts, so the first
            // progress events update a visible bar.
            fragment.mBinding.pdfLoadingView.visibility = android.view.View.VISIBLE
            fragment.mBinding.loadingProgress.progress = 0
            fragment.mBinding.tvLoadingProgress.text = "0%"
            var titleStr = fragment.questionBox?.pageTitle ?: ""
            // For example, "Unit 3: Algebra!" becomes "Unit3Algebra". A title that ends up empty
            // is still passed on as is.
            if (titleStr.isNotEmpty()) {
                // Keep only CJK characters, letters and digits in the file title
                titleStr = titleStr.replace("[^\\u4E00-\\u9FA5A-Za-z0-9]".toRegex(), "")
                Logger.log(this, "pdf title: $titleStr")
            }
            val pdfData = PdfPrintData(titleStr, questions)
            // The print data is handed over through the PrintSession singleton; startPdfService
            // gets only a context.
            PrintSession.getInstance().pdfData = pdfData
            // IText722 is initialized lazily, only the first time it has no context.
            if (IText722.getContext() == null) {
                IText722.init(fragment.context)
            }
            PdfGenerateService.startPdfService(fragment.requireContext())
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDetach()
        EventBus.getDefault().unregister(this)
        equityCardHelper?.unregister()
        // Stopping the service is requested every time the fragment is destroyed, including while
        // a PDF is still being generated.
        PdfGenerateService.stopPdfService(requireContext())
    }

    override fun showQuestionList(newQuestionList: List<QuestionItem>) {
        // Replaces both the stored full list and the shown data; the selection is not cleared
        // here.
        questionList = newQuestionList
        adapter?.setData(newQuestionList)
        adapter?.notifyDataSetChanged()
    }

    override fun onLogError(throwable: Throwable) {
        // Logs presenter errors with an empty message and shows nothing to the user.
        Logger.error("", throwable)
    }


    fun onEventMainThread(event: QuestionGroup) {
        val qidList = event.questionList
        // A null or empty id list leaves the current list unchanged. Otherwise the full
        // questionList is filtered: for example, 10 questions with 3 matching ids show those 3.
        if (qidList != null && qidList.isNotEmpty() && questionList != null) {
            val selectedQuestions = ArrayList<QuestionItem>()
            for (item in questionList!!) {
                // Every item is expected to wrap a QuestionWrapper; any other type makes this cast
                // throw.
                val question = item.getItem() as QuestionWrapper
                if (qidList.contains(question.questionId)) {
                    selectedQuestions.add(item)
                }
            }
            adapter?.setData(selectedQuestions)
            adapter?.refreshSelectedItems()
            adapter?.notifyDataSetChanged()
            // The shown set changed, so the "select all" box is reset to unchecked.
            mBinding.selectAll.isChecked = false
        }
    }

    /**
     * The parameter is only stored; the box and material always come from PrintSession, not from
     * the id.
     */
    fun loadQuestionBox(questionBoxId: Long) {
        this.questionBoxId = questionBoxId
        this.questionBox = PrintSession.getInstance().questionBox
        this.material = PrintSession.getInstance().material
        // Missing material or box ids are sent to the presenter as 0.
        mPresenter.loadWrongQuestions(material?.id ?: 0, questionBox?.safeCategoryId ?: 0)
    }


    fun onEventMainThread(event: PDFCreateEvent) {
        // 1-2: font download start/failure, 3: creation progress,
        // 4: creation failure, 5: creation start, 6: file ready, 7: font download progress
        when (event.status) {
            PdfStatus.TYPE_DOWNLOAD_FONT -> {
                // Font download reuses the generation overlay, reset to 0% with its own tip text.
                mBinding.pdfLoadingView.visibility = android.view.View.VISIBLE
                mBinding.loadingProgress.progress = 0
                mBinding.tvLoadingProgress.text = "0%"
                mBinding.tips.text = "下载PDF字体库文件中，请稍后…"
            }

            PdfStatus.TYPE_DOWNLOAD_FONT_FAILED -> {
                // On either failure the overlay is hidden and a toast is shown; failed generation
                // also shows the event's message.
                mBinding.pdfLoadingView.visibility = android.view.View.GONE
                ToastUtils2.showToast(requireContext(), "下载PDF字体文件失败，请重试")
            }

            // Generation progress drives the same bar as font download progress in case 7.
            PdfStatus.TYPE_PROGRESS -> {
                // The event's progress is shown directly as a percent.
                mBinding.loadingProgress.progress = event.progress
                mBinding.tvLoadingProgress.text = event.progress.toString() + "%"
            }

            PdfStatus.TYPE_CREATE_FAILED -> {
                mBinding.pdfLoadingView.visibility = android.view.View.GONE
                ToastUtils2.showToast(requireContext(), "生成PDF失败: " + event.message)
            }

            PdfStatus.TYPE_CREATE_PAD_START -> {
                // The bar is reset again when generation starts, since font download may have left
                // it at a higher value.
                mBinding.pdfLoadingView.visibility = android.view.View.VISIBLE
                mBinding.loadingProgress.progress = 0
                mBinding.tvLoadingProgress.text = "0%"
                mBinding.tips.text = "文档生成中，请稍后…"
            }

            PdfStatus.TYPE_FINISH -> {
                // Hides the overlay and opens the viewer with the box title plus a suffix, the
                // file path and the file name taken from that path.
                mBinding.pdfLoadingView.visibility = android.view.View.GONE
                PrintQuestionPdfViewActivity.start(requireActivity(),
                    (questionBox?.pageTitle ?: "") + "错题打印",
                    event.filePath,
                    FileUtils.getFileName(event.filePath),
                    true)
            }

            PdfStatus.TYPE_DOWNLOAD_PROGRESS -> {
                mBinding.loadingProgress.progress = event.progress
                mBinding.tvLoadingProgress.text = event.progress.toString() + "%"
            }
        }
    }

}
