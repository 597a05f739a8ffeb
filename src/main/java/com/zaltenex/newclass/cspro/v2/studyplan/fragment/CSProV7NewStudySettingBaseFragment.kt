package com.zaltenex.newclass.cspro.v2.studyplan.fragment

import android.content.Context
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudySettingRes

/**
 * One page of the v7 study-plan wizard. The wizard tells a page when it is shown, the saved setting
 * to echo and the adjust mode; the page says whether "next" may be tapped and may take over
 * next and previous.
 */
abstract class CSProV7NewStudySettingBaseFragment : Fragment() {

    protected val callback: StudySettingFragmentCallback?
        get() = activity as? StudySettingFragmentCallback

    open fun onPageChanged(page: Int) {}

    open fun isNextEnabled(): Boolean = true

    /** True when the page handled "next" itself. */
    open fun interceptNext(): Boolean = false

    /** True when the page handled "previous" itself. */
    open fun interceptPrevious(): Boolean = false

    /** Whether "previous" shows even on the wizard's first page. */
    open fun isPreviousVisible(): Boolean = false

    open fun setStudySetting(bean: StudySettingRes.StudySettingBean) {}

    /** 0 fine-grained, 1 quick adjust. */
    open fun onAdjustTypeChanged(adjustType: Int) {}

    protected fun pageLayout(context: Context, title: String): LinearLayout {
        val padding = DensityUtils.dp2px(context, 16f)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = title
                textSize = 18f
            })
        }
    }

    /** A single choice among [options], told by index. */
    protected fun choiceGroup(context: Context, options: List<String>, onChoice: (Int) -> Unit): RadioGroup {
        val group = RadioGroup(context)
        options.forEachIndexed { index, option ->
            group.addView(RadioButton(context).apply {
                id = index
                text = option
            })
        }
        group.setOnCheckedChangeListener { _, checkedId -> if (checkedId >= 0) onChoice(checkedId) }
        return group
    }
}
