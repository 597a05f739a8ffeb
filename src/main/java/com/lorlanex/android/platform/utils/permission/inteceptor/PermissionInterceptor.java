package com.lorlanex.android.platform.utils.permission.inteceptor;

import android.app.Activity;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.lorlanex.android.platform.utils.ToastUtils2;

import java.util.List;

/**
 * The app's permission-request interceptor: asks as usual, and tells the user when a permission
 * was refused for good, since only the system settings can grant it then.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions,
            List<String> deniedPermissions, boolean doNotAskAgain, OnPermissionCallback callback) {
        if (doNotAskAgain && activity != null) {
            ToastUtils2.show(activity, "权限已被拒绝，请在系统设置中开启");
        }
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
    }
}
