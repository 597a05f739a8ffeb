/*
 * Shows a dialog with the rule text given at construction, sized to the screen width less side
 * margins, with a close icon that dismisses it and reports the click to the Sensors Data tracker.
 */
package com.lorlanex.android.socialcircle.post.ask

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorlanex.android.base.module.widget.BaseDialog
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.socialcircle.databinding.DialogAskRuleBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AskRuleDialog(context: Context, private val rule: String) : BaseDialog(context) {

    private lateinit var binding: DialogAskRuleBinding

    private val context = context

    override fun initDialogSize() {
        // Screen width minus a 40dp margin on each side
        window?.setLayout(DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 40f) * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is only created here, so reading binding before the dialog's first onCreate
        // throws, because it is lateinit.
        binding = DialogAskRuleBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.tvRule.text = rule
    }

    @SensorsDataInstrumented
    private fun onCloseClick(v: View) {
        dismiss()
        // The click is reported after dismiss, using the close view that was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
