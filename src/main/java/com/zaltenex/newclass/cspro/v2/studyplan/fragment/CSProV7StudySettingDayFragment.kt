/*
 * One wizard page edits a single daily amount in the setting object that the hosting activity
 * gives through the callback. Study target 3 means the amount is a task count; any other target
 * means hours. Every text change writes the number into that setting and asks the host to refresh
 * the week days. updateSuggestData shows the server's suggestion and fills it in when the field is
 * empty. It runs when the view is built and on every page change, and "next" is enabled only for a
 * positive number.
 */
package com.zaltenex.newclass.cspro.v2.studyplan.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudySettingRes

/**
 * Page 5 (fine-grained adjust): how much a study day holds, hours, or tasks for the task-count
 * target (3), beside what the server suggests.
 */
class CSProV7StudySettingDayFragment : CSProV7NewStudySettingBaseFragment() {

    private var suggestView: TextView? = null
    private var amountView: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = pageLayout(context, "每个学习日学习多少？")
        suggestView = TextView(context)
        root.addView(suggestView)
        // The watcher is attached before any text is set, so text filled by updateSuggestData or
        // setStudySetting is also written into the setting.
        amountView = EditText(context).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Text that is empty or not a number counts as 0. For example, "1.5" stores
                    // 1.5 and "abc" stores 0.
                    val amount = s?.toString()?.toFloatOrNull() ?: 0f
                    // Without a host callback or its setting, the entry stays only on screen and
                    // no week-day update is asked for.
                    val setting = callback?.getDailyStudySetting() ?: return
                    if (isTaskTarget()) setting.dailyStudyTaskCount = amount else setting.dailyStudyLength = amount
                    callback?.updateWeekDays(null)
                }
            })
        }
        root.addView(amountView)
        updateSuggestData()
        return root
    }

    /**
     * The target is read from the host each time, so a target changed on an earlier page switches
     * the field and wording at the next page change.
     */
    private fun isTaskTarget() = callback?.getStudyTarget() == 3

    /** Shows the suggestion for the chosen target, and fills it in while nothing is entered. */
    fun updateSuggestData() {
        val view = suggestView ?: return
        val suggest = callback?.getSuggestLength()
        val amount = if (isTaskTarget()) suggest?.suggestTaskCount else suggest?.suggestLength
        view.text = when {
            // A missing or non-positive suggestion shows only the question, with no number.
            amount == null || amount <= 0f -> if (isTaskTarget()) "每天完成几个任务" else "每天学习几小时"
            isTaskTarget() -> "建议每天完成 $amount 个任务"
            else -> "建议每天学习 $amount 小时"
        }
        // Only an empty field is filled, so an amount the user already typed is kept when the page
        // comes back.
        if (amount != null && amount > 0f && amountView?.text.isNullOrEmpty()) {
            amountView?.setText(amount.toString())
        }
    }

    override fun onPageChanged(page: Int) {
        updateSuggestData()
    }

    /**
     * Example: "0", "" or "abc" keeps next disabled, while "2" enables it.
     */
    override fun isNextEnabled(): Boolean = (amountView?.text?.toString()?.toFloatOrNull() ?: 0f) > 0f

    override fun setStudySetting(bean: StudySettingRes.StudySettingBean) {
        // Only a saved hours value is echoed, and only when the target is not 3. Setting the text
        // also stores it into the host's setting through the watcher.
        if (bean.dailyStudyLength > 0f && !isTaskTarget()) amountView?.setText(bean.dailyStudyLength.toString())
    }

    companion object {
        fun newInstance(firstSetting: Boolean): CSProV7StudySettingDayFragment {
            return CSProV7StudySettingDayFragment().apply {
                arguments = Bundle().apply { putBoolean("isFirstSetting", firstSetting) }
            }
        }
    }
}
