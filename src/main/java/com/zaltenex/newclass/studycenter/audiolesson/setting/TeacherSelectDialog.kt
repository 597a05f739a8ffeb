/*
 * Lists the given teachers by name and marks the manager's current teacher. A tap reports that
 * teacher and dismisses.
 */
package com.zaltenex.newclass.studycenter.audiolesson.setting

import android.content.Context
import com.zaltenex.newclass.studycenter.audiolesson.play.LessonAudioPlayManager
import com.lorlanex.android.studycenter.data.course.product.CombineLessonDetail

/** Chooses the teacher (voice) the lessons are read by; the one playing is marked. */
class TeacherSelectDialog(
    context: Context,
    private val teachers: List<CombineLessonDetail.AudioTeacher>,
    private val listener: OnTeacherSelectListener
) : AudioOptionListDialog(context) {

    interface OnTeacherSelectListener {
        fun onTeacherSelected(audioTeacher: CombineLessonDetail.AudioTeacher)
    }

    override fun getTitle(): String = "选择音色"

    /**
     * A teacher without a name gets an empty row, so the indices still match the teachers list.
     */
    override fun getOptions(): List<String> = teachers.map { it.teacherName ?: "" }

    override fun getSelectedIndex(): Int {
        // Requires LessonAudioPlayManager to be initialized, since getInstance throws otherwise.
        // With no current teacher, -1 marks no row.
        val current = LessonAudioPlayManager.getInstance().currentTeacher ?: return -1
        // Matches by id, so the current teacher is marked even when the list holds different
        // objects; no match returns -1.
        return teachers.indexOfFirst { it.teacherId == current.teacherId }
    }

    override fun onOptionClick(index: Int) {
        // The index comes from the rows built over the same list, so it is within range.
        listener.onTeacherSelected(teachers[index])
        dismiss()
    }
}
