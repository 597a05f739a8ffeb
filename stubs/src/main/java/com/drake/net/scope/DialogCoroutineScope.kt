/* Stand-in for drake Net's DialogCoroutineScope: shows a dialog (the given one, else NetConfig's) while it runs;
   dismissing the dialog cancels the scope. */
package com.drake.net.scope

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DialogCoroutineScope(
    val activity: FragmentActivity,
    var dialog: Dialog? = null,
    val cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : NetCoroutineScope(activity, Lifecycle.Event.ON_DESTROY, dispatcher) {

    override fun start() {
        val shown = dialog ?: NetConfig.dialogFactory.onCreate(activity)
        dialog = shown
        shown.setCancelable(cancelable)
        shown.setOnDismissListener { cancel() }
        if (!activity.isFinishing) shown.show()
    }

    override fun finally(e: Throwable?) {
        super.finally(e)
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
    }
}
