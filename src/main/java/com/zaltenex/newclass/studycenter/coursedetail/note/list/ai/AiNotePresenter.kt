package com.zaltenex.newclass.studycenter.coursedetail.note.list.ai

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.widgets.LoadingDataStatusView
import com.lorlanex.android.studycenter.assistant.ui.widget.CSProV7BaseDialogFragment
import com.lorlanex.android.studycenter.data.note.CourseNoteInfo
import com.velrono.data.DataManager
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import com.yy.android.educommon.log.Logger
import com.zaltenex.newclass.studycenter.coursedetail.note.widgets.AiNoteToolsLayout
import com.zaltenex.newclass.studycenter.resource.callback.ResourceCallback
import com.zaltenex.newclass.widget.webview.HtmlNoteWebView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import noteaction.NoteActionListener

/**
 * The course's lesson notes beside the lesson: loads the notes of the host's category and goods
 * (arguments "intent_category_id" and "intent_goods_id"), lists them, opens the tapped one as a
 * page with its tools (play the lesson from it, edit, share, open), edits it in place and saves
 * the edit through the hosting screen's [NoteActionListener].
 */
class AiNotePresenter(
    private val context: Context,
    private val noteActionListener: NoteActionListener?,
    private val view: AiNoteView,
    private val actionListener: AiNoteActionListener,
    private val host: Fragment
) {

    /** The page the notes show on. */
    interface AiNoteView {
        fun getRecyclerview(): RecyclerView

        fun getWebViewContainer(): ViewGroup

        fun getWebView(): HtmlNoteWebView

        fun getLoadingView(): AiNoteLoadingView

        fun getStatusView(): LoadingDataStatusView

        fun getToolsLayout(): AiNoteToolsLayout

        /** CSPro courses ask for their notes as such. */
        fun isCSPro(): Boolean

        /** False leaves editing to the hosting screen ([AiNoteActionListener.onNoteEditRequested]). */
        fun isAiEnabled(): Boolean {
            return true
        }

        fun showLoadingView()

        fun onLoadingViewAttached(footer: View?) {
        }

        fun onEmptyViewAttached(footer: View?) {
        }
    }

    /** What happens to the open note; each has nothing to do unless the page takes it. */
    interface AiNoteActionListener {
        fun onNoteInfoLoaded(info: CourseNoteInfo) {
        }

        fun onNotePlayClick(noteDetail: CourseNoteInfo) {
        }

        fun onNoteEditClick(courseNoteInfo: CourseNoteInfo) {
        }

        fun onNoteEditRequested(noteDetail: CourseNoteInfo) {
        }

        fun onNoteShare(courseNoteInfo: CourseNoteInfo) {
        }

        fun onNoteOpen(courseNoteInfo: CourseNoteInfo) {
        }

        fun onNoteUpdated(courseNoteInfo: CourseNoteInfo) {
        }
    }

    private val compositeDisposable = CompositeDisposable()

    private val adapter = NoteAdapter()

    private var notes: List<CourseNoteInfo>? = null

    private var currentNote: CourseNoteInfo? = null

    /** The position of the note to open once the list is there; see [applyPassState]. */
    private var pendingPosition: Int? = null

    init {
        val recyclerView = view.getRecyclerview()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        view.getWebViewContainer().visibility = View.GONE
        view.getToolsLayout().setOnToolClickListener(object : AiNoteToolsLayout.OnToolClickListener {
            override fun onPlayClick() {
                currentNote?.let { actionListener.onNotePlayClick(it) }
            }

            override fun onEditClick() {
                val note = currentNote ?: return
                if (view.isAiEnabled()) {
                    actionListener.onNoteEditClick(note)
                } else {
                    actionListener.onNoteEditRequested(note)
                }
            }

            override fun onShareClick() {
                currentNote?.let {
                    actionListener.onNoteShare(it)
                    // A list in a tab of a page (the combined course's 笔记) hands the note on to that tab.
                    (host.parentFragment as? AiNoteActionListener)?.onNoteShare(it)
                }
            }

            override fun onOpenClick() {
                currentNote?.let { actionListener.onNoteOpen(it) }
            }
        })
        view.getWebView().onPageLoaded = { view.getLoadingView().hide() }
        host.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                compositeDisposable.clear()
            }
        })
        load()
    }

    /** Loads the notes again. */
    fun reload() {
        load()
    }

    private fun load() {
        val arguments = host.arguments
        val categoryId = arguments?.getInt("intent_category_id") ?: 0
        val goodsId = arguments?.getInt("intent_goods_id") ?: 0
        view.showLoadingView()
        view.onLoadingViewAttached(view.getStatusView())
        compositeDisposable.add(
            DataManager.getInstance().studyCenterApi
                .getCategoryCourseNotes(AccountUtils.getToken(), categoryId, goodsId, 0,
                    if (view.isCSPro()) 1 else 0, 0, PAGE_ROWS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<SCBaseResponseRes<List<CourseNoteInfo>>>() {
                    override fun onNext(res: SCBaseResponseRes<List<CourseNoteInfo>>) {
                        if (!host.isAdded) return
                        if (res.isSuccessful) {
                            showNotes(res.data ?: emptyList())
                        } else {
                            showFailed(res.hqException)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (host.isAdded) showFailed(e)
                    }

                    override fun onComplete() {}
                })
        )
    }

    private fun showNotes(list: List<CourseNoteInfo>) {
        notes = list
        adapter.notifyDataSetChanged()
        val statusView = view.getStatusView()
        if (list.isEmpty()) {
            statusView.showEmptyView("暂无笔记~")
            view.onEmptyViewAttached(statusView)
        } else {
            statusView.hide()
        }
        (host as? CSProV7BaseDialogFragment)?.onDataReady(list)
        openPendingNote()
    }

    private fun showFailed(e: Throwable?) {
        Logger.error(this, "keepon load ai notes failed", e)
        if (e == null) view.getStatusView().showErrorView() else view.getStatusView().showErrorViewByThrowable(e)
    }

    /**
     * [passState] is the position of the note the page was opened for: it opens once the notes are
     * there (now, or when they arrive). Null opens nothing.
     */
    fun applyPassState(passState: Int?) {
        if (passState == null) {
            return
        }
        pendingPosition = passState
        openPendingNote()
    }

    private fun openPendingNote() {
        val position = pendingPosition ?: return
        val list = notes ?: return
        pendingPosition = null
        if (position < list.size) {
            openNote(list[position])
        }
    }

    private fun openNote(note: CourseNoteInfo) {
        currentNote = note
        view.getWebViewContainer().visibility = View.VISIBLE
        val toolsLayout = view.getToolsLayout()
        toolsLayout.visibility = View.VISIBLE
        toolsLayout.exitEditMode()
        view.getLoadingView().showLoading()
        view.getWebView().showNote(note.content)
        actionListener.onNoteInfoLoaded(note)
    }

    /** Makes the open note's page take typing; fails when no note is open. */
    fun prepareEdit(callback: ResourceCallback) {
        if (currentNote == null) {
            callback.onFailed()
            return
        }
        view.getWebView().setEditable(true)
        callback.onSuccess()
    }

    fun enterEdit(callback: ResourceCallback) {
        prepareEdit(callback)
    }

    /** Leaves editing, the page back to the note as it was. */
    fun exitEdit() {
        val note = currentNote ?: return
        view.getWebView().showNote(note.content)
    }

    /** Takes the typed text as the note's, hands the note to the hosting screen to save and shows it. */
    fun saveEdit() {
        val note = currentNote ?: return
        val webView = view.getWebView()
        webView.readText { text ->
            note.content = text
            webView.showNote(text)
            adapter.notifyDataSetChanged()
            noteActionListener?.editNote(note)
            actionListener.onNoteUpdated(note)
        }
    }

    /** While the keyboard is up the list gives its room to the note being edited. */
    fun onKeyboardChange(showing: Boolean, height: Int) {
        val editing = currentNote != null && view.getWebView().isEditable()
        view.getRecyclerview().visibility = if (showing && editing) View.GONE else View.VISIBLE
    }

    private inner class NoteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_category_course_note, parent, false)
            return object : RecyclerView.ViewHolder(itemView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val note = notes?.getOrNull(position) ?: return
            holder.itemView.findViewById<TextView>(R.id.tv_note_lesson).text = note.lessonName
            holder.itemView.findViewById<TextView>(R.id.tv_note_content).text = note.content
            val tag = holder.itemView.findViewById<TextView>(R.id.tv_note_tag)
            tag.text = note.tag
            tag.visibility = if (note.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.itemView.setOnClickListener { openNote(note) }
        }

        override fun getItemCount(): Int {
            return notes?.size ?: 0
        }
    }

    companion object {
        private const val PAGE_ROWS = 50
    }
}
