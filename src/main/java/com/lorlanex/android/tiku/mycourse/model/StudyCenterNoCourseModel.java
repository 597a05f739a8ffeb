package com.lorlanex.android.tiku.mycourse.model;

import com.lorlanex.android.platform.model.ListItemModel;

/**
 * The row shown when a filtered page has no course.
 */
public class StudyCenterNoCourseModel implements ListItemModel {

    public static final int TYPE = 5;

    private final int page;

    public StudyCenterNoCourseModel(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    @Override
    public int type() {
        return TYPE;
    }
}
