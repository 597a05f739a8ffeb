/*
 * A dialog item that pairs an int id with a name. The two-argument constructor passes the name to
 * DialogItem and also keeps it here, and toString returns it.
 */
package com.velrono.data.server.faq.entity;

import java.io.Serializable;
import java.util.List;

public class HomeWorkListDialogItemBean extends com.lorlanex.android.platform.model.DialogItem implements Serializable {
    public int id;
    public String name;

    /**
     * Leaves id at 0 and name null, so toString then returns null.
     */
    public HomeWorkListDialogItemBean() {
    }

    public HomeWorkListDialogItemBean(int id, String name) {
        super(name);
        this.id = id;
        this.name = name;
    }

    /** The text a list dialog shows for the item. */
    @Override
    public String toString() {
        return name;
    }
}
