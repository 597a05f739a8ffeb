/*
 * Top-level course row that adds an expand-button click listener and an int validType to the base
 * course row.
 */
package com.lorlanex.android.tiku.mycourse.model;

import android.view.View;

/**
 * A top-level course row; a course with sub-courses shows an expand button.
 */
public class StudyCenterCourseModel extends StudyCenterBaseCourseModel {

    /**
     * Type 1 has no case of its own in the adapter's switch, so it takes the default course
     * layout.
     */
    public static final int TYPE = 1;

    public View.OnClickListener expandViewClickListener;
    /**
     * Only stored and returned here.
     */
    public int validType;

    public View.OnClickListener getExpandViewClickListener() {
        return expandViewClickListener;
    }

    public void setExpandViewClickListener(View.OnClickListener expandViewClickListener) {
        this.expandViewClickListener = expandViewClickListener;
    }

    public int getValidType() {
        return validType;
    }

    public void setValidType(int validType) {
        this.validType = validType;
    }

    @Override
    public int type() {
        return TYPE;
    }
}
