/*
 * A horizontal yes/no toggle that records whether the user understood a question. Tapping an
 * unchecked option checks it, hides the other option and sends a log entry: status 1 for yes, 0
 * for no, using the id given to setQid. Tapping the checked option again shows both options
 * unchecked and sends nothing. Theme drawables are applied once at construction and again whenever
 * applyTheme is called.
 */
package com.lorlanex.android.tiku.common.ui.question

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.LayoutSolutionUnderstandBinding
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.theme.ThemeAware
import com.lorlanex.android.tiku.theme.ThemePlugin
import com.lorlanex.android.tiku.utils.UserHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SolutionUnderstandLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ThemeAware {

    /**
     * The id sent with each submission. setQid must be called before the user taps an option.
     */
    private var qId: Long? = null
    /**
     * Inflating with this view as the parent puts the layout's children directly inside this
     * LinearLayout.
     */
    private val binding = LayoutSolutionUnderstandBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // A tap on the already checked option only undoes the selection on screen. No request is
        // made for the undo.
        binding.tvNo.setOnClickListener {
            if (binding.tvNo.isChecked) {
                resetView()
            } else {
                binding.tvNo.isChecked = true
                binding.tvYes.visibility = GONE
                isSubmitUnderstand(0)
            }
        }
        binding.tvYes.setOnClickListener {
            if (binding.tvYes.isChecked) {
                resetView()
            } else {
                binding.tvYes.isChecked = true
                binding.tvNo.visibility = GONE
                isSubmitUnderstand(1)
            }
        }

        applyTheme()
    }

    /**
     * status 1理解 0未理解
     */
    private fun isSubmitUnderstand(status: Int) {
        // The payload is a one-element JSON array, so qId 42 with status 1 gives
        // [{"questionId":42,"status":1}]. The status is also passed as a separate argument.
        val single = ApiFactory.getInstance().jApi.saveUserQuestionLog(
            UserHelper.getUserPassport(context),
            "[{\"questionId\":" + qId + ",\"status\":" + status + "}]", status
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Both callbacks are empty, so the result is ignored and a failed request leaves the
        // on-screen selection as it is.
        single.subscribe({}, {})
    }

    private fun resetView() {
        binding.tvNo.isChecked = false
        binding.tvYes.isChecked = false
        binding.tvYes.visibility = View.VISIBLE
        binding.tvNo.visibility = View.VISIBLE
    }

    override fun isThemeEnable(): Boolean = true

    override fun applyTheme() {
        themePlugin.applyDrawable(binding.tvYes, R.drawable.dn_exercise_selector_ic_understand_yes)
        themePlugin.applyDrawable(binding.tvNo, R.drawable.dn_exercise_selector_ic_understand_no)
    }

    override fun getThemePlugin(): ThemePlugin = ThemePlugin.getInstance()

    fun setQid(qid: Long) {
        this.qId = qid
    }
}
