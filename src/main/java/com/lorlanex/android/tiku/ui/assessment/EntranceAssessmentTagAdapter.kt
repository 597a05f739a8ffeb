/*
 * Renders each EntranceAssessmentInfo as a TextView tag showing its name and leaves every tag
 * enabled. Whether a tag shows as selected is taken from the owning activity's selectedInfos, so
 * selection state lives in the activity and not in the adapter.
 */
package com.lorlanex.android.tiku.ui.assessment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.android.tiku.fireman.R
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter
import com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentInfo

class EntranceAssessmentTagAdapter(
        list: List<EntranceAssessmentInfo>, private val activity: EntranceAssessmentSelectActivity
) : TagAdapter<EntranceAssessmentInfo>(list) {
    override fun getView(parent: FlowLayout, position: Int, model: EntranceAssessmentInfo): View {
        val textView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tag_select_assessment, null) as TextView
        textView.text = model.name
        return textView
    }

    override fun isEnable(position: Int): Boolean = true

    override fun isSetSelected(position: Int, model: EntranceAssessmentInfo): Boolean {
        return activity.getSelectedInfos().contains(model)
    }
}
