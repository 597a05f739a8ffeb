package com.lorlanex.android.platform.utils.permission;

/**
 * The permission requests an activity answers for the code it hosts.
 */
public interface PermissionDelegate extends PermissionHelper {

    interface PermissionCallback extends PermissionHelper.PermissionCallback {
    }
}
