/*
 * Computes the status bar height as the larger of the platform-reported value and the app's
 * status_bar_height dimension, so a zero or low platform value still leaves room. The two handle
 * methods apply that height to a title bar as a top margin or as top padding.
 */
package com.lorlanex.android.tiku.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.utils.DensityUtils

object UiUtils {
    fun getStatusBarHeight(context: Context): Int {
        return Math.max(DensityUtils.getStatusBarHeight(context), context.resources.getDimensionPixelOffset(R.dimen.status_bar_height))
    }
    fun handleTitleBarMarginTop(topView: View, context: Context) {
        val statusHeight = Math.max(DensityUtils.getStatusBarHeight(context), context.resources.getDimensionPixelOffset(R.dimen.status_bar_height))
        // The cast throws if the view's layout params are not MarginLayoutParams. Reassigning the
        // params makes the new margin take effect.
        val mlp = topView.layoutParams as ViewGroup.MarginLayoutParams
        mlp.topMargin = statusHeight
        topView.layoutParams = mlp
    }
    fun handleTitleBarPaddingTop(topView: View, context: Context) {
        val statusHeight = Math.max(DensityUtils.getStatusBarHeight(context), context.resources.getDimensionPixelOffset(R.dimen.status_bar_height))
        // Replaces only the top padding and keeps the other sides, so repeated calls set the same
        // value rather than adding to it.
        topView.setPadding(topView.paddingLeft, statusHeight, topView.paddingRight, topView.paddingBottom)
    }
}
