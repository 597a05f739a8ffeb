package noteaction

import com.lorlanex.android.studycenter.data.note.CourseNoteInfo

/** The screen hosting a lesson's notes: it plays the lesson at a note, edits, shares and opens notes. */
interface NoteActionListener {
    fun playNote(courseNoteInfo: CourseNoteInfo)

    fun editNote(courseNoteInfo: CourseNoteInfo)

    fun shareNote(courseNoteInfo: CourseNoteInfo)

    fun openNote(courseNoteInfo: CourseNoteInfo)
}
