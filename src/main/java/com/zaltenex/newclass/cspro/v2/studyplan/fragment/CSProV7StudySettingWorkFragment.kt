/*
 * Asks one yes-or-no question about related work, with the second category name from the arguments
 * in the title. Each pick goes to the wizard as a one-element set holding the option index. chosen
 * turns true on the first pick and alone enables next.
 */
package com.zaltenex.newclass.cspro.v2.studyplan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudySettingRes

/** Page 2: whether the user works in a field related to the exam. */
class CSProV7StudySettingWorkFragment : CSProV7NewStudySettingBaseFragment() {

    private var chosen = false
    private var group: RadioGroup? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val name = requireArguments().getString("second_category_name").orEmpty()
        val root = pageLayout(inflater.context, "你是否从事与「$name」相关的工作？")
        group = choiceGroup(inflater.context, listOf("从事相关工作", "未从事相关工作")) { index ->
            chosen = true
            callback?.updateRelateWorkFlag(mutableSetOf(index))
        }
        root.addView(group)
        return root
    }

    override fun isNextEnabled(): Boolean = chosen

    override fun setStudySetting(bean: StudySettingRes.StudySettingBean) {
        // The saved flag is used as the option index as it stands: 0 checks the first option and 1
        // the second.
        bean.participateRelateWorkFlag?.let { group?.check(it) }
    }

    companion object {
        fun newInstance(secondCategoryId: Int, secondCategoryName: String?): CSProV7StudySettingWorkFragment {
            return CSProV7StudySettingWorkFragment().apply {
                arguments = Bundle().apply {
                    putInt("second_category_id", secondCategoryId)
                    putString("second_category_name", secondCategoryName)
                }
            }
        }
    }
}
