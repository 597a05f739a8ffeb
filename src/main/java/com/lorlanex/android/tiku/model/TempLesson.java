/*
 * One lesson of a course list: title, play and download URLs, and selection and version flags.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class TempLesson implements Serializable {
    public String download_url;
    public boolean isNewVersionLesson;
    public boolean isSelected;
    public int is_prelisten;
    public int lesson_id;
    public String title;
    public String url;

    public boolean isNewVersionLesson() {
        return isNewVersionLesson;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The int flag reads as true only when it equals 1; 0 or any other value gives false.
     */
    public boolean is_prelisten() {
        return is_prelisten == 1;
    }
}
