package com.lorlanex.android.platform.model;

/**
 * An item the user can check in a list that allows choosing, identified by its item id.
 */
public interface Selectable {

    int getItemId();

    boolean isChecked();

    void setChecked(boolean checked);

    /** Whether the item counts as chosen while "select all" is on. */
    boolean isAllSelectedState();
}
