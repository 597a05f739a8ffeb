package com.lorlanex.android.socialcircle.post;

import label.QuestionLabel;

/**
 * One choice of an ItemSelectDialog: the option it stands for and whether it is the checked one.
 */
public class SelectableItem {

    public final QuestionLabel option;

    private boolean checked;

    public SelectableItem(QuestionLabel option) {
        this.option = option;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
