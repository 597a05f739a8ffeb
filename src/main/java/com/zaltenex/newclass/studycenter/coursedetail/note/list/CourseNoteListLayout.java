package com.zaltenex.newclass.studycenter.coursedetail.note.list;

import android.content.Context;
import android.widget.FrameLayout;

/** The notes laid beside the video in full screen; the play page hides it when the video goes back to its box. */
public class CourseNoteListLayout extends FrameLayout {

    public CourseNoteListLayout(Context context) {
        super(context);
    }
}
