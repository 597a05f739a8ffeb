/*
 * A mutable pair of label and style for one option in a list dialog. style starts as TYPE_NEUTRAL,
 * and toString returns the label.
 */
package com.lorlanex.android.platform.model;

/**
 * One option of a list dialog: its label and {@link DialogStyle}.
 */
public class DialogItem {

    private String name;
    /**
     * Nothing limits style to the DialogStyle constants.
     */
    private int style = DialogStyle.TYPE_NEUTRAL;

    public DialogItem() {
    }

    public DialogItem(String name) {
        this.name = name;
    }

    public DialogItem(String name, int style) {
        this.name = name;
        this.style = style;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public String toString() {
        return name;
    }
}
