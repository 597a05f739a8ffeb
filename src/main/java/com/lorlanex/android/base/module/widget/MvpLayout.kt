/*
 * Abstract layout that implements MvpView for a view-based screen. isActive uses the host
 * BaseActivity when the context is one, and otherwise the window attach state. Blocking loading
 * goes through LoadingUtils, while in-place loading and empty states go through statusView, and
 * those calls do nothing when it is null.
 */
package com.lorlanex.android.base.module.widget

import android.content.Context
import android.util.AttributeSet
import com.lorlanex.android.platform.BaseActivity
import com.lorlanex.android.platform.mvp.MvpView
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.widgets.LoadingDataStatusView
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst

/**
 * 实现MvpView相关接口的Layout
 */
abstract class MvpLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CanvasClipConst(context, attrs, defStyleAttr), MvpView {

    /**
     * Tracks the window attach state; isActive uses it only when the context is not a
     * BaseActivity.
     */
    private var attached: Boolean = false

    abstract val statusView: LoadingDataStatusView?

    override fun isActive(): Boolean {
        // A context that is not itself a BaseActivity, such as a wrapper around one, falls back to
        // the attach state.
        return if (context is BaseActivity) {
            (context as BaseActivity).isActive()
        } else {
            attached
        }
    }

    /**
     * 显示loading
     */
    override fun showLoading() {
        LoadingUtils.showLoading(context)
    }

    override fun hideLoading() {
        LoadingUtils.hideLoading()
    }

    override fun showLoadingView() {
        statusView?.showLoadingProgressBarView()
    }

    override fun hideLoadingView() {
        statusView?.hide()
    }

    override fun onAttachedToWindow() {
        // The flag is set before super, so isActive already reports true during the attach
        // callbacks.
        attached = true
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        attached = false
        super.onDetachedFromWindow()
    }

    fun showEmptyState() {
        statusView?.showEmptyView()
    }
}
