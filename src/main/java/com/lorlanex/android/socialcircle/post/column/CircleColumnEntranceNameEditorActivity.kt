/*
 * Screen for editing a column entrance name. start passes the circle params and the current name
 * as extras, and initIntentParams reads the name back. initView then prefills the field, focuses
 * it and wires a text watcher that keeps the counter and save button in step with the text. Saving
 * is skipped when the name is unchanged; otherwise the name is sent to the server in a
 * lifecycle-bound network scope. On success, the new name is broadcast on EventBus before the
 * screen closes.
 */
package com.lorlanex.android.socialcircle.post.column

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.drake.net.utils.scopeNetLife
import com.drake.softinput.hasSoftInput
import com.drake.softinput.showSoftInput
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.platform.widgets.text.editText.MaxCountTextWatcher
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.base.BaseSocialCircleActivity
import com.lorlanex.android.socialcircle.data.net.SocialCircleApi
import com.lorlanex.android.socialcircle.databinding.ActivityCircleColumnEntranceNameEditorBinding
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.yy.android.educommon.log.Logger
import de.greenrobot.event.EventBus

class CircleColumnEntranceNameEditorActivity: BaseSocialCircleActivity<ActivityCircleColumnEntranceNameEditorBinding, SocialCircleParams>(R.layout.activity_circle_column_entrance_name_editor), View.OnClickListener{

    companion object {

        /**
         * columnEntranceName may be null, which leaves the field empty. The no-animation flag
         * pairs with the zero transitions set in finish.
         */
        fun start(context: Context, params: SocialCircleParams, columnEntranceName: String?) {
            val intent = Intent(context, CircleColumnEntranceNameEditorActivity::class.java)
            intent.putExtra("intent_params", params)
            intent.putExtra("columnEntranceName", columnEntranceName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(intent)

        }
    }

    private var mColumnEntranceName: String? = null

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    /**
     * Closes without animation, using overrideActivityTransition on API 34 and later and the
     * deprecated overridePendingTransition before that.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }

    override fun initIntentParams() {
        super.initIntentParams()
        // initView reads this value to prefill the field, and saveColumnName compares against it.
        mColumnEntranceName = intent.getStringExtra("columnEntranceName")
    }

    override fun initView() {
        binding.saveButton.setOnClickListener {
            saveColumnName()
        }
        binding.contentEditText.setOnClickListener(this)
        setupTextCounter()
        // A tap on the root view closes the editor without saving.
        binding.root.setOnClickListener {
            finish()
        }

        binding.clearView.setOnClickListener(this)
        setupWindowInsets()
        binding.titleView.text = ""
        binding.contentEditText.hint = "点击设置有吸引力的专栏入口标题"
        // Focus is taken at once, but the keyboard is shown only after a 150 ms delay.
        binding.contentEditText.requestFocus()
        binding.contentEditText.postDelayed({
            binding.contentEditText.showSoftInput()
        }, 150)

        // Copying to a local val lets the null check smart-cast. The cursor is then placed after
        // the last character, for example at 5 for a five-character name.
        val columnEntranceName = mColumnEntranceName
        if (columnEntranceName != null) {
            binding.contentEditText.setText(columnEntranceName)
            // 将光标设置到最后面
            binding.contentEditText.setSelection(columnEntranceName.length)
        }
        // Called after prefilling so that a non-empty starting name enables the save button
        // straight away.
        refreshSaveButton()
    }

    override fun initData() {
    }

    override fun onInitScreenOrientation() {
    }

    override fun onResume() {
        super.onResume()
        // After 100 ms, reopens the keyboard only if the activity is not finishing, no keyboard is
        // showing and the bottom function panel is not visible.
        binding.contentEditText.postDelayed({
            if (!isFinishing) {
                val isShowKeyboard = hasSoftInput()
                if (!isShowKeyboard) {
                    val isShowBottomFuncView =
                        binding.bottomFunctionContentView.visibility == View.VISIBLE
                    if (!isShowBottomFuncView) {
                        binding.contentEditText.showSoftInput()
                    }
                }
            }
        }, 100)
    }

    private fun setupTextCounter() {
        // The limit passed to the watcher is the edit text's maxLength at the time of setup.
        binding.contentEditText.addTextChangedListener(object : MaxCountTextWatcher(binding.contentEditText.maxLength) {
            // With text present, the counter shows (n/max), for example (3/20) for three
            // characters and a limit of 20. With no text, the counter is hidden and reset to
            // (0/max).
            override fun onTextCountChanged(s: Editable, maxLength: Int) {
                val isEmpty = TextUtils.isEmpty(s.toString())
                refreshSaveButton()
                if (!isEmpty) {
                    binding.countTextView.visibility = View.VISIBLE
                    val text = "(" + s.toString().length + "/" + maxLength + ")"
                    binding.countTextView.text = text
                } else {
                    binding.countTextView.visibility = View.GONE
                    binding.countTextView.text = "(0/$maxLength)"
                }
            }
        })
    }

    /**
     * The request runs in a network scope tied to the activity's lifecycle, and any exception ends
     * in a retry toast.
     */
    protected fun saveColumnName() {
        scopeNetLife {
            try {
                val name = binding.contentEditText.text.toString()
                // An unchanged name closes the editor without sending a request.
                if (mColumnEntranceName == name) {
                    finish()
                    return@scopeNetLife
                }
                val response =
                    SocialCircleApi.updateColumnName(mParams!!.columnId, name)
                if (response.isSuccessful()) {
                    ToastUtils2.showSuccess(requireActivity(), "保存成功")
                    val appMessage = AppMessage(
                        "social_circle_edit_column_name",
                        name
                    )
                    // Screens subscribed to EventBus receive the new name, tagged
                    // social_circle_edit_column_name.
                    EventBus.getDefault().post(appMessage)
                    finish()
                } else {
                    Logger.d("", "保存失败 ： " + response.mStatus.code)
                    // Shows the server's message when there is one, otherwise a generic failure
                    // toast.
                    if (TextUtils.isEmpty(response.mStatus.msg)) {
                        ToastUtils2.showError(
                            requireActivity(),
                            "保存失败"
                        )
                    } else {
                        ToastUtils2.showMessage(requireActivity(), response.mStatus.msg)
                    }
                }
            } catch (e: Exception) {
                Logger.e(this, "onError: ", e)
                ToastUtils2.showError(requireActivity(), "保存失败，请重试")
                LoadingUtils.hideLoading()
            }
        }
    }

    private fun refreshSaveButton() {
        // A null Editable counts as empty. The save button stays disabled and dimmed to 0.4 alpha
        // until some text is entered.
        val isEmpty = binding.contentEditText.text.isNullOrEmpty()
        binding.saveButton.isEnabled = !isEmpty
        binding.saveButton.alpha = if (!isEmpty) 1.toFloat() else 0.4.toFloat()
    }

    private fun setupWindowInsets() {
        // 根据 insets 设置根布局的顶部内边距
        setStatusBarParamGetter(StatusBarParamGetter())
        // Only the top padding follows the system bars' top inset, while the other sides keep
        // their current padding. The insets are returned unconsumed so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, v.paddingBottom)
            windowInsets
        }
    }

    /**
     * Directs the base activity's status bar handling to the root view, with dark status bar mode
     * off and keyBarEnable off.
     */
    inner class StatusBarParamGetter : AltStatusBarParamGetter() {
        override fun getViewSetStatusBarPadding(): View {
            return binding.root
        }

        override fun isStatusBarDarkMode(): Boolean {
            return false
        }

        override fun keyBarEnable(): Boolean {
            return false
        }

    }
}
