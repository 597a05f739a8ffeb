/*
 * Bottom sheet dialog fragment that, each time it starts, sizes its sheet container and sets the
 * peek height from two overridable getters, keeping the behavior for subclasses.
 */
package com.lorlanex.android.platform.widgets.bottomsheetdialog

import android.os.Bundle
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import res.R

open class BaseBottomSheetDialog : BottomSheetDialogFragment() {
    protected var container: FrameLayout? = null

    var behavior: BottomSheetBehavior<FrameLayout>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
        this.isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        // Assumes the dialog is a BottomSheetDialog; any other dialog makes this cast throw.
        val dialog = dialog as BottomSheetDialog
        val window = dialog.window

        val windowParams = window?.attributes
        // The sheet is the Material design_bottom_sheet FrameLayout; if it is not found,
        // configureBottomSheet does nothing.
        container = dialog.delegate.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        configureBottomSheet()
    }

    /**
     * 弹窗高度
     */
    protected open fun getSheetHeight(): Int {
        // This is 74% of the screen height, so 2000 px gives 1480. Peek returns the same value, so
        // the collapsed sheet shows its full height.
        return (resources.displayMetrics.heightPixels * 0.74f).toInt()
    }

    /**
     * 自动折叠时高度
     */
    protected open fun getPeekHeight(): Int {
        return (resources.displayMetrics.heightPixels * 0.74f).toInt()
    }

    protected fun configureBottomSheet() {
        container?.let {
            val sheetLp = (it.layoutParams as CoordinatorLayout.LayoutParams)
            sheetLp.height = getSheetHeight()
            it.layoutParams = sheetLp
            behavior = BottomSheetBehavior.from(it)
            behavior?.peekHeight = getPeekHeight()
        }
    }
}
