package com.lorlanex.android.studycenter.assistant.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorlanex.android.ai.utils.KeyBoardHeightListener
import com.lorlanex.android.platform.widgets.LoadingDataStatusView

/**
 * Base of the study centre's v7 dialogs that rise from the bottom of the screen: reads its
 * arguments in [initIntentParams], sizes its window by [getDialogStyle] (bottom sheet at
 * [getDefaultHeight], or the whole screen), slides its content in and out when [shouldAnimate],
 * tells [onKeyboardChange] when the soft keyboard comes and goes, hands later params to
 * [onShowParams], and shows or hides the loading state of the status view it is given.
 */
open class CSProV7BaseDialogFragment : DialogFragment() {

    companion object {
        /** The dialog sits at the bottom, [getDefaultHeight] high. */
        const val DIALOG_STYLE_BOTTOM = 0

        /** The dialog covers the screen. */
        const val DIALOG_STYLE_FULL_SCREEN = 1

        private const val ANIMATION_DURATION = 250L
    }

    private var dialogStyle = DIALOG_STYLE_BOTTOM

    private var dataStatusView: LoadingDataStatusView? = null

    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /** Params that came while the dialog had no view yet; handed on once it has one. */
    private var pendingParams: Any? = null

    private var hasPendingParams = false

    fun getDialogStyle(): Int {
        return dialogStyle
    }

    fun setDialogStyle(style: Int) {
        dialogStyle = style
        applyWindowSize()
    }

    /** False drops the window's title bar. */
    open fun isTitleBarEnabled(): Boolean {
        return true
    }

    /** Whether the content slides in on show and out on close. */
    open fun shouldAnimate(): Boolean {
        return true
    }

    /** Reads the dialog's arguments; runs in onCreate, before any view exists. */
    open fun initIntentParams(arguments: Bundle) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isTitleBarEnabled()) {
            setStyle(STYLE_NO_TITLE, 0)
        }
        arguments?.let { initIntentParams(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
        keyboardListener = KeyBoardHeightListener.register(view, object : KeyBoardHeightListener.OnKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                onKeyboardChange(true, height)
            }

            override fun keyBoardHide(height: Int) {
                onKeyboardChange(false, height)
            }
        })
        view.post {
            if (shouldAnimate() && view.height > 0) {
                view.translationY = view.height.toFloat()
                view.animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
            }
            onViewReady(view)
            if (hasPendingParams) {
                hasPendingParams = false
                val params = pendingParams
                pendingParams = null
                onShowParams(params)
            }
        }
    }

    /** The content view exists; it is not laid out yet. */
    open fun onViewCreated(view: View?) {
    }

    /** The content view is laid out and showing. */
    open fun onViewReady(view: View?) {
    }

    override fun onStart() {
        super.onStart()
        applyWindowSize()
    }

    override fun onDestroyView() {
        val listener = keyboardListener
        if (listener != null) {
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
            keyboardListener = null
        }
        super.onDestroyView()
    }

    /**
     * Shows the dialog with [params]; when it already shows, the params go to [onShowParams]
     * instead of opening it again.
     */
    fun showDialogFragment(manager: FragmentManager, tag: String?, params: Any?) {
        if (isAdded && view != null) {
            onShowParams(params)
            return
        }
        pendingParams = params
        hasPendingParams = true
        if (!isAdded) {
            show(manager, tag)
        }
    }

    /** New params for the showing dialog. */
    open fun onShowParams(params: Any?) {
    }

    /** The soft keyboard came up (with its height) or went. */
    open fun onKeyboardChange(keyboardShown: Boolean, heightDiff: Int) {
        if (!keyboardShown) {
            onSoftKeyboardHide()
        }
    }

    /** The soft keyboard went. */
    open fun onSoftKeyboardHide() {
    }

    /** Closes the dialog, sliding the content out first when [shouldAnimate]. */
    open fun closeDialog() {
        if (shouldAnimate()) {
            animateDismiss()
        } else {
            dismiss()
        }
    }

    fun finish() {
        closeDialog()
    }

    /** Slides the content down out of sight, then dismisses. */
    open fun animateDismiss() {
        val content = view
        if (content == null || content.height == 0) {
            dismiss()
            return
        }
        content.animate().translationY(content.height.toFloat()).setDuration(ANIMATION_DURATION)
            .withEndAction {
                if (isAdded) {
                    dismiss()
                }
            }.start()
    }

    /** The height of the bottom dialog: two thirds of the screen. */
    fun getDefaultHeight(): Int {
        val context = context ?: return ViewGroup.LayoutParams.WRAP_CONTENT
        return context.resources.displayMetrics.heightPixels * 2 / 3
    }

    /** The most the dialog may grow to: nine tenths of the screen. */
    fun getMaxHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels * 9 / 10
    }

    private fun applyWindowSize() {
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (dialogStyle == DIALOG_STYLE_FULL_SCREEN) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getDefaultHeight())
        }
    }

    /** The status view the loading state shows on: the one last handed to [hideLoadingView]. */
    fun getDataStatusView(): LoadingDataStatusView? {
        return dataStatusView
    }

    /** Takes [statusView] as the dialog's status view and hides it. */
    fun hideLoadingView(statusView: LoadingDataStatusView) {
        dataStatusView = statusView
        statusView.hide()
    }

    open fun showLoadingView() {
        dataStatusView?.showLoadingProgressBarView()
    }

    /** The dialog's data arrived: the loading state goes. */
    open fun onDataReady(o: Any?) {
        dataStatusView?.hide()
    }
}
