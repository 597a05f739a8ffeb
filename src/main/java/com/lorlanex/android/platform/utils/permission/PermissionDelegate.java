package com.lorlanex.android.platform.utils.permission;

/**
 * The permission requests an activity answers for the code it hosts.
 */
public interface PermissionDelegate extends PermissionHelper {

    interface PermissionCallback extends PermissionHelper.PermissionCallback {
    }

    /** The requests of the activity, which passes their results on to them. */
    PermissionRequests permissionRequests();

    @Override
    default void rwStorageByCheckPermission(PermissionHelper.PermissionCallback callback) {
        permissionRequests().rwStorage(callback);
    }

    @Override
    default void notificationByCheckPermission(PermissionHelper.PermissionCallback callback) {
        permissionRequests().notification(callback);
    }

    @Override
    default void addCalendarByCheckPermission(PermissionHelper.PermissionCallback callback) {
        permissionRequests().calendar(callback);
    }

    @Override
    default void callPhoneByCheckPermission() {
        permissionRequests().callPhone(null);
    }

    @Override
    default void callPhoneByCheckPermission(String phone) {
        permissionRequests().callPhone(phone);
    }
}
