/*
 * Shows a full-width bottom popup holding a BackTipPopupWindow view and routes its two buttons
 * through a delegate. Cancel only dismisses the popup; save dismisses it and then finishes the
 * activity.
 */
package com.lorlanex.android.tiku.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.lorlanex.android.tiku.common.ui.PopWindow.BackTipPopupWindow

object ActivationWindowUtil {

    /**
     * The tip shown on leaving a solution page: cancel stays on the page, save leaves it.
     */
    @JvmStatic
    fun showBackTipPopupWindow(activity: Activity, anchor: View) {
        if (activity.isFinishing) {
            return
        }
        val content = BackTipPopupWindow(activity)
        // The final true makes the popup focusable, so it takes touches and the back key while it
        // is shown.
        val popupWindow = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        content.setDelegate(object : BackTipPopupWindow.BackTipPopupWindowDelegate {
            override fun onCancelClick() {
                popupWindow.dismiss()
            }

            override fun onSaveClick() {
                // Dismissed before finish so the popup is not left attached to the window that is
                // closing.
                popupWindow.dismiss()
                activity.finish()
            }
        })
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }
}
