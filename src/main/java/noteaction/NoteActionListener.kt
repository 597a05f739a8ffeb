package noteaction

import note.NoteInfoProvider

import com.lorlanex.android.studycenter.data.note.CourseNoteInfo

/** The screen hosting a lesson's notes: it plays the lesson at a note, edits, shares and opens notes. */
interface NoteActionListener {
    fun playNote(courseNoteInfo: CourseNoteInfo) = seekToNote(courseNoteInfo)

    fun editNote(courseNoteInfo: CourseNoteInfo) = editCourseNote(courseNoteInfo)

    /** A note is shared as its PDF. */
    fun shareNote(courseNoteInfo: CourseNoteInfo) = downloadNotePdf(courseNoteInfo)

    fun openNote(courseNoteInfo: CourseNoteInfo) = onNoteClick(courseNoteInfo)

    fun editCourseNote(item: CourseNoteInfo)

    /** Writes a new note at the video's place. */
    fun addCourseNote()

    fun downloadNotePdf(item: CourseNoteInfo)

    /** Plays the lesson from the note's place. */
    fun seekToNote(item: CourseNoteInfo)

    fun onNoteClick(item: CourseNoteInfo)

    fun onNoteListRefreshed(isRefresh: Boolean)

    /** Why a note cannot be taken now (a live lesson without its playback). */
    fun getLiveNoteTip(): String?

    fun canAddNote(): Boolean

    /** The lesson and place a note is taken at. */
    fun getNoteInfoProvider(): NoteInfoProvider

    /** The height left under the video for a notes panel. */
    fun getBottomPanelHeight(): Int

    fun getLastBottomMargin(): Float
}
