/*
 * Reuses the course note list and reloads its notes whenever the catalogue listener reports a new
 * current record node. newInstance stores the fromVideo and privateClass flags as arguments.
 */
package com.zaltenex.newclass.studycenter.coursedetail.note.list;

import android.os.Bundle;

import com.zaltenex.newclass.cspro.catalogue.CSProCatalogueListener;

import node.CSProRecordTask;

/** The notes tab of the CSPro lesson video: read again when the page plays another lesson. */
public class CSProCourseNoteListFragmentV2 extends CourseNoteListFragment implements CSProCatalogueListener {

    public static CSProCourseNoteListFragmentV2 newInstance(boolean fromVideo, boolean privateClass) {
        CSProCourseNoteListFragmentV2 fragment = new CSProCourseNoteListFragmentV2();
        Bundle args = new Bundle();
        args.putBoolean("fromVideo", fromVideo);
        args.putBoolean("privateClass", privateClass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCurrentCourseRecordNodeChanged(CSProRecordTask recordTask) {
        // The task itself is not read, because loadNotes asks the host for the resource that is
        // playing.
        loadNotes();
    }
}
