package com.lorlanex.android.tiku.common.base;

import com.lorlanex.android.platform.utils.permission.PermissionDelegate;
import com.lorlanex.android.platform.utils.permission.PermissionHelper;
import com.lorlanex.android.platform.utils.permission.PermissionRequests;

/**
 * A question-bank screen that asks for runtime permissions before an action.
 */
public abstract class BasePermissionActivity extends AppBaseActivity implements PermissionDelegate {

    private PermissionRequests mPermissionRequests;

    private PermissionRequests permissionRequests() {
        if (mPermissionRequests == null) {
            mPermissionRequests = new PermissionRequests(this);
        }
        return mPermissionRequests;
    }

    @Override
    public void rwStorageByCheckPermission(PermissionHelper.PermissionCallback callback) {
        permissionRequests().rwStorage(callback);
    }

    @Override
    public void notificationByCheckPermission(PermissionHelper.PermissionCallback callback) {
        permissionRequests().notification(callback);
    }

    @Override
    public void addCalendarByCheckPermission(PermissionHelper.PermissionCallback callback) {
        permissionRequests().calendar(callback);
    }

    @Override
    public void callPhoneByCheckPermission() {
        permissionRequests().callPhone(null);
    }

    @Override
    public void callPhoneByCheckPermission(String phone) {
        permissionRequests().callPhone(phone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!permissionRequests().onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
