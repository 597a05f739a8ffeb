package com.zaltenex.newclass.studycenter.coursedetail.note.list;

import android.os.Bundle;

/** The notes tab of the CSPro lesson video. */
public class CSProCourseNoteListFragmentV2 extends CourseNoteListFragment {

    public static CSProCourseNoteListFragmentV2 newInstance(boolean fromVideo, boolean privateClass) {
        CSProCourseNoteListFragmentV2 fragment = new CSProCourseNoteListFragmentV2();
        Bundle args = new Bundle();
        args.putBoolean("fromVideo", fromVideo);
        args.putBoolean("privateClass", privateClass);
        fragment.setArguments(args);
        return fragment;
    }
}
