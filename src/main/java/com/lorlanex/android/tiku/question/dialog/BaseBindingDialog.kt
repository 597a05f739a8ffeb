/*
 * Bottom-sheet style dialog base that inflates a ViewBinding subclasses supply and pins the window
 * to the screen bottom at full width with a slide animation. onCreate fixes the order: create the
 * binding, set it as content, style the window, then call initView and setupListeners, so both
 * hooks can use binding.
 */
package com.lorlanex.android.tiku.question.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.viewbinding.ViewBinding
import com.lorlanex.android.platform.utils.DensityUtils
import com.android.tiku.fireman.R as AppR

/**
 * 底部弹出的 ViewBinding Dialog 基类，统一布局与通用行为
 */
abstract class BaseBindingDialog<B : ViewBinding> : Dialog {

    /**
     * Null until onCreate runs, so subclasses should read it only from initView, setupListeners or
     * later.
     */
    protected var binding: B? = null

    var mScreenWidth: Int = 0
        get() {
            // Zero marks "not yet measured", so a zero screen width is measured again on each
            // read.
            if (field == 0) {
                field = DensityUtils.getScreenWidth(context)
            }
            return field
        }

    constructor(context: Context, @StyleRes theme: Int = AppR.style.bottom_dialog) : super(context, theme)

    abstract fun getViewBinding(): B

    abstract fun initView()
    abstract fun setupListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding!!.root)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = AppR.style.bottom_dialog_animation
        }
        initView()
        setupListeners()
    }

    override fun show() {
        // Skips the call when already showing, so repeated show calls do not show the dialog
        // twice.
        if (!isShowing) super.show()
    }
}
