/*
 * Shows a dialog offering the app update described by updateInfo and reports a confirm tap to
 * updateListener. Both properties must be set before the view is created, because onViewCreated
 * reads updateInfo only once. If updateInfo is null then, the title, description and confirm
 * handler are never set. onStart stretches the window to the full display width over a transparent
 * background. A forced update makes the dialog non-cancelable, hides the decline button and keeps
 * the dialog open after confirming.
 */
package com.lorlanex.android.tiku.upgrade

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.UpgradeDialogBinding
import updatelistener.UpdateActionHandler
import updatemodel.UpdateInfo

class AppUpdateDialogFragment : DialogFragment() {

    var updateInfo: UpdateInfo? = null
    var updateListener: UpdateActionHandler? = null

    private lateinit var binding: UpgradeDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UpgradeDialogBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val metrics = DisplayMetrics()
        // Fills metrics with the default display's size so its pixel width can be used for the
        // window.
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // This runs after super.onStart so the dialog window exists. Only the width changes, and
        // the height stays at the window's current value. The call throws if the fragment has no
        // dialog.
        dialog!!.window!!.setLayout(metrics.widthPixels, dialog!!.window!!.attributes.height)
        // A transparent window background leaves only the layout's own background visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateInfo?.let { info ->
            if (info.isForceUpdate()) {
                // With cancelable off, neither the back key nor a tap outside can close the
                // dialog.
                isCancelable = false
                binding.btnUpdateTipNo.visibility = View.GONE
            }
            binding.tvUpdateTipTitle.text = "发现新版本 ${info.versionName()}"
            binding.tvUpdateTipDesc.text = info.description()

            binding.btnUpdateTipYes.setOnClickListener { onConfirmClick(info, it) }
        }

        // The decline listener is set even when the button is hidden or updateInfo is null.
        binding.btnUpdateTipNo.setOnClickListener { onCancelClick(it) }
    }

    private fun onConfirmClick(updateInfo: UpdateInfo, view: View) {
        // If no listener is set, confirming only dismisses a non-forced dialog.
        updateListener?.onUpdate(updateInfo)

        // A forced update keeps the dialog open
        if (!updateInfo.isForceUpdate()) {
            dismiss()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

}
