/*
 * Holds the string names of the course-note publish, update and delete success events as
 * constants, plus one shared instance; the private constructor stops other instances being made.
 */
package app.course.note;

import org.jetbrains.annotations.NotNull;

public final class CourseNoteEvents {
    @NotNull
    public static final String publishSuccessEvent = "course_note_publish_success";
    @NotNull
    public static final String updateSuccessEvent = "course_note_update_success";
    @NotNull
    public static final String deleteSuccessEvent = "course_note_delete_success";
    @NotNull
    public static final CourseNoteEvents INSTANCE = new CourseNoteEvents();

    private CourseNoteEvents() {
    }
}
