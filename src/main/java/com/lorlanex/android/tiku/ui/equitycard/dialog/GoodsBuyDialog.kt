/*
 * Shows a full-screen dialog with a goods item's discounted price and a per-second countdown to
 * the offer's end time. Confirming runs the caller's callback and then closes the dialog. The
 * companion `show` allows only one instance at a time through a flag that the dismiss listener
 * clears. `onCreate` inflates the binding before `setupViews` and `bindGoods` run, because both
 * use it. The countdown runs in a main-thread coroutine; `dismiss` cancels it, and it closes the
 * dialog itself when it reaches zero.
 */
package com.lorlanex.android.tiku.ui.equitycard.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velrono.data.server.entity.Goods
import com.lorlanex.android.tiku.question.utils.SpanTextUtils
import com.lorlanex.android.tiku.storage.sp.TikuPrefs
import com.tanodxyz.itext722g.R
import app.ui.binding.EquityCardCouponDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 特权卡商品信息Dialog 展示商品价格和优惠时长
 */
class GoodsBuyDialog(val mContext: Context,
                     val goods: Goods?,
                     val buyListener: () -> Unit) : Dialog(mContext, R.style.common_dialog) {

    /**
     * Whole seconds left, computed once in `bindGoods`; the coroutine counts down a local copy, so
     * this field keeps its starting value.
     */
    private var countdownSeconds: Long = 0
    private var countdownJob: Job? = null

    private lateinit var mBinding: EquityCardCouponDialogBinding

    companion object {

        /**
         * Shared by every instance: it is set before `show` and cleared only by the dismiss
         * listener, so a dialog built without the companion `show` never touches it.
         */
        private var showing = false

        fun show(context: Context, goods: Goods?, buyListener: () -> Unit): Boolean {
            if (showing) {
                return false
            }

            showing = true

            val dialog = GoodsBuyDialog(context, goods, buyListener)
            dialog.setOnDismissListener { showing = false }
            dialog.show()
            return true
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be assigned here, before the setup calls below; reading the lateinit
        // field earlier would throw.
        mBinding = EquityCardCouponDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        // 配置基本属性
        setupViews()
        // 填充数据
        bindGoods()
    }

    /**
     * 填充数据
     */
    private fun bindGoods() {
        // Records the open time every time the content is created, even when `goods` is null.
        TikuPrefs.markOpenEquityCardDialogTime(mContext)
        val currentTime = System.currentTimeMillis()
        goods?.apply {
            mBinding.discountPrice.setPrice(SpanTextUtils.trimTrailingZeros(disprice.toString()))
            // 倒计时
            countdownSeconds = (activityEndTime - currentTime) / 1000
            if (countdownSeconds > 0) {
                startCountdown()
            }
        }
    }

    private fun setupViews() {
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }

        mBinding.btnConfirm.setOnClickListener {
            // 购买回调
            buyListener.invoke()
            dismiss()
        }
        mBinding.closeIcon.setOnClickListener {
            this.dismiss()
        }
    }

    private fun startCountdown() {
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            var remaining = countdownSeconds
            while (remaining > 0) {
                // For 90061 seconds: days 1, then 3661 left for 1 hour, 61 for 1 minute and 1
                // second, which is shown as "01天01:01:01".
                val days = remaining / 86400
                val hours = remaining % 86400 / 3600
                val minutes = remaining % 3600 / 60
                val seconds = remaining % 60

                val hourStr = if (hours < 10) "0$hours" else "$hours"
                val minuteStr = if (minutes < 10) "0$minutes" else "$minutes"
                val secondStr = if (seconds < 10) "0$seconds" else "$seconds"

                val time = StringBuilder()
                // The day segment is left out when it is zero, so offers under a day show only
                // HH:MM:SS.
                if (days > 0) {
                    time.append(if (days < 10) "0$days" else "$days").append("天")
                }
                time.append("$hourStr:")
                        .append("$minuteStr:")
                        .append(secondStr)
                mBinding.expirationText.text = "优惠时长：$time 后失效"
                // The suspension point where cancellation from `dismiss` stops the loop.
                delay(1000)
                remaining--
            }
            // Reached only when the loop runs out; it shows zeros and then closes the dialog.
            mBinding.expirationText.text = "优惠时长：00:00:00 后失效"
            dismiss()
        }
    }

    override fun dismiss() {
        // Cancelling first stops text updates once the dialog is gone.
        countdownJob?.cancel()
        super.dismiss()
    }

}
