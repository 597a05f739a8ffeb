/*
 * Builds a fixed-width, centred dialog with a title, body texts, a checkbox row, one or two
 * buttons, option rows, a custom view and a close icon; each part is shown only when its setting
 * is present. Builder records settings in a CommonDialogParams, and its applyTo copies them onto a
 * new CommonDialog. The dialog keeps them in fields, and bindViews turns those fields into
 * visibility, text and click handlers when onCreate runs on first show. Most setters must
 * therefore run before the first show; only a few also write straight into the binding. Clicks
 * report positiveButtonId or negativeButtonId to listeners and are passed to
 * SensorsDataAutoTrackHelper for tracking.
 */
package com.lorlanex.android.platform.widgets

import android.content.DialogInterface

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorlanex.android.platform.model.DialogItem
import com.lorlanex.android.platform.utils.DensityUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import databinding.CommonDialogBinding
import res.R

/**
 * 通用Dialog
 */
open class CommonDialog : Dialog {

    /**
     * Most fields below are read only by bindViews when onCreate runs; a null or empty text there
     * hides the view it feeds.
     */
    private var title: CharSequence? = null
    private var positiveText: CharSequence? = null
    private var rightButtonText: CharSequence? = null
    private var leftButtonText: CharSequence? = null
    private var positiveListener: OnButtonClickListener? = null
    private var optionListener: OnOptionClickListener? = null
    /**
     * Inflated in the constructor, so setters that write into the binding work before the dialog
     * is created or shown.
     */
    private var binding: CommonDialogBinding
    private var subMessage: CharSequence? = null
    private var options: List<DialogItem>? = null
    private var negativeListener: OnButtonClickListener? = null
    private var negativeText: CharSequence? = null
    private var message: CharSequence? = null
    private var customView: View? = null
    private var closeEnabled: Boolean = false

    /** Gravity of the body text (set through DialogHelper.setStyle); 0 keeps the layout's. */
    var messageGravity: Int = 0

    /**
     * -1 means no margin is applied to the custom view container; any other value, including 0, is
     * written to its ConstraintLayout params.
     */
    private var customViewTopMargin = -1
    /**
     * Read by the left button's click handler; false keeps the dialog open while the negative
     * listener still runs.
     */
    private var dismissOnNegativeClick: Boolean = true

    /**
     * Close-icon margins in pixels. Both start at 12dp; bindViews raises them to 18dp end and 20dp
     * top when a sub-message is shown.
     */
    private var closeMarginEnd: Int = 0
    private var closeMarginTop: Int = 0

    /**
     * Passed as `which` to OnButtonClickListener: 1 from the right button and 2 from the left one.
     */
    private val positiveButtonId = 1
    private val negativeButtonId = 2

    /**
     * A null context fails at the `!!` with a NullPointerException. The binding is inflated from
     * the dialog's own layoutInflater, which carries the CommonDialogStyle theme.
     */
    constructor(context: Context?) : super(context!!, R.style.CommonDialogStyle) {
        closeMarginEnd = DensityUtils.dp2px(context, 12F)
        closeMarginTop = DensityUtils.dp2px(context, 12F)
        binding = CommonDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses whichever binding is current, so setBinding only takes effect when it is called
        // before this point.
        setContentView(binding.root)
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every show, so the right button takes focus each time the dialog appears.
        binding.btnRight.requestFocus()
    }

    /**
     * Called from onCreate, so it reads each field's value at first show. It sets the window size
     * first, then handles each section in turn: custom view, sub-message, title, body texts,
     * checkbox, buttons, options and close icon.
     */
    protected fun bindViews() {
        window!!.run {
            // The width is fixed at 288dp converted to pixels, and the height follows the content.
            // The window is centred.
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = DensityUtils.dp2px(this@CommonDialog.context, 288F)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        binding.run {
            // The custom view is added to the container only when one is set. The top margin is
            // applied only if the container's existing params are ConstraintLayout params.
            customView?.let {
                customViewContainer.visibility = View.VISIBLE
                // The custom view fills its container.
                customViewContainer.addView(
                    customView,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                )
                if (customViewTopMargin != -1) {
                    customViewContainer.layoutParams?.let { params ->
                        if (params is ConstraintLayout.LayoutParams) {
                            params.topMargin = customViewTopMargin
                            customViewContainer.layoutParams = params
                        }
                    }
                }
            } ?: let {
                customViewContainer.visibility = View.GONE
            }

            // removeAllViews keeps exactly one TextView in the layout. The text colour is copied
            // from the body text view. This block also changes the close margins, so it must stay
            // ahead of the close-icon block.
            if (subMessage.isNullOrEmpty()) {
                subMessageLayout.visibility = View.GONE
            } else {
                subMessageLayout.visibility = View.VISIBLE
                subMessageLayout.removeAllViews()
                subMessageLayout.addView(TextView(context).apply { text = subMessage; setTextColor(tvPositiveText.textColors) })
                closeMarginEnd = DensityUtils.dp2px(context, 18F)
                closeMarginTop = DensityUtils.dp2px(context, 20F)
            }


            if (title.isNullOrEmpty()) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = title
            }
            // This listener only tracks clicks. When a checkbox message exists, the block below
            // replaces it, so the dialog's checkedChangeListener fires only in that case.
            checkBox.setOnCheckedChangeListener { buttonView, _ ->
                SensorsDataAutoTrackHelper.trackViewOnClick(
                    buttonView
                )
            }

            // The row shows when either text is present, and each text view is hidden on its own.
            // Builder.setMessage fills positiveText and Builder.setNegativeText fills
            // negativeText.
            if (positiveText.isNullOrEmpty() && negativeText.isNullOrEmpty()) {
                messageLayout.visibility = View.GONE
            } else {
                messageLayout.visibility = View.VISIBLE
                if (positiveText.isNullOrEmpty()) {
                    tvPositiveText.visibility = View.GONE
                } else {
                    tvPositiveText.text = positiveText
                    // messageGravity affects only the positive text view, never the negative one.
                    if (messageGravity != 0) tvPositiveText.gravity = messageGravity
                }

                if (negativeText.isNullOrEmpty()) {
                    tvNegativeText.visibility = View.GONE
                } else {
                    tvNegativeText.text = negativeText
                }
            }

            // The checkbox row is driven by `message`, which Builder.setCheckBox fills. It is not
            // driven by the Builder's setMessage.
            if (message.isNullOrEmpty()) {
                checkBoxLayout.visibility = View.GONE
            } else {
                checkBoxLayout.visibility = View.VISIBLE
                tvCheckBoxMessage.text = message
                checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
                    SensorsDataAutoTrackHelper.trackViewOnClick(
                        buttonView
                    )
                }
            }

            // With no button text at all, the whole row and the divider are hidden. For example,
            // right text "OK" with a null left text shows a single right button and no divider.
            if (rightButtonText.isNullOrEmpty() && leftButtonText.isNullOrEmpty()) {
                buttonLayout.visibility = View.GONE
                btnRight.visibility = View.GONE
                btnLeft.visibility = View.GONE
                buttonDivider.visibility = View.GONE
            } else {
                buttonLayout.visibility = View.VISIBLE
                if (rightButtonText.isNullOrEmpty() || leftButtonText.isNullOrEmpty()) {
                    buttonDivider.visibility = View.GONE
                } else {
                    buttonDivider.visibility = View.VISIBLE
                }

                if (rightButtonText.isNullOrEmpty()) {
                    btnRight.visibility = View.GONE
                } else {
                    btnRight.visibility = View.VISIBLE
                    btnRight.text = rightButtonText
                    // dismiss() runs before the positive listener, so the listener is always
                    // called after the dialog has been dismissed.
                    btnRight.setOnClickListener{
                        dismiss()
                        positiveListener?.onClick(this@CommonDialog, positiveButtonId)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }

                if (leftButtonText.isNullOrEmpty()) {
                    btnLeft.visibility = View.GONE
                } else {
                    btnLeft.visibility = View.VISIBLE
                    btnLeft.text = leftButtonText
                    btnLeft.setOnClickListener{
                        // Unlike the right button, dismissal here depends on
                        // dismissOnNegativeClick. The listener runs either way.
                        if (dismissOnNegativeClick) {
                            dismiss()
                        }
                        negativeListener?.onClick(this@CommonDialog, negativeButtonId)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }

            // A non-empty option list hides both buttons and the divider. buttonLayout keeps the
            // visibility the button block gave it. A null or empty list hides the option layout.
            if (options != null) {
                if (options!!.size > 0) {
                    //显示复合按钮
                    btnRight.visibility = View.GONE
                    btnLeft.visibility = View.GONE
                    buttonDivider.visibility = View.GONE
                    optionLayout.visibility = View.VISIBLE
                    // Each row's click reports its own index and item to optionListener. The
                    // last-item flag is true only for the final index, for example index 2 of 3.
                    options!!.forEachIndexed { index, item ->
                        val optionView = DialogOptionItem(
                            context,
                            { v ->
                                optionListener?.onOptionClick(
                                    this@CommonDialog,
                                    index,
                                    item
                                )
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            }, //是否为最后一项
                            index == options!!.size - 1
                        )
                        optionLayout.addView(optionView)
                    }
                } else {
                    optionLayout.visibility = View.GONE
                }
            } else {
                optionLayout.visibility = View.GONE
            }

            // The margins are changed in place on the icon's existing params, and only when those
            // are MarginLayoutParams. A click just dismisses the dialog and calls no listener.
            if (closeEnabled) {
                ivClose.layoutParams?.run {
                    if (this is ViewGroup.MarginLayoutParams) {
                        marginEnd = closeMarginEnd
                        topMargin = closeMarginTop
                    }
                }
                ivClose.setOnClickListener {
                    dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)

                }
                ivClose.visibility = View.VISIBLE
            } else {
                ivClose.visibility = View.GONE
            }
        }
    }

    /**
     * Only delegates to Dialog, so back-press cancelling follows setCancelable.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Holds everything the Builder collects, through plain getters and setters. Only applyTo moves
     * the values onto a dialog.
     */
    class CommonDialogParams(private val mContext: Context) {

        private var title: CharSequence? = null
        private var positiveText: CharSequence? = null
        private var rightButtonText: CharSequence? = null
        private var positiveListener: OnButtonClickListener? = null
        private var optionListener: OnOptionClickListener? = null
        private var subMessage: String? = null
        private var options: List<DialogItem>? = null
        private var negativeListener: OnButtonClickListener? = null
        private var negativeText: CharSequence? = null
        private var checkBoxListener: OnCheckedChangeListener? = null
        private var message: CharSequence? = null
        private var customView: View? = null
        private var leftButtonText: CharSequence? = null
        private var keepOnNegative = false
        private var closeEnabled = false
        /**
         * Copied to the dialog by applyTo on every call, so its default of true reaches each
         * dialog.
         */
        var isDismissOnNegativeClick: Boolean = true

        /**
         * Read by Builder.create rather than applyTo.
         */
        var isCancelable = false
        var isCanceledOnTouchOutside = false

        fun getContext(): Context {
            return mContext
        }

        fun setTitle(title: CharSequence?) {
            this.title = title
        }

        fun getTitle(): CharSequence? {
            return title
        }

        fun setPositiveText(positiveText: CharSequence?) {
            this.positiveText = positiveText
        }

        fun getPositiveText(): CharSequence? {
            return positiveText
        }

        fun setNegativeText(negativeText: CharSequence?) {
            this.negativeText = negativeText
        }

        fun getNegativeText(): CharSequence? {
            return negativeText
        }

        fun setMessage(message: CharSequence?) {
            this.message = message
        }

        fun getMessage(): CharSequence? {
            return message
        }

        fun setCheckBoxListener(checkBoxListener: OnCheckedChangeListener?) {
            this.checkBoxListener = checkBoxListener
        }

        fun getCheckBoxListener(): OnCheckedChangeListener? {
            return checkBoxListener
        }

        fun setRightButtonText(rightButtonText: CharSequence?) {
            this.rightButtonText = rightButtonText
        }

        fun getRightButtonText(): CharSequence? {
            return rightButtonText
        }

        fun setLeftButtonText(leftButtonText: CharSequence?) {
            this.leftButtonText = leftButtonText
        }

        fun getLeftButtonText(): CharSequence? {
            return leftButtonText
        }

        fun setSubMessage(subMessage: String?) {
            this.subMessage = subMessage
        }

        fun getSubMessage(): String? {
            return subMessage
        }

        fun setCloseEnabled(closeEnabled: Boolean) {
            this.closeEnabled = closeEnabled
        }

        fun isCloseEnabled(): Boolean {
            return closeEnabled
        }

        fun setPositiveListener(positiveListener: OnButtonClickListener?) {
            this.positiveListener = positiveListener
        }

        fun getPositiveListener(): OnButtonClickListener? {
            return positiveListener
        }

        fun setOptionListener(optionListener: OnOptionClickListener?) {
            this.optionListener = optionListener
        }

        fun getOptionListener(): OnOptionClickListener? {
            return optionListener
        }

        fun setNegativeListener(negativeListener: OnButtonClickListener?) {
            this.negativeListener = negativeListener
        }

        fun getNegativeListener(): OnButtonClickListener? {
            return negativeListener
        }

        fun setOptions(options: List<DialogItem>?) {
            this.options = options
        }

        fun getOptions(): List<DialogItem>? {
            return options
        }

        fun setCustomView(view: View?) {
            customView = view
        }

        fun getCustomView(): View? {
            return customView
        }

        fun setKeepOnNegative(keep: Boolean) {
            keepOnNegative = keep
        }

        fun isKeepOnNegative(): Boolean {
            return keepOnNegative
        }

        /**
         * 将参数应用到[dialog]
         */
        fun applyTo(dialog: CommonDialog) {
            // A null value leaves the dialog's own default untouched. Each listener is copied only
            // together with its text, so a positive listener set without right button text never
            // reaches the dialog.
            title?.let {
                dialog.setTitle(it)
            }

            positiveText?.let {
                dialog.setPositiveText(it)
            }

            negativeText?.let {
                dialog.setNegativeText(it)
            }

            customView?.let {
                dialog.setCustomView(it)
            }

            // setRightButtonText also writes btnRight's text at once, but the button's visibility
            // is still decided in bindViews.
            rightButtonText?.let {
                dialog.setRightButtonText(it)
                dialog.setPositiveListener(positiveListener)
            }

            leftButtonText?.let {
                dialog.setLeftButtonText(it)
                dialog.setNegativeListener(negativeListener)
            }

            subMessage?.let {
                dialog.setSubMessage(it)
            }

            options?.let {
                dialog.setOptions(it)
                dialog.setOptionListener(optionListener)
            }

            // The checkbox listener travels with the checkbox message. Without a message, the
            // checkbox keeps its tracking-only listener.
            message?.let {
                dialog.setMessage(it)
                dialog.setCheckedChangeListener(checkBoxListener)
            }

            // These two are copied unconditionally, so an unset Builder gives closeEnabled false
            // and dismiss-on-negative true.
            dialog.closeEnabled = closeEnabled
            dialog.setDismissOnNegativeClick(isDismissOnNegativeClick)
        }
    }

    /**
     * Stores the value for bindViews and writes it into the view at once. Whether the view is
     * visible is still decided in bindViews.
     */
    fun setNegativeText(value: CharSequence?) {
        this.negativeText = value
        binding.tvNegativeText.text = value
    }

    fun setPositiveText(value: CharSequence?) {
        this.positiveText = value
        binding.tvPositiveText.text = value
    }

    fun setRightButtonText(value: CharSequence?) {
        this.rightButtonText = value
        binding.btnRight.text = value
    }

    /**
     * Stores the value only. The checkbox label is filled in bindViews.
     */
    fun setMessage(value: CharSequence?) {
        this.message = value
    }

    /**
     * 点击按钮监听
     */
    fun interface OnButtonClickListener {
        /**
         * Being a fun interface, it can be created from a lambda, as setLeftButtonClickListener
         * does.
         */
        fun onClick(dialog: CommonDialog?, which: Int)
    }

    interface OnOptionClickListener {
        fun onOptionClick(dialog: CommonDialog?, index: Int, item: DialogItem)
    }

    /**
     * Every create() call builds a fresh dialog from the same P, so one Builder can produce
     * several dialogs with the same settings.
     */
    class Builder(context: Context) {
        private val P: CommonDialogParams
        /**
         * Records whether setCanceledOnTouchOutside was called, so create can tell an explicit
         * false from the default.
         */
        private var touchOutsideSet = false

        /**
         * These aliases forward unchanged. The setLeftButton forms always pass true, so those left
         * buttons dismiss the dialog on click.
         */
        fun setTitleRes(titleId: Int): Builder = setTitle(titleId)

        fun setMessageRes(messageId: Int): Builder = setMessage(messageId)

        fun setView(view: View?): Builder = setCustomView(view)

        fun build(): CommonDialog = create()

        fun setRightButton(text: CharSequence?, listener: OnButtonClickListener?): Builder =
            setPositiveButton(text, listener)

        fun setRightButton(text: Int, listener: OnButtonClickListener?): Builder =
            setPositiveButton(text, listener)

        fun setLeftButton(text: CharSequence?, listener: OnButtonClickListener?): Builder =
            setNegativeButton(text, listener, true)

        /** One button across the whole row: the right button with no left one beside it. */
        fun setMiddleButton(text: CharSequence?, listener: OnButtonClickListener?): Builder =
            setPositiveButton(text, listener)

        fun setLeftButton(text: Int, listener: OnButtonClickListener?): Builder =
            setNegativeButton(text, listener, true)

        fun show(): CommonDialog = showDialog()

        fun setTitle(titleId: Int): Builder {
            // getText resolves the resource ID to a CharSequence and keeps any styling in the
            // resource.
            P.setTitle(P.getContext().getText(titleId))
            return this
        }

        fun setTitle(title: CharSequence?): Builder {
            P.setTitle(title)
            return this
        }

        /** Sets the title; the study-centre screens' name for setTitle. */
        fun setTitle2(title: CharSequence?): Builder = setTitle(title)

        /**
         * Goes to positiveText, the body text under the title, and not to `message`, which labels
         * the checkbox.
         */
        fun setMessage(message: CharSequence?): Builder {
            P.setPositiveText(message)
            return this
        }

        fun setSubMessage(message: String?): Builder {
            P.setSubMessage(message)
            return this
        }

        @JvmOverloads
        fun setCheckBox(
            checkBoxMessage: String,
            checkedChangeListener: OnCheckedChangeListener? = null
        ): Builder {
            P.setMessage(checkBoxMessage)
            P.setCheckBoxListener(checkedChangeListener)
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            P.isCanceledOnTouchOutside = canceledOnTouchOutside
            touchOutsideSet = true
            return this
        }

        fun setCloseEnabled(value: Boolean): Builder {
            P.setCloseEnabled(value)
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            P.isCancelable = cancelable
            return this
        }

        fun setCustomView(view: View?): Builder {
            P.setCustomView(view)
            return this
        }

        private fun setOptions(options: List<DialogItem>?, listener: OnOptionClickListener?): Builder {
            P.setOptions(options)
            P.setOptionListener(listener)
            return this
        }

        /**
         * 创建[CommonDialog]并展示
         *
         * @return [CommonDialog]
         */
        fun showDialog(): CommonDialog {
            // onCreate, and so bindViews, runs inside show(); the returned dialog is already laid
            // out from the applied settings.
            val dialog = create()
            dialog.show()
            return dialog
        }

        protected val params: CommonDialogParams
            get() = P

        /**
         * 创建[CommonDialog]，Apply应用所有参数
         */
        fun create(): CommonDialog {
            // The order matters: applyTo fills the dialog's fields before show triggers bindViews.
            val dialog = createDialog(P.getContext())
            P.applyTo(dialog)
            // For example, setCancelable(true) alone also cancels on an outside touch. Adding
            // setCanceledOnTouchOutside(false) turns that off. With neither call, only
            // setCancelable(false) is applied.
            dialog.setCancelable(P.isCancelable)
            // Unless set on the builder, a cancelable dialog also cancels on a touch outside.
            if (touchOutsideSet) {
                dialog.setCanceledOnTouchOutside(P.isCanceledOnTouchOutside)
            } else if (P.isCancelable) {
                dialog.setCanceledOnTouchOutside(true)
            }
            return dialog
        }

        protected fun createDialog(context: Context?): CommonDialog {
            return CommonDialog(context)
        }

        init {
            // P is assigned here and not at its declaration. Initialisers run in source order, so
            // P is set before any Builder method can use it.
            P = CommonDialogParams(context)
        }

        /**
         * 设置按钮右侧的字样和回调
         */
        @JvmOverloads
        fun setPositiveButton(
            text: Int,
            listener: OnButtonClickListener? = null
        ): Builder {
            // Sets the text and the listener together. A later call replaces both.
            P.setRightButtonText(P.getContext().getText(text))
            P.setPositiveListener(listener)
            return this
        }

        @JvmOverloads
        fun setPositiveButton(
            text: CharSequence?,
            listener: OnButtonClickListener? = null
        ): Builder {
            P.setRightButtonText(text)
            P.setPositiveListener(listener)
            return this
        }

        /** The right button with a framework dialog listener (Kotlin callers; Java callers pass lambdas to the other). */
        @JvmSynthetic
        fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener): Builder =
            setPositiveButton(text, OnButtonClickListener { dialog, which -> listener.onClick(dialog, which) })

        fun setMessage(text: Int): Builder {
            P.setPositiveText(P.getContext().getText(text))
            return this
        }

        fun setNegativeText(text: CharSequence?): Builder {
            P.setNegativeText(text)
            return this
        }

        fun setMessage(text: CharSequence?, keepOnNegative: Boolean): Builder {
            P.setPositiveText(text)
            P.setKeepOnNegative(keepOnNegative)
            return this
        }

        /**
         * 设置按钮左侧的字样和回调
         */
        @JvmOverloads
        fun setNegativeButton(
            text: Int,
            listener: OnButtonClickListener? = null,
            isDismissOnNegativeClick: Boolean = true
        ): Builder {
            // Each call overwrites isDismissOnNegativeClick, so the last left-button call decides
            // it. The default is true.
            P.setLeftButtonText(P.getContext().getText(text))
            P.setNegativeListener(listener)
            P.isDismissOnNegativeClick = isDismissOnNegativeClick
            return this
        }

        @JvmOverloads
        fun setNegativeButton(
            text: CharSequence?,
            listener: OnButtonClickListener? = null,
            isDismissOnNegativeClick: Boolean = true
        ): Builder {
            P.setLeftButtonText(text)
            P.setNegativeListener(listener)
            P.isDismissOnNegativeClick = isDismissOnNegativeClick
            return this
        }
    }

    /**
     * Stores into the field declared further down. The checkbox listener installed in bindViews
     * calls it.
     */
    fun setCheckedChangeListener(checkedChangeListener: OnCheckedChangeListener?) {
        this.checkedChangeListener = checkedChangeListener
    }

    fun getMessage(): CharSequence? {
        return message
    }

    fun setPositiveListener(positiveListener: OnButtonClickListener?) {
        this.positiveListener = positiveListener
    }

    fun setNegativeListener(negativeListener: OnButtonClickListener?) {
        this.negativeListener = negativeListener
    }

    /**
     * The view is added to its container only in bindViews. Setting it after the first show does
     * not add it.
     */
    fun setCustomView(customView: View?) {
        this.customView = customView
    }

    fun setOptions(options: List<DialogItem>?) {
        this.options = options
    }

    fun setSubMessage(subMessage: String?) {
        this.subMessage = subMessage
    }

    /** The dialog's text under its title. */
    fun setContentText(contentText: String?) {
        // Fills the same field as setSubMessage, and bindViews shows it as a TextView in
        // subMessageLayout.
        setSubMessage(contentText)
    }

    fun setOnLeftButtonClickListener(listener: OnButtonClickListener?) {
        setNegativeListener(listener)
    }

    fun setOnRightButtonClickListener(listener: OnButtonClickListener?) {
        setPositiveListener(listener)
    }

    fun setLeftButtonClickListener(listener: (CommonDialog, Int) -> Unit) {
        // Wraps the Kotlin lambda, which needs a non-null dialog. When the listener receives null,
        // it passes this dialog instead.
        setNegativeListener { dialog, which -> listener(dialog ?: this, which) }
    }

    fun setRightButtonClickListener(listener: (CommonDialog, Int) -> Unit) {
        setPositiveListener { dialog, which -> listener(dialog ?: this, which) }
    }

    fun setOptionListener(optionListener: OnOptionClickListener?) {
        this.optionListener = optionListener
    }

    /**
     * 设置自定义View的Top Margin
     * @param top Top Margin
     */
    fun setCustomViewTopMargin(top: Int) {
        // Takes effect only when bindViews runs. -1 means no margin is applied.
        this.customViewTopMargin = top
    }

    fun setCustomViewPadding(top: Int, bottom: Int) {
        // Writes straight to the container, so it works at any time. The left and right padding
        // are reset to 0.
        binding.customViewContainer.setPadding(0, top, 0, bottom)
    }

    /**
     * 设置是否点击取消按钮时关闭dialog ，默认 true
     */
    fun setDismissOnNegativeClick(dismissOnNegativeClick: Boolean) {
        this.dismissOnNegativeClick = dismissOnNegativeClick
    }

    fun setLeftButtonText(leftButtonText: CharSequence?) {
        this.leftButtonText = leftButtonText
        binding.btnLeft.text = leftButtonText
    }

    fun getCheckedChangeListener(): OnCheckedChangeListener? {
        return checkedChangeListener
    }

    /**
     * These accessors let subclasses read and change stored values. Unlike setRightButtonText,
     * setRightButtonText2 only stores the value and does not touch the button view.
     */
    protected fun getRightButtonText(): CharSequence? {
        return rightButtonText
    }

    protected fun setRightButtonText2(rightButtonText: CharSequence?) {
        this.rightButtonText = rightButtonText
    }

    protected fun getLeftButtonText(): CharSequence? {
        return leftButtonText
    }

    fun setLeftButtonText2(leftButtonText: CharSequence?) {
        this.leftButtonText = leftButtonText
    }

    protected fun getSubMessage(): CharSequence? {
        return subMessage
    }

    /**
     * A CharSequence overload of the public String setter; both fill the same field.
     */
    protected fun setSubMessage(subMessage: CharSequence?) {
        this.subMessage = subMessage
    }

    protected fun getOptions(): List<DialogItem>? {
        return options
    }

    protected fun setOptions2(options: List<DialogItem>?) {
        this.options = options
    }

    private var checkedChangeListener: OnCheckedChangeListener? = null

    /**
     * Exposed so listeners can compare their `which` argument against 2 and 1.
     */
    fun getNegativeButtonId() = negativeButtonId

    fun getPositiveButtonId() = positiveButtonId

    fun getBinding() : CommonDialogBinding {
        return binding
    }

    fun setBinding(binding: CommonDialogBinding) {
        // Has to be called before onCreate, which passes binding.root to setContentView. The
        // constructor's binding stays in use otherwise.
        this.binding = binding
    }

    /**
     * Does not call Dialog.setTitle, so only the layout's title view shows the text. An empty
     * value still hides that view when bindViews runs.
     */
    override fun setTitle(title: CharSequence?) {
        this.title = title
        binding.tvTitle.text = title
    }

    /**
     * Reflects the value applyTo copied from the Builder, or the default true.
     */
    fun isDismissOnNegativeClick() = dismissOnNegativeClick

}
