/*
 * Says whether the course with this id is permitted.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class TempPermissionOfCourseId implements Serializable {
    public String courseId;
    public boolean permitted;

    /**
     * Leaves courseId null and permitted false until they are set.
     */
    public TempPermissionOfCourseId() {
    }

    public TempPermissionOfCourseId(String courseId, boolean permitted) {
        this.courseId = courseId;
        this.permitted = permitted;
    }
}
