package com.lorlanex.android.tiku.ui.equitycard.widget

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.android.tiku.fireman.R

/**
 * Counts a course discount down to its end, second by second, in the course view's expiration
 * text ("优惠时长：01天01:01:01 后失效"); at the end the text goes.
 */
class ExpirationCountDownTimer(millisInFuture: Long, private val view: View) :
    CountDownTimer(millisInFuture, 1000L) {

    private val expirationText: TextView? = view.findViewById(R.id.tv_expiration)

    override fun onTick(millisUntilFinished: Long) {
        val remaining = millisUntilFinished / 1000
        val days = remaining / 86400
        val time = StringBuilder()
        if (days > 0) {
            time.append(String.format("%02d天", days))
        }
        time.append(String.format("%02d:%02d:%02d", remaining % 86400 / 3600, remaining % 3600 / 60, remaining % 60))
        expirationText?.text = "优惠时长：$time 后失效"
    }

    override fun onFinish() {
        expirationText?.visibility = View.GONE
    }
}
