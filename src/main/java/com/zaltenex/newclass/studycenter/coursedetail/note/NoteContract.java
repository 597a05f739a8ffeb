/*
 * Pairs the note view callbacks with a presenter that submits a note. The view hears of success or
 * failure both for a submit and for an update, and an update's success carries the submitted
 * update. The presenter side declares only the submit.
 */
package com.zaltenex.newclass.studycenter.coursedetail.note;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.studycenter.data.note.CourseNoteSubmit;
import com.lorlanex.android.studycenter.data.note.CourseNoteUpdateSubmit;

/** Lesson notes taken on a video page. */
public interface NoteContract {

    interface CourseNoteListener extends MvpView {
        void onSubmitCourseNoteSuccess();

        void onSubmitCourseNoteFailed(@NonNull Throwable throwable);

        void onUpdateCourseNoteSuccess(@NonNull CourseNoteUpdateSubmit courseNoteUpdateSubmit);

        void onUpdateCourseNoteFailed(@NonNull Throwable throwable);
    }

    interface Presenter<V extends CourseNoteListener> extends MvpPresenter<V> {
        void submitCourseNote(CourseNoteSubmit courseNoteSubmit);
    }
}
