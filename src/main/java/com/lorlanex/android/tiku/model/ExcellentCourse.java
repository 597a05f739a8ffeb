package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class ExcellentCourse implements Serializable {
    public long courseId;
    public java.lang.String imgName;
    public boolean isFree;
    public java.lang.CharSequence item_name;
    public java.lang.String labelImgName;

    public boolean isFree() {
        return isFree;
    }
}
