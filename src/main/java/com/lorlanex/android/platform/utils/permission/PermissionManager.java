package com.lorlanex.android.platform.utils.permission;

import android.app.Activity;

import com.lorlanex.android.platform.BaseActivity;

/**
 * Hands out the permission helper of a screen: the activity itself when it handles permission
 * requests (a {@link PermissionDelegate}), otherwise requests made straight on the activity,
 * which grant at once when the permission is already held.
 */
public final class PermissionManager {

    private PermissionManager() {
    }

    public static PermissionHelper permissionHelper(final Activity activity) {
        if (activity instanceof PermissionHelper) {
            return (PermissionHelper) activity;
        }
        // A BaseActivity passes its permission results on to its own requests only.
        final PermissionRequests requests = activity instanceof BaseActivity
                ? ((BaseActivity) activity).permissionRequests() : new PermissionRequests(activity);
        return new PermissionHelper() {
            @Override
            public void rwStorageByCheckPermission(PermissionCallback callback) {
                requests.rwStorage(callback);
            }

            @Override
            public void notificationByCheckPermission(PermissionCallback callback) {
                requests.notification(callback);
            }

            @Override
            public void addCalendarByCheckPermission(PermissionCallback callback) {
                requests.calendar(callback);
            }

            @Override
            public void callPhoneByCheckPermission() {
                requests.callPhone(null);
            }

            @Override
            public void callPhoneByCheckPermission(String phone) {
                requests.callPhone(phone);
            }
        };
    }
}
