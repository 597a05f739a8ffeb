package com.velrono.data.server.studycenter.response;

/**
 * An item of a list that can be selected in the list's edit (select) mode.
 */
public interface IEditableItem {

    boolean isSelectStatus();

    void setSelectStatus(boolean selectStatus);

    /** The id handed on when the selection is confirmed. */
    long getEditId();
}
