package com.lorlanex.android.tiku.storage.bean;

/**
 * One part of a question box and whether the user may open it.
 */
public class PermissionTwo {

    public int type;
    public boolean permission;

    public boolean getPermission() {
        return permission;
    }
}
