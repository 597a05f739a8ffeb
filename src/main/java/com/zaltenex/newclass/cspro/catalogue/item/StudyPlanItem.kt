package com.zaltenex.newclass.cspro.catalogue.item

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes
import com.zaltenex.newclass.studycenter.coursedetail.catelogue.item.CatalogueItem

/**
 * A study-plan resource as a catalogue row. [selectedPosition] is the position of the row being
 * studied now (-1 for none); that row shows its title highlighted.
 */
class StudyPlanItem(item: StudyPlanEntry, var selectedPosition: Int = -1) :
    CatalogueItem<StudyPlanItem.StudyPlanEntry>(item) {

    fun title(): String? = item.studyPlanDetail().objName

    /** The resource's length in seconds; 0 when it has none. */
    fun duration(): Long = item.studyPlanDetail().length?.trim()?.toLongOrNull() ?: 0L

    fun isSelected(position: Int): Boolean = position == selectedPosition

    /** How well the user masters the resource's exam point (未掌握, 待加强, 已掌握), or empty. */
    fun masteryLabel(): String? = item.studyPlanDetail().masteryRateStr

    /** The plan detail a row is built from. */
    class StudyPlanEntry(private val detail: CSProStudyPlanDetailRes.StudyPlanDetail) {
        fun studyPlanDetail(): CSProStudyPlanDetailRes.StudyPlanDetail = detail
    }
}
