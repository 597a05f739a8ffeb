/*
 * Shows a modal prompt that sends the user to the app market entry for a study app, either on tap
 * or after a five-second countdown. onCreate builds the description text, wires the buttons and
 * creates the timer; onStart starts it. Every route out of the dialog goes through dismiss(), and
 * the dismiss listener cancels the timer so the market cannot open after the user has already
 * closed the prompt.
 */
package com.lorlanex.android.tiku.mycourse.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import com.lorlanex.android.tiku.utils.ToastUtils
import com.lorlanex.android.tiku.utils.local_log.LocalLog
import com.tanodxyz.itext722g.R
import app.ui.binding.DialogDownloadHqwxBinding

class HqwxDownloadDialog(context: Context) : Dialog(context, R.style.Platform_HqDialog) {
    private lateinit var binding: DialogDownloadHqwxBinding

    /**
     * Created in onCreate and started in onStart, so it is set before start() runs; it stays null
     * only if onStart somehow came first.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Failures are caught here, so callers can dismiss right after without checking; the usual
     * failure is that no app handles the market URI.
     */
    private fun openMarket() {
        try {
            val app_market_url = "market://details?id=com.example.studyapp"
            val uri = Uri.parse(app_market_url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Needed because the dialog's context may not be an Activity, and starting an activity
            // from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort(context, "您还未安装任何应用市场")
            LocalLog.e(this, "feedback error", e)
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onDownloadClick(v: View) {
        openMarket()
        dismiss()
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDownloadHqwxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val builder = SpannableStringBuilder()
            .append("为了更优质的学习服务体验\n ").append("请到 ")
        val text = SpannableString("示例学堂APP-学习中心")
        // The bold span covers only the middle segment, so the lines before and after stay in the
        // normal weight.
        text.setSpan(StyleSpan(android.graphics.Typeface.BOLD),
            0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(text).append("\n开启您的学习之旅哦~")

        binding.tvDesc.text = builder

        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.tvDownload.setOnClickListener { onDownloadClick(it) }

        // Without this cancel, closing early would still let onFinish fire later and open the
        // market.
        setOnDismissListener {
            cancelCountdown()
        }

        // Counts down on the download button and opens the market when time is up
        countDownTimer = object : CountDownTimer(5 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounding smooths tick jitter: 4990 ms left shows 5s and 3980 ms shows 4s, rather
                // than truncating to 4 and 3.
                binding.tvDownload.text = "下载App学习(${Math.round(millisUntilFinished.toDouble() / 1000)}s)"
            }

            override fun onFinish() {
                openMarket()
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        countDownTimer?.start()
    }

}
