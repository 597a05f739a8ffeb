/*
 * Shows the UI for each stage of an app update and signals the end of the update flow with
 * TaskRunner.finishTask. The dialog stages each show a new AppUpdateDialogFragment under one tag,
 * and their dismiss listeners finish the task. Download progress and automatic no-update checks
 * finish it at once. A manual no-update check shows a plain alert instead, and a finished download
 * goes straight to installation.
 */
package app.update

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import com.duowan.appupdatelib.utils.InstallUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.task.TaskRunner
import com.lorlanex.android.tiku.upgrade.AppUpdateDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.io.File
import updatemodel.UpdateInfo
import updatelistener.UpdateActionHandler
import updatelistener.UpdateNotifier

class AppUpdateNotifier(private val fragmentManager: FragmentManager) : UpdateNotifier {
    /**
     * Returns false for a null, non-Activity, finishing or destroyed context, so no toast or alert
     * is shown against a dead window.
     */
    private fun isActivityAlive(context: Context?): Boolean {
        if (context == null || context !is Activity || context.isFinishing || context.isDestroyed) {
            return false
        }
        return true
    }

    override fun onNewVersionFound(updateInfo: UpdateInfo, updateHelper: UpdateActionHandler) {
        // A new fragment is created for each call and given the handler and info it will act on.
        val dialog = AppUpdateDialogFragment()
        dialog.updateListener = updateHelper
        dialog.updateInfo = updateInfo
        try {
            // show() throws IllegalStateException once the fragment manager's state is saved; the
            // dialog is then dropped, the trace is printed and the task is finished.
            dialog.showNow(fragmentManager, "joyy_update_dialog")
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            TaskRunner.finishTask()
        }
        // The listener is set only if the fragment already has a dialog; otherwise this method
        // calls finishTask only when showing failed.
        dialog.dialog?.setOnDismissListener { onNewVersionDialogDismissed(it) }
    }

    /**
     * The task ends right away, whether or not the toast could be shown.
     */
    override fun onDownloading(updateHelper: UpdateActionHandler) {
        if (isActivityAlive(updateHelper.getContext())) {
            ToastUtils2.showToast(updateHelper.getContext(), "新版本正在下载")
        }
        TaskRunner.finishTask()
    }

    override fun onNoNewVersion(updateHelper: UpdateActionHandler, isManualCheck: Boolean) {
        // For a manual check, finishTask is not called anywhere in this method.
        if (isManualCheck) {
            val context: Context? = updateHelper.getContext()
            if (isActivityAlive(context)) {
                val builder = AlertDialog.Builder(context)
                builder.setMessage("未检测到新版本")
                builder.setCancelable(true)
                builder.setPositiveButton(
                    "确定",
                    DialogInterface.OnClickListener { dialog, which ->
                        onNotLatestConfirmed(dialog, which)
                    })
                builder.create().show()
            }
        }
        if (!isManualCheck) {
            TaskRunner.finishTask()
        }
    }

    @SensorsDataInstrumented
    private fun onNotLatestConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    override fun onDownloaded(updateInfo: UpdateInfo, file: File, forceUpdate: Boolean) {
        // forceUpdate chooses forceInstall, which also receives the update info; neither branch
        // calls finishTask.
        if (forceUpdate) {
            InstallUtils.forceInstall(updateInfo, file)
        } else {
            InstallUtils.install(file)
        }
    }

    override fun onInstallPrompt(updateInfo: UpdateInfo, updateHelper: UpdateActionHandler) {
        val dialog = AppUpdateDialogFragment()
        dialog.updateListener = updateHelper
        dialog.updateInfo = updateInfo
        try {
            dialog.showNow(fragmentManager, "joyy_update_dialog")
        } catch (e: IllegalStateException) {
            // Here the catch only prints the trace, so finishTask depends on the dismiss listener
            // below.
            e.printStackTrace()
        }

        dialog.dialog?.setOnDismissListener { onInstallPromptDialogDismissed(it) }
    }

    override fun onDownloadFailed(updateInfo: UpdateInfo, updateHelper: UpdateActionHandler) {
        val dialog = AppUpdateDialogFragment()
        dialog.updateListener = updateHelper
        dialog.updateInfo = updateInfo
        try {
            dialog.showNow(fragmentManager, "joyy_update_dialog")
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        dialog.dialog?.setOnDismissListener { onDownloadFailedDialogDismissed(it) }
    }

    /**
     * Each dismiss handler just ends the running task; the dialog argument is not read.
     */
    private fun onNewVersionDialogDismissed(dialog: DialogInterface) {
        TaskRunner.finishTask()
    }

    private fun onDownloadFailedDialogDismissed(dialog: DialogInterface) {
        TaskRunner.finishTask()
    }

    private fun onInstallPromptDialogDismissed(dialog: DialogInterface) {
        TaskRunner.finishTask()
    }
}
