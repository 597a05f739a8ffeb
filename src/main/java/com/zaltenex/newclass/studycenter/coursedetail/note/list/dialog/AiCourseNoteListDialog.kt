/*
 * A dialog fragment shows the AI course note list. It inflates its binding, builds an
 * AiNotePresenter and gives that presenter its recycler view, web view, status views and tools
 * layout through the AiNoteView getters. Taps drive two local flags: editing, which is set only
 * after the presenter confirms edit mode, and expanded, which switches the window between its
 * maximum and default heights. A pass state read from the arguments is handed to the presenter
 * once and then cleared. Keyboard changes are passed to the presenter and resize a placeholder
 * view below the content.
 */
package com.zaltenex.newclass.studycenter.coursedetail.note.list.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.coursedetail.note.list.ai.AiNoteLoadingView
import com.zaltenex.newclass.studycenter.coursedetail.note.list.ai.AiNotePresenter
import com.zaltenex.newclass.studycenter.coursedetail.note.widgets.AiNoteToolsLayout
import com.zaltenex.newclass.studycenter.resource.callback.ResourceCallback
import com.zaltenex.newclass.widget.webview.HtmlNoteWebView
import com.lorlanex.android.platform.widgets.LoadingDataStatusView
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.assistant.ui.widget.CSProV7BaseDialogFragment
import com.lorlanex.android.studycenter.data.note.CourseNoteInfo
import com.lorlanex.android.studycenter.databinding.DialogAiCourseNoteListBinding
import com.yy.android.educommon.log.Logger
import noteaction.NoteActionListener

open class AiCourseNoteListDialog : CSProV7BaseDialogFragment(), AiNotePresenter.AiNoteView,
    AiNotePresenter.AiNoteActionListener {
    /**
     * Assigned in onCreateView, so any getter called before that throws.
     */
    private lateinit var binding: DialogAiCourseNoteListBinding
    /**
     * Stays null if the fragment has no context when onCreateView runs, and every presenter call
     * below is null-safe.
     */
    open var presenter: AiNotePresenter? = null

    /**
     * 回调
     */

    private var activityCallback: NoteActionListener? = null

    /**
     * 初始化参数
     */
    protected var categoryId = 0
    protected var goodsId = 0
    /**
     * Null means there is nothing to apply; a non-null value waits until applyPendingPassState
     * consumes it.
     */
    protected var passState: Int? = null

    private var expanded: Boolean = false
    /**
     * True only between a successful enterEdit callback and a save or close. It decides what the
     * close button does and whether the keyboard height resizes the placeholder.
     */
    private var editing = false;
    private var unusedCounter = 0

    override fun getRecyclerview(): RecyclerView {
        return binding.noteRecyclerView
    }

    override fun getWebViewContainer(): ViewGroup {
        return binding.webViewContainer
    }

    override fun getWebView(): HtmlNoteWebView {
        return binding.webView
    }

    override fun getLoadingView(): AiNoteLoadingView {
        return binding.webviewStatusView
    }

    override fun getStatusView(): LoadingDataStatusView {
        return binding.statusView
    }

    override fun getToolsLayout(): AiNoteToolsLayout {
        return binding.clTools
    }

    override fun isCSPro(): Boolean {
        return false
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun onViewReady(view: View?) {
    }

    override fun  onViewCreated(view: View?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is discarded, and the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogAiCourseNoteListBinding.inflate(inflater)
        // onAttach runs before onCreateView, so activityCallback is already set when it is passed
        // here. The fragment itself fills the presenter's last three parameters.
        presenter =
            context?.let { ctx ->
                AiNotePresenter(ctx, activityCallback, this, this, this)
            }
        // While editing, the first tap only leaves edit mode, and a second tap dismisses the
        // dialog.
        binding.ivClose.setOnClickListener(View.OnClickListener { v: View? ->
            if (editing) {
                exitAiNoteEdit()
            } else {
                finish()
            }
        })
        hideLoadingView(binding.statusView)
        binding.statusView.setInCenterWithNoMargin()
        binding.ivExpand.setOnClickListener { v ->
            if (expanded) {
                collapseDialog()
            } else {
                expandDialog()
            }
        }
        binding.tvSave.setOnClickListener { v ->
            saveAiNoteEdit()
            editing = false
        }
        // Tapping the status view asks the presenter to load again.
        binding.statusView.setOnClickListener {
            presenter?.reload()
        }
        return binding.root
    }

    override fun initIntentParams(data: Bundle) {
        super.initIntentParams(data)
        // If a key is missing, getInt returns 0.
        categoryId = data.getInt("intent_category_id")
        goodsId = data.getInt("intent_goods_id")
        // The -1 default marks the extra as absent. If the extra is missing, passState stays null;
        // if it is 2, passState becomes 2.
        val extraNotePassState = data.getInt("extra_passState", -1)
        if (extraNotePassState >= 0) {
            passState = extraNotePassState
        }
        Logger.info(
            data,
            "keepon initIntentParams passState=$passState"
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the host activity does not implement NoteActionListener, and share and
        // open then do nothing.
        activityCallback = activity as? NoteActionListener
    }

    override fun onKeyboardChange(
        isKeyboardShowing: Boolean,
        keyboardHeight: Int
    ) {
        super.onKeyboardChange(isKeyboardShowing, keyboardHeight)
        presenter?.onKeyboardChange(isKeyboardShowing, keyboardHeight)
        // If the keyboard shows while not editing, the placeholder is left as it is. Whenever the
        // keyboard hides, the placeholder shrinks to 1 pixel.
        if (isKeyboardShowing) {
            if (editing) {
                setContentHeight(keyboardHeight)
            }
        } else {
            setContentHeight(1)
        }
    }

    override fun onResume() {
        super.onResume()
        applyPendingPassState()
    }

    override fun onDataReady(o: Any?) {
        super.onDataReady(o)
        applyPendingPassState()
    }

    /**
     * Both onResume and onDataReady call this. With passState 2, the first of them passes 2 and
     * later calls pass null.
     */
    protected fun applyPendingPassState() {
        presenter?.applyPassState(passState)
        passState = null
    }

    override fun onNoteUpdated(courseNoteInfo: CourseNoteInfo) {
    }

    override fun onNoteShare(courseNoteInfo: CourseNoteInfo) {
        activityCallback?.shareNote(courseNoteInfo)
    }

    override fun onNoteEditClick(courseNoteInfo: CourseNoteInfo) {
        // The edit UI turns on only in onSuccess. On failure the tools and the save button stay as
        // they were.
        presenter?.enterEdit(object : ResourceCallback {
            override fun onSuccess() {
                binding.clTools.enterEditMode()
                binding.tvSave.setVisibility(View.VISIBLE)
                editing = true
            }

            override fun onFailed() {
                editing = false
                Logger.info(this, "keepon onNoteEditClick onFailed ")
            }

        });
    }

    override fun onNoteOpen(courseNoteInfo: CourseNoteInfo) {
        activityCallback?.openNote(courseNoteInfo)
    }

    override fun showLoadingView() {
        super.showLoadingView()
    }

    fun onNoData() {
        showEmptyView()
    }

    fun showEmptyView() {
        getDataStatusView()?.showEmptyViewWithMargin(R.drawable.ic_ai_note_empty, "暂无笔记~")
        // This is applied after the empty view is shown, so it only changes this empty state.
        getDataStatusView()?.setImageMarginTop(70)
    }

    /**
     * The tools and save button are reset before the presenter is told to leave edit mode.
     */
    private fun exitAiNoteEdit() {
        binding.clTools.exitEditMode()
        binding.tvSave.setVisibility(View.GONE)
        presenter?.exitEdit()

        editing = false
        Logger.info(this, "keepon exitAiNoteEdit ")
    }

    /**
     * This is recomputed from the current context on every read, and requireContext throws if the
     * fragment is detached.
     */
    private val maxDialogHeight: Int
        /**
         * 计算弹窗最大高度
         *
         * @return 最大高度
         */
        get() {
            return getMaxHeight(requireContext())
        }

    private fun saveAiNoteEdit() {
        editing = false
        binding.clTools.exitEditMode()
        binding.tvSave.setVisibility(View.GONE)
        presenter?.saveEdit()
        Logger.info(this, "keepon saveAiNoteEdit ")
    }

    /**
     * If the dialog or its window is missing, the tap does nothing, and both the flag and the icon
     * stay unchanged.
     */
    private fun expandDialog() {
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.getWindow()
            if (window != null) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    maxDialogHeight
                )
                expanded = true
                binding.ivExpand.setImageResource(R.drawable.ic_ai_note_collapse)
            }
        }
    }

    private fun collapseDialog() {
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.getWindow()
            if (window != null) {
                // This restores the base class's default height, which undoes expandDialog.
                val defaultHeight = getDefaultHeight()
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    defaultHeight
                )
                expanded = false
                binding.ivExpand.setImageResource(R.drawable.ic_ai_note_expand)
            }
        }
    }

    private fun setContentHeight(height: Int) {
        // If the placeholder has no layout params yet, the height request is dropped.
        val params = binding.viewKeyboardPlaceholder.getLayoutParams() ?: return
        params.height = height
        binding.viewKeyboardPlaceholder.setLayoutParams(params)
    }
}
