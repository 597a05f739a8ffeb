package com.lorlanex.android.tiku.storage.bean;

import java.util.List;

/**
 * What the user may open in a question box: the whole box, or parts of it.
 */
public class Permission {

    public Long box_id;
    public Boolean permisson;
    public List<PermissionTwo> permissionTwos;

    public Boolean getPermisson() {
        return permisson;
    }

    public List<PermissionTwo> getPermissionTwos() {
        return permissionTwos;
    }
}
