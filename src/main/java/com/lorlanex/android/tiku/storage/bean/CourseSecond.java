/*
 * A serializable exam entry that holds only an id and a display name as a CharSequence.
 */
package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class CourseSecond implements Serializable {
    public Long id;
    public java.lang.CharSequence name;

    public Long getId() {
        return id;
    }

    public java.lang.CharSequence getName() {
        return name;
    }
}
