/*
 * Shows a list of AI course notes in a fragment and hands its views (status view, recycler, web
 * view, loading view, tools bar) to an AiNotePresenter, which does the loading and editing.
 * Arguments are read before super.onCreate. The presenter is built in onCreateView and gets the
 * hosting activity as its NoteActionListener when the activity implements one. Editing starts when
 * the presenter's prepareEdit succeeds, which hides the tools bar and shows the save button.
 * saveEdit or exitEdit puts them back. Playback pauses while editing, or when the app bar
 * collapses more than 10% while the tools bar is showing, and resumes otherwise.
 */
package com.zaltenex.newclass.studycenter.coursedetail.note.list.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.coursedetail.note.list.ai.AiNoteLoadingView
import com.zaltenex.newclass.studycenter.coursedetail.note.list.ai.AiNotePresenter
import com.zaltenex.newclass.studycenter.coursedetail.note.widgets.AiNoteToolsLayout
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment
import com.zaltenex.newclass.studycenter.resource.PlaybackController
import com.zaltenex.newclass.studycenter.resource.ResourceRequest
import com.zaltenex.newclass.widget.webview.HtmlNoteWebView
import com.google.android.material.appbar.AppBarLayout
import com.lorlanex.android.ai.utils.KeyboardObserver
import com.lorlanex.android.platform.widgets.LoadingDataStatusView
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.data.note.CourseNoteInfo
import com.lorlanex.android.studycenter.databinding.FragmentAiCourseNoteListBinding
import com.yy.android.educommon.log.Logger
import kotlin.math.abs
import noteaction.NoteActionListener

/**
 * AI 课笔记列表数据 view
 */
class AiCourseNoteListFragment : StudyCenterBaseFragment(), AiNotePresenter.AiNoteView,
    AiNotePresenter.AiNoteActionListener {
    private lateinit var binding: FragmentAiCourseNoteListBinding
    var playbackController: PlaybackController? = null
    private var noteActionListener: NoteActionListener? = null
    protected var categoryId = 0
    protected var goodsId = 0
    /**
     * Null means no pass state is waiting. It is filled from the arguments only for values of 0 or
     * more, and flushPassState clears it after handing it to the presenter.
     */
    private var passState: Int? = null
    /**
     * Stays null if the fragment had no context in onCreateView. Every use goes through ?., so
     * those calls then do nothing.
     */
    private var presenter: AiNotePresenter? = null
    // 是否处于编辑状态
    private var editMode = false
    /**
     * Kept as a single instance so removeCallbacks in onKeyboardChange can cancel a reset posted
     * earlier.
     */
    private val resetFooterAlphaRunnable = Runnable { resetFooterAlpha() }

    override fun isCSPro(): Boolean {
        return false
    }

    override fun isAiEnabled(): Boolean {
        return true
    }

    override fun getStatusView(): LoadingDataStatusView {
        return binding.statusView
    }

    override fun getRecyclerview(): RecyclerView {
        return binding.noteRecyclerView
    }

    override fun getWebView(): HtmlNoteWebView {
        return binding.webView
    }

    override fun getLoadingView(): AiNoteLoadingView {
        return binding.webviewStatusView
    }

    override fun getWebViewContainer(): ViewGroup {
        return binding.webViewContainer
    }

    override fun getToolsLayout(): AiNoteToolsLayout {
        return binding.clTools
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Parsed before super.onCreate, so categoryId, goodsId and passState are already set when
        // the base class's onCreate runs.
        initIntentParams()
        super.onCreate(savedInstanceState)
    }

    private fun initIntentParams() {
        val intent = arguments
        if (intent != null) {
            categoryId = intent.getInt("intent_category_id")
            goodsId = intent.getInt("intent_goods_id")
            // The default of -1 marks a missing key. A stored 2 becomes passState 2, while a
            // missing key or any negative value leaves passState null.
            val passStateExtra = intent.getInt("extra_passState", -1)
            if (passStateExtra >= 0) {
                passState = passStateExtra
            }
            Logger.info(intent, "keepon initIntentParams passState=$passState")
        }
    }

    override fun onLoadingViewAttached(footer: View?) {}

    override fun onEmptyViewAttached(footer: View?) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? gives null when the activity does not implement NoteActionListener, and then play
        // and edit requests are silently dropped.
        noteActionListener = activity as? NoteActionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAiCourseNoteListBinding.inflate(inflater)
        val context = context
        // This fragment is passed for three of the presenter's parameters, covering both of the
        // presenter interfaces it implements.
        presenter = context?.let {
            AiNotePresenter(
                it, noteActionListener,
                this, this, this
            )
        }
        // Points the base class's status field at the same view, so showEmptyView and the
        // inherited showLoadingView act on binding.statusView.
        mLoadingStatusView = binding.statusView
        binding.statusView.setInCenterWithNoMargin()
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
                onAppBarOffsetChanged(
                    appBar,
                    verticalOffset
                )
            })
        binding.saveButton.setOnClickListener { v: View? ->
            onSaveClick(
                binding.saveButton
            )
        }
        // A tap on the status view only calls presenter.reload. It does not enter edit mode.
        binding.statusView.setOnClickListener {
            onStartEditClick(
                binding.statusView
            )
        }
        // The keyboard observer is registered only when the fragment has an activity with a
        // window.
        activity?.window?.let {
            registerKeyboardObserver(it)
        }

        binding.clTools.initTools()
        return binding.root
    }

    private fun registerKeyboardObserver(window: Window) {
        KeyboardObserver.Companion.register(
            window,
            object : KeyboardObserver.KeyboardListener {
                override fun keyBoardShow(height: Int) {
                    onKeyboardChange(true, height)
                }

                override fun keyBoardHide(orientation: Int) {
                    // The int from keyBoardHide is passed through unchanged in the height
                    // parameter of onKeyboardChange.
                    onKeyboardChange(false, orientation)
                }
            })

    }

    private fun isToolsShowing(): Boolean {
        return binding.clTools.isShowing()
    }


    /**
     * The save button goes transparent as soon as the keyboard shows and is restored 300 ms after
     * it hides. If the keyboard shows again within those 300 ms, the pending restore is cancelled.
     */
    fun onKeyboardChange(showing: Boolean, height: Int) {
        presenter?.onKeyboardChange(showing, height)
        if (showing) {
            binding.root.removeCallbacks(resetFooterAlphaRunnable)
            binding.saveButton.alpha = 0f
        } else {
            binding.root.postDelayed(resetFooterAlphaRunnable, 300)
        }
    }

    private fun resetFooterAlpha() {
        binding.saveButton.alpha = 1f
    }

    private fun onAppBarOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
        // Offset changes are ignored unless the fragment is resumed.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            // 不在前台时不做任何处理
            return
        }
        val maxOffset = appBar.totalScrollRange
        // A zero scroll range means the app bar cannot collapse, and it would also make the
        // division below divide by zero.
        if (maxOffset == 0) {
            return
        }
        if (!isToolsShowing()) {
            return
        }
        // With totalScrollRange 200, an offset of -30 gives 0.15, which is above 0.1, so playback
        // pauses. An offset of -10 gives 0.05, which changes nothing. An offset of 0 means fully
        // expanded and resumes playback.
        val progress = abs(verticalOffset).toFloat() / maxOffset
        if (progress == 0f) {
            playbackController?.resume()
        } else if (progress > 0.1f) {
            playbackController?.pause()
        }
    }

    private fun onStartEditClick(view: View) {
        presenter?.reload()
    }

    private fun onSaveClick(view: View) {
        saveEdit()
    }

    /**
     * Restores the same views as saveEdit and differs only in calling presenter.exitEdit instead
     * of saveEdit.
     */
    fun exitEdit() {
        editIsReady(false)
        binding.clTools.setVisibility(View.VISIBLE)
        binding.saveButton.setVisibility(View.GONE)
        presenter?.exitEdit()
        Logger.info(this, "keepon exitAiNoteEdit ")
    }

    fun setFooterVisible(visible: Boolean) {
        if (visible) {
            binding.saveButton.visibility = View.VISIBLE
        } else {
            binding.saveButton.visibility = View.GONE
        }
    }

    fun saveEdit() {
        editIsReady(false)
        binding.clTools.setVisibility(View.VISIBLE)
        binding.saveButton.setVisibility(View.GONE)
        presenter?.saveEdit()
        Logger.info(this, "keepon saveAiNoteEdit ")
    }

    override fun onNoteEditRequested(noteDetail: CourseNoteInfo) {
        noteActionListener?.editNote(
            noteDetail
        )
    }

    override fun onNoteInfoLoaded(info: CourseNoteInfo) {}

    override fun onNotePlayClick(noteDetail: CourseNoteInfo) {
        Logger.info(this, "keepon handleNotePlayClick ")
        noteActionListener?.playNote(noteDetail)
    }

    override fun onNoteEditClick(noteDetail: CourseNoteInfo) {
        // The tools bar and save button switch only after the presenter reports success. On
        // failure the layout stays as it was and playback is resumed through editIsReady(false).
        presenter?.prepareEdit(object : ResourceRequest.ResourceCallback {
            override fun onSuccess() {
                binding.clTools.setVisibility(View.GONE)
                binding.saveButton.setVisibility(View.VISIBLE)
                editIsReady(true)
            }

            override fun onFailed() {
                editIsReady(false)
                Logger.info(this, "keepon onNoteEditClick onFailed ")
            }
        })
    }

    /**
     * editMode and playback change only while the tools bar is showing and the fragment is
     * resumed. Otherwise editMode keeps its previous value and playback is left alone.
     */
    private fun editIsReady(editIsReady: Boolean) {
        if (!isToolsShowing()) return
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        editMode = editIsReady
        if (editIsReady) {
            playbackController?.pause()
        } else {
            playbackController?.resume()
        }
    }

    fun isEditMode(): Boolean {
        return editMode
    }


    override fun onResume() {
        super.onResume()
        // Delivers any pass state that arrived while the fragment was not resumed.
        flushPassState()
    }

    fun showEmptyView() {
        mLoadingStatusView?.showEmptyViewWithMargin(
            R.drawable.ic_empty_note,
            "暂无笔记~"
        )
        mLoadingStatusView?.setImageMarginTop(70)
        Logger.info(this, "keepon showEmptyView ")
    }

    fun onNoData() {
        showEmptyView()
    }

    override fun showLoadingView() {
        super.showLoadingView()
        Logger.info(this, "keepon showLoadingView ")
    }

    /**
     * The value is always stored but pushed right away only when the fragment is added and
     * resumed. Otherwise it waits for onResume.
     */
    fun setPassState(passState: Int?) {
        this.passState = passState
        if (!isAdded) return
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            flushPassState()
        }
    }

    protected fun flushPassState() {
        presenter?.applyPassState(passState)
        // Clearing means each value is applied once. Later resumes pass null to the presenter
        // until a new value is set.
        passState = null
    }

    protected fun getPassState(): Int? {
        return passState
    }

    /**
     * Stores the value without delivering it. The next flushPassState sends it.
     */
    protected fun setPassStateRaw(passState: Int?) {
        this.passState = passState
    }
}
