/*
 * Builds its screen in code: a title above an empty vertical container that is filled when the
 * repository's request for categoryId and scene emits. Each emitted list replaces the container's
 * rows. A tapped row calls the listener's onItemClick before dismissing. Subscriptions are held in
 * one CompositeDisposable, which is cleared on dismiss; the listener's onClose is also called
 * then. courseId and sessionId are used only in the failure log.
 */
package com.lorlanex.android.studycenter.assistant.ui.widget.inspiration

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes
import com.lorlanex.android.studycenter.assistant.repo.AssistantRepository
import com.lorlanex.android.studycenter.assistant.ui.adapter.inspiration.InspirationListener
import com.yy.android.educommon.log.Logger
import io.reactivex.disposables.CompositeDisposable

/**
 * Suggested questions for the exam (categoryId) the assistant is asked about; picking one hands it
 * to the listener and closes the list.
 */
class InspirationDialog(
    private val categoryId: Int,
    private val courseId: Long,
    private val sessionId: String?,
    private val scene: String?,
    private val listener: InspirationListener
) : DialogFragment() {

    /** For the system's re-creation only: the restored dialog has lost its listener, so it closes. */
    constructor() : this(0, 0, null, null, object : InspirationListener {
        // With this listener, a picked item leads to nothing.
        override fun onItemClick(inspiration: InspirationRes.Inspiration) {}
    })

    /**
     * Cleared in onDismiss, which disposes a request still in flight so its result is not shown.
     */
    private val disposables = CompositeDisposable()
    private var listView: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state means the system re-created the dialog through the no-argument
        // constructor. Allowing state loss keeps the dismissal from being refused when the state
        // has already been saved.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.setPadding(40, 30, 40, 30)
        val title = TextView(inflater.context)
        title.text = "试试这样问"
        title.textSize = 16f
        title.setTextColor(Color.parseColor("#333333"))
        root.addView(title)
        // Kept as a field so showInspirations can fill it once the request returns.
        listView = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(listView)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On an error, the failure is only logged and the dialog keeps showing just the title.
        disposables.add(AssistantRepository.getInstance().getInspirations(categoryId, scene).subscribe({
            showInspirations(it)
        }, {
            Logger.error(this, "keepon getInspirations failed sessionId=$sessionId courseId=$courseId", it)
        }))
    }

    private fun showInspirations(list: List<InspirationRes.Inspiration>) {
        // Returns if the container has not been created yet.
        val parent = listView ?: return
        // Clears old rows so a later emission replaces them rather than appending; an empty list
        // leaves only the title.
        parent.removeAllViews()
        for (inspiration in list) {
            val item = TextView(parent.context)
            item.text = inspiration.title
            item.textSize = 15f
            item.setPadding(0, 24, 0, 24)
            item.setOnClickListener {
                // The listener hears the pick first. dismiss then leads to onDismiss, so a pick is
                // followed by onClose.
                listener.onItemClick(inspiration)
                dismiss()
            }
            parent.addView(item)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        disposables.clear()
        // Runs on every dismissal, whether after a pick, a tap outside or back.
        listener.onClose()
    }
}
