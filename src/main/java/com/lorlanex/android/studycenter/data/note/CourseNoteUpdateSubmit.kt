package com.lorlanex.android.studycenter.data.note

/** A changed note: its id with the new text and mark. */
class CourseNoteUpdateSubmit(val noteId: Long, val content: String?, val tag: String?)
