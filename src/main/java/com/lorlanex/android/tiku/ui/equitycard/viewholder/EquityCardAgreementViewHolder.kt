/*
 * Binds a row that shows a two-colour hint text, a checkbox and an action button. Tapping the hint
 * calls the listener's onRefresh. Tapping the button while the checkbox is unchecked shows a toast
 * and returns early. When the checkbox is checked, the button handler only records the click.
 * Every click path reports the view to the Sensors Data auto-track helper.
 */
package com.lorlanex.android.tiku.ui.equitycard.viewholder

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.ui.equitycard.adapter.EquityCardAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import model.EmptyItem
import app.ui.binding.EquityCardItemOpenEmptyBinding

class EquityCardAgreementViewHolder(
    val binding: EquityCardItemOpenEmptyBinding,
    val listener: EquityCardAdapter.EquityCardListener
) :
    BaseViewHolder<EmptyItem>(binding.root) {

    override fun onBindViewHolder(context: Context?, item: EmptyItem?, position: Int) {
        //服务说明文字
        val ssHint = SpannableString("\u5f00\u901a\u89c6\u4e3a\u540c\u610f\u300a\u5feb\u9898\u5e93Plus\u7279\u6743\u5361\u670d\u52a1\u8bf4\u660e\u300b")
        // The hint string is 22 characters long, so these two spans split it with no gap:
        // characters 0–5 are light grey and 6–21 are dark. INCLUSIVE_EXCLUSIVE means text inserted
        // at a span's start takes that span's colour, while text inserted at its end does not.
        ssHint.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF999999")),
            0, 6,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssHint.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF222222")),
            6, 22,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvAgreeText.text = ssHint;
        // The item argument is not used, so every bind only rebuilds the text and the listeners.
        // The listener's onRefresh is the only callback this row sends back to the adapter.
        binding.tvAgreeText.setOnClickListener { v ->
            listener.onRefresh()
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
        //未勾选服务说明时提示
        binding.tvOperate.setOnClickListener { v ->
            if (!binding.cbAgree.isChecked) {
                ToastUtils2.showToast(v.context, "\u8bf7\u5148\u52fe\u9009\u540c\u610f\u300a\u5feb\u9898\u5e93Plus\u7279\u6743\u5361\u670d\u52a1\u8bf4\u660e\u300b")
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return@setOnClickListener
            }
            // On a checked box, the tracking call is the whole effect of the tap inside this
            // handler.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
