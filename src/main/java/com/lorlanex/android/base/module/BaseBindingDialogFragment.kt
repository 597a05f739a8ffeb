/*
 * Base for data-binding dialog fragments shown at the bottom of the screen. The theme is chosen in
 * onCreate, the layout is bound and the subclass hooks run in onViewCreated, and the window's
 * gravity, animation, size and background are set in onStart. Keyboard show and hide events from
 * KeyboardUtils are forwarded to onKeyboardChange. Cancel and dismiss reach the optional listener
 * fields after the framework's own handling. Clicks and lifecycle changes are reported to the
 * analytics track helpers.
 */
package com.lorlanex.android.base.module

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.lorlanex.android.baseModule.DialogLayoutUtils
import com.lorlanex.android.platform.utils.KeyboardUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 *  1.绑定dataBinding的DialogFragment的封装
 *
 */
abstract class BaseBindingDialogFragment<B : ViewDataBinding> @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0
) : DialogFragment(contentLayoutId), View.OnClickListener {

    /**
     * Each read calls DataBindingUtil.bind, which returns the binding already attached in
     * onViewCreated. It throws through requireView before the view exists or after it is
     * destroyed.
     */
    val binding: B get() = DataBindingUtil.bind<B>(requireView())!!

    /**
     * Held as a plain field, so it is not restored when the fragment is recreated and must be set
     * again.
     */
    var onDismissListener: DialogInterface.OnDismissListener? = null

    var onCancelListener: DialogInterface.OnCancelListener? = null

    open fun usesDefaultTheme(): Boolean = true

    open fun isImmersionEnabled(): Boolean = false

    open fun isCanceledOnTouchOutside(): Boolean = true

    /**
     * Default window: full width, height from getDialogHeight, anchored to the bottom with the
     * bottom animation and a transparent background.
     */
    open fun applyWindowSettings(window: Window) {
        window.apply {
            val w = ViewGroup.LayoutParams.MATCH_PARENT
            val h = getDialogHeight()
            val gravity = Gravity.BOTTOM
            val anim = DialogLayoutUtils.style.BottomDialogAnimation
            setGravity(gravity)
            setWindowAnimations(anim)
            setLayout(w,h)
            val color = ColorDrawable(Color.TRANSPARENT)
            setBackgroundDrawable(color)
        }
    }

    open fun applyCancelableSettings(dialog: Dialog) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
    }

    open fun dialogTheme(): Int {
        return if (usesDefaultTheme()) {
            DialogLayoutUtils.style.DefaultDialogTheme
        } else {
            DialogLayoutUtils.style.CustomDialogTheme
        }
    }

    open fun getDialogHeight(): Int{
        // Two thirds of the real screen height; for example, a 2400 px display gives 2400 * 2 / 3
        // = 1600 px.
        return (getScreenHeight(requireContext()) * 2f / 3f).toInt()
    }

    open fun getScreenHeight(context:Context):Int{
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.getDefaultDisplay()
        val point = DisplayMetrics()
        // getRealMetrics measures the whole display, including system bars, not only the app's
        // usable area.
        display.getRealMetrics(point)
        return point.heightPixels
    }
    open fun getScreenWidth(context:Context):Int{
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.getDefaultDisplay()
        val point = DisplayMetrics()
        display.getRealMetrics(point)
        return point.widthPixels
    }

    /**
     * 键盘弹出隐藏
     */
    open fun onKeyboardChange(isShowing: Boolean, keyboardHeight: Int) {

    }

    /**
     * 初始化 View，包括赋值以及设置监听等
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which happens after onCreate, so the
        // chosen theme takes effect here.
        setStyle(STYLE_NORMAL, dialogTheme())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Creates the binding that the binding getter returns later.
        DataBindingUtil.bind<B>(view)
        // The listener is registered against the host activity, not the dialog's own window.
        KeyboardUtils.registerKeyboardListener(activity, object : KeyboardUtils.KeyboardListener {
            override fun keyBoardHide(height: Int) {
                onKeyboardChange(false, height)
            }

            override fun keyBoardShow(height: Int) {
                onKeyboardChange(true, height)
            }
        })
        // An exception in any step is logged and swallowed, and the later steps are skipped; the
        // dialog still shows.
        try {
            initView()
            initData()
            onViewReady()
        } catch (e: Exception) {
            Log.e("Engine", "Initializing failure", e)
        }
        // Runs outside the try, so the track helper is told about the view even when
        // initialization failed.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    open fun setupKeyboardListener() {
        // A second keyboard source using ImmersionBar, which also turns on dark status-bar text;
        // onDestroy releases it.
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .setOnKeyboardListener { isPopup, keyboardHeight -> onKeyboardChange(isPopup, keyboardHeight) }
            .statusBarDarkFont(true)
            .init()
    }

    protected fun onViewReady() {}

    override fun onClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog. The window exists only once
        // the dialog is created, so settings wait until onStart and are reapplied on every start.
        val dialog = dialog ?: return
        applyCancelableSettings(dialog)
        dialog.window?.apply {
            applyWindowSettings(this)
        }

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.onCancel(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases any ImmersionBar set up by setupKeyboardListener for this fragment.
        ImmersionBar.destroy(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }


    /**************************************** 神策相关的方法 ****************************************/
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // This method, onHiddenChanged, onResume and onPause each report visibility to the track
        // helper after the super call.
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }
    /**************************************** 神策相关的方法 ****************************************/
}
