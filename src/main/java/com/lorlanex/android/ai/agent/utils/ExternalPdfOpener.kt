/*
 * Opens a PDF address in whatever installed app views application/pdf, starting it as a new task
 * so any context, not only an activity, can launch it.
 */
package com.lorlanex.android.ai.agent.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lorlanex.android.platform.utils.ToastUtils2

/** Hands a PDF's address to another app that shows PDFs. */
object ExternalPdfOpener {

    @JvmStatic
    fun open(context: Context, pdfUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse(pdfUrl), "application/pdf")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No PDF viewer is installed, so a toast is shown in place of a crash.
            ToastUtils2.show(context, "没有可以打开PDF的应用")
        }
    }
}
