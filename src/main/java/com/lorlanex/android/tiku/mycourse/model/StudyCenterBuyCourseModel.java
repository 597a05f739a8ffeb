package com.lorlanex.android.tiku.mycourse.model;

import com.lorlanex.android.platform.model.ListItemModel;

/**
 * The row shown when the user owns no course at all: a prompt to find one.
 */
public class StudyCenterBuyCourseModel implements ListItemModel {

    public static final int TYPE = 4;

    @Override
    public int type() {
        return TYPE;
    }
}
