/*
 * Serializable course entry with an id, image names, title and free flag.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class ExcellentCourse implements Serializable {
    public String courseId;
    public String imgName;
    public int isFree;
    public String item_name;
    public String labelImgName;

    /**
     * Only 1 counts as free; any other value does not.
     */
    public boolean isFree() {
        return isFree == 1;
    }
}
