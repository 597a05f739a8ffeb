/*
 * Builds the exam page in code: a titled page from the base's pageLayout, a two-option choice
 * group for taking the exam, and an optional decimal field for the last score. Each pick goes to
 * the wizard callback at once as a one-element set holding the option index. Each edit of the
 * score field sends the parsed float. setStudySetting fills these same views from a saved setting,
 * so it needs onCreateView to have run first; before that the view fields are null and it changes
 * nothing.
 */
package com.zaltenex.newclass.cspro.v2.studyplan.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudySettingRes

/** Page 1: whether the user takes this exam, and their last score in it. */
class CSProV7StudySettingExamFragment : CSProV7NewStudySettingBaseFragment() {

    /**
     * Index of the option picked, -1 until the user picks one; isNextEnabled reads only this.
     */
    private var choice = -1
    private var group: RadioGroup? = null
    private var scoreView: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = requireArguments()
        val exam = args.getString("second_name").orEmpty()
        val alias = args.getString("category_alias")
        // A non-empty category alias wins over the product name. With the alias null or empty the
        // product name is used, and with both missing the subject is empty.
        val subject = if (alias.isNullOrEmpty()) args.getString("product_name").orEmpty() else alias
        val root = pageLayout(context, "你是否参加本次「$exam」$subject 考试？")
        group = choiceGroup(context, listOf("参加", "不参加")) { index ->
            choice = index
            callback?.updateExamFlagPageResult(mutableSetOf(index))
        }
        root.addView(group)
        root.addView(TextView(context).apply { text = "上次考试成绩（选填）" })
        scoreView = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Text such as "85.5" gives 85.5f; cleared text or a lone "." does not parse,
                    // so null is sent.
                    callback?.setLastExamScore(s?.toString()?.toFloatOrNull())
                }
            })
        }
        root.addView(scoreView)
        return root
    }

    override fun isNextEnabled(): Boolean = choice >= 0

    override fun setStudySetting(bean: StudySettingRes.StudySettingBean) {
        // Flag 1 is the first answer (taking the exam), 0 the second.
        when (bean.participateExamFlag) {
            1 -> group?.check(0)
            0 -> group?.check(1)
        }
        // Only a saved score is written back; with none the field keeps its text.
        bean.lastExamScore?.let { scoreView?.setText(it.toString()) }
    }

    companion object {
        /**
         * These keys are the ones onCreateView reads, so renaming one on only one side turns that
         * value into an empty string there.
         */
        fun newInstance(secondName: String?, productName: String?, categoryAlias: String): CSProV7StudySettingExamFragment {
            return CSProV7StudySettingExamFragment().apply {
                arguments = Bundle().apply {
                    putString("second_name", secondName)
                    putString("product_name", productName)
                    putString("category_alias", categoryAlias)
                }
            }
        }
    }
}
