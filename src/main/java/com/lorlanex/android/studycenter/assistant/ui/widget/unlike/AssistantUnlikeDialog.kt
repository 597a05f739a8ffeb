/*
 * Builds a title and three fixed reason rows in onCreate. Tapping a row sends that reason with
 * sessionId and msgId through the repository. On success a thank-you toast shows and the dialog
 * closes; on failure the error is logged, a retry toast shows, and the dialog stays open so the
 * user can tap again. Closing by any path clears pending requests and calls the listener given to
 * setDismissListener.
 */
package com.lorlanex.android.studycenter.assistant.ui.widget.unlike

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.studycenter.assistant.repo.AssistantRepository
import com.yy.android.educommon.log.Logger
import io.reactivex.disposables.CompositeDisposable

/** Asks why an answer did not help (message msgId of the conversation) and tells the server. */
class AssistantUnlikeDialog(
    context: Context,
    private val msgId: String,
    private val sessionId: String
) : Dialog(context) {

    private val disposables = CompositeDisposable()
    /**
     * The dialog's own dismiss listener is set inside onCreate. Callers register here instead,
     * because calling setOnDismissListener afterwards would replace that internal listener.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(Color.WHITE)
        layout.setPadding(40, 30, 40, 30)
        val title = TextView(context)
        title.text = "这个回答哪里不好？"
        title.textSize = 16f
        title.setTextColor(Color.parseColor("#333333"))
        layout.addView(title)
        for (reason in listOf("答非所问", "内容有误", "没有解决我的问题")) {
            val option = TextView(context)
            option.text = reason
            option.textSize = 15f
            option.setPadding(0, 24, 0, 24)
            option.setOnClickListener { submit(reason) }
            layout.addView(option)
        }
        setContentView(layout)
        // Dialog holds a single dismiss listener, so this one does the cleanup and then forwards
        // to the caller's listener.
        setOnDismissListener {
            // Disposing the request in flight stops its toast and dismiss from running after the
            // dialog has closed.
            disposables.clear()
            dismissListener?.onDismiss(it)
        }
    }

    fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    private fun submit(reason: String) {
        // The reason text is sent exactly as shown on the tapped row.
        disposables.add(AssistantRepository.getInstance().unlikeMessage(sessionId, msgId, reason).subscribe({
            ToastUtils2.show(context, "感谢反馈")
            dismiss()
        }, {
            Logger.error(this, "keepon unlike failed msgId=$msgId", it)
            ToastUtils2.show(context, "反馈失败，请稍后再试")
        }))
    }
}
