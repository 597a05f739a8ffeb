/*
 * Shows a dialog asking the user to rate the app, with the message filled in from the app name.
 * The rate button opens this app's page in an app market and then closes the dialog. The later and
 * close buttons only dismiss it.
 */
package com.lorlanex.android.tiku.widgets

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.ui.binding.DialogAppEvaluateBinding
import com.lorlanex.android.tiku.utils.ToastUtils
import com.lorlanex.android.tiku.utils.local_log.LocalLog
import com.tanodxyz.itext722g.R
import com.android.tiku.fireman.R as AppR

class AppEvaluateDialog(context: Context) : Dialog(context, R.style.Platform_HqDialog) {

    private lateinit var binding: DialogAppEvaluateBinding

    private fun launchAppMarket() {
        try {
            val packageName = context.packageName
            // The market scheme with this app's own package name points to its own listing.
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            // startActivity throws when no installed app handles the market link, so the user sees
            // a toast and the error is logged instead of the app crashing.
            ToastUtils.showShort(context, "您还未安装任何应用市场");
            LocalLog.e(this, "feedback error", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAppEvaluateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.run {
            tvDesc.text = context.getString(
                AppR.string.app_evaluation_message,
                context.getString(AppR.string.tiku_app_name)
            )

            tvLater.setOnClickListener {
                dismiss()
            }

            tvEvaluate.setOnClickListener {
                launchAppMarket()
                // The dialog closes whether or not the market launch succeeded.
                dismiss()
            }

            ivClose.setOnClickListener {
                dismiss()
            }

        }
    }
}
