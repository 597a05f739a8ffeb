/*
 * A question type as a selectable item: its code, shown name and selected state.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class QuestionType implements Serializable {
    public boolean isSelected;
    public String name;
    public int type;

    public boolean isSelected() {
        return isSelected;
    }
}
