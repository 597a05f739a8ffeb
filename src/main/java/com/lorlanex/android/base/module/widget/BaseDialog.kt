/*
 * Dialog base with BaseDialogTheme that reapplies its sizing, a 0.4 dim and a window background
 * each time content is set, because every setContentView override calls initDialog after super.
 * Subclasses change the size by overriding initDialogSize. The show helpers set the window
 * gravity, and for the bottom case an animation, before calling show.
 */
package com.lorlanex.android.base.module.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.lorlanex.android.baseModule.R

open class BaseDialog @JvmOverloads constructor(context: Context) :
    Dialog(context, R.style.BaseDialogTheme) {

    /**
     * Cleared in onDetachedFromWindow, so it is null once the dialog has left the window.
     */
    protected var mContext: Context? = null

    init {
        mContext = context
    }

    protected fun initDialog() {
        // Sizing runs first, then the dim amount and background, each time content is set.
        initDialogSize()
        window?.setDimAmount(0.4f)
        window?.setBackgroundDrawableResource(R.drawable.dialog_window_background)
    }

    /**
     * 设置对话框的宽高，子类提供不同的逻辑
     */
    protected open fun initDialogSize() {
        DialogLayoutUtils.applyDefaultSize(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        mContext = null
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initDialog()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        initDialog()
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        initDialog()
    }

    /**
     * 调暗背景
     *
     * @param dim
     */
    protected fun setDim(dim: Boolean) {
        if (dim) {
            // FLAG_DIM_BEHIND controls whether the dim amount set in initDialog takes effect.
            window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * 设置不能接受非本Dialog视图出的触摸事件,使不能操作下层视图
     *
     * @param modal
     */
    protected fun setModal(modal: Boolean) {
        if (modal) {
            // Without FLAG_NOT_TOUCH_MODAL the dialog window receives touches outside its bounds;
            // with it, those touches go to the windows behind.
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        } else {
            window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
    }

    /**
     * 展示位置在顶部
     */
    fun showAtTop() {
        val window = window
        // The attributes are changed and then assigned back, because the window applies its layout
        // only on that assignment.
        val wl = window!!.attributes
        wl.gravity = Gravity.TOP
        window.attributes = wl
        show()
    }

    /**
     * 展示位置在底部
     */
    open fun showAtBottom() {
        val window = window
        val wl = window!!.attributes
        wl.gravity = Gravity.BOTTOM
        window.attributes = wl
        // Only the bottom placement sets a window animation, and the method is open so subclasses
        // can replace it.
        window.setWindowAnimations(R.style.BottomDialogAnimation) //添加动画
        show()
    }

    /**
     * 展示在中间
     */
    fun showAtCenter() {
        val window = window
        val wl = window!!.attributes
        wl.gravity = Gravity.CENTER
        window.attributes = wl
        show()
    }

}
