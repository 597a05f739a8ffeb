package com.lorlanex.android.tiku.mycourse.model;

/**
 * A sub-course row shown under its expanded parent course.
 */
public class StudyCenterChildCourseModel extends StudyCenterBaseCourseModel {

    public static final int TYPE = 2;

    @Override
    public int type() {
        return TYPE;
    }
}
