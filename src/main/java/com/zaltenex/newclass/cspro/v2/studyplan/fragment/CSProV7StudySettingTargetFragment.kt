/*
 * Shows the course's study targets as a single-choice list and keeps the one picked in selected,
 * which the wizard reads through isNextEnabled, getStudyPathTargetSubmit and getStudyTargetName.
 * Targets arrive through setStudyTargetConfig, possibly before the view exists. showTargets
 * rebuilds the list whenever the view or the data changes, and returns at once while there is no
 * list layout, so either order of calls works. A target is matched by its studyTarget code, never
 * by name, and a null code never matches.
 */
package com.zaltenex.newclass.cspro.v2.studyplan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudySettingRes
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudyTargetConfigRes
import com.lorlanex.android.studycenter.data.csprov7.studytarget.StudyPathTargetSubmit
import com.zaltenex.newclass.cspro.task.v2.CoursePreviewTargetInfo

/**
 * Page 3: the study target, among those the course offers; the saved one (or the one a course
 * preview suggests) is chosen at first. The page has its own "next", as the wizard's buttons hide here.
 */
class CSProV7StudySettingTargetFragment : CSProV7NewStudySettingBaseFragment() {

    /**
     * Empty until setStudyTargetConfig runs; the choice group's indexes point into this list as it
     * was when showTargets last ran.
     */
    private var configs: List<StudyTargetConfigRes.StudyTargetConfigBean> = emptyList()
    private var selected: StudyTargetConfigRes.StudyTargetConfigBean? = null
    private var listLayout: LinearLayout? = null
    private var nextButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = pageLayout(inflater.context, "选择你的学习目标")
        listLayout = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(listLayout)
        nextButton = Button(inflater.context).apply {
            text = "下一步"
            setOnClickListener { callback?.onNextPage() }
        }
        root.addView(nextButton)
        showTargets()
        return root
    }

    fun setStudyTargetConfig(
        list: List<StudyTargetConfigRes.StudyTargetConfigBean>?, studyTarget: Int?, previewTargetInfo: CoursePreviewTargetInfo?
    ) {
        configs = list.orEmpty()
        // A course preview's target wins over the saved one. With preview 3 and saved 5, the
        // config with studyTarget 3 is picked. A preview with a null target falls back to 5. If no
        // config matches, selected becomes null and the wizard is told null.
        val wanted = previewTargetInfo?.studyTarget ?: studyTarget
        selected = configs.firstOrNull { it.studyTarget != null && it.studyTarget == wanted }
        showTargets()
        callback?.onStudyTargetSelected(selected)
    }

    private fun showTargets() {
        val layout = listLayout ?: return
        // The old group is thrown away, so the new one takes its check from selected, not from the
        // old group's state.
        layout.removeAllViews()
        val group: RadioGroup = choiceGroup(layout.context, configs.map { it.studyTargetName.orEmpty() }) { index ->
            selected = configs[index]
            nextButton?.isEnabled = true
            callback?.onStudyTargetSelected(selected)
        }
        // indexOf compares with the bean's equals; it gives -1 when nothing is selected or the
        // selection is not in the current list, and then no option is checked.
        val index = configs.indexOf(selected)
        if (index >= 0) group.check(index)
        layout.addView(group)
        nextButton?.isEnabled = selected != null
    }

    override fun isNextEnabled(): Boolean = selected != null

    override fun setStudySetting(bean: StudySettingRes.StudySettingBean) {
        // A target already chosen, by the user or by setStudyTargetConfig, is kept. The saved
        // setting only fills an empty choice, and only when configs are already loaded.
        if (selected == null) {
            selected = configs.firstOrNull { it.studyTarget != null && it.studyTarget == bean.studyTarget }
            showTargets()
        }
    }

    /** The chosen target for the signed-in user, or null before one is chosen. */
    fun getStudyPathTargetSubmit(): StudyPathTargetSubmit? {
        val target = selected ?: return null
        return StudyPathTargetSubmit(
            AccountUtils.getUserId(), requireArguments().getLong("product_id"), target.studyTarget, target.studyPathIds,
            target.studyTargetName
        )
    }

    fun getStudyTargetName(): String? = selected?.studyTargetName

    companion object {
        fun newInstance(productId: Long, categoryId: Int): CSProV7StudySettingTargetFragment {
            return CSProV7StudySettingTargetFragment().apply {
                arguments = Bundle().apply {
                    putLong("product_id", productId)
                    putInt("category_id", categoryId)
                }
            }
        }
    }
}
