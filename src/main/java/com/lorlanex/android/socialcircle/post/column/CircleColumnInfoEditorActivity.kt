/*
 * Shows a screen for creating a column or renaming one passed in through the intent, with a single
 * name field and a save button. start() puts the circle params and the optional column model into
 * the intent, and the column model is read back lazily by property name. initView wires the
 * listeners, the keyboard operator and the status bar, then fills in the existing name and picks
 * the title. On save, the repository is called only when the name differs from the original. On
 * success, an EventBus message carries the saved model to other screens.
 */
package com.lorlanex.android.socialcircle.post.column

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.delegate.lazyField
import com.drake.serialize.intent.putExtra
import com.drake.softinput.hasSoftInput
import com.drake.softinput.showSoftInput
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.text.editText.MaxCountTextWatcher
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.data.entity.CircleColumnModel
import com.lorlanex.android.socialcircle.data.net.SocialCircleRepository
import com.lorlanex.android.socialcircle.databinding.ActivityCircleColumnInfoEditorBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.publish.KeyboardOperator
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus

/**
 * 创建或修改专栏
 */
class CircleColumnInfoEditorActivity :
    BaseSocialCircleActivity<ActivityCircleColumnInfoEditorBinding, SocialCircleParams>(R.layout.activity_circle_column_info_editor),
    View.OnClickListener {

    // 专栏实体类，如果是修改，传过来进行修改；从 intent 中按属性名读取
    private var columnModel: CircleColumnModel? by lazyField { property ->
        val extra: Any? = if (Parcelable::class.java.isAssignableFrom(CircleColumnModel::class.java)) {
            // The Parcelable check tests the class itself, so the branch depends only on whether
            // CircleColumnModel implements Parcelable; the extra key is the property name
            // "columnModel", matching start().
            intent?.getParcelableExtra<Parcelable>(property.name)
        } else {
            intent?.getSerializableExtra(property.name)
        }
        // The safe cast gives null when the extra is missing or of another type, and a null model
        // means create mode everywhere below.
        extra as? CircleColumnModel
    }

    // 传入专栏的原始名称，保存失败后仍以它判断名称是否改动
    private val originalColumnName: String? by lazy { columnModel?.name }

    /**
     * Assigned once in initView, from the input container, the edit text and the bottom stable
     * view; reading it earlier throws.
     */
    protected lateinit var mKeyboardOperator : KeyboardOperator

    override fun initIntentParams() {
        super.initIntentParams()
    }

    override fun initData() {
    }

    override fun onInitScreenOrientation() {
    }

    override fun initView() {
        binding.saveButton.setOnClickListener {
            saveColumn()
        }
        binding.contentEditText.setOnClickListener(this)
        setupTextCounter()
        // A tap on the root that no child consumes closes the screen.
        binding.root.setOnClickListener {
            finish()
        }
        binding.actionIconView.setOnClickListener(this)
        DensityUtils.adapt(this)
        val builder = KeyboardOperator.with(this)
            .bindInputContainer(binding.inputContainer)
            .bindEditText(binding.contentEditText)
        mKeyboardOperator = builder.bindBottomStableView(binding.bottomStableView)
            .build()
        setupStatusBar()
        binding.contentEditText.requestFocus()
        // The soft keyboard is opened 150 ms later through the edit text's message queue rather
        // than right after requestFocus.
        binding.contentEditText.postDelayed({
            showKeyboard()
        }, 150)
        // In edit mode the lambda's last statement is an assignment, so run returns Unit
        // (non-null) and the elvis branch runs only when there is no model.
        columnModel?.run {
            binding.contentEditText.setText(name)
            binding.titleTextView.text = "修改专栏"
        } ?: run {
            binding.titleTextView.text = "创建专栏"
        }
        // Sets the button state for the initial text, including the empty case in create mode.
        updateSaveButton()
    }

    inner class StatusBarParamGetter : AltStatusBarParamGetter() {
        override fun getViewSetStatusBarPadding(): View {
            return binding.root
        }

        override fun keyBarEnable(): Boolean {
            return false
        }

        override fun isStatusBarDarkMode(): Boolean {
            return false
        }
    }

    private fun setupStatusBar() {
        setStatusBarParamGetter(StatusBarParamGetter())
    }

    private fun updateSaveButton() {
        // Any non-empty text, even only spaces, enables saving; disabled is shown at 40% opacity.
        val isEnabled = binding.contentEditText.text.isNullOrEmpty().not()
        binding.saveButton.isEnabled = isEnabled
        binding.saveButton.alpha = if (isEnabled) 1.0f else 0.4f
    }

    private fun setupTextCounter() {
        // The limit comes from the edit text's maxLength, for example 3 typed characters with a
        // limit of 20 show "(3/20)", while empty text hides the counter.
        binding.contentEditText.addTextChangedListener(object : MaxCountTextWatcher(
            binding.contentEditText.maxLength
        ) {
            override fun onTextCountChanged(text: Editable, maxLength : Int) {
                val isEmpty = TextUtils.isEmpty(text.toString())
                updateSaveButton()
                if (!isEmpty) {
                    binding.countTextView.visibility = View.VISIBLE
                    binding.countTextView.text = "(" + text.toString().length + "/" + maxLength + ")"
                } else {
                    binding.countTextView.visibility = View.GONE
                    binding.countTextView.text = "(0/" + maxLength + ")"
                }
            }
        })
    }

    protected fun saveColumn() {
        scopeNetLife {
            try {
                val columnName = binding.contentEditText.text.toString()
                // In create mode originalColumnName is null and the text is never null, so
                // creation always reaches the request.
                if (originalColumnName == columnName) {
                    finish()
                    return@scopeNetLife
                }
                // 修改时沿用传入的专栏，创建时新建一个
                val model = columnModel?.also { it.name = columnName }
                    ?: CircleColumnModel(0L, columnName, 0L, 0, this@CircleColumnInfoEditorActivity.mParams!!.circleId)
                val result = SocialCircleRepository.saveColumn(model)
                if (result.isSuccessful) {
                    // The returned data is taken as the column id, so a null data throws and is
                    // handled by the catch.
                    model.id = result.data!!.toLong()
                    ToastUtils2.showSuccess(requireActivity(), "创建专栏成功")
                    EventBus.getDefault().post(
                        AppMessage(
                            if (columnModel != null) "social_circle_edit_column_info" else "social_circle_create_column_info",
                            model
                        )
                    )
                    finish()
                } else {
                    Logger.d("", "保存失败 ： " + result.mStatus.code)
                    // The server's message is shown when present; otherwise a generic failure
                    // text.
                    if (TextUtils.isEmpty(result.mStatus.msg)) {
                        ToastUtils2.showFailure(requireActivity(), "保存失败")
                    } else {
                        ToastUtils2.showMessage(
                            requireActivity(),
                            result.mStatus.msg
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception from the request or the !! checks shows a retry toast and
                // dismisses the loading indicator.
                Logger.e(this, "onError: ", e)
                ToastUtils2.showFailure(requireActivity(), "保存失败，请重试")
                LoadingUtils.dismiss()
            }
        }
    }

    private fun showKeyboard() {
        binding.contentEditText.showSoftInput()
    }

    private fun showKeyboardIfNeeded() {
        // Reopens the keyboard only when the screen is not closing, no keyboard is up, and the
        // bottom function panel is hidden.
        if (isFinishing.not() && hasSoftInput().not() && binding.bottomFunctionContentView.visibility != View.VISIBLE) {
            showKeyboard()
        }
    }

    override fun finish() {
        super.finish()
        // The transition is overridden after super.finish so closing plays no animation; API 34
        // and up use overrideActivityTransition instead of the deprecated call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0,0)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume, including return from another screen, the keyboard is reconsidered 100
        // ms later.
        binding.contentEditText.postDelayed({
            showKeyboardIfNeeded()
        }, 100)
    }

    companion object {

        fun start(context: Context, params: SocialCircleParams, columnModel: CircleColumnModel? = null) {
            val intent = Intent(context, CircleColumnInfoEditorActivity::class.java)
            // The params go under "intent_params"; the model is added only when editing, under the
            // key the lazy field reads, and FLAG_ACTIVITY_NO_ANIMATION removes the opening
            // animation.
            intent.putExtra("intent_params", params)
            columnModel?.let {
                intent.putExtra("columnModel" to it)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(intent)
        }

    }
}
